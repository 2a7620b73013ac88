/*
 * Maps the memberless GetVersionMethodRequest to and from JSON. parse accepts any object and
 * discards its members, and serialize writes either an empty object or nothing.
 */
package com.mirevia.sushimarket.core.schemas.requests;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GetVersionMethodRequest$$JsonObjectMapper extends JsonMapper<GetVersionMethodRequest> {
  @Override
  public GetVersionMethodRequest parse(JsonParser jp) throws IOException {
    GetVersionMethodRequest instance = new GetVersionMethodRequest();
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    // A non-object input returns null rather than an empty instance, so callers can tell the two
    // cases apart.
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
   * Has no branches, so every member value, whatever its name or content, is skipped by the loop
   * in parse.
   */
  @Override
  public void parseField(GetVersionMethodRequest instance, String fieldName,
      JsonParser jsonParser) throws IOException {
  }

  @Override
  public void serialize(GetVersionMethodRequest object, JsonGenerator jsonGenerator,
      boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
