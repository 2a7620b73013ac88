/*
 * Maps SetMyCityMethodResponse.Result, which has no fields: parse accepts any JSON object and
 * returns an empty instance, and serialize writes only the braces.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SetMyCityMethodResponse$Result$$JsonObjectMapper extends JsonMapper<SetMyCityMethodResponse.Result> {
    @Override
    public SetMyCityMethodResponse.Result parse(JsonParser jsonParser) throws IOException {
        SetMyCityMethodResponse.Result instance = new SetMyCityMethodResponse.Result();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Anything other than an object, including JSON null, returns null rather than an empty
        // Result.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Because parseField reads nothing, every value is skipped here. For example, with
            // {"a":{"b":1}} this moves from the inner start to its closing brace, so the next
            // token ends the loop.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(SetMyCityMethodResponse.Result instance, String fieldName, JsonParser jsonParser) throws IOException {
        }

    @Override
    public void serialize(SetMyCityMethodResponse.Result object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // With writeStartAndEnd true the output is {}; with false nothing is written at all.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
