/*
 * Sends a promo code for the current session to the server and turns the reply into calls on
 * PromoView. The sheet calls isLogin before sendPromo. sendPromo shows loading and builds the
 * request from stored settings. It then subscribes to the API and maps each outcome to a success
 * call or a localized error. unSubscribeOnDestroy ties the subscription to the presenter's
 * lifetime.
 */
package com.mirevia.sushimarket.presentation.screens.promo

import android.content.Context
import android.text.TextUtils
import com.mirevia.sushimarket.App
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.enumerations.PromoErrorType
import com.mirevia.sushimarket.core.schemas.requests.EnterPromoCodeMethodRequest
import com.mirevia.sushimarket.data.repository.ServerApiService
import com.mirevia.sushimarket.managers.SettingsManager
import com.mirevia.sushimarket.presentation.base.BasePresenter
import com.mirevia.sushimarket.utils.NetworkHelper
import com.mirevia.sushimarket.utils.rx.RxUtils
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class PromoPresenter : BasePresenter<PromoView>() {

    /**
     * The app component fills these fields in init, so they are set before any method can run.
     */
    @Inject lateinit var context: Context
    @Inject lateinit var settingsManager: SettingsManager
    @Inject lateinit var serverApiService: ServerApiService

    init {
        App.getComponent().inject(this)
    }

    fun showPromoDialog(message: String) {
        viewState.showPromoDialog(message)
    }

    fun hidePromoDialog() {
        viewState.hidePromoDialog()
    }

    fun isLogin(): Boolean {
        return settingsManager.session.isNotEmpty()
    }

    fun sendPromo(promo: String) {
        viewState.showLoading(true)

        val request = EnterPromoCodeMethodRequest().apply {
            session = settingsManager.session
            promoCode = promo
            // The city is optional; without one, cityId keeps the request's default.
            settingsManager.city?.let {
                cityId = it._id
            }
        }

        val subscription = serverApiService.EnterPromoCodeMethod(request)
            .compose(RxUtils.applySchedulers())
            .subscribe({ response ->
                viewState.showLoading(false)
                // Order matters. A valid response counts as success first. A missing status or an
                // empty errorStr then falls back to the generic server message. Only after that is
                // errorStr mapped to a type.
                when {
                    NetworkHelper.isResponseValid(response) -> viewState.promoEnterSuccessfully()
                    response.status == null || TextUtils.isEmpty(response.status.errorStr) -> viewState.showPromoError(R.string.server_internal)
                    else -> {
                        val errorMessage: String = when (PromoErrorType.from(response.status.errorStr)) {
                            PromoErrorType.INVALID_PROMOCODE -> context.getString(R.string.activity_promo_enter_promo_invalid_code)
                            // Example: if code SUMMER is already used and the status message is
                            // empty, the localized template filled with SUMMER is shown; a
                            // non-empty server message is shown as it is.
                            PromoErrorType.ALREADY_EXISTS -> {
                                if (TextUtils.isEmpty(response.status.message)) {
                                    context.getString(R.string.activity_promo_enter_promo_already_activated, promo)
                                } else {
                                    response.status.message
                                }
                            }
                            // An errorStr that matches no known type gets the generic server
                            // message.
                            null -> context.getString(R.string.server_internal)
                        }
                        viewState.showPromoError(errorMessage)
                    }
                }
            }, { e ->
                NetworkHelper.logNetworkError(e, javaClass.simpleName)
                // Any error from the stream is logged first; loading is then cleared and a
                // no-connection message is shown.
                viewState.showLoading(false)
                viewState.showPromoError(R.string.server_no_connection)
            })
        unSubscribeOnDestroy(subscription)
    }
}
