/*
 * A bottom-sheet form for adding or editing a delivery address, acting as the view for
 * AddEditAddressPresenter. onCreate reads the mode, list index and any existing Address from the
 * arguments, and onViewCreated copies that Address into the fields. It then wires a debounced
 * street autocomplete that sends typed text to the presenter. The AddEditAddressView overrides are
 * how the presenter sends suggestions, loading, errors and results back. Whether the building
 * field is shown depends on the presenter's coordinates and full-address flag. Saving checks the
 * required fields, builds a fresh Address and passes it to presenter.calculateDelivery.
 */
package com.mirevia.sushimarket.screens.ordering.dialogs.address

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jakewharton.rxbinding.widget.RxTextView
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.extensions.increaseTouchArea
import com.mirevia.sushimarket.core.extensions.isFullAddress
import com.mirevia.sushimarket.core.extensions.setupFullHeight
import com.mirevia.sushimarket.core.schemas.AddressByStringOutput
import com.mirevia.sushimarket.databinding.BottomSheetAddressBinding
import com.mirevia.sushimarket.presentation.dialogs.AlertDialogFactory
import com.mirevia.sushimarket.managers.addresses.Address
import com.mirevia.sushimarket.screens.addressmap.AddressMapActivity
import com.mirevia.sushimarket.screens.base.BaseBindingBottomSheetDialog
import com.mirevia.sushimarket.screens.ordering.adapters.AutoCompleteAdapter
import com.mirevia.sushimarket.utils.KeyboardHelper
import com.mirevia.sushimarket.utils.YandexMetricaHelper
import com.yandex.metrica.YandexMetrica
import moxy.presenter.InjectPresenter
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import java.util.Objects
import java.util.concurrent.TimeUnit

class AddEditAddressBottomSheetDialog : BaseBindingBottomSheetDialog<BottomSheetAddressBinding>(
    BottomSheetAddressBinding::inflate
), AddEditAddressView {

    companion object {
        private const val EDIT_MODE = "editMode"
        private const val ADDRESS_INDEX = "addressIndex"
        private const val ADDRESS = "address"
        /**
         * Stores all three values in the arguments Bundle so onCreate can read them back after the
         * fragment is recreated; a null address is allowed and means an empty form.
         */
        fun getInstance(editMode: Boolean, addressIndex: Int, address: Address?):
                AddEditAddressBottomSheetDialog {
            return AddEditAddressBottomSheetDialog().apply {
                arguments = Bundle().apply {
                    putBoolean(EDIT_MODE, editMode)
                    putInt(ADDRESS_INDEX, addressIndex)
                    putSerializable(ADDRESS, address)
                }
            }
        }
    }

    /**
     * Assigned by the generated PresenterBinder, which builds a new AddEditAddressPresenter,
     * before the view uses it.
     */
    @InjectPresenter
    lateinit var presenter: AddEditAddressPresenter

    private var editMode: Boolean = false
    /**
     * -1 stands for no index; it is only kept when the arguments lack the key.
     */
    private var addressIndex: Int = -1
    private var address: Address? = null
    /**
     * Holds the most recent alert so hideDialog can cancel it; each showError or showAlert call
     * replaces it.
     */
    private var alertDialog: AlertDialog? = null
    /**
     * Kept so that onDestroyView and a repeated init can unsubscribe, stopping debounced text
     * events from reaching a binding that no longer exists.
     */
    private var streetSubscription: Subscription? = null

    /**
     * Built lazily on first use because requireContext is not available when the fragment is
     * constructed; NONE skips locking, since it is only touched from the main thread.
     */
    private val autoCompleteAdapter by lazy(LazyThreadSafetyMode.NONE) {
        AutoCompleteAdapter(
            requireContext(),
            R.layout.dropdown_item_address_street,
            R.id.text1,
            mutableListOf<AddressByStringOutput>()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Reported on every creation, including when the fragment is recreated.
        YandexMetrica.reportEvent(YandexMetricaHelper.OpenScreenEvent.OpenAddressScreen.getName())
        super.onCreate(savedInstanceState)

        // Each key is checked separately, so a missing argument falls back to the field defaults.
        arguments?.run {
            editMode = if (containsKey(EDIT_MODE)) {
                getBoolean(EDIT_MODE)
            } else false
            addressIndex = if (containsKey(ADDRESS_INDEX)) {
                getInt(ADDRESS_INDEX)
            } else -1
            address = if (containsKey(ADDRESS)) {
                // The cast is nullable because getInstance may have stored a null address.
                getSerializable(ADDRESS) as Address?
            } else null
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setCanceledOnTouchOutside(false)
            // The sheet view is looked up when the dialog shows, and its behaviour is set then.
            setOnShowListener { dialog ->
                (dialog as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)?.let { bottomSheet ->
                    BottomSheetBehavior.from(bottomSheet).apply {
                        bottomSheet.setupFullHeight()
                        state = BottomSheetBehavior.STATE_EXPANDED
                        // With skipCollapsed and dragging disabled, the sheet stays fully expanded
                        // and cannot be swiped away; the back view is the way to close it.
                        skipCollapsed = true
                        isDraggable = false
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fields are filled before the text watchers are attached, so prefilling does not
        // re-enable save or hide the error. The Rx street stream still sees the prefilled street,
        // because textChanges emits the current text on subscribe.
        showAddress()
        initStreetFieldWithAuthoComplete()

        with(requireBinding()) {
            back.increaseTouchArea(40)
            saveAddress.increaseTouchArea(40)
            streetInput.addTextChangedListener(textChangeListener)
            buildingInput.addTextChangedListener(textChangeListener)

            // A tap on the background hides the keyboard.
            container.setOnClickListener { KeyboardHelper.hideKeyboard(requireContext(), it) }
            back.setOnClickListener { this@AddEditAddressBottomSheetDialog.dismiss() }
            saveAddress.setOnClickListener { saveAddressDelivery() }
        }
    }

    override fun onDestroyView() {
        streetSubscription?.unsubscribe()
        streetSubscription = null
        super.onDestroyView()
    }

    override fun initStreetFieldWithAuthoComplete() {
        with(requireBinding()) {

            streetInput.setAdapter(autoCompleteAdapter)

            streetSubscription?.unsubscribe()
            // Debounce sends only the text left after a 300 ms pause, so typing "Len" quickly
            // produces one query, not three. Debounce runs on a background scheduler, so observeOn
            // moves the handling back to the main thread before views are touched.
            streetSubscription = RxTextView.textChanges(streetInput)
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Clearing the street drops the stored coordinates and flag and shows the
                    // building field again.
                    if (it.isEmpty()) {
                        presenter.clearAddressParams()
                        unlockEnterStreetAndBuilding()
                        return@subscribe
                    }
                    presenter.findAddressByString(it.toString())

                    // The building field stays visible only while the presenter holds no
                    // coordinates and no street-with-building flag; otherwise it is hidden and
                    // cleared.
                    if (presenter.coordinates.isEmpty() && !presenter.isStreetWithBuilding) {
                        unlockEnterStreetAndBuilding()
                    } else {
                        blockEnterStreetAndBuilding()
                    }
                }

            streetInput.setOnItemClickListener { _, _, position, _ ->
                autoCompleteAdapter.getItem(position)?.let {
                    // The presenter keeps the picked suggestion's coordinates and full-address
                    // flag, and saving relies on them.
                    presenter.setAddressParams(it.coordinates, it.isFullAddress())
                    with(requireBinding()) {
                        streetInput.text.clear()
                        // For example, name "Lenina 5" with address "Moscow" becomes "Lenina 5,
                        // Moscow", while an empty address gives just "Lenina 5"; clear then append
                        // leaves the cursor at the end.
                        streetInput.append(it.name + if (it.address.isNotEmpty()) ", ${it.address}" else "")
                        streetInputLayout.clearFocus()

                        // A suggestion with neither coordinates nor a full address still needs a
                        // building, so focus moves there; otherwise the building is hidden and
                        // focus jumps to the flat.
                        if (it.coordinates.isEmpty() && !it.isFullAddress()) {
                            unlockEnterStreetAndBuilding()
                            buildingInput.requestFocus()
                        } else {
                            blockEnterStreetAndBuilding()
                            flatInput.requestFocus()
                        }
                    }
                }
            }

            streetInput.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    // Focusing the street again drops the coordinates from an earlier pick, so an
                    // edited street is not saved with them.
                    presenter.clearAddressParams()
                }
            }
        }
    }

    override fun updateAutoCompleteAdapter(data: List<AddressByStringOutput>) {
        // The list is replaced entirely, then the filter is re-run with no constraint so the
        // dropdown shows the new results.
        autoCompleteAdapter.clear()
        autoCompleteAdapter.addAll(ArrayList(data))
        autoCompleteAdapter.filter.filter(null)
    }

    override fun showLoadingStreet(show: Boolean) {
        with(requireBinding()) {
            progressBarStreet.visibility = if (show) View.VISIBLE else View.GONE
            // The end icon is hidden while the street spinner shows and restored when it stops,
            // applied on the next pass of the UI queue.
            streetInputLayout.post {
                streetInputLayout.isEndIconVisible = !show
            }
        }
    }

    override fun showLoading(show: Boolean) {
        with(requireBinding()) {
            progressBarAddress.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    override fun enableSaveButton(enable: Boolean) {
        with(requireBinding()) {
            saveAddress.isEnabled = enable
        }
    }

    override fun showError(@StringRes message: Int) {
        showError(getString(message))
    }

    override fun showError(message: String) {
        // The OK button cancels the alert through hideDialog.
        alertDialog = AlertDialogFactory.show(
            requireContext(),
            getString(R.string.attention),
            message,
            getString(R.string.button_ok),
            null,
            {
                hideDialog()
            },
            null
        )
    }

    override fun showNoDeliveryThisAddress(show: Boolean) {
        with(requireBinding()) {
            error.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    override fun saveSuccessfully() {
        // Dismisses every DialogFragment held by the activity's fragment manager, this sheet
        // included; nothing happens if there are none.
        activity?.supportFragmentManager
            ?.fragments
            ?.takeUnless { it.isEmpty() }
            ?.map { fragment ->
                (fragment as? DialogFragment)?.dismiss()
            }
    }

    override fun showAlert(address: Address) {
        // Skip repeats calculateDelivery with true as the third argument. Specify opens the map
        // screen with the address and index. Because the activity starts the map screen, the
        // activity gets the result, not this fragment.
        alertDialog = AlertDialogFactory.show(
            requireContext(),
            getString(R.string.address_on_map_alert_title),
            getString(R.string.address_on_map_alert_message),
            getString(R.string.button_skip),
            getString(R.string.address_on_map_alert_specify),
            {
                presenter.calculateDelivery(address, addressIndex, true)
            },
            {
                val intent = Intent(requireActivity(), AddressMapActivity::class.java).apply {
                    putExtra("address", address)
                    putExtra("address_index", addressIndex)
                }
                // request code for specifying the address on the map
                requireActivity().startActivityForResult(
                    intent,
                    989
                )
            }
        )
    }

    /**
     * The building text is cleared so a hidden field never carries a stale value into saving,
     * where a hidden building is not required.
     */
    private fun blockEnterStreetAndBuilding() {
        with(requireBinding()) {
            buildingInput.text?.clear()
            buildingInputLayout.visibility = View.GONE
        }
    }

    private fun unlockEnterStreetAndBuilding() {
        with(requireBinding()) {
            buildingInputLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Shared by the street and building fields: any edit hides the no-delivery message and enables
     * save again.
     */
    private val textChangeListener: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            showNoDeliveryThisAddress(false)
            enableSaveButton(true)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }

    /**
     * Cancels only when the stored alert is still showing; a null alert is ignored.
     */
    private fun hideDialog() {
        alertDialog?.let {
            if (it.isShowing) {
                it.cancel()
            }
        }
    }


    //---- private ----//

    private fun showAddress() {
        // The presenter gets the stored coordinates and flag first, so an edited address keeps its
        // known location unless the street field is focused again.
        address?.let { address ->
            presenter.setAddressParams(address.coordinates, address.isFullAddress())
            with(requireBinding()) {
                streetInput.setText(address.street)
                buildingInput.setText(address.building)
                entranceInput.setText(address.entrance)
                floorInput.setText(address.floor)
                flatInput.setText(address.flat)
                commentInput.setText(address.comment)
            }
        }
    }

    private fun saveAddressDelivery() {
        with(requireBinding()) {
            KeyboardHelper.hideKeyboard(requireContext(), root)
            // checks required fields
            val street = streetInput.text.toString().trim()
            if (street.isBlank()) {
                streetInput.error = getString(R.string.required_field)
                streetInput.requestFocus()
                return
            }
            val building = buildingInput.text.toString().trim()
            // The building is required only while its field is visible, so an address picked with
            // coordinates can be saved without one.
            if (building.isBlank() && buildingInputLayout.getVisibility() == View.VISIBLE) {
                buildingInput.error = getString(R.string.required_field)
                buildingInput.requestFocus()
                return
            }
            // requireNonNull throws if the flat field has null text instead of treating it as
            // empty.
            val flat = Objects.requireNonNull(flatInput.text).toString().trim()
            if (flat.isBlank()) {
                flatInput.error = getString(R.string.required_field)
                flatInput.requestFocus()
                return
            }
            // fills Address
            val address = Address().apply {
                this.street = street
                this.building = building
                this.entrance = entranceInput.text.toString().trim()
                this.floor = floorInput.text.toString().trim()
                this.flat = flat
                this.comment = commentInput.text.toString().trim()
                this.block = ""
            }
            // Edit mode passes the stored index and add mode passes null; false is the third
            // argument here, while the skip button in showAlert passes true.
            if (editMode) {
                presenter.calculateDelivery(address, addressIndex, false)
            } else {
                presenter.calculateDelivery(address, null, false)
            }
        }
    }

}
