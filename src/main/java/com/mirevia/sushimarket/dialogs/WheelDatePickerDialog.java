/*
 * Bottom-sheet dialog with year, month and day wheels for picking a date no later than today.
 * initDialog sets the starting date and the listener and must run before setupDialog for that date
 * to apply; otherwise a date one year back is used. setupDialog builds and styles the wheels,
 * moves them to the starting date and wires their listeners. Each wheel change copies the wheels
 * into selectedDate and snaps them back to the starting date if that lies past today. The confirm
 * button hands the picked date to the listener and closes the sheet.
 */
package com.mirevia.sushimarket.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.aigestudio.wheelpicker.WheelPicker;
import com.aigestudio.wheelpicker.widgets.WheelDayPicker;
import com.aigestudio.wheelpicker.widgets.WheelYearPicker;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.views.WheelMonthPickerTitled;

import java.util.Calendar;
import java.util.Date;

public class WheelDatePickerDialog extends BottomSheetDialogFragment {

    /**
     * The constructor fixes the times of day: selectedDate at 00:01 and today at 23:59. Any day up
     * to and including the current one therefore compares as not after today, while tomorrow
     * always does.
     */
    private Calendar selectedDate = Calendar.getInstance();
    private Calendar today = Calendar.getInstance();

    private ISelectListener mOnSelectListener;
    private Date initialDate;

    private WheelYearPicker yearPicker;
    private WheelMonthPickerTitled monthPicker;
    private WheelDayPicker dayPicker;

    public WheelDatePickerDialog() {
        today.set(Calendar.HOUR_OF_DAY, 23);
        today.set(Calendar.MINUTE, 59);

        selectedDate.set(Calendar.HOUR_OF_DAY, 0);
        selectedDate.set(Calendar.MINUTE, 1);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The pickers are only assigned in setupDialog, so this guard skips the resync until the
        // view exists. After that it makes the day wheel's range match the shown year and month.
        if (dayPicker != null) {
            dayPicker.setYear(yearPicker.getCurrentYear());
            dayPicker.setMonth(monthPicker.getCurrentMonth() + 1);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    public void initDialog(@Nullable Date initialDate, ISelectListener listener) {
        mOnSelectListener = listener;
        if (initialDate != null) {
            this.initialDate = initialDate;
        } else {
            generateInitialDate();
        }
    }

    // Defaults to one year before now
    private void generateInitialDate() {
        Calendar initialCal = Calendar.getInstance();
        initialCal.add(Calendar.YEAR, -1);
        initialDate = initialCal.getTime();
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        View view = View.inflate(getContext(), R.layout.bottom_sheet_date_picker, null);
        dialog.setContentView(view);

        TextView confirmButton = view.findViewById(R.id.confirm);

        yearPicker = view.findViewById(R.id.year_picker);
        monthPicker = view.findViewById(R.id.month_picker);
        dayPicker = view.findViewById(R.id.day_picker);

        Calendar startDateCal;
        startDateCal = Calendar.getInstance();

        // Covers the case where initDialog was never called.
        if (initialDate == null) {
            generateInitialDate();
        }
        startDateCal.setTime(initialDate);

        yearPicker.setCurved(true);
        yearPicker.setItemTextColor(ContextCompat.getColor(view.getContext(), R.color.black_opacity_90));
        yearPicker.setSelectedItemTextColor(ContextCompat.getColor(view.getContext(), R.color.color_primary));
        // Years run from 1900 through the current year, so the year wheel alone cannot reach the
        // future.
        yearPicker.setYearEnd(Calendar.getInstance().get(Calendar.YEAR));
        yearPicker.setYearStart(1900);
        yearPicker.setCurtain(true);
        yearPicker.setCurtainColor(ContextCompat.getColor(view.getContext(), R.color.black_opacity_10));

        monthPicker.setCurved(true);
        monthPicker.setItemTextColor(ContextCompat.getColor(view.getContext(), R.color.black_opacity_90));
        monthPicker.setSelectedItemTextColor(ContextCompat.getColor(view.getContext(), R.color.color_primary));
        monthPicker.setCurtain(true);
        monthPicker.setCurtainColor(ContextCompat.getColor(view.getContext(), R.color.black_opacity_10));

        dayPicker.setCurved(true);
        dayPicker.setItemTextColor(ContextCompat.getColor(view.getContext(), R.color.black_opacity_90));
        dayPicker.setSelectedItemTextColor(ContextCompat.getColor(view.getContext(), R.color.color_primary));
        dayPicker.setCurtain(true);
        dayPicker.setCurtainColor(ContextCompat.getColor(view.getContext(), R.color.black_opacity_10));

        setInitialDate();

        WheelPicker.OnItemSelectedListener listener = (picker, item, position) -> {
            // Year and month changes first refit the day wheel to the chosen month, shifted to
            // 1-based, before the date is read back.
            dayPicker.setYear(yearPicker.getCurrentYear());
            dayPicker.setMonth(monthPicker.getCurrentMonth() + 1);

            setSelectedDate();
            checkDateExceeded();
        };

        yearPicker.setOnItemSelectedListener(listener);
        // Month changes reuse the same handler, which ignores its picker argument, so null is
        // passed in its place.
        monthPicker.setOnItemSelectedListener((picker, item, position) -> listener.onItemSelected(null, item, position));

        dayPicker.setOnItemSelectedListener((picker, item, position) -> {
            setSelectedDate();
            checkDateExceeded();
        });

        confirmButton.setOnClickListener(v -> {
            if (mOnSelectListener != null) {
                // Starts from the current moment, so the returned Date keeps the current time of
                // day and only year, month and day come from the wheels.
                Calendar cal = Calendar.getInstance();
                cal.set(Calendar.YEAR, yearPicker.getCurrentYear());
                cal.set(Calendar.MONTH, monthPicker.getCurrentMonth());
                cal.set(Calendar.DAY_OF_MONTH, dayPicker.getCurrentDay());

                mOnSelectListener.onSelect(cal.getTime());
            }
            // The sheet closes whether or not a listener was set.
            dialog.dismiss();
        });
    }

    private void setInitialDate() {
        Calendar cal;
        cal = Calendar.getInstance();

        if (initialDate == null) {
            generateInitialDate();
        }
        cal.setTime(initialDate);

        yearPicker.setSelectedYear(cal.get(Calendar.YEAR));
        // Calendar months are 0-based, so for example Calendar.MONTH 2 becomes 3 for the month and
        // day wheels.
        monthPicker.setSelectedMonth(cal.get(Calendar.MONTH) + 1);

        // The day wheel gets its year and month before the day, so its range fits the month before
        // the day is selected.
        dayPicker.setYear(cal.get(Calendar.YEAR));
        dayPicker.setMonth(cal.get(Calendar.MONTH) + 1);
        dayPicker.setSelectedDay(cal.get(Calendar.DAY_OF_MONTH));
    }

    // Resets the pickers to the initial date when a future date is chosen
    private void checkDateExceeded() {
        // selectedDate itself is not reset here, so it keeps the rejected value until the next
        // wheel change.
        if (selectedDate.after(today)) {
            setInitialDate();
        }
    }

    private void setSelectedDate() {
        // Only the date fields change; the 00:01 time set in the constructor stays.
        selectedDate.set(Calendar.YEAR, yearPicker.getCurrentYear());
        selectedDate.set(Calendar.MONTH, monthPicker.getCurrentMonth());
        selectedDate.set(Calendar.DAY_OF_MONTH, dayPicker.getCurrentDay());
    }

    public interface ISelectListener {
        void onSelect(Date selectedDate);
    }

}
