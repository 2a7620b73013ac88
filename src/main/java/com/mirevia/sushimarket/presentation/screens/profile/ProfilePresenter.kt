/*
 * Drives the profile screen by choosing between a login prompt and the user's profile, based on
 * the stored session. On first attach it asks the server whether the session is valid, then
 * fetches the profile, saves it in settings and shows the first name. Two coroutines in
 * presenterScope keep listening afterwards: each session emission reruns the whole check, and each
 * non-null profile emission refreshes the displayed name.
 */
package com.mirevia.sushimarket.presentation.screens.profile

import com.mirevia.sushimarket.App
import com.mirevia.sushimarket.core.schemas.requests.CheckSessionRequest
import com.mirevia.sushimarket.core.schemas.requests.GetMyProfileRequest
import com.mirevia.sushimarket.data.api.errorHandling.onError
import com.mirevia.sushimarket.data.api.errorHandling.onSuccess
import com.mirevia.sushimarket.data.repository.ServerApiCoroutinesService
import com.mirevia.sushimarket.managers.CartManager
import com.mirevia.sushimarket.managers.SettingsManager
import com.mirevia.sushimarket.presentation.base.BasePresenter
import javax.inject.Inject
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope

@InjectViewState
class ProfilePresenter:BasePresenter<ProfileView>() {
    @Inject
    lateinit var serverApiService: ServerApiCoroutinesService
    @Inject
    lateinit var cartManager: CartManager
    @Inject
    lateinit var settingsManager: SettingsManager


    init {
        // Injection runs at construction, so the injected fields are ready before
        // onFirstViewAttach or any later call uses them.
        App.getComponent().inject(this)
    }
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        checkRegistration()
        sessionChanged()
        profileChanged()
        // A missing city or a null flag hides the invite option.
        viewState.showInviteFriend(settingsManager.city?.showFriendInvite?:false)
    }

    fun hideProfileError(){
        viewState.hideProfileError()
    }

     fun checkRegistration(){
         // Both panels are reset first, so a retry or a session change starts from a neutral
         // screen.
         viewState.showProfile(false)
         viewState.showFailLoad(false)
        // An empty session string means no login, so no server call is made.
        if (settingsManager.session.length >0)
            checkSession()
        else viewState.showRegistrationOrLogin()
    }
    private fun checkSession(){
        viewState.showLoading(true)
        val request = CheckSessionRequest()
        request.session = settingsManager.session
        presenterScope.launch {
            val response = serverApiService.checkSession(request)
            viewState.showLoading(false)
            response.onSuccess {
                if (it.sessionIsValid)
                    getProfile()
                else{
                    // An invalid session is cleared locally before the login prompt is shown
                    // again.
                    settingsManager.logout()
                    viewState.showRegistrationOrLogin()
                }
            }.onError {
                viewState.showFailLoad(true)
            }
        }
    }

    private fun getProfile(){
        viewState.showLoading(true)
        val request = GetMyProfileRequest()
        request.session = settingsManager.session
        presenterScope.launch {
            val response = serverApiService.getMyProfile(request)
            viewState.showLoading(false)
            // If the response carries no profile, the handler returns early, so the profile stays
            // hidden although loading is already off.
            response.onSuccess { response->
                val profile = response.profile?:return@onSuccess
                settingsManager.updateProfile(profile)
                viewState.setName(profile.firstName)
                viewState.showProfile(true)
            }.onError {
                viewState.showFailLoad(true)
            }
        }
    }

    private fun sessionChanged() {
        presenterScope.launch {
            settingsManager.sessionFlow.collect{
                // Each session emission repeats the full check.
                checkRegistration()
            }
        }
    }

    private fun profileChanged() {
        presenterScope.launch {
            // Null profiles are skipped; otherwise the name follows stored profile updates.
            settingsManager.profileFlow.collect { profile ->

                profile?: return@collect
                viewState.setName(profile.firstName)
            }
        }
    }

}
