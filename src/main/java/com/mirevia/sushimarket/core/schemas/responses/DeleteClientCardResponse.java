package com.mirevia.sushimarket.core.schemas.responses;

import com.mirevia.sushimarket.data.api.ServerResponse;

public class DeleteClientCardResponse extends ServerResponse<DeleteClientCardResponse.Result> {

    /**
     * No fields: the envelope's status is the whole answer.
     */
    public static class Result {
    }
}
