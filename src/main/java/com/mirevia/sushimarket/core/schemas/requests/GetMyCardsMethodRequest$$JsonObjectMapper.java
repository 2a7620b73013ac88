/*
 * Reads and writes GetMyCardsMethodRequest as a JSON object whose one recognised member is the
 * string session. parse walks the members through parseField, and serialize writes session only
 * when it is non-null.
 */
package com.mirevia.sushimarket.core.schemas.requests;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GetMyCardsMethodRequest$$JsonObjectMapper extends JsonMapper<GetMyCardsMethodRequest> {
  @Override
  public GetMyCardsMethodRequest parse(JsonParser jp) throws IOException {
    GetMyCardsMethodRequest instance = new GetMyCardsMethodRequest();
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    // For an input such as [1,2], skipChildren consumes the whole array and parse returns null
    // instead of an instance.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      // Moves from the member name onto its value, which parseField reads and the following
      // skipChildren call passes over.
      jp.nextToken();
      parseField(instance, fieldName, jp);
      jp.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetMyCardsMethodRequest instance, String fieldName,
      JsonParser jsonParser) throws IOException {
    if ("session".equals(fieldName)) {
      instance.setSession(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(GetMyCardsMethodRequest object, JsonGenerator jsonGenerator,
      boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getSession() != null) {
      jsonGenerator.writeStringField("session", object.getSession());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
