/*
 * Shows year, month and day wheels in a bottom sheet and reports the picked date through a
 * callback when the sheet is dismissed. initDialog has to be called before the view is created so
 * the starting date and callback are in place. onViewCreated styles the wheels, moves them to that
 * date and attaches one listener to all three. Each wheel change copies the wheels into
 * selectedDate and snaps them back to minDate when the pick falls later than it. Every dismissal,
 * including the confirm button, runs confirmDate.
 */
package com.mirevia.sushimarket.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.databinding.BottomSheetDatePickerBinding
import com.mirevia.sushimarket.screens.base.BaseBindingBottomSheetDialog
import com.mirevia.sushimarket.views.WheelMonthPickerTitled
import com.mirevia.sushimarket.views.wheel.WheelPicker
import java.util.Calendar
import java.util.Date

class DatePickerBottomSheetDialog :
    BaseBindingBottomSheetDialog<BottomSheetDatePickerBinding>(BottomSheetDatePickerBinding::inflate) {

    /**
     * Called with the picked date on dismissal. If initDialog was never called it stays null, and
     * nothing is reported.
     */
    private var onSelect: ((Date) -> Unit)? = null
    /**
     * Date the wheels start on; null means today.
     */
    private var initialDate: Date? = null
    /**
     * Only compared against minDate. Its 00:01 time makes a pick on minDate's own day come out
     * earlier than minDate's 23:59, so that day stays allowed.
     */
    private val selectedDate: Calendar = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 1)
    }

    // Latest date that may be picked: the end of today, three years back
    private val minDate = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 23)
        set(Calendar.MINUTE, 59)
        add(Calendar.YEAR, -3)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val itemTextColor = ContextCompat.getColor(view.context, R.color.black_opacity_90)
        val selectedItemTextColor = ContextCompat.getColor(view.context, R.color.color_primary)
        val curtainColor = ContextCompat.getColor(view.context, R.color.black_opacity_10)

        requireBinding().yearPicker.apply {
            setCurved(true)
            setCurtain(true)
            // Years after minDate's year are not offered at all; limits within that year are
            // enforced by checkDateExceeded.
            setYearFrame(1900, minDate[Calendar.YEAR])
            setItemTextColor(itemTextColor)
            setSelectedItemTextColor(selectedItemTextColor)
            setCurtainColor(curtainColor)
        }

        requireBinding().monthPicker.apply {
            setCurved(true)
            setCurtain(true)
            setItemTextColor(itemTextColor)
            setSelectedItemTextColor(selectedItemTextColor)
            setCurtainColor(curtainColor)
        }

        requireBinding().dayPicker.apply {
            setCurved(true)
            setCurtain(true)
            setItemTextColor(itemTextColor)
            setSelectedItemTextColor(selectedItemTextColor)
            setCurtainColor(curtainColor)
        }

        // Runs before the listeners below are attached, so moving the wheels here cannot trigger
        // the snap-back check.
        setInitialDate()

        // All three wheels share this listener. It ignores its arguments and re-reads the whole
        // date from the wheels. Example: if minDate is 15 June three years back and the user rolls
        // to 20 June of that year, selectedDate becomes 20 June 00:01. That is after 15 June
        // 23:59, so all wheels jump back to 15 June.
        val itemSelectedListener =
            WheelPicker.OnItemSelectedListener { picker, data, position ->
                setSelectedDate()
                checkDateExceeded()
            }

        requireBinding().yearPicker.setOnItemSelectedListener(itemSelectedListener)
        requireBinding().monthPicker.setOnItemSelectedListener(itemSelectedListener)
        requireBinding().dayPicker.setOnItemSelectedListener(itemSelectedListener)

        // Confirm only dismisses; the date is delivered from onDismiss.
        requireBinding().confirm.setOnClickListener { dismiss() }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Reads the wheels before handing off to the base dismissal.
        confirmDate()
        super.onDismiss(dialog)
    }

    /**
     * Stores the starting date and callback; the date only takes effect if this runs before
     * onViewCreated reads initialDate.
     */
    fun initDialog(date: Date?, onSelect: (Date) -> Unit) {
        this.onSelect = onSelect
        this.initialDate = date
    }

    private fun confirmDate() {
        if (onSelect != null) {
            // Starts from the current moment, so the reported Date keeps the time of day at
            // dismissal; only year, month and day come from the wheels.
            val selectedDate = Calendar.getInstance().apply {
                set(Calendar.YEAR, requireBinding().yearPicker.currentYear)
                set(Calendar.MONTH, requireBinding().monthPicker.currentMonth)
                set(Calendar.DAY_OF_MONTH, requireBinding().dayPicker.currentDay)
            }
            onSelect?.invoke(selectedDate.time)
        }
    }

    private fun setInitialDate() {
        val calendar = Calendar.getInstance()
        initialDate?.let {
            calendar.time = it
        }
        // Calendar.MONTH is zero-based, hence the +1 for the month wheel. The null-safe binding
        // access makes this a no-op when there is no view.
        _binding?.run {
            yearPicker.setSelectedYear(calendar[Calendar.YEAR])
            monthPicker.setSelectedMonth(calendar[Calendar.MONTH] + 1)
            dayPicker.setSelectedDay(calendar[Calendar.DAY_OF_MONTH])
        }
    }

    /**
     * Moves all three wheels to minDate's day, the latest one allowed.
     */
    private fun setMinDate() {
        _binding?.run {
            yearPicker.setSelectedYear(minDate[Calendar.YEAR])
            monthPicker.setSelectedMonth(minDate[Calendar.MONTH] + 1)
            dayPicker.setSelectedDay(minDate[Calendar.DAY_OF_MONTH])
        }
    }

    private fun checkDateExceeded() {
        if (selectedDate.after(minDate)) setMinDate()
    }

    /**
     * Overwrites only the date fields and keeps the 00:01 time set at construction.
     */
    private fun setSelectedDate() {
        _binding?.run {
            selectedDate.set(Calendar.YEAR, yearPicker.currentYear)
            selectedDate.set(Calendar.MONTH, monthPicker.currentMonth)
            selectedDate.set(Calendar.DAY_OF_MONTH, dayPicker.currentDay)
        }
    }

}
