/*
 * Lets the user pick an order day, hour and minute on three wheel pickers, whose choices come from
 * a city's or store's working times. setParams must be called before the view is created, because
 * onViewCreated reads those fields once in initDatePicker. If the date is missing, or the city and
 * options (delivery) or the store (pickup) are missing, the sheet dismisses itself. initDatePicker
 * builds datePickerData, and the pickers then fill in a cascade: day, then hour, then minute.
 * Ready sends the picked moment to the callback only when the chosen day is working; otherwise an
 * alert shows.
 */
package com.mirevia.sushimarket.screens.ordering.selectorderdate

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.application.AppController
import com.mirevia.sushimarket.core.extensions.workingTimes
import com.mirevia.sushimarket.core.extensions.workingTimesOnlineOrders
import com.mirevia.sushimarket.core.schemas.CityOutput
import com.mirevia.sushimarket.core.schemas.StoreOutput
import com.mirevia.sushimarket.core.schemas.responses.CalculateDeliveryMethodResponse
import com.mirevia.sushimarket.databinding.BottomSheetSelectOrderDateBinding
import com.mirevia.sushimarket.presentation.dialogs.AlertDialogFactory
import com.mirevia.sushimarket.screens.base.BaseBindingBottomSheetDialog
import com.mirevia.sushimarket.utils.DateTimeHelper
import com.mirevia.sushimarket.utils.LocaleHelper
import com.mirevia.sushimarket.utils.WorkingTimeHelper
import com.mirevia.sushimarket.views.wheel.WheelPicker
import java.util.Calendar
import java.util.Date

class SelectOrderDateBottomSheetDialog :
    BaseBindingBottomSheetDialog<BottomSheetSelectOrderDateBinding>(BottomSheetSelectOrderDateBinding::inflate) {

    private var alertDialog: AlertDialog? = null
    private var _date: Date? = null
    private var _city: CityOutput? = null
    private var _store: StoreOutput? = null
    private var _deliveryOptions: CalculateDeliveryMethodResponse.Result? = null
    private var _isDelivery: Boolean = false
    private var _onReadyClick: ((date: Date?) -> Unit)? = null
    /**
     * One entry per selectable day. The day picker's positions index straight into this list, so
     * it must be filled before any picker listener fires.
     */
    private var datePickerData = listOf<DatePickerModel>()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initDatePicker()
    }

    fun setParams(
        date: Date,
        isDelivery: Boolean,
        city: CityOutput? = null,
        store: StoreOutput? = null,
        deliveryOptions: CalculateDeliveryMethodResponse.Result? = null,
        onReadyClick: ((date: Date?) -> Unit)? = null
    ) {
        _date = date
        _city = city
        _store = store
        _deliveryOptions = deliveryOptions
        _isDelivery = isDelivery
        _onReadyClick = onReadyClick
    }

    private fun initDatePicker() {
        if (_date == null) {
            dismiss()
            return
        }
        // Delivery needs both a city and delivery options, while pickup needs only a store. The
        // toast names whichever one matches the mode.
        if ((_isDelivery && (_city == null || _deliveryOptions == null)) || (!_isDelivery && _store == null)) {
            Toast.makeText(
                context,
                getString(
                    if (_isDelivery) {
                        R.string.alert_pick_city
                    } else {
                        R.string.alert_pick_shop
                    }
                ),
                Toast.LENGTH_SHORT
            ).show()
            dismiss()
            return
        }
        if (_isDelivery) {
            AppController.getApplicationHelper().setCustomKey("SELECT TIME", "City '${_city}'")
        } else {
            AppController.getApplicationHelper().setCustomKey("SELECT TIME", "Store '${_store}'")
        }

        val deliveryInterval =
            if (_isDelivery) _deliveryOptions!!.deliveryMinutes else _store!!.cookingTimeMinutes
        val deliveryIncrement =
            if (_isDelivery) _deliveryOptions!!.minimumCookingTime else _store!!.cookingTimeMinutes

        // Delivery slots use the city's working times with the delivery options' minutes. Pickup
        // uses the store's online-order working times with fixed 60 and 20 and the store's cooking
        // time.
        datePickerData =  if (_isDelivery) {
            WorkingTimeHelper.getDataForDatePicker(
                _city!!.workingTimes,
                60, deliveryInterval!!, deliveryIncrement!!
            )
        } else {
            WorkingTimeHelper.getPickupDataForDatePicker(
                _store!!.workingTimesOnlineOrders,
                60, 20, _store!!.cookingTimeMinutes!!
            )
        }

        val selectedDate = Calendar.getInstance().apply { time = _date!! }
        fillPickerDays(selectedDate)
    }

    private fun fillPickerDays(selectedDate: Calendar) {
        binding?.ready?.setOnClickListener {
            // The callback runs only for a working day, and the sheet stays open either way. A
            // non-working day shows the alert instead.
            if (checkDay())
                _onReadyClick?.invoke(getCurrentSelectedDate().time)
        }

        // Preselects the day that matches the given date. If no entry matches, the index is -1 and
        // falls back to the first day.
        var currentDayPosition = datePickerData.indexOfFirst { datePicker ->
            DateTimeHelper.isSameDay(datePicker.date, selectedDate.time)
        }
        if (currentDayPosition < 0) currentDayPosition = 0

        binding?.dayPicker?.apply {
            setData(datePickerData.map { it.getFormattedDate(requireContext()) })
        }
        binding?.dayPicker?.setSelectedItemPosition(currentDayPosition, false)
        // Changing the day rebuilds hours and minutes from the pickers' current values, then warns
        // at once if the new day is not working.
        binding?.dayPicker?.setOnItemSelectedListener { _, _, _ ->
            fillPickerHours(getCurrentSelectedDate(), binding?.dayPicker?.currentItemPosition ?: 0)
            checkDay()
        }
        fillPickerHours(selectedDate, currentDayPosition)
    }

    private fun checkDay(): Boolean {
        val data = datePickerData
        return if (data[binding?.dayPicker?.currentItemPosition ?: 0].isWorking) {
            true
        } else {
            showAlert()
            false
        }
    }

    private fun fillPickerHours(selectedDate: Calendar, selectedDayPosition: Int) {
        val data = datePickerData[selectedDayPosition].hoursList
        // getHourPosition maps the wanted hour onto a position in hoursList. The minutes are then
        // built for the label at that position, so the hour shown and the minute list stay in
        // step.
        val currentHourPosition =
            datePickerData[selectedDayPosition].getHourPosition(selectedDate.get(Calendar.HOUR_OF_DAY))

        binding?.hourPicker?.setData(data)
        binding?.hourPicker?.setSelectedItemPosition(currentHourPosition, false)
        // Changing the hour re-enters fillPickerHours with the current selection. That refreshes
        // the minutes and registers this listener again.
        binding?.hourPicker?.setOnItemSelectedListener { _, _, _ ->
            fillPickerHours(getCurrentSelectedDate(), binding?.dayPicker?.currentItemPosition ?: 0)
        }
        fillPickerMinutes(
            selectedDate,
            selectedDayPosition,
            stringToInt(data[currentHourPosition])
        )
    }

    private fun fillPickerMinutes(
        selectedDate: Calendar,
        selectedDayPosition: Int,
        selectedHour: Int,
    ) {
        binding?.minutePicker?.setData(datePickerData[selectedDayPosition].getMinutesList(selectedHour))
        // Tries to keep the minute chosen before. For example, moving from 12:30 to hour 13 keeps
        // 30 if getMinutePosition finds it among 13's minutes.
        val minutePosition =
            datePickerData[selectedDayPosition].getMinutePosition(
                selectedHour,
                selectedDate.get(Calendar.MINUTE)
            )
        binding?.minutePicker?.setSelectedItemPosition(minutePosition, false)
    }

    /**
     * Rebuilds a moment from the three picker labels. The day label is parsed to the start of that
     * day in the current locale, then hour and minute are set and seconds and milliseconds are
     * zeroed. For example, hour "14" and minute "05" give 14:05:00.000 on that day.
     */
    private fun getCurrentSelectedDate(): Calendar {
        val result = Calendar.getInstance()

        result.time = DateTimeHelper.getTimeStartDate(
            binding?.dayPicker?.selectedItem as String?,
            LocaleHelper.getCurrentLocale(resources)
        )
        result.set(Calendar.HOUR_OF_DAY, stringToInt(binding?.hourPicker?.selectedItem as String?))
        result.set(Calendar.MINUTE, stringToInt(binding?.minutePicker?.selectedItem as String?))
        result.set(Calendar.SECOND, 0)
        result.set(Calendar.MILLISECOND, 0)

        return result
    }

    private fun showAlert() {
        // Prevents stacked alerts, since checkDay can run both on a day change and on ready.
        if (alertDialog?.isShowing == true)
            return
        alertDialog = AlertDialogFactory.show(
            requireContext(),
            getString(R.string.attention),
            getString(
                if (_isDelivery) R.string.order_dialog_availability_delivery_mask
                else R.string.order_dialog_availability_pickup_mask
            ),
            getString(R.string.button_ok),
            null,
            null,
            null
        )
    }

    /**
     * Null or non-numeric text becomes 0. For example, "07" gives 7 and "ab" gives 0.
     */
    private fun stringToInt(s: String?) = s?.toIntOrNull() ?: 0
}
