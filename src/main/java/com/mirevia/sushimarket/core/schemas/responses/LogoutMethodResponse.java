/*
 * Result is empty, so Gson drops any payload fields and only ServerResponse itself carries data.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.mirevia.sushimarket.data.api.ServerResponse;

public class LogoutMethodResponse extends ServerResponse<LogoutMethodResponse.Result> {

    public static class Result {

    }
}
