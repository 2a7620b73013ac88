/*
 * Tells the Moxy library which presenters OrdersHistoryActivity holds and how to fill them.
 * getPresenterFields lists one entry for each @InjectPresenter field. Each entry names its field,
 * creates a new presenter in providePresenter and, in bind, casts what Moxy hands back and assigns
 * it, which is how the activity's lateinit presenter properties get set.
 */
package com.mirevia.sushimarket.presentation.screens.ordersHistory

import com.mirevia.sushimarket.presentation.screens.ordering.payment.PaymentPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `OrdersHistoryActivity$$PresentersBinder` : PresenterBinder<OrdersHistoryActivity>() {
    override fun getPresenterFields(): List<PresenterField<in OrdersHistoryActivity>> = listOf(
        MOrdersHistoryPresenterBinder(),
        PaymentPresenterBinder()
    )

    inner class MOrdersHistoryPresenterBinder :
        PresenterField<OrdersHistoryActivity>("mOrdersHistoryPresenter", null, OrdersHistoryPresenter::class.java) {

        override fun bind(target: OrdersHistoryActivity, presenter: MvpPresenter<*>?) {
            target.mOrdersHistoryPresenter = presenter as OrdersHistoryPresenter
        }

        override fun providePresenter(delegated: OrdersHistoryActivity): MvpPresenter<*> =
            OrdersHistoryPresenter()
    }

    inner class PaymentPresenterBinder :
        PresenterField<OrdersHistoryActivity>("paymentPresenter", null, PaymentPresenter::class.java) {

        override fun bind(target: OrdersHistoryActivity, presenter: MvpPresenter<*>?) {
            target.paymentPresenter = presenter as PaymentPresenter
        }

        override fun providePresenter(delegated: OrdersHistoryActivity): MvpPresenter<*> =
            PaymentPresenter()
    }
}
