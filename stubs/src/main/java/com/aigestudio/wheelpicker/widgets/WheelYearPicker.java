// Stand-in for com.aigestudio.wheelpicker.widgets.WheelYearPicker (not served): a WheelPicker over
// the years from yearStart to yearEnd (1900 to this year unless set).
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WheelYearPicker extends WheelPicker {

    /**
     * This stub's years run from 1900 to the current year; the library's WheelYearPicker defaults
     * to a range of 1000 to 3000 and selects the current year.
     */
    private int yearStart = 1900;
    private int yearEnd = Calendar.getInstance().get(Calendar.YEAR);
    private int selectedYear = yearEnd;

    public WheelYearPicker(Context context) {
        this(context, null);
    }

    public WheelYearPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateYears();
    }

    public void setYearFrame(int start, int end) {
        yearStart = start;
        yearEnd = end;
        updateYears();
    }

    public void setYearStart(int start) {
        setYearFrame(start, yearEnd);
    }

    public void setYearEnd(int end) {
        setYearFrame(yearStart, end);
    }

    public int getSelectedYear() {
        return selectedYear;
    }

    public void setSelectedYear(int year) {
        selectedYear = Math.max(yearStart, Math.min(year, yearEnd));
        setSelectedItemPosition(selectedYear - yearStart);
    }

    public int getCurrentYear() {
        return yearStart + getCurrentItemPosition();
    }

    private void updateYears() {
        List<Integer> years = new ArrayList<>();
        for (int y = yearStart; y <= yearEnd; y++) years.add(y);
        setData(years);
        setSelectedYear(selectedYear);
    }

    @Override
    protected void onItemSelected() {
        selectedYear = getCurrentYear();
        super.onItemSelected();
    }
}
