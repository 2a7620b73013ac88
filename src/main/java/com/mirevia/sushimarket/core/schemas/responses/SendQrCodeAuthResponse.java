/*
 * Typed reply for the QR code auth call; its Result declares no fields.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.mirevia.sushimarket.data.api.ServerResponse;

public class SendQrCodeAuthResponse extends ServerResponse<SendQrCodeAuthResponse.Result> {
    public static class Result {

    }
}
