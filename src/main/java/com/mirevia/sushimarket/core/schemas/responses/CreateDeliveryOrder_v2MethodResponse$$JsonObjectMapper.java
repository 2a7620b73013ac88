/*
 * Reads and writes CreateDeliveryOrder_v2MethodResponse as JSON. The framing of the top-level
 * object is handled here, and every field read and every write is handed to LoganSquare's mapper
 * for ServerResponse parameterized with the v2 Result type. The keys accepted and emitted are
 * those of that parent mapper. A non-object input produces null.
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

public final class CreateDeliveryOrder_v2MethodResponse$$JsonObjectMapper extends JsonMapper<CreateDeliveryOrder_v2MethodResponse> {
  /**
   * The ParameterizedType subclass keeps the Result type argument at runtime, which lets
   * LoganSquare resolve a mapper for this exact generic form. The lookup happens once for each
   * instance.
   */
  private JsonMapper<ServerResponse<CreateDeliveryOrder_v2MethodResponse.Result>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<ServerResponse<CreateDeliveryOrder_v2MethodResponse.Result>>() {
    });

  @Override
  public CreateDeliveryOrder_v2MethodResponse parse(JsonParser jsonParser) throws IOException {
    CreateDeliveryOrder_v2MethodResponse instance = new CreateDeliveryOrder_v2MethodResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Returns null for JSON null, arrays and scalars. skipChildren moves past an array's contents
    // so the caller's parser stays in step.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // After parseField, this finishes any object or array value the parent mapper left unread,
      // such as an unknown key. If the value was already consumed, it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CreateDeliveryOrder_v2MethodResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    parentObjectMapper.parseField(instance, fieldName, jsonParser);
  }

  @Override
  public void serialize(CreateDeliveryOrder_v2MethodResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // The parent mapper is told not to write braces, because this method owns them when
    // writeStartAndEnd is true.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
