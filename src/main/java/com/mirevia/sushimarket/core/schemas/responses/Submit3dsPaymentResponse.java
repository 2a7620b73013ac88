/*
 * Typed reply for submitting a 3DS payment; its Result declares no fields.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.mirevia.sushimarket.data.api.ServerResponse;

public class Submit3dsPaymentResponse extends ServerResponse<Submit3dsPaymentResponse.Result> {
    public static class Result {

    }
}
