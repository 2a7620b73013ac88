/*
 * Converts GetGiftByIdMethodRequest to and from a JSON object holding the optional string members
 * session and valueId. parse loops over the members and passes each to parseField, and serialize
 * writes only the non-null ones, so a null field is simply absent.
 */
package com.mirevia.sushimarket.core.schemas.requests;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GetGiftByIdMethodRequest$$JsonObjectMapper extends JsonMapper<GetGiftByIdMethodRequest> {
  @Override
  public GetGiftByIdMethodRequest parse(JsonParser jp) throws IOException {
    GetGiftByIdMethodRequest instance = new GetGiftByIdMethodRequest();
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

  @Override
  public void parseField(GetGiftByIdMethodRequest instance, String fieldName,
      JsonParser jsonParser) throws IOException {
    if ("session".equals(fieldName)) {
      // getValueAsString(null) turns a scalar into text, so "session": 42 stores "42", while a
      // JSON null, an object or an array stores null.
      instance.setSession(jsonParser.getValueAsString(null));
    } else if ("valueId".equals(fieldName)) {
      instance.setValueId(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(GetGiftByIdMethodRequest object, JsonGenerator jsonGenerator,
      boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getSession() != null) {
      jsonGenerator.writeStringField("session", object.getSession());
    }
    if (object.getValueId() != null) {
      jsonGenerator.writeStringField("valueId", object.getValueId());
    }
    // Passing writeStartAndEnd as false writes only the members, which lets a caller place them
    // inside an object it has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
