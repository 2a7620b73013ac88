/*
 * Converts SaveMyCardMethodRequest to and from a JSON object with the optional string members
 * session and valueId. parse walks the members and routes each through parseField, while serialize
 * writes each member only when its getter returns non-null.
 */
package com.mirevia.sushimarket.core.schemas.requests;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SaveMyCardMethodRequest$$JsonObjectMapper extends JsonMapper<SaveMyCardMethodRequest> {
  @Override
  public SaveMyCardMethodRequest parse(JsonParser jp) throws IOException {
    SaveMyCardMethodRequest instance = new SaveMyCardMethodRequest();
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    // The loop stops at the object's own END_OBJECT, because skipChildren has already consumed any
    // nested closing braces.
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      jp.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SaveMyCardMethodRequest instance, String fieldName,
      JsonParser jsonParser) throws IOException {
    if ("session".equals(fieldName)) {
      instance.setSession(jsonParser.getValueAsString(null));
    } else if ("valueId".equals(fieldName)) {
      // For {"valueId":true}, the boolean is turned into the text "true" before it is stored.
      instance.setValueId(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(SaveMyCardMethodRequest object, JsonGenerator jsonGenerator,
      boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Members are always written session first, then valueId, whatever order they were parsed in.
    if (object.getSession() != null) {
      jsonGenerator.writeStringField("session", object.getSession());
    }
    if (object.getValueId() != null) {
      jsonGenerator.writeStringField("valueId", object.getValueId());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
