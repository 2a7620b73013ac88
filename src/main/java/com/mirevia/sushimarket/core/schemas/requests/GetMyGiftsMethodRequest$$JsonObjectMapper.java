/*
 * Converts GetMyGiftsMethodRequest to and from a JSON object with the single optional string
 * member session. parse feeds each member to parseField, and serialize writes session only when it
 * is set, so a null session round-trips as an absent member.
 */
package com.mirevia.sushimarket.core.schemas.requests;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GetMyGiftsMethodRequest$$JsonObjectMapper extends JsonMapper<GetMyGiftsMethodRequest> {
  @Override
  public GetMyGiftsMethodRequest parse(JsonParser jp) throws IOException {
    GetMyGiftsMethodRequest instance = new GetMyGiftsMethodRequest();
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      // Each pass of the loop starts on a member name, so the name is captured before advancing to
      // its value.
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      jp.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetMyGiftsMethodRequest instance, String fieldName,
      JsonParser jsonParser) throws IOException {
    if ("session".equals(fieldName)) {
      // A nested value such as {"a":1} yields null here and is then skipped whole by parse.
      instance.setSession(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(GetMyGiftsMethodRequest object, JsonGenerator jsonGenerator,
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
