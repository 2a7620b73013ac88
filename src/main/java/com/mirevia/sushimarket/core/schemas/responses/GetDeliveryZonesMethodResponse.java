/*
 * Typed result listing delivery zones: Gson parses the array under "values" into Result, the
 * payload type of ServerResponse.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.google.gson.annotations.SerializedName;
import com.mirevia.sushimarket.core.schemas.DeliveryZoneByCity;
import com.mirevia.sushimarket.data.api.ServerResponse;

public class GetDeliveryZonesMethodResponse extends ServerResponse<GetDeliveryZonesMethodResponse.Result> {

    public static class Result {

        /**
         * This is null, not an empty array, when the key is missing.
         */
        @SerializedName("values")
        DeliveryZoneByCity[] values;

        public DeliveryZoneByCity[] getValues() {
            return values;
        }

        public void setValues(DeliveryZoneByCity[] values) {
            this.values = values;
        }
    }
}
