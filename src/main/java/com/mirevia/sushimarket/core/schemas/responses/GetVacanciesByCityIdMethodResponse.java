/*
 * Typed result listing vacancies: Gson parses the array under "values" into Result, the payload
 * type of ServerResponse.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.google.gson.annotations.SerializedName;
import com.mirevia.sushimarket.core.schemas.VacancyOutput;
import com.mirevia.sushimarket.data.api.ServerResponse;

public class GetVacanciesByCityIdMethodResponse extends ServerResponse<GetVacanciesByCityIdMethodResponse.Result> {

    public static class Result {

        /**
         * This is null, not an empty array, when the key is missing.
         */
        @SerializedName("values")
        VacancyOutput[] values;

        public VacancyOutput[] getValues() {
            return values;
        }

        public void setValues(VacancyOutput[] values) {
            this.values = values;
        }
    }
}
