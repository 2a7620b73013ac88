/*
 * Typed reply for a card-token payment; its Result declares no fields.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.mirevia.sushimarket.data.api.ServerResponse;

public class PayWithCardTokenResponse extends ServerResponse<PayWithCardTokenResponse.Result> {
    public static class Result {

    }
}
