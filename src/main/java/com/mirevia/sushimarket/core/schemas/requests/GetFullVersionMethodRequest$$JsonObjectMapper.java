/*
 * Reads and writes the memberless GetFullVersionMethodRequest as a JSON object. parse still walks
 * and discards every member so the parser ends after the closing brace, and serialize writes at
 * most an empty object.
 */
package com.mirevia.sushimarket.core.schemas.requests;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GetFullVersionMethodRequest$$JsonObjectMapper extends JsonMapper<GetFullVersionMethodRequest> {
  @Override
  public GetFullVersionMethodRequest parse(JsonParser jp) throws IOException {
    GetFullVersionMethodRequest instance = new GetFullVersionMethodRequest();
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      jp.skipChildren();
    }
    return instance;
  }

  /**
   * No member is recognised, so each value is left for the skipChildren call in parse to pass
   * over.
   */
  @Override
  public void parseField(GetFullVersionMethodRequest instance, String fieldName,
      JsonParser jsonParser) throws IOException {
  }

  @Override
  public void serialize(GetFullVersionMethodRequest object, JsonGenerator jsonGenerator,
      boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // With writeStartAndEnd true the output is {}, and with false nothing is written at all.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
