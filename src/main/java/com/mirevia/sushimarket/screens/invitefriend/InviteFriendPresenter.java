/*
 * Loads the user's referral promo code and offers share and copy actions for it. On the first view
 * attach it requests the code for the selected city and session, showing a progress bar during the
 * call. On success it stores the result in giftInfo and shows the code with the first gift, if
 * there is one. sharePromocode and copyPromocode read giftInfo, so they do nothing until a load
 * has succeeded. All view calls go through the Moxy view state.
 */
package com.mirevia.sushimarket.screens.invitefriend;

import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.application.AppController;
import com.mirevia.sushimarket.core.network.ServerApiService;
import com.mirevia.sushimarket.core.schemas.requests.GetMyPromoCodeMethodRequest;
import com.mirevia.sushimarket.core.schemas.responses.GetMyPromoCodeMethodResponse;
import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.presentation.base.BasePresenter;
import com.mirevia.sushimarket.utils.NetworkHelper;
import com.mirevia.sushimarket.utils.rx.RxUtils;

import javax.inject.Inject;

public class InviteFriendPresenter extends BasePresenter<InviteFriendView> {
    @Inject
    ApplicationSettings mApplicationSettings;

    @Inject
    ServerApiService mServerService;

    /**
     * Null until a valid response arrives. If a later request fails, it keeps the value from the
     * earlier success.
     */
    private GetMyPromoCodeMethodResponse.Result giftInfo = null;


    public InviteFriendPresenter() {
        super();
        // Field injection happens in the constructor, so mApplicationSettings and mServerService
        // are set before onFirstViewAttach runs.
        AppController.getComponent().inject(this);
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        getPromocode();
    }

    public void getPromocode() {
        // With no city selected, no request is sent: the view gets alert_pick_city and the
        // progress bar is never shown.
        if (mApplicationSettings.getCity() == null) {
            getViewState().showError(R.string.alert_pick_city);
            return;
        }

        GetMyPromoCodeMethodRequest request = new GetMyPromoCodeMethodRequest();
        request.setCityId(mApplicationSettings.getCity().get_id());
        request.setSession(mApplicationSettings.getSession());
        getViewState().showProgressBar(true);

        // The subscription is passed to BasePresenter's unSubscribeOnDestroy.
        unSubscribeOnDestroy(mServerService.GetMyPromoCodeMethod(request)
                .compose(RxUtils.applySchedulers())
                .subscribe(getMyPromoCodeMethodResponse -> {
                    getViewState().showProgressBar(false);
                    // An invalid response hides the progress bar and shows the message id that
                    // NetworkHelper derives from it; giftInfo is left unchanged.
                    if (NetworkHelper.isResponseValid(getMyPromoCodeMethodResponse)) {
                        giftInfo = getMyPromoCodeMethodResponse.getResult();
                        // Passes gifts[0] when the gifts array is non-empty and null when it is
                        // empty; for example, with two gifts only the first is shown.
                        getViewState().showPromo(getMyPromoCodeMethodResponse.getResult().getPromoCode(),
                                giftInfo.getGifts().length > 0 ? giftInfo.getGifts()[0] : null);
                    } else {
                        getViewState().showError(NetworkHelper.getErrorMessageId(getMyPromoCodeMethodResponse));
                    }
                }, throwable -> {
                    // A transport failure is logged under the presenter's class name and then
                    // reported with the generic no-connection message.
                    NetworkHelper.logNetworkError(throwable, getClass().getSimpleName());
                    getViewState().showProgressBar(false);
                    getViewState().showError(R.string.server_no_connection);
                }));

    }

    public void sharePromocode() {
        if (giftInfo != null) {
            getViewState().sharePromocode(giftInfo.getPromoCode(),
                    giftInfo.getAppStoreUrl(), giftInfo.getGooglePlayUrl());
        }
    }

    public void copyPromocode() {
        if (giftInfo != null) {
            getViewState().copyPromocode(giftInfo.getPromoCode());
        }
    }
}
