/*
 * Typed reply for registration; its Result declares no fields to read.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.mirevia.sushimarket.data.api.ServerResponse;

public class RegisterResponse extends ServerResponse<RegisterResponse.Result> {
    public static class Result {

    }
}
