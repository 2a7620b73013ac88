/*
 * Types the countries reply, which carries two independent lists: Country entries under values and
 * Mask entries under masks. Only getMasks guards against a missing key, while getValues returns
 * null in that case.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.google.gson.annotations.SerializedName;
import com.mirevia.sushimarket.core.schemas.Country;
import com.mirevia.sushimarket.core.schemas.Mask;
import com.mirevia.sushimarket.data.api.ServerResponse;

import java.util.ArrayList;
import java.util.List;

public class GetCountriesResponse extends ServerResponse<GetCountriesResponse.Result> {

    public static class Result {

        @SerializedName("values")
        List<Country> values;

        @SerializedName("masks")
        List<Mask> masks;

        public List<Country> getValues() {
            return values;
        }

        public void setValues(List<Country> values) {
            this.values = values;
        }

        public List<Mask> getMasks() {
            // While masks is null, each call returns a new empty ArrayList, so anything added to
            // it is lost and the field stays null; once set, the stored list itself is returned.
            if(masks == null)
                return new ArrayList<>();
            return masks;
        }

        public void setMasks(List<Mask> masks) {
            this.masks = masks;
        }
    }
}
