/*
 * Loads the user's promo code and gift info for the invite screen, then lets the view show, share
 * or copy it. On the first view attach it checks that a city is chosen and sends a promo-code
 * request with the city id and session. It then pushes progress, the result or an error to the
 * view state. The last valid result is kept in giftInfo, which the share and copy actions read.
 */
package com.mirevia.sushimarket.presentation.screens.inviteFriend;

import com.mirevia.sushimarket.App;
import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.core.schemas.requests.GetMyPromoCodeMethodRequest;
import com.mirevia.sushimarket.core.schemas.responses.GetMyPromoCodeMethodResponse;
import com.mirevia.sushimarket.data.repository.ServerApiService;
import com.mirevia.sushimarket.managers.SettingsManager;
import com.mirevia.sushimarket.presentation.base.BasePresenter;
import com.mirevia.sushimarket.utils.NetworkHelper;
import com.mirevia.sushimarket.utils.rx.RxUtils;

import javax.inject.Inject;

public class InviteFriendPresenter extends BasePresenter<InviteFriendView> {

    @Inject
    SettingsManager settingsManager;

    @Inject
    ServerApiService mServerService;

    /**
     * Holds the latest valid server result. It stays null until the first success, and a later
     * failed request leaves the previous value in place.
     */
    private GetMyPromoCodeMethodResponse.Result giftInfo = null;

    public InviteFriendPresenter() {
        // Fields must be filled here, before onFirstViewAttach calls getPromocode, which
        // dereferences settingsManager.
        App.getComponent().inject(this);
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        getPromocode();
    }

    public void getPromocode() {

        // Without a city there is no id for the request, so the user is asked to pick one and no
        // network call is made.
        if (settingsManager.getCity() == null) {
            getViewState().showError(R.string.alert_pick_city);
            return;
        }

        GetMyPromoCodeMethodRequest request = new GetMyPromoCodeMethodRequest();
        request.setCityId(settingsManager.getCity().get_id());
        request.setSession(settingsManager.getSession());

        // The spinner is hidden again at the start of both callbacks, so it goes away on success,
        // on a server error and on a connection failure alike.
        getViewState().showProgressBar(true);
        unSubscribeOnDestroy(mServerService.GetMyPromoCodeMethod(request)
                .compose(RxUtils.applySchedulers())
                .subscribe(response -> {
                    getViewState().showProgressBar(false);
                    if (NetworkHelper.isResponseValid(response)) {
                        giftInfo = response.getResult();
                        // Only the first gift is shown. For example, a gifts array of length 0
                        // gives showPromo(code, null), and one of length 2 gives gifts[0].
                        getViewState().showPromo(response.getResult().getPromoCode(), giftInfo.getGifts().length > 0 ? giftInfo.getGifts()[0] : null);
                    } else {
                        getViewState().showError(NetworkHelper.getErrorMessage(response));
                    }
                }, throwable -> {
                    NetworkHelper.logNetworkError(throwable, this.getClass().getSimpleName());
                    getViewState().showProgressBar(false);
                    getViewState().showError(R.string.server_no_connection);
                })
        );

    }

    public void sharePromocode() {
        // Before a successful load, share and copy do nothing.
        if (giftInfo != null) {
            getViewState().sharePromocode(giftInfo.getPromoCode(), giftInfo.getAppStoreUrl(), giftInfo.getGooglePlayUrl());
        }
    }

    public void copyPromocode() {
        if (giftInfo != null) {
            getViewState().copyPromocode(giftInfo.getPromoCode());
        }
    }

}
