/*
 * Shows a list of payment methods and saved cards in a bottom sheet and reports the one the user
 * taps. The caller passes the data through setData before the view exists. onViewCreated then
 * gives those fields to the adapter. A tap goes to the host activity through
 * PaymentMethodsCallback, and then the sheet dismisses itself.
 */
package com.mirevia.sushimarket.presentation.dialogs

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.mirevia.sushimarket.core.enumerations.PaymentMethod
import com.mirevia.sushimarket.databinding.BottomSheetPaymentMethodsNewBinding
import com.mirevia.sushimarket.presentation.adapters.PaymentMethodAdapter
import com.mirevia.sushimarket.presentation.adapters.utils.VerticalSpaceItemDecoration
import com.mirevia.sushimarket.presentation.base.BaseBindingBottomSheet

class PaymentMethodsNewBottomSheet : BaseBindingBottomSheet<BottomSheetPaymentMethodsNewBinding>(
    BottomSheetPaymentMethodsNewBinding::inflate
) {

    /**
     * Set in onAttach only when the host activity implements the interface. Otherwise it stays
     * null, and a tap just closes the sheet.
     */
    private var callback: PaymentMethodsCallback? = null

    private var selectedPaymentMethod: PaymentMethod? = null

    private var paymentMethods: List<PaymentMethod.BasePayment> = emptyList()

    private var savedCards: List<PaymentMethod.SavedCardPayment> = emptyList()

    /**
     * Built on first use without synchronization, which is enough because it is only reached from
     * onViewCreated on the UI thread.
     */
    private val paymentMethodAdapter by lazy(LazyThreadSafetyMode.NONE) {
        PaymentMethodAdapter { paymentMethod ->
            callback?.onValueSelected(paymentMethod)
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reads whatever setData stored. Calling setData after this point does not change what the
        // adapter shows.
        paymentMethodAdapter.setPaymentMethods(
            paymentMethods,
            savedCards,
            selectedPaymentMethod,
        )

        requireBinding().paymentMethodList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(VerticalSpaceItemDecoration(8))
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            adapter = paymentMethodAdapter
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        callback = context as? PaymentMethodsCallback
    }

    /**
     * All provided data will be used when the view is created.
     */
    fun setData(
        selectedPaymentType: PaymentMethod?,
        paymentMethods: List<PaymentMethod.BasePayment>,
        savedCards: List<PaymentMethod.SavedCardPayment>
    ) {
        selectedPaymentMethod = selectedPaymentType
        this.savedCards = savedCards
        this.paymentMethods = paymentMethods
    }

    /**
     * Implemented by the hosting activity. It receives the tapped method before the sheet
     * dismisses.
     */
    interface PaymentMethodsCallback {
        fun onValueSelected(paymentType: PaymentMethod)
    }

}
