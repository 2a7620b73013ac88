/*
 * Types the reply listing delivery zones for a city, with Gson reading values into a list of
 * DeliveryZoneByCity.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.google.gson.annotations.SerializedName;
import com.mirevia.sushimarket.core.schemas.DeliveryZoneByCity;
import com.mirevia.sushimarket.data.api.ServerResponse;

import java.util.List;

public class GetDeliveryZonesByCityResponse extends ServerResponse<GetDeliveryZonesByCityResponse.Result> {
    public static class Result {

        /**
         * Its element type differs from the DeliveryZone used by GetDeliveryZonesResponse, so the
         * two replies' lists are not interchangeable; null when absent.
         */
        @SerializedName("values")
        List<DeliveryZoneByCity> values;

        public List<DeliveryZoneByCity> getValues() {
            return values;
        }

        public void setValues(List<DeliveryZoneByCity> values) {
            this.values = values;
        }
    }
}
