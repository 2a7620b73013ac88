/*
 * Types the intervals reply, which carries two separate lists: date strings under dates and
 * IntervalOutput entries under intervals.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.google.gson.annotations.SerializedName;
import com.mirevia.sushimarket.core.schemas.IntervalOutput;
import com.mirevia.sushimarket.data.api.ServerResponse;

import java.util.List;

public class IntervalsResponse extends ServerResponse<IntervalsResponse.Result> {
    public static class Result {

        /**
         * Dates stay raw strings with no parsing here; nothing in Result pairs them with
         * intervals, and either list is null when its key is missing.
         */
        @SerializedName("dates")
        List<String> dates;

        @SerializedName("intervals")
        List<IntervalOutput> intervals;

        public List<IntervalOutput> getIntervals() {
            return intervals;
        }

        public void setIntervals(List<IntervalOutput> intervals) {
            this.intervals = intervals;
        }

        public List<String> getDates() {
            return dates;
        }

        public void setDates(List<String> dates) {
            this.dates = dates;
        }
    }
}
