/*
 * Maps a JSON object to a GetMyGiftsMethodResponse and back without handling any field itself:
 * each field goes to the LoganSquare mapper for ServerResponse parameterized with the gifts
 * Result. parse opens the object and loops over fields. serialize brackets the parent's output
 * with this object's own braces when asked to.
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

public final class GetMyGiftsMethodResponse$$JsonObjectMapper extends JsonMapper<GetMyGiftsMethodResponse> {
  /**
   * One lookup per mapper instance; the parameterized type lets the parent mapper know its payload
   * is a gifts Result.
   */
  private JsonMapper<ServerResponse<GetMyGiftsMethodResponse.Result>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<ServerResponse<GetMyGiftsMethodResponse.Result>>() {});

  @Override
  public GetMyGiftsMethodResponse parse(JsonParser jsonParser) throws IOException {
    GetMyGiftsMethodResponse instance = new GetMyGiftsMethodResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything but an object, JSON null included, returns null; skipChildren consumes an array or
    // object value so the caller's parser is not left inside it.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Needed after each field so that a nested value parseField did not consume is passed over
      // and the loop condition sees the next field name or the closing brace.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetMyGiftsMethodResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    parentObjectMapper.parseField(instance, fieldName, jsonParser);
  }

  @Override
  public void serialize(GetMyGiftsMethodResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Passing false means the parent writes only field entries, which must sit inside an object
    // already opened here or by the caller.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
