/*
 * Reads and writes CreateDeliveryOrderMethodResponse as JSON. It walks the top-level object itself
 * and passes each field and the whole write to the mapper LoganSquare returns for ServerResponse
 * parameterized with Result. Which keys are recognized depends entirely on that mapper. This class
 * adds only the object braces and the null result for input that is not an object.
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

public final class CreateDeliveryOrderMethodResponse$$JsonObjectMapper extends JsonMapper<CreateDeliveryOrderMethodResponse> {
  /**
   * Resolved once for each mapper instance. The anonymous ParameterizedType subclass keeps the
   * generic argument Result, so LoganSquare can look up the mapper for that exact parameterization
   * rather than for a raw ServerResponse.
   */
  private JsonMapper<ServerResponse<CreateDeliveryOrderMethodResponse.Result>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<ServerResponse<CreateDeliveryOrderMethodResponse.Result>>() {
    });

  @Override
  public CreateDeliveryOrderMethodResponse parse(JsonParser jsonParser) throws IOException {
    CreateDeliveryOrderMethodResponse instance = new CreateDeliveryOrderMethodResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null, array or scalar where the object belongs yields null rather than an empty
    // response. skipChildren consumes an array's contents so the parser ends up past it.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // This has no effect when parseField already consumed the whole value. When the value was an
      // object or array that the parent mapper ignored, it skips to the matching end, so the next
      // loop step lands on a field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CreateDeliveryOrderMethodResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    parentObjectMapper.parseField(instance, fieldName, jsonParser);
  }

  @Override
  public void serialize(CreateDeliveryOrderMethodResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // false because the braces are written here, so the parent mapper emits only the field entries
    // inside them.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
