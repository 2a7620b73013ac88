/*
 * Shows the user's saved delivery addresses in a bottom sheet and passes the user's actions to
 * AddressesPresenter. The presenter answers through the AddressesView methods, which draw the
 * loading, error, list and selection states. Select and delete taps in the adapter go to the
 * presenter, while new-address requests go to the host's AddressesCallback, which is set only when
 * the host context implements it. Each dismissal reports the presenter's current address to that
 * callback, unless closeWithoutCallback turned that off for one dismissal. newInstance stores the
 * delete flag in the arguments, and the adapter reads it once, when it is first built.
 */
package com.mirevia.sushimarket.presentation.screens.addresses

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.extensions.increaseTouchArea
import com.mirevia.sushimarket.core.schemas.AddressOutput
import com.mirevia.sushimarket.databinding.BottomSheetAddressesBinding
import com.mirevia.sushimarket.presentation.adapters.AddressAdapter
import com.mirevia.sushimarket.presentation.base.BaseBindingBottomSheet
import com.mirevia.sushimarket.presentation.dialogs.alert.AlertDialogFactory
import com.mirevia.sushimarket.presentation.dialogs.alert.DialogButton
import com.mirevia.sushimarket.utils.Snackbars
import com.mirevia.sushimarket.utils.analytics.enumerations.AnalyticsScreen
import moxy.presenter.InjectPresenter

class AddressesBottomSheet : BaseBindingBottomSheet<BottomSheetAddressesBinding>(BottomSheetAddressesBinding::inflate), AddressesView {

// Private Fields

    private val isCanDelete: Boolean
        get() = arguments?.getBoolean(IS_CAN_DELETE) ?: true

    /**
     * Built on first access, in onViewCreated, so isCanDelete is read only then, and it defaults
     * to true when no arguments were set. Select and delete taps go to the presenter, and the
     * new-address tap goes to goToNewAddress.
     */
    private val addressAdapter: AddressAdapter by lazy {
        AddressAdapter(
            isCanDelete,
            { addressesPresenter.selectAddress(it) },
            ::goToNewAddress,
            { addressesPresenter.deleteAddress(it) }
        )
    }

    /**
     * Time of the last accepted add-address tap, taken from elapsedRealtime and used to drop
     * repeat taps that come within 1000 ms.
     */
    private var lastClickTime = 0L

    /**
     * Cleared only by closeWithoutCallback and set back to true in onDismiss, so it suppresses
     * exactly one notification.
     */
    private var shouldNotifyOnDismiss = true

// Binding Fields

    @InjectPresenter
    lateinit var addressesPresenter: AddressesPresenter

// Properties

    override val analyticsScreen = AnalyticsScreen.SAVED_DELIVERY_ADDRESS

// Override Methods

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding().apply {
            addNewAddress.increaseTouchArea(40)
            recyclerAddresses.layoutManager = LinearLayoutManager(context)
            recyclerAddresses.adapter = addressAdapter
            failLoad.setOnClickListener { addressesPresenter.loadAddresses() }
            addNewAddress.setOnClickListener {
                // Debounce: if a tap was accepted at 5000 ms, a tap at 5600 ms is ignored and a
                // tap at 6100 ms opens the new-address flow with a null address.
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return@setOnClickListener
                lastClickTime = SystemClock.elapsedRealtime()
                goToNewAddress(null)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stays null if the host does not implement AddressesCallback, and then picks and
        // new-address requests reach no one.
        this.callback = context as? AddressesCallback
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Reports the presenter's address, which may be null, on every dismissal that has not been
        // suppressed, including the dismiss inside selectAddress.
        if (shouldNotifyOnDismiss) callback?.onAddressPicked(addressesPresenter.address)
        shouldNotifyOnDismiss = true
        super.onDismiss(dialog)
    }

// Binding View Methods

    override fun showLoading(show: Boolean) {
        requireBinding().addressesLoading.isVisible = show
    }

    override fun showFailLoad(show: Boolean) {
        requireBinding().failLoad.isVisible = show
    }

    override fun showChangeCityDialog(address: AddressOutput) {
        context?.let { context ->
            AlertDialogFactory.show(
                context = context,
                title = getString(R.string.attention),
                message = getString(R.string.activity_cities_attention_for_change_city),
                positiveButton = DialogButton.Positive(
                    getString(R.string.button_ok),
                    { addressesPresenter.getCity(address) }
                ),
                negativeButton = DialogButton.Negative(
                    getString(R.string.button_cancel),
                    { }
                )
            )
        }
    }

    override fun showError(messageId: Int) {
        showError(getString(messageId))
    }

    override fun showError(message: String) {
        Snackbars.showDarkSnackbar(context, requireBinding().root, message)
    }

    override fun showAddresses(addresses: List<AddressOutput>, selectAddressId: String) {
        // An empty list hides both the list and the add button.
        requireBinding().recyclerAddresses.isVisible = addresses.isNotEmpty()
        requireBinding().addNewAddress.isGone = addresses.isEmpty()
        addressAdapter.setAddresses(addresses, selectAddressId)
    }

    override fun selectAddress(address: AddressOutput?) {
        addressAdapter.selectAddress(address)
        // Dismissing here runs onDismiss, which hands the presenter's address to the callback.
        this.dismiss()
    }

    override fun deleteAddress(address: AddressOutput) {
        addressAdapter.deleteAddress(address)
    }

    override fun goToNewAddress(address: AddressOutput?) {
        callback?.goToNewAddress(address)
    }

// Fragment's Functionality

    private var callback: AddressesCallback? = null

// Companion

    companion object {
        private const val IS_CAN_DELETE = "is_can_delete"

        @JvmStatic
        fun newInstance(isCanDelete: Boolean) = AddressesBottomSheet().apply {
            arguments = bundleOf(IS_CAN_DELETE to isCanDelete)
        }
    }

    fun closeWithoutCallback(){
        // Must be set before dismiss, because onDismiss reads it and then resets it.
        shouldNotifyOnDismiss = false
        this.dismiss()
    }

// Nested Types
    interface AddressesCallback {
        fun onAddressPicked(address: AddressOutput?)
        fun goToNewAddress(address: AddressOutput?)
    }

}
