/*
 * Converts between JSON and SetMyCityMethodResponse, delegating every key to LoganSquare's mapper
 * for ServerResponse<SetMyCityMethodResponse.Result>, since this class declares no fields of its
 * own.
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

public final class SetMyCityMethodResponse$$JsonObjectMapper extends JsonMapper<SetMyCityMethodResponse> {
    /**
     * Built per mapper instance. The anonymous ParameterizedType subclass carries the Result type
     * argument that a plain Class literal would lose.
     */
    private JsonMapper<ServerResponse<SetMyCityMethodResponse.Result>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<ServerResponse<SetMyCityMethodResponse.Result>>() {});

    @Override
    public SetMyCityMethodResponse parse(JsonParser jsonParser) throws IOException {
        SetMyCityMethodResponse instance = new SetMyCityMethodResponse();
        // Advances once when the parser has not yet moved onto a token, so parse works both on a
        // fresh parser and on one already at the object's start.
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
    public void parseField(SetMyCityMethodResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
        // Every key goes to the parent mapper, and the loop in parse skips whatever it leaves
        // unread.
        parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }

    @Override
    public void serialize(SetMyCityMethodResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Passing false stops the parent from writing its own braces, which would otherwise nest
        // one object inside another.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
