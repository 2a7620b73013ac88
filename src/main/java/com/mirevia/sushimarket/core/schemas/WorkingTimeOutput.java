/*
 * Gson data holder for one working-time entry: a type string, a date string, a day number and
 * integer from and to values. The type is stored as its identifier string and converted to and
 * from WorkingTimeType by the getter and setter. A static helper turns a weekday number into a
 * lowercase localized name taken from Android string resources.
 */
package com.mirevia.sushimarket.core.schemas;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.core.enumerations.WorkingTimeType;

public class WorkingTimeOutput {

    @SerializedName("type")
    String type;

    @SerializedName("date")
    String date;

    @SerializedName("day")
    Integer day;

    @SerializedName("from")
    Integer from;

    @SerializedName("to")
    Integer to;

    // ...................................................................................................................

    public WorkingTimeOutput() {
    }

    // ...................................................................................................................

    public WorkingTimeType getType() {
        return WorkingTimeType.Companion.from(type);
    }

    public void setType(WorkingTimeType type) {
        // Stores the identifier so the value serializes as the same string that getType parses
        // back. A null type throws here.
        this.type = type.getIdentifier();
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Integer getDay() {
        return day;
    }

    public void setDay(Integer day) {
        this.day = day;
    }

    public Integer getFrom() {
        return from;
    }

    public void setFrom(Integer from) {
        this.from = from;
    }

    public Integer getTo() {
        return to;
    }

    public void setTo(Integer to) {
        this.to = to;
    }

    /**
     * Numbers run from Monday as 1 through Sunday as 7. Any other number, such as 0 or 8, leaves
     * the name empty and returns an empty string.
     */
    public static String getWeekday(int weekdayNumber, Context context) {
        String weekdayName = "";
        switch (weekdayNumber) {
            case 1:
                weekdayName = context.getString(R.string.monday);
                break;
            case 2:
                weekdayName = context.getString(R.string.tuesday);
                break;
            case 3:
                weekdayName = context.getString(R.string.wednesday);
                break;
            case 4:
                weekdayName = context.getString(R.string.thursday);
                break;
            case 5:
                weekdayName = context.getString(R.string.friday);
                break;
            case 6:
                weekdayName = context.getString(R.string.saturday);
                break;
            case 7:
                weekdayName = context.getString(R.string.sunday);
                break;
        }
        // Lowercases with the default locale, so a resource value like "Monday" becomes "monday".
        return weekdayName.toLowerCase();
    }
}
