/*
 * Reads and writes the Result payload of the cards response, whose only mapped field is a values
 * array of CardOutput. parse walks the object's fields and passes each one to parseField, which
 * builds the array element by element with the CardOutput mapper. serialize writes the same array
 * back, using that mapper for each element.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.mirevia.sushimarket.core.schemas.CardOutput;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class GetMyCardsMethodResponse$Result$$JsonObjectMapper extends JsonMapper<GetMyCardsMethodResponse.Result> {

  private static final JsonMapper<CardOutput> COM_MIREVIA_SUSHIMARKET_CORE_SCHEMAS_CLIENTCARDOUTPUT__JSONOBJECTMAPPER = LoganSquare.mapperFor(CardOutput.class);

  @Override
  public GetMyCardsMethodResponse.Result parse(JsonParser jsonParser) throws IOException {
    GetMyCardsMethodResponse.Result instance = new GetMyCardsMethodResponse.Result();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // JSON null or any other non-object value gives null instead of a Result; skipChildren first
    // consumes an array value whole so the parser ends up past it.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetMyCardsMethodResponse.Result instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Other field names fall through untouched, and the loop in parse then skips their values.
    if ("values".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<CardOutput> collection1 = new ArrayList<CardOutput>();
        // Each pass starts on an element's first token and hands the element to the CardOutput
        // mapper; whatever it returns, null included, becomes one entry, so order and count follow
        // the JSON array.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(COM_MIREVIA_SUSHIMARKET_CORE_SCHEMAS_CLIENTCARDOUTPUT__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setValues(collection1.toArray(new CardOutput[collection1.size()]));
      } else {
        // Any non-array value, such as JSON null, leaves values null, while an empty array []
        // gives a zero-length array.
        instance.setValues(null);
      }
    }
  }

  @Override
  public void serialize(GetMyCardsMethodResponse.Result object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    java.lang.Object[] list1 = object.getValues();
    // A null array omits the values field entirely rather than writing null.
    if (list1 != null) {
      jsonGenerator.writeFieldName("values");
      jsonGenerator.writeStartArray();
      for (java.lang.Object element1 : list1) {
        // Null entries are dropped, so [a, null, b] is written as two objects and parses back as a
        // length-2 array.
        if (element1 != null) {
          COM_MIREVIA_SUSHIMARKET_CORE_SCHEMAS_CLIENTCARDOUTPUT__JSONOBJECTMAPPER.serialize((CardOutput) element1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
