/*
 * Response of the city-setting call, whose Result type carries no data.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.mirevia.sushimarket.core.ServerResponse;

public class SetMyCityMethodResponse extends ServerResponse<SetMyCityMethodResponse.Result> {

    public static class Result {

    }
}
