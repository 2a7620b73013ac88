/*
 * Reads and writes CreatePickupOrderMethodResponse as JSON by delegating each field, and the body
 * of each write, to LoganSquare's mapper for ServerResponse over this class's Result type. This
 * class checks that the input is an object, loops over its fields and writes the enclosing braces
 * when asked. Anything that is not an object parses to null.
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

public final class CreatePickupOrderMethodResponse$$JsonObjectMapper extends JsonMapper<CreatePickupOrderMethodResponse> {
  /**
   * Built once for each instance. The anonymous subclass records the generic argument so that the
   * parent mapper is the one for ServerResponse of this Result.
   */
  private JsonMapper<ServerResponse<CreatePickupOrderMethodResponse.Result>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<ServerResponse<CreatePickupOrderMethodResponse.Result>>() {
    });

  @Override
  public CreatePickupOrderMethodResponse parse(JsonParser jsonParser) throws IOException {
    CreatePickupOrderMethodResponse instance = new CreatePickupOrderMethodResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null, array or scalar yields null instead of an empty response object. Any array is
    // skipped so the parser is left past it.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips what remains of an unconsumed object or array value, such as one under a key the
      // parent mapper ignored. Without this step, the loop would read the value's inner tokens as
      // field names.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CreatePickupOrderMethodResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    parentObjectMapper.parseField(instance, fieldName, jsonParser);
  }

  @Override
  public void serialize(CreatePickupOrderMethodResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // false keeps the parent mapper from opening a second object inside this one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
