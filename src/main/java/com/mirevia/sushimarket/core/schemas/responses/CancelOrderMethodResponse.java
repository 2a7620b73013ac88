/*
 * Types a server response whose result payload is the empty Result class.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.mirevia.sushimarket.data.api.ServerResponse;

public class CancelOrderMethodResponse extends ServerResponse<CancelOrderMethodResponse.Result> {

    public static class Result {}

}
