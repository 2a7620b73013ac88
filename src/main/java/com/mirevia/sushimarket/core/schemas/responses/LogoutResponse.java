/*
 * Typed reply for logout whose Result declares no fields to read.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.mirevia.sushimarket.data.api.ServerResponse;

public class LogoutResponse extends ServerResponse<LogoutResponse.Result> {
    public static class Result {

    }
}
