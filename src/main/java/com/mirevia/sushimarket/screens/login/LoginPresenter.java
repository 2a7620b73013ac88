/*
 * Drives the login screen. On first attach it subscribes to the timer's ticks and fills the
 * phone-code picker from the stored masks. login sends the phone number; on a valid reply it
 * starts the timer and asks the view to move to confirmation. The constructor injects from the
 * application component, so the fields are set before any callback runs. confirmedByCall only
 * holds a flag for the view to read and set, and login does not use it.
 */
package com.mirevia.sushimarket.screens.login;

import android.content.Context;

import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.application.AppController;
import com.mirevia.sushimarket.core.network.ServerApiService;
import com.mirevia.sushimarket.core.schemas.Mask;
import com.mirevia.sushimarket.core.schemas.requests.LoginMethodRequest;
import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.managers.TimerManager;
import com.mirevia.sushimarket.presentation.base.BasePresenter;
import com.mirevia.sushimarket.utils.NetworkHelper;
import com.mirevia.sushimarket.utils.rx.RxUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import moxy.InjectViewState;

/**
 * Sends the phone number for an SMS (or call) code and counts down until it may be sent again.
 */
@InjectViewState
public class LoginPresenter extends BasePresenter<LoginView> {

    @Inject
    Context context;

    @Inject
    ServerApiService serverApiService;

    @Inject
    ApplicationSettings applicationSettings;

    @Inject
    TimerManager timerManager;

    /**
     * Starts false; resetConfirmedByCall replaces it with the application helper's value.
     */
    private boolean confirmedByCall = false;

    public LoginPresenter() {
        AppController.getComponent().inject(this);
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // Subscribed once, on the first attach, and handed to unSubscribeOnDestroy. Ticks of zero
        // or below hide the countdown: for example, 30 shows 30, and 0 or -1 hides it with 0.
        unSubscribeOnDestroy(timerManager.tick().subscribe(second -> {
            if (second > 0) {
                getViewState().showTimer(true, second);
            } else {
                getViewState().showTimer(false, 0);
            }
        }));
        Mask[] masks = applicationSettings.getMasks();
        // Missing masks give an empty list, so the adapter is set even when no masks are stored.
        List<Mask> masksList = masks != null ? Arrays.asList(masks) : new ArrayList<>();
        getViewState().setPhoneCodeAdapter(masksList);
    }

    public boolean isConfirmedByCall() {
        return confirmedByCall;
    }

    public void setConfirmedByCall(boolean confirmedByCall) {
        this.confirmedByCall = confirmedByCall;
    }

    /**
     * Back to the remote-config default of how the code is delivered.
     */
    public void resetConfirmedByCall() {
        confirmedByCall = AppController.getApplicationHelper().isConfirmedByCall();
    }

    public void hideErrorDialog() {
        getViewState().hideLoginError();
    }

    public void login(String phoneNumber) {
        // The spinner is cleared on each of the three outcomes below: a valid reply, an invalid
        // reply and a network error.
        getViewState().showLoading(true);
        LoginMethodRequest request = new LoginMethodRequest();
        request.setPhone(phoneNumber);
        unSubscribeOnDestroy(serverApiService.LoginMethod(request)
                .compose(RxUtils.applySchedulers())
                .subscribe(response -> {
                    getViewState().showLoading(false);
                    if (NetworkHelper.isResponseValid(response)) {
                        // The timer starts only after a valid reply.
                        timerManager.startTimer();
                        getViewState().loginConfirmation(phoneNumber);
                    } else {
                        getViewState().showLoginError(R.string.server_internal);
                    }
                }, throwable -> {
                    NetworkHelper.logNetworkError(throwable, getClass().getSimpleName());
                    getViewState().showLoading(false);
                    getViewState().showLoginError(R.string.server_no_connection);
                }));
    }
}
