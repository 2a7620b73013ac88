/*
 * Maps the payload of a pickup-order creation response, an object with an "analytics" key and a
 * "value" key, each handed to the LoganSquare mapper for its own type. parse reads keys one by
 * one, and parseField sends each known key to its nested mapper. serialize writes only the parts
 * that are set.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.mirevia.sushimarket.core.schemas.Analytics;
import com.mirevia.sushimarket.core.schemas.OrderOutput;

import java.io.IOException;

public final class CreatePickupOrder_v2MethodResponse$Result$$JsonObjectMapper extends JsonMapper<CreatePickupOrder_v2MethodResponse.Result> {
  /**
   * Both nested mappers are static, so they are looked up once and shared by every instance of
   * this mapper.
   */
  private static final JsonMapper<OrderOutput> COM_MIREVIA_SUSHIMARKET_CORE_SCHEMAS_ORDEROUTPUT__JSONOBJECTMAPPER = LoganSquare.mapperFor(OrderOutput.class);
  private static final JsonMapper<Analytics> COM_MIREVIA_SUSHIMARKET_CORE_SCHEMAS_ANALYTICS__JSONOBJECTMAPPER = LoganSquare.mapperFor(Analytics.class);

  public CreatePickupOrder_v2MethodResponse.Result parse(JsonParser jsonParser) throws IOException {
    CreatePickupOrder_v2MethodResponse.Result instance = new CreatePickupOrder_v2MethodResponse.Result();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Keys parseField does not handle leave their value unread; this call skips it if it is an
      // object or array, and a scalar needs no skipping.
      jsonParser.skipChildren();
    }
    return instance;
  }

  public void parseField(CreatePickupOrder_v2MethodResponse.Result instance, String fieldName,
      JsonParser jsonParser) throws IOException {
    // Each key sets its field through the setter, so a key repeated in the input keeps only the
    // last value read.
    if ("analytics".equals(fieldName)) {
      instance.setAnalytics(COM_MIREVIA_SUSHIMARKET_CORE_SCHEMAS_ANALYTICS__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("value".equals(fieldName)) {
      instance.setValue(COM_MIREVIA_SUSHIMARKET_CORE_SCHEMAS_ORDEROUTPUT__JSONOBJECTMAPPER.parse(jsonParser));
    }
  }

  public void serialize(CreatePickupOrder_v2MethodResponse.Result object,
      JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null parts are left out of the output entirely rather than written as JSON null.
    if (object.getAnalytics() != null) {
      jsonGenerator.writeFieldName("analytics");
      // true lets the nested mapper write the braces of the analytics object itself.
      COM_MIREVIA_SUSHIMARKET_CORE_SCHEMAS_ANALYTICS__JSONOBJECTMAPPER.serialize(object.getAnalytics(), jsonGenerator, true);
    }
    if (object.getValue() != null) {
      jsonGenerator.writeFieldName("value");
      COM_MIREVIA_SUSHIMARKET_CORE_SCHEMAS_ORDEROUTPUT__JSONOBJECTMAPPER.serialize(object.getValue(), jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
