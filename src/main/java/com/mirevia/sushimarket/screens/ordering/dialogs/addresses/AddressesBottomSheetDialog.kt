/*
 * Shows the saved addresses in a bottom sheet and lets the user add or edit them. getInstance
 * stores the select-mode flag in the arguments, and onCreate reads it back. onViewCreated wires
 * the buttons and asks the injected AddressesPresenter to load, which calls back into
 * showAddresses to fill the adapter. The adapter's callbacks either dismiss the sheet, show an
 * alert, or open the add/edit sheet for a tapped address. The add button opens that same sheet in
 * create mode.
 */
package com.mirevia.sushimarket.screens.ordering.dialogs.addresses

import android.app.AlertDialog
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.extensions.increaseTouchArea
import com.mirevia.sushimarket.databinding.BottomSheetAddressesBinding
import com.mirevia.sushimarket.presentation.dialogs.AlertDialogFactory
import com.mirevia.sushimarket.managers.addresses.Address
import com.mirevia.sushimarket.screens.base.BaseBindingBottomSheetDialog
import com.mirevia.sushimarket.screens.ordering.adapters.AddressesAdapter
import com.mirevia.sushimarket.screens.ordering.dialogs.address.AddEditAddressBottomSheetDialog
import com.mirevia.sushimarket.utils.YandexMetricaHelper
import com.yandex.metrica.YandexMetrica
import moxy.presenter.InjectPresenter

class AddressesBottomSheetDialog :
    BaseBindingBottomSheetDialog<BottomSheetAddressesBinding>(BottomSheetAddressesBinding::inflate), AddressesView {

    /**
     * Filled by AddressesPresenterBinder.bind with a new AddressesPresenter; being lateinit, any
     * read before that binding throws.
     */
    @InjectPresenter
    lateinit var addressesPresenter: AddressesPresenter

    /**
     * Stays false unless the arguments carry true. It decides whether the add button is visible
     * and whether the adapter gets the selected address.
     */
    private var selectAddressMode = false

    private var alertDialog: AlertDialog? = null

    private var addEditAddressBottomSheet: AddEditAddressBottomSheetDialog? = null

    /**
     * Built with the fragment, before onCreate, so its selectAddressMode is only set in
     * showAddresses. In the first callback, true dismisses the sheet and false shows the alert;
     * both do nothing once the fragment is detached. The second callback opens the add/edit sheet
     * in edit mode with the tapped address and its index.
     */
    private val addressesAdapter = AddressesAdapter({ closeOrDown ->
        if (!isDetached) {
            if (closeOrDown) {
                dismiss()
            } else {
                showAddressesDialog(getString(R.string.activity_addresses_address_not_match_city))
            }
        }
    }, { address: Address, index: Int ->
        openAddEditAddressBottomSheet(true, index, address)
    })

    /**
     * elapsedRealtime of the last accepted add tap. For example, a tap at 5000 is accepted, one at
     * 5600 is ignored (600 < 1000), and one at 6100 is accepted and becomes the new value.
     */
    private var lastClickTime: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        // The event is reported on every creation, before the superclass setup runs.
        YandexMetrica.reportEvent(YandexMetricaHelper.OpenScreenEvent.OpenAddressesScreen.name)
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If the arguments or the key are missing, the flag keeps its default of false.
            selectAddressMode = it.containsKey(SELECT_ADDRESS_MODE) && it.getBoolean(SELECT_ADDRESS_MODE)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding().addNewAddress.increaseTouchArea(40)
        requireBinding().back.setOnClickListener { dismiss() }
        requireBinding().addNewAddress.setOnClickListener {
            // Ignore repeated taps within one second
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return@setOnClickListener
            }
            lastClickTime = SystemClock.elapsedRealtime()
            openAddEditAddressBottomSheet(false)
        }
        // The presenter answers synchronously through its view state, so showAddresses runs during
        // this call.
        addressesPresenter.loadAddresses()
    }

    /**
     * The view state can replay this on reattach, so the layout manager and adapter are reassigned
     * each time. Outside select mode the adapter always receives null as the selected address.
     */
    override fun showAddresses(addresses: List<Address>, selectedAddress: Address?) {
        addressesAdapter.selectAddressMode = selectAddressMode
        requireBinding().recyclerAddresses.layoutManager = LinearLayoutManager(context)
        requireBinding().recyclerAddresses.adapter = addressesAdapter
        requireBinding().addNewAddress.visibility = if (selectAddressMode) View.VISIBLE else View.GONE
        requireBinding().emptyAddresses.visibility = if (addresses.isNotEmpty()) View.GONE else View.VISIBLE
        addressesAdapter.setAddresses(addresses, if (!selectAddressMode) null else selectedAddress)
    }

    override fun showLoading(show: Boolean) {
    }

    //region AddressesDialog
    private fun showAddressesDialog(message: String) {
        // The reference is kept so the OK callback can cancel this exact dialog; each call
        // replaces it.
        alertDialog = AlertDialogFactory.show(
            context,
            getString(R.string.attention),
            message,
            getString(R.string.button_ok),
            null,
            { hideAddressesDialog() },
            null
        )
    }

    private fun hideAddressesDialog() {
        alertDialog?.let {
            // Only a dialog that is still showing is cancelled; a null reference does nothing.
            if (it.isShowing) {
                it.cancel()
            }
        }
    }
    //endregion


    private fun openAddEditAddressBottomSheet(
        editMode: Boolean = false,
        addressIndex: Int = -1,
        address: Address? = null
    ) {
        // A new instance is made on every call and shown as a child of this sheet under a fixed
        // tag. The defaults mean create mode: index -1 and no address.
        addEditAddressBottomSheet =
            AddEditAddressBottomSheetDialog.getInstance(editMode, addressIndex, address)
        if (!addEditAddressBottomSheet!!.isAdded) addEditAddressBottomSheet!!.show(
            childFragmentManager,
            "AddEditAddressBottomSheetDialog"
        )
    }


    companion object {
        private const val SELECT_ADDRESS_MODE = "selectAddressMode"

        @JvmStatic
        fun getInstance(selectAddressMode: Boolean): AddressesBottomSheetDialog {
            val dialog = AddressesBottomSheetDialog()
            val bundle = Bundle()
            bundle.putBoolean(SELECT_ADDRESS_MODE, selectAddressMode)
            dialog.arguments = bundle
            return dialog
        }
    }
}
