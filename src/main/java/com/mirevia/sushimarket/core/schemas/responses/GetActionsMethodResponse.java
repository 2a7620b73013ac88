package com.mirevia.sushimarket.core.schemas.responses;

import com.google.gson.annotations.SerializedName;
import com.mirevia.sushimarket.core.schemas.ActionOutput;
import com.mirevia.sushimarket.data.api.ServerResponse;

public class GetActionsMethodResponse extends ServerResponse<GetActionsMethodResponse.Result> {

    /**
     * Result payload type for ServerResponse. The "values" array becomes ActionOutput[], and stays
     * null when the key is absent.
     */
    public static class Result {

        @SerializedName("values")
        ActionOutput[] values;

        public ActionOutput[] getValues() {
            return values;
        }

        public void setValues(ActionOutput[] values) {
            this.values = values;
        }
    }


}
