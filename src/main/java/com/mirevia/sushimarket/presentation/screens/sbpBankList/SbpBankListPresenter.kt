/*
 * Presenter for the SBP bank sheet. It fetches the bank list for a link in presenterScope, orders
 * it with the banks kept in settings and pushes the result to the view. Any failure in that
 * coroutine goes to a handler that ends the loading state and shows a generic server error.
 */
package com.mirevia.sushimarket.presentation.screens.sbpBankList

import android.content.Context
import com.mirevia.sushimarket.App
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.extensions.sortedBanksWithPreviously
import com.mirevia.sushimarket.managers.SettingsManager
import com.mirevia.sushimarket.presentation.base.BasePresenter
import com.mirevia.sushimarket.utils.NetworkHelper
import javax.inject.Inject
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope
import tech.telvimex.sbp.SBP

@InjectViewState
class SbpBankListPresenter: BasePresenter<SbpBankListView> {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var settingsManager: SettingsManager

    /**
     * Dagger injection runs in the constructor, so context and settingsManager are set before
     * loadBankList can use them.
     */
    constructor(): super() {
        App.getComponent().inject(this)
    }

    /**
     * Catches exceptions thrown inside the launch below. Without it a failed request would leave
     * the progress bar showing.
     */
    private val bankListExceptionHandler = object : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            viewState.showLoading(false)
            NetworkHelper.logNetworkError(exception, this@SbpBankListPresenter.javaClass.simpleName)
            // The user sees the same generic message whatever the exception was, and the details
            // go only to the log.
            viewState.showError(R.string.server_internal)
        }
    }

    fun loadBankList(url: String) {
        // Loading is shown before the coroutine starts, so the view reflects it right away.
        viewState.showLoading(true)
        presenterScope.launch(bankListExceptionHandler) {
            SBP.getInstance(context)
                .getBankList(url)
                .sortedBanksWithPreviously(settingsManager.sbpBanks.toList())
                .let {
                    viewState.showLoading(false)
                    viewState.showBankList(it)
                }
        }
    }
}
