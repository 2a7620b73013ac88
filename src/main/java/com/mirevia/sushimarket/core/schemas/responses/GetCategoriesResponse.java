/*
 * Types the category-list reply, with the values key read into a list of CategoryOutput.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.google.gson.annotations.SerializedName;
import com.mirevia.sushimarket.core.schemas.CategoryOutput;
import com.mirevia.sushimarket.data.api.ServerResponse;

import java.util.List;

public class GetCategoriesResponse extends ServerResponse<GetCategoriesResponse.Result> {

    public static class Result {

        /**
         * Null when the key is absent; the setter stores the caller's list itself, so later
         * changes to that list show through getValues.
         */
        @SerializedName("values")
        List<CategoryOutput> values;

        public List<CategoryOutput> getValues() {
            return values;
        }

        public void setValues(List<CategoryOutput> values) {
            this.values = values;
        }
    }
}
