/*
 * Maps the payload of a get-card-by-id response, an object whose "value" key holds a CardOutput
 * read and written by that type's LoganSquare mapper. parse loops over keys, parseField acts only
 * on "value", and serialize writes it back only when it is set.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.mirevia.sushimarket.core.schemas.CardOutput;

import java.io.IOException;

public final class GetCardByIdMethodResponse$Result$$JsonObjectMapper extends JsonMapper<GetCardByIdMethodResponse.Result> {
  /**
   * Holds the mapper for CardOutput despite the constant's name; being static, it is looked up
   * once for all instances.
   */
  private static final JsonMapper<CardOutput> COM_MIREVIA_SUSHIMARKET_CORE_SCHEMAS_CLIENTCARDOUTPUT__JSONOBJECTMAPPER = LoganSquare.mapperFor(CardOutput.class);

  public GetCardByIdMethodResponse.Result parse(JsonParser jsonParser) throws IOException {
    GetCardByIdMethodResponse.Result instance = new GetCardByIdMethodResponse.Result();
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
      // A key other than "value" leaves its value unread; this skips it if it is an object or
      // array.
      jsonParser.skipChildren();
    }
    return instance;
  }

  public void parseField(GetCardByIdMethodResponse.Result instance, String fieldName,
      JsonParser jsonParser) throws IOException {
    // A repeated "value" key replaces the earlier one, since each occurrence calls the setter
    // again.
    if ("value".equals(fieldName)) {
      instance.setValue(COM_MIREVIA_SUSHIMARKET_CORE_SCHEMAS_CLIENTCARDOUTPUT__JSONOBJECTMAPPER.parse(jsonParser));
    }
  }

  public void serialize(GetCardByIdMethodResponse.Result object, JsonGenerator jsonGenerator,
      boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // When value is null nothing is written, leaving an empty object.
    if (object.getValue() != null) {
      jsonGenerator.writeFieldName("value");
      COM_MIREVIA_SUSHIMARKET_CORE_SCHEMAS_CLIENTCARDOUTPUT__JSONOBJECTMAPPER.serialize(object.getValue(), jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
