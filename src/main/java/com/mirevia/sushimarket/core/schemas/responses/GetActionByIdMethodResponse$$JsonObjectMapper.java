/*
 * Maps a get-action-by-id response by delegating every field to the LoganSquare mapper for
 * ServerResponse with this response's Result type. The loop in parse owns the object's braces and
 * the cursor movement, and the parent mapper fills fields on the same instance. serialize mirrors
 * this by writing the braces and letting the parent write the contents.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.mirevia.sushimarket.core.ServerResponse;

import java.io.IOException;

public final class GetActionByIdMethodResponse$$JsonObjectMapper extends JsonMapper<GetActionByIdMethodResponse> {
  /**
   * The ParameterizedType anonymous subclass keeps the generic Result argument, which a plain
   * class literal could not carry.
   */
  private JsonMapper<ServerResponse<GetActionByIdMethodResponse.Result>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<ServerResponse<GetActionByIdMethodResponse.Result>>() {});

  public GetActionByIdMethodResponse parse(JsonParser jsonParser) throws IOException {
    GetActionByIdMethodResponse instance = new GetActionByIdMethodResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything but an object start, for example a bare null, is skipped and returns null instead
    // of an empty response.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the key to its value so parseField sees the value's first token.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  public void parseField(GetActionByIdMethodResponse instance, String fieldName,
      JsonParser jsonParser) throws IOException {
    parentObjectMapper.parseField(instance, fieldName, jsonParser);
  }

  public void serialize(GetActionByIdMethodResponse object, JsonGenerator jsonGenerator,
      boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // false stops the parent from writing its own braces, which would otherwise nest an extra
    // object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
