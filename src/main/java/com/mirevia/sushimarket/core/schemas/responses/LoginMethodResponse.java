/*
 * Response type whose Result payload declares no fields, so Gson maps nothing from it.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.mirevia.sushimarket.data.api.ServerResponse;

public class LoginMethodResponse extends ServerResponse<LoginMethodResponse.Result>{
    public static class Result{ }
}
