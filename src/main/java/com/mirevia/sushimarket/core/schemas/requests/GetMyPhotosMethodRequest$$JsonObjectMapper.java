/*
 * Reads and writes GetMyPhotosMethodRequest as a JSON object carrying only the optional string
 * session. parse loops over the members through parseField, and serialize writes session only when
 * it is non-null.
 */
package com.mirevia.sushimarket.core.schemas.requests;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GetMyPhotosMethodRequest$$JsonObjectMapper extends JsonMapper<GetMyPhotosMethodRequest> {
  @Override
  public GetMyPhotosMethodRequest parse(JsonParser jp) throws IOException {
    GetMyPhotosMethodRequest instance = new GetMyPhotosMethodRequest();
    // A fresh parser has no current token yet, so parse steps onto the first one before checking
    // for the start of an object.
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
  public void parseField(GetMyPhotosMethodRequest instance, String fieldName,
      JsonParser jsonParser) throws IOException {
    // Other member names fall through untouched, so {"session":"s","x":1} gives session "s" and
    // ignores x.
    if ("session".equals(fieldName)) {
      instance.setSession(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(GetMyPhotosMethodRequest object, JsonGenerator jsonGenerator,
      boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Because of the null check, an unset session produces {} rather than a null member.
    if (object.getSession() != null) {
      jsonGenerator.writeStringField("session", object.getSession());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
