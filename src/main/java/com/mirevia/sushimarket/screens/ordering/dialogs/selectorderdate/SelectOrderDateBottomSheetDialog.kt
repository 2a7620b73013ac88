/*
 * A bottom sheet where the user picks an order day, hour and minute on three wheel pickers, built
 * from working-time data for a delivery city or a pickup store. setParams must run before the view
 * is created, because onViewCreated checks those values and then builds datePickerData. The day,
 * hour and minute pickers are then filled in a cascade, and changing the day or the hour refills
 * the pickers below it from the current wheel values. Ready passes the assembled Date to the
 * callback only when the chosen day is a working day; otherwise an alert is shown.
 */
package com.mirevia.sushimarket.screens.ordering.dialogs.selectorderdate

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.Toast

import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.application.AppController
import com.mirevia.sushimarket.core.extensions.workingTimesDelivery
import com.mirevia.sushimarket.core.extensions.getWorkingTimesOnlineOrders
import com.mirevia.sushimarket.core.schemas.CityOutput
import com.mirevia.sushimarket.core.schemas.StoreOutput
import com.mirevia.sushimarket.databinding.BottomSheetSelectOrderDateBinding
import com.mirevia.sushimarket.presentation.models.DatePickerModel
import com.mirevia.sushimarket.presentation.dialogs.AlertDialogFactory
import com.mirevia.sushimarket.screens.base.BaseBindingBottomSheetDialog
import com.mirevia.sushimarket.utils.DateTimeHelper
import com.mirevia.sushimarket.utils.LocaleHelper
import com.mirevia.sushimarket.utils.WorkingTimeHelper

import java.util.Calendar
import java.util.Date

class SelectOrderDateBottomSheetDialog :
    BaseBindingBottomSheetDialog<BottomSheetSelectOrderDateBinding>(BottomSheetSelectOrderDateBinding::inflate) {

    /**
     * These are set only through setParams; if _date is still null when the view is created, the
     * sheet dismisses itself.
     */
    private var _date: Date? = null
    private var _city: CityOutput? = null
    private var _store: StoreOutput? = null
    private var _isDelivery: Boolean = false
    private var _nearestTimeMinutes: Int = 0
    private var _onReadyClick: ((date: Date) -> Unit)? = null

    /**
     * Holds one entry per selectable day and is filled in initDatePicker; the day picker's
     * positions index straight into this list.
     */
    private var datePickerData: List<DatePickerModel> = emptyList()
    /**
     * Kept so that showAlert does not stack a second alert while one is already visible.
     */
    private var alertDialog: AlertDialog? = null

    /**
     * Stores the values that initDatePicker reads, so it has to be called before the sheet's view
     * is created.
     */
    fun setParams(
        date: Date,
        isDelivery: Boolean,
        nearestTimeMinutes: Int,
        city: CityOutput? = null,
        store: StoreOutput? = null,
        onReadyClick: ((date: Date) -> Unit)? = null,
    ) {
        this._date = date
        this._city = city
        this._store = store
        this._isDelivery = isDelivery
        this._nearestTimeMinutes = nearestTimeMinutes
        this._onReadyClick = onReadyClick
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initDatePicker()
    }

    private fun initDatePicker() {
        if (_date == null) {
            dismiss()
            return
        }

        // Delivery needs a city and pickup needs a store; if the one required is missing, a short
        // toast names it and the sheet closes.
        if ((_isDelivery && _city == null) || (!_isDelivery && _store == null)) {
            Toast.makeText(
                context,
                getString(if (_isDelivery) R.string.alert_pick_city else R.string.alert_pick_shop),
                Toast.LENGTH_SHORT
            ).show()
            dismiss()
            return
        }

        // Records the city or store in use under the "SELECT TIME" custom key through the
        // application helper.
        if (_isDelivery) {
            AppController.getApplicationHelper()
                .setCustomKey("SELECT TIME", "City '${_city}'")
        } else {
            AppController.getApplicationHelper()
                .setCustomKey("SELECT TIME", "Store '${_store}'")
        }

        // The lambda moves the calendar forward by one month and one day. getDataForDatePicker
        // receives it together with the nearest-time offset in minutes.
        datePickerData = WorkingTimeHelper.getDataForDatePicker(
            if (_isDelivery) {
                _city!!.workingTimesDelivery
            } else {
                _store!!.migrateToStore().getWorkingTimesOnlineOrders()
            },
            { calendar: Calendar ->
                calendar.add(Calendar.MONTH, 1)
                calendar.add(Calendar.DAY_OF_YEAR, 1)
            },
            _nearestTimeMinutes
        )

        val selectedDate = Calendar.getInstance().apply {
            time = _date!!
        }
        fillPickerDays(selectedDate)
    }

    private fun fillPickerDays(selectedDate: Calendar) {
        binding?.ready?.setOnClickListener {
            if (checkDay()) {
                _onReadyClick?.invoke(getCurrentSelectedDate().time)
            }
        }

        // If the passed date's day is not among the picker days, the first day is selected and
        // selectedDate is changed in place to 00:00, so the hour and minute lookups below ask for
        // midnight.
        val selectedPosition = datePickerData.indexOfFirst {
            DateTimeHelper.isSameDay(it.date, selectedDate.time)
        }.let { position ->
            if (position < 0) {
                selectedDate.apply {
                    set(Calendar.HOUR_OF_DAY, 0)
                    set(Calendar.MINUTE, 0)
                }
                0
            } else {
                position
            }
        }

        binding?.dayPicker?.setData(datePickerData.map {
            it.getFormattedDate(requireContext())
        })
        binding?.dayPicker?.setSelectedItemPosition(selectedPosition, false)
        // A day change rebuilds the hours and minutes from the current wheel values, then shows
        // the alert at once if the new day is not a working day.
        binding?.dayPicker?.setOnItemSelectedListener { picker, data, position ->
            fillPickerHours(
                getCurrentSelectedDate(),
                binding?.dayPicker?.currentItemPosition ?: 0
            )
            checkDay()
        }

        fillPickerHours(selectedDate, selectedPosition)
    }

    /**
     * Reads isWorking for the day at the picker's current position, using 0 when the binding is
     * gone. A non-working day shows the alert and returns false.
     */
    private fun checkDay(): Boolean {
        val workingDate = datePickerData[binding?.dayPicker?.currentItemPosition ?: 0].isWorking

        if (workingDate) {
            return true
        }

        showAlert()
        return false
    }

    /**
     * Loads the given day's hours and selects the hour of selectedDate. The hour listener is
     * registered again on each call and re-enters this method with the current selection, so
     * changing the hour refreshes the minute list.
     */
    private fun fillPickerHours(selectedDate: Calendar, selectedDayPosition: Int) {
        val hours = datePickerData[selectedDayPosition].hoursList
        val selectedTime =
            datePickerData[selectedDayPosition].getHourPosition(selectedDate[Calendar.HOUR_OF_DAY])

        binding?.hourPicker?.setData(hours)
        binding?.hourPicker?.setSelectedItemPosition(selectedTime, false)

        binding?.hourPicker?.setOnItemSelectedListener { picker, data, position ->
            fillPickerHours(
                getCurrentSelectedDate(),
                binding?.dayPicker?.currentItemPosition ?: 0
            )
        }

        // The selected hour label is parsed back to a number, so "09" gives 9 and a non-numeric
        // label gives 0.
        fillPickerMinutes(selectedDate, selectedDayPosition, hours[selectedTime].stringToInt())
    }

    /**
     * The minute list depends on both the day and the hour; the minute of selectedDate is looked
     * up within that list.
     */
    private fun fillPickerMinutes(selectedDate: Calendar, selectedDayPosition: Int, selectedHour: Int) {
        val minutes = datePickerData[selectedDayPosition].getMinutesList(selectedHour)
        binding?.minutePicker?.setData(
            minutes
        )

        val selectedTime =
            datePickerData[selectedDayPosition].getMinutePosition(
                selectedHour,
                selectedDate[Calendar.MINUTE]
            )
        binding?.minutePicker?.setSelectedItemPosition(selectedTime, false)
    }

    /**
     * The day label becomes a Date through DateTimeHelper.getTimeStartDate with the current
     * locale. Hour and minute are then taken from the wheels' text, and seconds and milliseconds
     * are zeroed, so wheels showing "14" and "30" give that day at 14:30:00.000.
     */
    private fun getCurrentSelectedDate(): Calendar =
        Calendar.getInstance().apply {
            time = DateTimeHelper.getTimeStartDate(
                binding?.dayPicker?.getSelectedItem() as String?,
                LocaleHelper.getCurrentLocale(
                    activity?.resources
                )
            )

            set(Calendar.HOUR_OF_DAY, (binding?.hourPicker?.getSelectedItem() as String?).stringToInt())
            set(Calendar.MINUTE, (binding?.minutePicker?.getSelectedItem() as String?).stringToInt())
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

    // Helper

    private fun showAlert() {
        // A new alert is created only when none is showing, so repeated taps or day changes do not
        // pile up dialogs.
        if (alertDialog?.isShowing != true) {
            alertDialog = AlertDialogFactory.show(
                requireContext(),
                getString(R.string.attention),
                getString(
                    when (_isDelivery) {
                        true -> R.string.order_dialog_delivery_not_available_on_selected_date
                        false -> R.string.order_dialog_pickup_not_available_on_selected_date
                    }
                ),
                getString(R.string.button_ok),
                null,
                null,
                null
            )
        }
    }

    /**
     * Null or unparsable text becomes 0.
     */
    private fun String?.stringToInt() =
        (this?.toIntOrNull() ?: 0)
}
