/*
 * Reads and writes GetActionByIdMethodRequest as a JSON object whose only recognised member is the
 * string valueId. parse steps through the members and hands each one to parseField, and serialize
 * writes valueId back only when it is set.
 */
package com.mirevia.sushimarket.core.schemas.requests;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GetActionByIdMethodRequest$$JsonObjectMapper extends JsonMapper<GetActionByIdMethodRequest> {
  @Override
  public GetActionByIdMethodRequest parse(JsonParser jp) throws IOException {
    GetActionByIdMethodRequest instance = new GetActionByIdMethodRequest();
    // A parser that has not read anything yet has no current token, so it is advanced once onto
    // the first token.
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
      // Skips an object or array value so the loop lands on the next member name or on the closing
      // brace.
      jp.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetActionByIdMethodRequest instance, String fieldName,
      JsonParser jsonParser) throws IOException {
    if ("valueId".equals(fieldName)) {
      instance.setValueId(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(GetActionByIdMethodRequest object, JsonGenerator jsonGenerator,
      boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getValueId() != null) {
      jsonGenerator.writeStringField("valueId", object.getValueId());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
