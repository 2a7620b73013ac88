/*
 * Implements ProductsView as a Moxy view state that records each call as a command object before
 * delivering it. Every method follows the same order: beforeApply lets the command's strategy
 * update the queue, the call stops there if no view is attached, otherwise each attached view is
 * called, and then afterApply runs. Queued commands keep their arguments, so replay to a view that
 * attaches later repeats the same values.
 */
package com.mirevia.sushimarket.presentation.screens.products

import androidx.annotation.StringRes

import com.mirevia.sushimarket.core.schemas.ProductOutput

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `ProductsView$$State` : MvpViewState<ProductsView>(), ProductsView {
    override fun showLoading(show: Boolean) {
        val command = ShowLoadingCommand(show)
        viewCommands.beforeApply(command)

        // When no view is attached, the command stays in the queue and afterApply is skipped.
        if (hasNotView()) return

        for (view in views) {
            view.showLoading(show)
        }

        // afterApply comes after delivery, so the strategy can drop a command that has already
        // run.
        viewCommands.afterApply(command)
    }

    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showMessage(message)
        }

        viewCommands.afterApply(command)
    }

    override fun showMessage(@StringRes message: Int) {
        // This is a separate command class from the String overload, holding a string resource id.
        val command = ShowMessage1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showMessage(message)
        }

        viewCommands.afterApply(command)
    }

    override fun setProducts(products: List<ProductOutput>) {
        val command = SetProductsCommand(products)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setProducts(products)
        }

        viewCommands.afterApply(command)
    }

    override fun showProductDetails(product: ProductOutput, editMode: Boolean) {
        val command = ShowProductDetailsCommand(product, editMode)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showProductDetails(product, editMode)
        }

        viewCommands.afterApply(command)
    }

    /**
     * It holds the argument so that a replay calls the view with the same value.
     */
    inner class ShowLoadingCommand(val show: Boolean) : ViewCommand<ProductsView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ProductsView) {
            mvpView.showLoading(show)
        }
    }

    inner class ShowMessageCommand(val message: String) : ViewCommand<ProductsView>("showMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ProductsView) {
            mvpView.showMessage(message)
        }
    }

    inner class ShowMessage1Command(@StringRes val message: Int) : ViewCommand<ProductsView>("showMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ProductsView) {
            mvpView.showMessage(message)
        }
    }

    inner class SetProductsCommand(val products: List<ProductOutput>) : ViewCommand<ProductsView>("setProducts", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ProductsView) {
            mvpView.setProducts(products)
        }
    }

    /**
     * OneExecutionStateStrategy keeps this command from being replayed when a view reattaches, so
     * details open only once per tap.
     */
    inner class ShowProductDetailsCommand(val product: ProductOutput, val editMode: Boolean) : ViewCommand<ProductsView>("showProductDetails", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProductsView) {
            mvpView.showProductDetails(product, editMode)
        }
    }
}
