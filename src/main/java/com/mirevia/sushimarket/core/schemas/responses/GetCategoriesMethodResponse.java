/*
 * Carries the category reply as an array read from values; the getter returns the stored array,
 * which is null if the key is missing and empty if the list is empty.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.google.gson.annotations.SerializedName;
import com.mirevia.sushimarket.core.schemas.CategoryOutput;
import com.mirevia.sushimarket.data.api.ServerResponse;

public class GetCategoriesMethodResponse extends ServerResponse<GetCategoriesMethodResponse.Result> {

    /**
     * The menu's categories under the asked parent.
     */
    public static class Result {
        @SerializedName("values")
        CategoryOutput[] values;

        public CategoryOutput[] getValues() {
            return values;
        }
    }
}
