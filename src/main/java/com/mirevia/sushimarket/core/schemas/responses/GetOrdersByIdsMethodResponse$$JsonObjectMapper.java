/*
 * Converts JSON to a GetOrdersByIdsMethodResponse and back without reading any field itself: each
 * field is delegated to the LoganSquare mapper for ServerResponse parameterized with the orders
 * Result. parse positions the parser on the opening brace and loops over fields. serialize adds
 * the surrounding braces when requested and lets the parent write everything inside.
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

public final class GetOrdersByIdsMethodResponse$$JsonObjectMapper extends JsonMapper<GetOrdersByIdsMethodResponse> {
  /**
   * Looked up per mapper instance; the type argument lets the parent mapper parse and write the
   * payload as an orders Result.
   */
  private JsonMapper<ServerResponse<GetOrdersByIdsMethodResponse.Result>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<ServerResponse<GetOrdersByIdsMethodResponse.Result>>() {});

  @Override
  public GetOrdersByIdsMethodResponse parse(JsonParser jsonParser) throws IOException {
    GetOrdersByIdsMethodResponse instance = new GetOrdersByIdsMethodResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // Any value that is not an object, JSON null included, yields null, with skipChildren
      // consuming an array value first.
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips a nested value left unread by parseField, so the loop condition next reads a field
      // name or the closing brace.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetOrdersByIdsMethodResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    parentObjectMapper.parseField(instance, fieldName, jsonParser);
  }

  @Override
  public void serialize(GetOrdersByIdsMethodResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // false keeps the parent to field entries only, which belong inside the object opened just
    // above or by the caller.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
