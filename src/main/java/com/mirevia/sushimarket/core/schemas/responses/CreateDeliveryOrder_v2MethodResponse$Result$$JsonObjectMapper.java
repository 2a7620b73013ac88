/*
 * Maps CreateDeliveryOrder_v2MethodResponse.Result to and from a JSON object with only two keys,
 * analytics and value, each handled by the LoganSquare mapper for Analytics or OrderOutput. parse
 * drives a field loop over parseField. serialize writes the non-null members, analytics first and
 * then value.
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

public final class CreateDeliveryOrder_v2MethodResponse$Result$$JsonObjectMapper extends JsonMapper<CreateDeliveryOrder_v2MethodResponse.Result> {
  /**
   * These nested mappers are static, so they are resolved once and shared across every instance.
   */
  private static final JsonMapper<OrderOutput> COM_MIREVIA_SUSHIMARKET_CORE_SCHEMAS_ORDEROUTPUT__JSONOBJECTMAPPER = LoganSquare.mapperFor(OrderOutput.class);
  private static final JsonMapper<Analytics> COM_MIREVIA_SUSHIMARKET_CORE_SCHEMAS_ANALYTICS__JSONOBJECTMAPPER = LoganSquare.mapperFor(Analytics.class);

  @Override
  public CreateDeliveryOrder_v2MethodResponse.Result parse(JsonParser jsonParser) throws IOException {
    CreateDeliveryOrder_v2MethodResponse.Result instance = new CreateDeliveryOrder_v2MethodResponse.Result();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // The loop ends at the object's closing brace. Each value is either parsed into a member or,
    // for an unknown object or array, skipped whole by skipChildren.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CreateDeliveryOrder_v2MethodResponse.Result instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Only these two exact keys are used. An alert key, or any other key, is ignored, and its
    // value is skipped by the caller's loop. For a duplicate key, the last value wins.
    if ("analytics".equals(fieldName)) {
      instance.setAnalytics(COM_MIREVIA_SUSHIMARKET_CORE_SCHEMAS_ANALYTICS__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("value".equals(fieldName)) {
      instance.setValue(COM_MIREVIA_SUSHIMARKET_CORE_SCHEMAS_ORDEROUTPUT__JSONOBJECTMAPPER.parse(jsonParser));
    }
  }

  @Override
  public void serialize(CreateDeliveryOrder_v2MethodResponse.Result object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null member produces no key at all, so {} is written for a Result with both members null.
    if (object.getAnalytics() != null) {
      jsonGenerator.writeFieldName("analytics");
      // true makes the Analytics mapper wrap its fields in their own object braces.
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
