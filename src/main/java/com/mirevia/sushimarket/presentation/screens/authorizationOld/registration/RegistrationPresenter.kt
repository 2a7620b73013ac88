/*
 * Registers the number held in phoneNumber with a name, gender and birthday. register shows
 * loading and disables the button. With captcha on and no token, it only asks the view for the
 * captcha, leaving loading on until register is called again or capchaFailure turns it off.
 * Otherwise it converts the birthday and sends the request in presenterScope. It then re-enables
 * the button and opens confirmation on success, or shows the error's message.
 */
package com.mirevia.sushimarket.presentation.screens.authorizationOld.registration

import android.content.Context
import com.mirevia.sushimarket.App
import com.mirevia.sushimarket.core.enumerations.ClientGender
import com.mirevia.sushimarket.core.extensions.getCurrentLocale
import com.mirevia.sushimarket.core.schemas.requests.RegisterRequest
import com.mirevia.sushimarket.data.api.errorHandling.getMessage
import com.mirevia.sushimarket.data.api.errorHandling.onError
import com.mirevia.sushimarket.data.api.errorHandling.onSuccess
import com.mirevia.sushimarket.data.repository.ServerApiCoroutinesService
import com.mirevia.sushimarket.managers.SettingsManager
import com.mirevia.sushimarket.presentation.base.BasePresenter
import com.mirevia.sushimarket.utils.DateTimeFormatter.format
import com.mirevia.sushimarket.utils.DateTimeFormatter.parse
import javax.inject.Inject
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope

/**
 * Signs up the phone number with name, gender and birthday (captcha first when enabled); the SMS
 * code is then confirmed on the confirmation screen.
 */
@InjectViewState
class RegistrationPresenter : BasePresenter<RegistrationView>() {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var settingsManager: SettingsManager

    @Inject
    lateinit var serverApiService: ServerApiCoroutinesService

    /**
     * Must be set before register, which sends it unchanged and passes it to the captcha and the
     * confirmation screen.
     */
    var phoneNumber = ""

    init {
        App.getComponent().inject(this)
    }

    fun capchaFailure() {
        showLoading(false)
    }

    /**
     * birthday comes as the form shows it, "dd.MM.yyyy", and is sent as "yyyy-MM-dd".
     */
    fun register(name: String, gender: ClientGender, birthday: String, captchaToken: String?) {
        showLoading(true)
        if (App.getApplicationHelper().getFeatureCaptcha() && captchaToken == null) {
            viewState.showCaptcha(phoneNumber)
            return
        }
        val locale = context.getCurrentLocale()
        val request = RegisterRequest().apply {
            phone = phoneNumber
            this.name = name
            this.gender = gender
            // Example: "05.03.1990" becomes "1990-03-05"; parsing and formatting both use the
            // current locale.
            this.birthday = birthday.parse("dd.MM.yyyy", locale).format("yyyy-MM-dd", locale)
            token = captchaToken
        }
        presenterScope.launch {
            val result = serverApiService.register(request)
            showLoading(false)
            result
                .onSuccess { viewState.openConfirmation(phoneNumber) }
                .onError { viewState.showError(it.getMessage(context)) }
        }
    }

    /**
     * Keeps the register button disabled exactly while loading shows.
     */
    private fun showLoading(show: Boolean) {
        viewState.showLoading(show)
        viewState.setEnabledRegister(!show)
    }
}
