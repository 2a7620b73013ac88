/*
 * Bottom sheet with year, month and day wheels that lets the user pick a date no later than
 * MIN_SELECTED_YEAR years before today and hands it to the host. The host passes a start date
 * through initDialog before the view exists. onViewCreated then styles the wheels, places that
 * date on them and attaches listeners. Each later wheel change copies the wheels into selectedDate
 * and snaps all three back to minDate when the choice is later. The result is read from the wheels
 * and sent to the host's DatePickerCallback when the view is destroyed.
 */
package com.mirevia.sushimarket.presentation.dialogs

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.databinding.BottomSheetDatePickerBinding
import com.mirevia.sushimarket.presentation.base.BaseBindingBottomSheet
import com.mirevia.sushimarket.views.WheelMonthPickerTitled
import com.mirevia.sushimarket.views.wheel.WheelDayPicker
import com.mirevia.sushimarket.views.wheel.WheelPicker
import com.mirevia.sushimarket.views.wheel.WheelYearPicker
import java.util.Calendar
import java.util.Date

class DatePickerBottomSheet : BaseBindingBottomSheet<BottomSheetDatePickerBinding>(
    BottomSheetDatePickerBinding::inflate,
) {

    /**
     * Set by initDialog; while it is null the wheels start on today.
     */
    private var initialDate: Date? = null

    /**
     * Holds the attached context only if it implements DatePickerCallback; otherwise it is null
     * and the picked date is not delivered.
     */
    private var callback: DatePickerCallback? = null

    /**
     * Выбранная дата
     */
    private val selectedDate: Calendar = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 1)
    }

    /**
     * Самая поздняя допустимая дата (MIN_SELECTED_YEAR лет назад)
     */
    private val minDate: Calendar = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 23)
        set(Calendar.MINUTE, 59)
        // minDate is today minus 11 years at 23:59, while selectedDate keeps 00:01, and
        // checkDateExceeded uses a strict after(). Picking exactly minDate's day therefore passes,
        // and only a later day is snapped back.
        add(Calendar.YEAR, -MIN_SELECTED_YEAR)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val contextView = view.context
        val itemTextColor = ContextCompat.getColor(contextView, R.color.black_opacity_90)
        val selectedItemTextColor = ContextCompat.getColor(contextView, R.color.color_primary)
        val curtainWheelColor = ContextCompat.getColor(contextView, R.color.black_opacity_10)

        requireBinding().apply {
            yearPicker.apply {
                setCurved(true)
                setCurtain(true)
                // The year wheel runs from 1900 to minDate's year, so if today is in year N it
                // ends at N-11. Months and days inside that last year can still exceed minDate;
                // checkDateExceeded catches those.
                setYearFrame(MIN_YEAR, minDate.get(Calendar.YEAR))
                setItemTextColor(itemTextColor)
                setSelectedItemTextColor(selectedItemTextColor)
                setCurtainColor(curtainWheelColor)
            }
            monthPicker.apply {
                setCurved(true)
                setCurtain(true)
                setItemTextColor(itemTextColor)
                setSelectedItemTextColor(selectedItemTextColor)
                setCurtainColor(curtainWheelColor)
            }
            dayPicker.apply {
                setCurved(true)
                setCurtain(true)
                setItemTextColor(itemTextColor)
                setSelectedItemTextColor(selectedItemTextColor)
                setCurtainColor(curtainWheelColor)
            }
        }

        setInitialDate()
        setDatePickerListeners()

        // Confirm only dismisses; the date itself is delivered from onDestroyView.
        requireBinding().confirm.setOnClickListener {
            dismiss()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        callback = context as? DatePickerCallback
    }

    override fun onStart() {
        super.onStart()

        setDayPicker()
    }

    override fun onDestroyView() {
        // Reading the wheels here, before the superclass teardown, means every way the view is
        // destroyed reports the wheels' date, not only the confirm button.
        confirmDate()
        super.onDestroyView()
    }

    interface DatePickerCallback {
        fun onValueSelected(date: Date)
    }

    /**
     * Call this before the view is created, since initialDate is read only by setInitialDate in
     * onViewCreated.
     */
    fun initDialog(date: Date) {
        initialDate = date
    }

    private fun setDatePickerListeners() {
        // After a year or month change, the day wheel is first refreshed for the new month, then
        // the wheels are copied and clamped. A day change needs only the copy and the clamp.
        val onItemSelectedListener =
            WheelPicker.OnItemSelectedListener { _, _, _ ->
                setDayPicker()
                setSelectedDate()
                checkDateExceeded()
            }

        requireBinding().yearPicker.setOnItemSelectedListener(onItemSelectedListener)
        requireBinding().monthPicker.setOnItemSelectedListener(onItemSelectedListener)
        requireBinding().dayPicker.setOnItemSelectedListener { _, _, _ ->
            setSelectedDate()
            checkDateExceeded()
        }
    }

    private fun setDayPicker() {
        val binding = binding ?: return
        binding.dayPicker.setYear(binding.yearPicker.currentYear)
        // currentMonth is zero-based, as its direct use for Calendar.MONTH shows, so one is added
        // for the day wheel.
        binding.dayPicker.setMonth(binding.monthPicker.currentMonth + 1)
    }

    private fun confirmDate() {
        // The Calendar starts from the current moment, so the reported Date carries the time of
        // confirmation. Only year, month and day come from the wheels.
        val instance = Calendar.getInstance().apply {
            set(Calendar.YEAR, requireBinding().yearPicker.currentYear)
            set(Calendar.MONTH, requireBinding().monthPicker.currentMonth)
            set(Calendar.DAY_OF_MONTH, requireBinding().dayPicker.currentDay)
        }

        callback?.onValueSelected(instance.time)
    }

    private fun setInitialDate() {
        val dateInstance = Calendar.getInstance()

        initialDate?.let {
            dateInstance.time = it
        }

        // apply returns the binding, so the elvis return fires only when the binding is null, and
        // setDayPicker is skipped too.
        binding?.apply {
            yearPicker.setSelectedYear(dateInstance[Calendar.YEAR])
            // Calendar.MONTH is zero-based, while setSelectedMonth receives the month plus one.
            monthPicker.setSelectedMonth(dateInstance[Calendar.MONTH] + 1)
            dayPicker.setSelectedDay(dateInstance[Calendar.DAY_OF_MONTH])
        } ?: return

        setDayPicker()
    }

    private fun setMinDate() {
        val binding = binding ?: return

        binding.apply {
            yearPicker.setSelectedYear(minDate[Calendar.YEAR])
            monthPicker.setSelectedMonth(minDate[Calendar.MONTH] + 1)
            dayPicker.setSelectedDay(minDate[Calendar.DAY_OF_MONTH])
        }
        setDayPicker()
    }

    private fun checkDateExceeded() {
        if (selectedDate.after(minDate)) {
            setMinDate()
        }
    }

    private fun setSelectedDate() {
        val binding = binding ?: return

        selectedDate.apply {
            set(Calendar.YEAR, binding.yearPicker.currentYear)
            set(Calendar.MONTH, binding.monthPicker.currentMonth)
            set(Calendar.DAY_OF_MONTH, binding.dayPicker.currentDay)
        }
    }

    companion object {
        private const val MIN_YEAR = 1900
        private const val MIN_SELECTED_YEAR = 11
    }
}
