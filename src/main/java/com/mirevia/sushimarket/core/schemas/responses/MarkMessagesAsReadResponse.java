/*
 * Reply type emitted by ServerApi's markMessagesAsRead call; its Result declares no fields.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.mirevia.sushimarket.data.api.ServerResponse;

public class MarkMessagesAsReadResponse extends ServerResponse<MarkMessagesAsReadResponse.Result> {
    public static class Result {

    }
}
