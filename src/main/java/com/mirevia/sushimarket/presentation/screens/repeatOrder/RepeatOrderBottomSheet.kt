/*
 * A full-screen bottom sheet lists past orders and lets one be repeated. Its adapter's callback
 * passes an order to the Moxy presenter. The presenter then drives the sheet through
 * showOrdersState, showLoading, showError and goToCart. The failload view retries by calling
 * getOrders.
 */
package com.mirevia.sushimarket.presentation.screens.repeatOrder

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.mirevia.sushimarket.core.schemas.Order
import com.mirevia.sushimarket.databinding.BottomSheetRepeatOrderBinding
import com.mirevia.sushimarket.presentation.adapters.RepeatOrderAdapter
import com.mirevia.sushimarket.presentation.adapters.utils.VerticalSpaceItemDecoration
import com.mirevia.sushimarket.presentation.base.BaseBindingBottomSheet
import com.mirevia.sushimarket.presentation.models.ViewState
import com.mirevia.sushimarket.presentation.screens.cart.CartActivity
import com.mirevia.sushimarket.utils.Snackbars
import moxy.presenter.InjectPresenter

class  RepeatOrderBottomSheet : BaseBindingBottomSheet<BottomSheetRepeatOrderBinding>(
    BottomSheetRepeatOrderBinding::inflate
), RepeatOrderView {

    /**
     * presenter is read only when the callback runs, so the lateinit field must already be
     * injected by then.
     */
    private val orderAdapter = RepeatOrderAdapter { order ->
        presenter.repeatOrder(order)
    }

    override val isFullScreen: Boolean = true
    override val topPadding: Int = 80

    /**
     * Assigned by the generated binder, which supplies a new RepeatOrderPresenter.
     */
    @InjectPresenter
    lateinit var presenter: RepeatOrderPresenter

    private var alertDialog: AlertDialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding().recyclerOrders.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(VerticalSpaceItemDecoration(6))
            adapter = orderAdapter
        }

        requireBinding().failload.setOnClickListener {
            presenter.getOrders()
        }
    }

    override fun showOrdersState(state: ViewState<List<Order>>) = with(requireBinding()) {
        failload.isVisible = state is ViewState.Error
        progressBar.isVisible = state is ViewState.Loading
        // Both views are hidden first, so Error and Loading show neither. Content then reveals
        // exactly one: an empty list shows only emptyList, and a non-empty list shows only
        // recyclerOrders.
        recyclerOrders.isGone = true
        emptyList.isGone = true
        when (state) {
            is ViewState.Content -> {
                if (state.data.isEmpty()) {
                    emptyList.isVisible = true
                } else {
                    recyclerOrders.isVisible = true
                }
                // The list reaches the adapter even when it is empty, not only when the recycler
                // is shown.
                orderAdapter.setData(state.data)
            }

            is ViewState.Error -> {}
            is ViewState.Loading -> {}
        }
    }

    override fun showLoading(show: Boolean) {
        // This sets the progress bar apart from showOrdersState, and whichever of the two runs
        // last decides its visibility.
        requireBinding().progressBar.isVisible = show
    }

    override fun showError(message: String) {
        Snackbars.showDarkSnackbar(context, requireBinding().container, message)
    }

    override fun goToCart() {
        // The sheet itself is not dismissed here.
        startActivity(Intent(context, CartActivity::class.java))
    }
}
