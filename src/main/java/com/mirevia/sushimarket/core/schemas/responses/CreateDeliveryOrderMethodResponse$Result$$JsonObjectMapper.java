/*
 * Converts CreateDeliveryOrderMethodResponse.Result to and from a JSON object with the keys alert,
 * analytics and value. Each value is handled by the mapper LoganSquare provides for OrderAlert,
 * Analytics or OrderOutput. parse checks the object framing and feeds each field to parseField,
 * which picks the nested mapper by exact key. serialize writes the three keys in a fixed order and
 * leaves out any that are null.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.mirevia.sushimarket.core.schemas.Analytics;
import com.mirevia.sushimarket.core.schemas.OrderAlert;
import com.mirevia.sushimarket.core.schemas.OrderOutput;

import java.io.IOException;

public final class CreateDeliveryOrderMethodResponse$Result$$JsonObjectMapper extends JsonMapper<CreateDeliveryOrderMethodResponse.Result> {
  /**
   * The three nested mappers are looked up once, when the class loads, and are shared by every
   * instance of this mapper.
   */
  private static final JsonMapper<OrderAlert> COM_MIREVIA_SUSHIMARKET_CORE_SCHEMAS_ORDERALERT__JSONOBJECTMAPPER = LoganSquare.mapperFor(OrderAlert.class);
  private static final JsonMapper<OrderOutput> COM_MIREVIA_SUSHIMARKET_CORE_SCHEMAS_ORDEROUTPUT__JSONOBJECTMAPPER = LoganSquare.mapperFor(OrderOutput.class);
  private static final JsonMapper<Analytics> COM_MIREVIA_SUSHIMARKET_CORE_SCHEMAS_ANALYTICS__JSONOBJECTMAPPER = LoganSquare.mapperFor(Analytics.class);

  @Override
  public CreateDeliveryOrderMethodResponse.Result parse(JsonParser jsonParser) throws IOException {
    CreateDeliveryOrderMethodResponse.Result instance = new CreateDeliveryOrderMethodResponse.Result();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads a field name, steps onto its value and lets parseField consume it. For
    // {"value":{...},"extra":[1,2]}, the value object is parsed into an OrderOutput, and
    // skipChildren skips the unknown extra array.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CreateDeliveryOrderMethodResponse.Result instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Keys are matched case-sensitively, and any other key falls through with no effect. A
    // repeated key overwrites the earlier value. A JSON null reaches the nested parse, which
    // returns null for a non-object and so sets the field to null.
    if ("alert".equals(fieldName)) {
      instance.setAlert(COM_MIREVIA_SUSHIMARKET_CORE_SCHEMAS_ORDERALERT__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("analytics".equals(fieldName)) {
      instance.setAnalytics(COM_MIREVIA_SUSHIMARKET_CORE_SCHEMAS_ANALYTICS__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("value".equals(fieldName)) {
      instance.setValue(COM_MIREVIA_SUSHIMARKET_CORE_SCHEMAS_ORDEROUTPUT__JSONOBJECTMAPPER.parse(jsonParser));
    }
  }

  @Override
  public void serialize(CreateDeliveryOrderMethodResponse.Result object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null fields are omitted rather than written as JSON null. Parsing the output back leaves
    // such fields null either way.
    if (object.getAlert() != null) {
      jsonGenerator.writeFieldName("alert");
      // true so the nested mapper writes its own braces around the OrderAlert fields; the same
      // holds for the other two keys below.
      COM_MIREVIA_SUSHIMARKET_CORE_SCHEMAS_ORDERALERT__JSONOBJECTMAPPER.serialize(object.getAlert(), jsonGenerator, true);
    }
    if (object.getAnalytics() != null) {
      jsonGenerator.writeFieldName("analytics");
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
