/*
 * Types the delivery-zones reply, with values read into a list of DeliveryZone.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.google.gson.annotations.SerializedName;
import com.mirevia.sushimarket.core.schemas.DeliveryZone;
import com.mirevia.sushimarket.data.api.ServerResponse;

import java.util.List;

public class GetDeliveryZonesResponse extends ServerResponse<GetDeliveryZonesResponse.Result> {
    public static class Result {

        /**
         * Null when the key is missing; unlike masks in GetCountriesResponse, no empty-list
         * fallback is applied.
         */
        @SerializedName("values")
        List<DeliveryZone> values;

        public List<DeliveryZone> getValues() {
            return values;
        }

        public void setValues(List<DeliveryZone> values) {
            this.values = values;
        }
    }
}
