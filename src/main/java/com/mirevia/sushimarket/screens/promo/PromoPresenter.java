/*
 * Handles the promo screen's logic: it reports whether a session exists and sends an entered code
 * to the server, turning the reply into PromoView calls. Dependencies are injected in the
 * constructor from the application component, so they are set before any method runs. Every view
 * call goes through getViewState, so it reaches the attached activity or is kept for replay by
 * PromoView$$State.
 */
package com.mirevia.sushimarket.screens.promo;

import android.content.Context;
import android.text.TextUtils;

import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.application.AppController;
import com.mirevia.sushimarket.core.network.ServerApiService;
import com.mirevia.sushimarket.core.schemas.CityOutput;
import com.mirevia.sushimarket.core.schemas.requests.EnterPromoCodeMethodRequest;
import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.presentation.base.BasePresenter;
import com.mirevia.sushimarket.utils.NetworkHelper;
import com.mirevia.sushimarket.utils.rx.RxUtils;

import javax.inject.Inject;

public class PromoPresenter extends BasePresenter<PromoView> {

    @Inject
    ServerApiService mServerApiService;

    @Inject
    ApplicationSettings mApplicationSettings;

    @Inject
    Context mContext;

    private String mCategory;

    private String mAction;

    public void setCategory(String category) {
        mCategory = category;
    }

    public void setAction(String action) {
        mAction = action;
    }

    public PromoPresenter() {
        // Fills the three @Inject fields; isLogin and sendPromo read them.
        AppController.getComponent().inject(this);
    }

    public void showPromoDialog(String message){
        getViewState().showPromoDialog(message);
    }
    public void hidePromoDialog(){
        getViewState().hidePromoDialog();
    }



    public boolean isLogin() {
        return !TextUtils.isEmpty(mApplicationSettings.getSession());
    }

    public void sendPromo(String promoCode) {
        // Loading is switched on before the request is built and switched off first thing in both
        // the result and the error callback.
        getViewState().showLoading(true);

        EnterPromoCodeMethodRequest request = new EnterPromoCodeMethodRequest();

        request.setSession(mApplicationSettings.getSession());

        CityOutput output = mApplicationSettings.getCity();

        // Without a stored city the request is sent with no city id.
        if (output != null) request.setCityId(output.get_id());

        request.setPromoCode(promoCode);

        unSubscribeOnDestroy(mServerApiService
                .EnterPromoCodeMethod(request)
                .compose(RxUtils.applySchedulers())
                .subscribe(enterPromoCodeMethodResponse -> {
                    getViewState().showLoading(false);
                    if (NetworkHelper.isResponseValid(enterPromoCodeMethodResponse)) {
                        getViewState().promoEnterSuccessfully();
                    } else if (enterPromoCodeMethodResponse.getStatus() != null && !TextUtils.isEmpty(enterPromoCodeMethodResponse.getStatus().getErrorStr())) {
                        String message = mContext.getString(R.string.server_internal);
                        ErrorType type = ErrorType.fromIdentifier(enterPromoCodeMethodResponse.getStatus().getErrorStr());
                        if (type != null) {
                            switch (type) {
                                case INVALID_PROMOCODE:
                                    message = mContext.getString(R.string.activity_promo_enter_promo_invalid_code);
                                    break;
                                case ALREADY_EXISTS:
                                    message = TextUtils.isEmpty(enterPromoCodeMethodResponse.getStatus().getMessage()) ? mContext.getString(R.string.activity_promo_enter_promo_already_activated, promoCode)
                                            : enterPromoCodeMethodResponse.getStatus().getMessage();
                                    break;
                            }
                        }
                        getViewState().showPromoError(message);
                    } else {
                        // A missing status or an empty error string gives the generic server
                        // error.
                        getViewState().showPromoError(R.string.server_internal);
                    }
                }, throwable -> {
                    // Any thrown error, not only a connectivity failure, is shown to the user as
                    // no connection.
                    NetworkHelper.logNetworkError(throwable, getClass().getSimpleName());
                    getViewState().showLoading(false);
                    getViewState().showPromoError(R.string.server_no_connection);
                }));
    }

    /**
     * Maps the server's error string to the cases that get their own message. Matching is exact
     * and case-sensitive, and a null or unmatched string gives null.
     */
    private enum ErrorType {
        ALREADY_EXISTS("already_exists"),
        INVALID_PROMOCODE("invalid_parameter");

        private final String mIdentifier;

        ErrorType(String identifier) {
            mIdentifier = identifier;
        }

        public static ErrorType fromIdentifier(String value) {
            if (value == null) return null;

            ErrorType[] types = values();
            for (ErrorType type : types) {
                if (type.getIdentifier().equals(value)) return type;
            }

            return null;
        }

        public String getIdentifier() {
            return mIdentifier;
        }
    }
}
