/*
 * Types the login reply, whose empty Result reads no result fields.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.mirevia.sushimarket.data.api.ServerResponse;

public class LoginResponse extends ServerResponse<LoginResponse.Result> {

    public static class Result {}
}
