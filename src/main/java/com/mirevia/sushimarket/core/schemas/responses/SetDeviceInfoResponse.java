/*
 * Typed reply for sending device info; its Result declares no fields.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.mirevia.sushimarket.data.api.ServerResponse;

public class SetDeviceInfoResponse extends ServerResponse<SetDeviceInfoResponse.Result> {
    public static class Result {
    }
}
