/*
 * Reads and writes the Result object of the card-saving response, whose only mapped key, "value",
 * holds a CardOutput handled by LoganSquare's mapper for that class. parse loops over the object's
 * keys and sends each to parseField, and serialize writes the same key back.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.mirevia.sushimarket.core.schemas.CardOutput;

import java.io.IOException;

public final class SaveMyCardMethodResponse$Result$$JsonObjectMapper extends JsonMapper<SaveMyCardMethodResponse.Result> {
    /**
     * Fetched once and shared by every instance of this mapper.
     */
    private static final JsonMapper<CardOutput> COM_MIREVIA_SUSHIMARKET_CORE_SCHEMAS_CLIENTCARDOUTPUT__JSONOBJECTMAPPER = LoganSquare.mapperFor(CardOutput.class);

    @Override
    public SaveMyCardMethodResponse.Result parse(JsonParser jsonParser) throws IOException {
        SaveMyCardMethodResponse.Result instance = new SaveMyCardMethodResponse.Result();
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
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(SaveMyCardMethodResponse.Result instance, String fieldName, JsonParser jsonParser) throws IOException {
        // Any other key is ignored here, and parse then skips its value with skipChildren, so
        // unknown fields do not fail the read.
        if ("value".equals(fieldName)) {
            instance.setValue(COM_MIREVIA_SUSHIMARKET_CORE_SCHEMAS_CLIENTCARDOUTPUT__JSONOBJECTMAPPER.parse(jsonParser));
        }
    }

    @Override
    public void serialize(SaveMyCardMethodResponse.Result object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // A null value leaves the key out entirely rather than writing "value": null.
        if (object.getValue() != null) {
            jsonGenerator.writeFieldName("value");
            // Passes true because the card is its own nested object and needs its own braces.
            COM_MIREVIA_SUSHIMARKET_CORE_SCHEMAS_CLIENTCARDOUTPUT__JSONOBJECTMAPPER.serialize(object.getValue(), jsonGenerator, true);
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
