/*
 * Checks the code the user enters against the phone and mode taken from the screen's extras. On
 * first attach, the presenter subscribes to the timer manager's ticks and starts the countdown, so
 * the view shows the seconds left until the count reaches zero. A confirmation request that
 * succeeds stores the session, stops the timer and ends the login or registration flow. A rejected
 * response or a transport failure shows an error message instead. Every subscription is registered
 * with unSubscribeOnDestroy so that it ends with the presenter.
 */
package com.mirevia.sushimarket.screens.confirmation;

import android.os.Bundle;

import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.application.AppController;
import com.mirevia.sushimarket.core.network.ServerApiService;
import com.mirevia.sushimarket.core.schemas.requests.ConfirmLoginMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.ConfirmRegistrationMethodRequest;
import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.managers.TimerManager;
import com.mirevia.sushimarket.presentation.base.BasePresenter;
import com.mirevia.sushimarket.utils.NetworkHelper;
import com.mirevia.sushimarket.utils.rx.RxUtils;

import javax.inject.Inject;

import moxy.InjectViewState;

/**
 * Checks the code sent to the phone, for a login or for a new registration, and keeps the resend
 * countdown.
 */
@InjectViewState
public class ConfirmationPresenter extends BasePresenter<ConfirmationView> {

    @Inject
    ServerApiService mServerApiService;

    @Inject
    ApplicationSettings mApplicationSettings;

    @Inject
    TimerManager timerManager;

    private String phone = "";
    private boolean firstRun = false;
    private boolean returnToCart = false;
    private boolean registration = false;

    /**
     * The component fills the injected fields here. They are null until this line runs, so nothing
     * may use them earlier.
     */
    public ConfirmationPresenter() {
        AppController.getComponent().inject(this);
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // Example: a tick of 30 shows the timer with 30 seconds left; a tick of 0 or below hides
        // it and passes 0.
        unSubscribeOnDestroy(timerManager.tick().subscribe(second -> {
            if (second > 0) {
                getViewState().showTimer(true, second);
            } else {
                getViewState().showTimer(false, 0);
            }
        }));
        showTimer();
        getViewState().showDescription(AppController.getApplicationHelper().isConfirmedByCall());
    }

    /**
     * The screen's extras; without them the defaults stay (no phone, login, not a first run).
     */
    public void setData(Bundle bundle) {
        if (bundle != null) {
            // The "user_number" extra wins over "phone", and an empty string is used when neither
            // is present. A bundle with only "phone" = "123" sets phone to "123".
            phone = bundle.getString("user_number", bundle.getString("phone", ""));
            firstRun = bundle.getBoolean("first_run", false);
            returnToCart = bundle.getBoolean("return_to_cart", false);
            registration = bundle.getBoolean("registration", false);
        }
    }

    public String getPhone() {
        return phone;
    }

    public boolean isFirstRun() {
        return firstRun;
    }

    public boolean isReturnToCart() {
        return returnToCart;
    }

    public boolean isRegistration() {
        return registration;
    }

    /**
     * Checks the code for the phone of this screen, as a registration or as a login.
     */
    public void confirm(String code) {
        // registration defaults to false, so without extras the code is sent as a login for an
        // empty phone.
        if (registration) {
            confirmationRegistration(phone, code);
        } else {
            confirmationLogin(phone, code);
        }
    }

    public void showTimer() {
        timerManager.startTimer();
    }

    public void hideErrorDialog() {
        getViewState().hideConfirmationError();
    }

    public void confirmationLogin(String phone, String code) {
        getViewState().showLoading(true);
        ConfirmLoginMethodRequest request = new ConfirmLoginMethodRequest();
        request.setPhone(phone);
        request.setSmsCode(code);
        unSubscribeOnDestroy(mServerApiService.ConfirmLoginMethod(request)
                .compose(RxUtils.applySchedulers())
                .subscribe(response -> {
                    getViewState().showLoading(false);
                    // The session is saved before finishLogin, so the next screen already sees it;
                    // stopping the timer keeps ticks from reaching this finished screen.
                    if (NetworkHelper.isResponseValid(response)) {
                        mApplicationSettings.setSession(response.getResult().getSession());
                        timerManager.stopTimer();
                        getViewState().finishLogin();
                    } else {
                        // Any response that fails the validity check shows the same generic server
                        // message, whatever the server put in it.
                        getViewState().showConfirmationError(R.string.server_internal);
                    }
                }, this::onError));
    }

    public void confirmationRegistration(String phone, String code) {
        getViewState().showLoading(true);
        ConfirmRegistrationMethodRequest request = new ConfirmRegistrationMethodRequest();
        request.setPhone(phone);
        request.setSmsCode(code);
        unSubscribeOnDestroy(mServerApiService.ConfirmRegistrationMethod(request)
                .compose(RxUtils.applySchedulers())
                .subscribe(response -> {
                    getViewState().showLoading(false);
                    // This follows the login path, except that it calls the registration endpoint
                    // and ends with finishRegistration.
                    if (NetworkHelper.isResponseValid(response)) {
                        mApplicationSettings.setSession(response.getResult().getSession());
                        timerManager.stopTimer();
                        getViewState().finishRegistration();
                    } else {
                        getViewState().showConfirmationError(R.string.server_internal);
                    }
                }, this::onError));
    }

    /**
     * Shared by both requests for transport failures. The loading indicator is hidden first, and
     * every kind of throwable is reported as no connection.
     */
    private void onError(Throwable throwable) {
        NetworkHelper.logNetworkError(throwable, getClass().getSimpleName());
        getViewState().showLoading(false);
        getViewState().showConfirmationError(R.string.server_no_connection);
    }
}
