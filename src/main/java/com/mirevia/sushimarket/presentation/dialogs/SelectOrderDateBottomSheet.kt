/*
 * Lets the user pick an order time with three wheels (day, hour, minute), limited to the working
 * hours of a delivery city or a pickup store. setParams must be called before the view is created.
 * initDatePicker then builds the day models through WorkingTimeHelper and preselects the given
 * date. Changing the day or the hour refills the wheels that depend on it. The ready button passes
 * the assembled Date to the host's SelectOrderDateCallback only when the day under the wheel is a
 * working day; otherwise an alert is shown.
 */
package com.mirevia.sushimarket.presentation.dialogs

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.mirevia.sushimarket.Application
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.extensions.workingTimesDelivery
import com.mirevia.sushimarket.core.extensions.getWorkingTimesOnlineOrders
import com.mirevia.sushimarket.core.schemas.CityOutput
import com.mirevia.sushimarket.core.schemas.StoreOutput
import com.mirevia.sushimarket.core.schemas.WorkingTimeOutput
import com.mirevia.sushimarket.databinding.BottomSheetSelectOrderDateBinding
import com.mirevia.sushimarket.presentation.base.BaseBindingBottomSheet
import com.mirevia.sushimarket.presentation.models.DatePickerModel
import com.mirevia.sushimarket.utils.DateTimeHelper
import com.mirevia.sushimarket.utils.LocaleHelper
import com.mirevia.sushimarket.utils.WorkingTimeHelper
import java.util.Calendar
import java.util.Date

class SelectOrderDateBottomSheet : BaseBindingBottomSheet<BottomSheetSelectOrderDateBinding>(BottomSheetSelectOrderDateBinding::inflate) {

    interface SelectOrderDateCallback {
        fun onValueSelected(time: Date)
    }

    private var _date: Date? = null
    private var _callback: SelectOrderDateCallback? = null
    private var _city: CityOutput? = null
    private var _store: StoreOutput? = null
    private var _isDelivery: Boolean = false
    private var _nearestTimeMinutes: Int = 0
    private var datePickerData: List<DatePickerModel> = emptyList()
    private var alertDialog: AlertDialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initDatePicker()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        _callback = context as? SelectOrderDateCallback
    }

    /**
     * Delivery needs a city and pickup needs a store; without them, or without a date, the sheet
     * dismisses itself once its view is created.
     */
    fun setParams(date: Date, isDelivery: Boolean, nearestTimeMinutes: Int, city: CityOutput? = null, store: StoreOutput? = null) {
        _date = date
        _city = city
        _store = store
        _isDelivery = isDelivery
        _nearestTimeMinutes = nearestTimeMinutes
    }

    private fun initDatePicker() {
        if (_date == null) {
            dismiss()
        } else if (_isDelivery && _city == null || !_isDelivery && _store == null) {
            Toast.makeText(context, if (_isDelivery) getString(R.string.alert_pick_city) else getString(R.string.alert_pick_shop), Toast.LENGTH_SHORT).show()
            dismiss()
        } else {
            if (_isDelivery) {
                Application.getApplicationHelper().setCustomKey("SELECT TIME", "City '$_city'")
            } else {
                Application.getApplicationHelper().setCustomKey("SELECT TIME", "Store '$_store'")
            }
            val workingTimes: List<WorkingTimeOutput> = if (_isDelivery) {
                _city!!.workingTimesDelivery
            } else {
                _store!!.migrateToStore().getWorkingTimesOnlineOrders()
            }
            // The lambda advances a Calendar by seven days and is handed to the helper together
            // with the nearest-time offset in minutes.
            datePickerData = WorkingTimeHelper.getDataForDatePicker(workingTimes, {
                it.add(Calendar.DAY_OF_YEAR, 7)
            }, _nearestTimeMinutes)

            val selectedCal = Calendar.getInstance()
            selectedCal.time = _date

            fillPickerDays(selectedCal)
        }
    }

    private fun fillPickerDays(selectedCal: Calendar) {
        // Validates the day currently under the wheel, not the preset one.
        binding?.ready?.setOnClickListener {
            if (checkDay()) {
                _callback?.onValueSelected(getCurrentSelectedDate().time)
            }
        }

        // If the preset date is not among the picker days, day 0 is chosen and the preset time is
        // reset to 00:00. For example, a date outside the list gives index 0, with the hour and
        // minute lookups starting from midnight.
        val dayIndex = datePickerData.indexOfFirst {
            DateTimeHelper.isSameDay(it.date, selectedCal.time)
        }.takeIf { it >= 0 } ?: run {
            selectedCal.set(Calendar.HOUR_OF_DAY, 0)
            selectedCal.set(Calendar.MINUTE, 0)
            0
        }

        binding?.dayPicker?.setData(datePickerData.map {
            it.getFormattedDate(requireContext())
        })

        binding?.dayPicker?.setSelectedItemPosition(dayIndex, false)
        // Picking another day rebuilds hours and minutes from the wheels' current values, then
        // warns at once if the new day is not working.
        binding?.dayPicker?.setOnItemSelectedListener { picker, data, position ->
            val selectedDate = getCurrentSelectedDate()
            fillPickerHours(selectedDate, binding?.dayPicker?.currentItemPosition ?: 0)
            checkDay()
        }
        fillPickerHours(selectedCal, dayIndex)
    }

    private fun checkDay(): Boolean {
        val model = datePickerData[binding?.dayPicker?.currentItemPosition ?: 0]
        return if (!model.isWorking) {
            showAlert()
            false
        } else true
    }

    private fun fillPickerHours(selectedCal: Calendar, dayIndex: Int) {
        val hourList = datePickerData[dayIndex].hoursList
        // Maps the calendar hour to a row in this day's hour list; that row's label is then parsed
        // to choose the minutes.
        val hourIndex = datePickerData[dayIndex].getHourPosition(selectedCal.get(Calendar.HOUR_OF_DAY))

        binding?.hourPicker?.setData(hourList)
        binding?.hourPicker?.setSelectedItemPosition(hourIndex, false)
        // Reselecting an hour reruns this method with the wheels' current date, so the hour index
        // is recomputed and the minutes are refilled for the new hour.
        binding?.hourPicker?.setOnItemSelectedListener { _, _, _ ->
            val selectedDate = getCurrentSelectedDate()
            fillPickerHours(selectedDate, binding?.dayPicker?.currentItemPosition ?: 0)
        }

        // Hour labels are parsed as integers, so "09" gives 9.
        fillPickerMinutes(selectedCal, dayIndex, stringToInt(hourList[hourIndex]))
    }

    private fun fillPickerMinutes(selectedCal: Calendar, dayIndex: Int, selectedHour: Int) {
        binding?.minutePicker?.setData(datePickerData[dayIndex].getMinutesList(selectedHour))
        val minutesIndex = datePickerData[dayIndex].getMinutePosition(selectedHour,
           selectedCal.get((Calendar.MINUTE)))
        binding?.minutePicker?.setSelectedItemPosition(minutesIndex, false)
    }

    /**
     * Rebuilds the chosen moment from the three wheels. The day label is parsed to the start of
     * that day using the current locale. The hour and minute labels are then set, with seconds and
     * milliseconds zeroed; for example, hour "14" and minute "30" give that day at 14:30:00.000.
     */
    private fun getCurrentSelectedDate(): Calendar {
        val selectedDate = Calendar.getInstance()
        selectedDate.time = DateTimeHelper.getTimeStartDate(binding?.dayPicker?.getSelectedItem() as String?, LocaleHelper.getCurrentLocale(activity?.resources))

        selectedDate.set(Calendar.HOUR_OF_DAY, stringToInt(binding?.hourPicker?.getSelectedItem() as String?))
        selectedDate.set(Calendar.MINUTE, stringToInt(binding?.minutePicker?.getSelectedItem() as String?))
        selectedDate.set(Calendar.SECOND, 0)
        selectedDate.set(Calendar.MILLISECOND, 0)

        return selectedDate
    }

    private fun showAlert() {
        // Shows at most one alert at a time; a new one is created only when none exists or the
        // previous one has closed.
        if (alertDialog == null || !alertDialog!!.isShowing) {
            alertDialog = AlertDialogFactory.show(requireContext(),
                getString(R.string.attention),
                getString(if (_isDelivery) R.string.order_dialog_delivery_not_available_on_selected_date else R.string.order_dialog_pickup_not_available_on_selected_date),
                getString(R.string.button_ok), null, null, null)
        }
    }

    private fun stringToInt(str: String?): Int {
        // Unparsable or null text becomes 0, for example "12" gives 12 and null gives 0.
        return if (str != null) str.toIntOrNull() ?: 0 else 0
    }
}
