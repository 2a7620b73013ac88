/*
 * Types the create-feedback reply; the empty Result means no result fields are read from the JSON.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.mirevia.sushimarket.data.api.ServerResponse;

public class CreateFeedbackMethodResponse extends ServerResponse<CreateFeedbackMethodResponse.Result> {

    public static class Result {

    }
}
