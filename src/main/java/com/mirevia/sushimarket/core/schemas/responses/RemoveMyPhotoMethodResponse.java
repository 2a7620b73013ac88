/*
 * Result has no fields, so Gson drops any payload content and only ServerResponse itself carries
 * data.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.mirevia.sushimarket.data.api.ServerResponse;

public class RemoveMyPhotoMethodResponse extends ServerResponse<RemoveMyPhotoMethodResponse.Result> {

    public static class Result {

    }
}
