package com.mirevia.sushimarket.core.schemas.responses;

import com.mirevia.sushimarket.data.api.ServerResponse;

public class GetCountriesMethodResponse extends ServerResponse<GetCountriesMethodResponse.Result> {

    /**
     * No caller reads a field: the envelope's status is the whole answer.
     */
    public static class Result {
    }
}
