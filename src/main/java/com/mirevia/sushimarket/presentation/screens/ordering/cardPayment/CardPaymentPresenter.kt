/*
 * Runs the card payment screen for one order. setData reads the order id and the save-card flag,
 * then loads the payment settings. Those settings supply the acquiring type and the public id, and
 * the acquiring type selects the crypt driver. makePayment works in two passes. The first request
 * has no cryptogram and returns an md value. That md, together with a server or device timestamp,
 * is used to build a card cryptogram, and the request is sent again. The second reply leads to a
 * 3-D Secure screen or to success, and a completed 3-D Secure check is reported through
 * onThreeDsAuthorizationSuccess.
 */
package com.mirevia.sushimarket.presentation.screens.ordering.cardPayment

import android.content.Context
import android.os.Bundle
import com.mirevia.sushimarket.App
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.enumerations.AcquiringType
import com.mirevia.sushimarket.core.enumerations.OrderPaymentType
import com.mirevia.sushimarket.core.enumerations.PaymentMethod
import com.mirevia.sushimarket.core.schemas.payment.CardPaymentInfo
import com.mirevia.sushimarket.core.schemas.requests.GetPaymentSettingsRequest
import com.mirevia.sushimarket.core.schemas.requests.PayWithCardCryptRequest
import com.mirevia.sushimarket.core.schemas.requests.Submit3dsPaymentRequest
import com.mirevia.sushimarket.data.api.errorHandling.NetworkResult
import com.mirevia.sushimarket.data.api.errorHandling.getMessage
import com.mirevia.sushimarket.data.api.errorHandling.onError
import com.mirevia.sushimarket.data.api.errorHandling.onSuccess
import com.mirevia.sushimarket.data.repository.ServerApiCoroutinesService
import com.mirevia.sushimarket.data.repository.ServerApiService
import com.mirevia.sushimarket.managers.SettingsManager
import com.mirevia.sushimarket.presentation.base.BasePresenter
import com.mirevia.sushimarket.views.threeDS.Crypt.CryptDriver
import com.mirevia.sushimarket.views.threeDS.Crypt.CryptDriverInterface
import javax.inject.Inject
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope

@InjectViewState
class CardPaymentPresenter : BasePresenter<CardPaymentView>() {

  /**
   * Injection runs in init so the lateinit services are set before setData or any other call uses
   * them.
   */
  init {
    App.getComponent().inject(this)
  }

  @Inject
  lateinit var serverApiServiceOld: ServerApiService
  @Inject
  lateinit var serverApiService: ServerApiCoroutinesService
  @Inject
  lateinit var settingsManager: SettingsManager
  @Inject
  lateinit var context: Context

  /**
   * Stays null until showOrderInfo runs after the payment settings load. While it is null,
   * createCrypt shows a server error.
   */
  private var cryptDriver: CryptDriverInterface? = null
  /**
   * Once a cryptogram is built, later makePayment calls keep reusing it. Only a failed createCrypt
   * sets it back to null.
   */
  private var crypt: String? = null
  private var isSaveCard = false

  private var paymentMethod: PaymentMethod =
    PaymentMethod.BasePayment(OrderPaymentType.CARD_ONLINE)

  internal var acquiring: AcquiringType? = null
  internal var publicId: String? = null

  /**
   * An empty id blocks makePayment. The id is also sent unchanged to the cancel, settings and 3-D
   * Secure requests.
   */
  internal var orderId: String = ""

  fun setData(bundle: Bundle) {
    orderId = bundle.getString("order_id", "")
    isSaveCard = bundle.getBoolean("is_save_card", false)
    getPaymentSettings()
  }

  fun openChangePaymentMethodDialog() {
    viewState.openChangePaymentMethodDialog(orderId, paymentMethod)
  }

  fun cancelOrderAndGoToHistory() {
    viewState.showLoading(true)
    presenterScope.launch {
      serverApiService.cancelOrder(orderId)
        .onSuccess {
          viewState.showLoading(false)
          settingsManager.clearOrderId()
          viewState.goToOrderHistory()
        }.onError {
          viewState.showLoading(false)
          viewState.showError(it.getMessage(context))
        }
    }
  }

  fun makePayment(
    cardInfo: CardPaymentInfo,
    md: String? = null
  ) {
    if (orderId.isEmpty()) {
      viewState.showError(R.string.payment_error)
      return
    }

    viewState.showPaymentLoading(true)
    // In the first pass md is null, so the request goes out with a null crypt. In the second pass
    // md has arrived but crypt has not been built yet, so the flow detours through
    // getCryptAndPayment. That call re-enters here with crypt set.
    if (crypt == null && md != null) {
      getCryptAndPayment(cardInfo, md)
      return
    }

    val request = PayWithCardCryptRequest(orderId, crypt, isSaveCard)

    presenterScope.launch {
      val result = serverApiService.payWithCardCrypt(request)
      viewState.showPaymentLoading(false)
      result
        .onSuccess { payment ->
          if (md == null) {
            makePayment(cardInfo, payment.md)
          } else {
            // Without a redirect URL the payment needs no 3-D Secure step and is treated as
            // complete.
            if (!payment.redirectUrl.isNullOrEmpty()) {
              // When a server transaction id is present, only the redirect URL is passed on.
              // Otherwise the view gets the full set of form fields and the version flag.
              if (!payment.threeDSServerTransId.isNullOrEmpty()) {
                viewState.show3dsAccept(payment.redirectUrl)
              } else {

                viewState.show3dsConfirmation(
                  payment.redirectUrl,
                  payment.termUrl,
                  payment.md,
                  payment.data,
                  payment.is3DSVer2
                )
              }
            } else {
              viewState.orderCreateSuccessful(orderId)
            }
          }
        }
        .onError { viewState.showError(it.getMessage(context)) }
    }
  }

  fun onThreeDsAuthorizationSuccess(transactionId: String, authParams: String, is3DSVer2: Boolean) {
    // The version flag comes from the view and is turned into 2 or 1 for the request.
    viewState.showPaymentLoading(true)

    // 3DS version sent to the server: 2 or 1
    val request = Submit3dsPaymentRequest(orderId,
      transactionId,
      authParams,
      if (is3DSVer2) 2 else 1
    )

    presenterScope.launch {
      val result = serverApiService.submit3dsPayment(request)
      viewState.showPaymentLoading(false)
      result
        .onSuccess {
          viewState.orderCreateSuccessful(orderId)
        }
        .onError {
          viewState.showError(it.getMessage(context))
        }
    }
  }

  private fun getCryptAndPayment(cardInfo: CardPaymentInfo, mdOrder: String) {
    presenterScope.launch {
      val result = serverApiService.getTimestamp()
      // Fall back to the device clock when the server time is unavailable
      val timestamp = when (result) {
        is NetworkResult.Success -> result.data.value
        else -> System.currentTimeMillis()
      }

      createCrypt(cardInfo, mdOrder, timestamp!!)
      // A null crypt means the cryptogram could not be built, so the payment stops here. An
      // exception inside createCrypt ends the flow without showing an error.
      if (crypt == null) {
        viewState.showPaymentLoading(false)
        return@launch
      }
      makePayment(cardInfo, mdOrder)
    }
  }

  private fun createCrypt(cardInfo: CardPaymentInfo, mdOrder: String, timestamp: Long) {
    val cryptDriver = this.cryptDriver
    if (cryptDriver == null) {
      crypt = null
      viewState.showError(R.string.server_internal)
      return
    }

    try {
      val map: MutableMap<String, String> = HashMap()
      // The mdOrder entry is added only when md is non-empty.
      if (mdOrder.isNotEmpty()) {
        map["mdOrder"] = mdOrder
      }

      crypt = cryptDriver.getCryptCard(cardInfo.number, cardInfo.expDate, cardInfo.cvv, map)
        .cardCryptogram(publicId, timestamp)
    } catch (e: Exception) {
      crypt = null
    }
  }

  private fun getPaymentSettings() {
    viewState.showLoading(true)

    val request = GetPaymentSettingsRequest(orderId)
    presenterScope.launch {
      val result = serverApiService.getPaymentSettings(request)
      viewState.showLoading(false)
      result
        .onSuccess {
          acquiring = it.acquiring
          publicId = it.verifyParam
          showOrderInfo()
        }
        .onError {
          viewState.showError(it.getMessage(context))
        }
    }
  }

  internal fun showOrderInfo() {
    // The driver depends on the acquiring type from the settings. This must run before any
    // cryptogram is created.
    cryptDriver = CryptDriver.getDriver(acquiring)
    viewState.setAcquiring(acquiring)
  }
}
