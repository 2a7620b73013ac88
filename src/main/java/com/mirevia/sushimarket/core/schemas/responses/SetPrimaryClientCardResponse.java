package com.mirevia.sushimarket.core.schemas.responses;

import com.mirevia.sushimarket.data.api.ServerResponse;

public class SetPrimaryClientCardResponse extends ServerResponse<SetPrimaryClientCardResponse.Result> {

    /**
     * No fields: the envelope's status is the whole answer.
     */
    public static class Result {
    }
}
