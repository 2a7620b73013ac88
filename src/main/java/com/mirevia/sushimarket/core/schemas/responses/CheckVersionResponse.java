/*
 * Types the version-check reply, keeping need_update as the raw string Gson reads.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.google.gson.annotations.SerializedName;
import com.mirevia.sushimarket.core.enumerations.UpdateType;
import com.mirevia.sushimarket.data.api.ServerResponse;

public class CheckVersionResponse extends ServerResponse<CheckVersionResponse.Result> {

    public static class Result {
        @SerializedName("need_update")
        String needUpdate;

        /**
         * Converts the stored string through UpdateType.from on every call instead of caching the
         * enum.
         */
        public UpdateType getNeedUpdate() {
            return UpdateType.from(needUpdate);
        }
    }
}
