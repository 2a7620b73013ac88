/*
 * Gson-mapped schedule of a store for one weekday, with separate working-hours and
 * order-acceptance windows. The weekday is held as its raw code and converted to WeekDay on read,
 * while the four time bounds stay unparsed strings.
 */
package com.mirevia.sushimarket.core.schemas;

import com.google.gson.annotations.SerializedName;
import com.mirevia.sushimarket.core.enumerations.WeekDay;

import java.io.Serializable;

public class StoreWorkingTime implements Serializable {
    @SerializedName("weekDay")
    String weekDay;
    @SerializedName("workingTimeBegin")
    String workingTimeBegin;
    @SerializedName("workingTimeEnd")
    String workingTimeEnd;
    /**
     * The order window is stored apart from working hours, so the two can differ; nothing here
     * checks that either begin comes before its end.
     */
    @SerializedName("orderTimeBegin")
    String orderTimeBegin;
    @SerializedName("orderTimeEnd")
    String orderTimeEnd;

    /**
     * Converts on each call through WeekDay.fromIdentifier; the raw code is never exposed
     * directly.
     */
    public WeekDay getWeekDay() {
        return WeekDay.fromIdentifier(weekDay);
    }

    /**
     * Stores the constant's identifier; a null argument throws NullPointerException.
     */
    public void setWeekDay(WeekDay weekDay) {
        this.weekDay = weekDay.getIdentifier();
    }

    public String getWorkingTimeBegin() {
        return workingTimeBegin;
    }

    public void setWorkingTimeBegin(String workingTimeBegin) {
        this.workingTimeBegin = workingTimeBegin;
    }

    public String getWorkingTimeEnd() {
        return workingTimeEnd;
    }

    public void setWorkingTimeEnd(String workingTimeEnd) {
        this.workingTimeEnd = workingTimeEnd;
    }

    public String getOrderTimeBegin() {
        return orderTimeBegin;
    }

    public void setOrderTimeBegin(String orderTimeBegin) {
        this.orderTimeBegin = orderTimeBegin;
    }

    public String getOrderTimeEnd() {
        return orderTimeEnd;
    }

    public void setOrderTimeEnd(String orderTimeEnd) {
        this.orderTimeEnd = orderTimeEnd;
    }
}
