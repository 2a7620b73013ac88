/*
 * Fetches offers from the server for the current city and delivery mode, and moves OffersView
 * through loading, empty, failure and list states. The first view attach starts a load and
 * subscribes to city changes, and each change reloads with the refresh spinner. Every load cancels
 * the one still running, and both subscriptions go to unSubscribeOnDestroy. A successful result is
 * sorted by order. If an offer id was preselected, that offer is moved to the top once, and the id
 * is then cleared so later reloads keep the plain order.
 */
package com.mirevia.sushimarket.screens.offers;

import android.text.TextUtils;

import com.mirevia.sushimarket.application.AppController;
import com.mirevia.sushimarket.core.network.ServerApiService;
import com.mirevia.sushimarket.core.schemas.OfferOutput;
import com.mirevia.sushimarket.core.schemas.CityOutput;
import com.mirevia.sushimarket.core.schemas.requests.GetActionsMethodRequest;
import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.presentation.base.BasePresenter;
import com.mirevia.sushimarket.utils.NetworkHelper;
import com.mirevia.sushimarket.utils.rx.RxUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class OffersPresenter extends BasePresenter<OffersView> {

    @Inject
    ApplicationSettings mApplicationSettings;

    @Inject
    ServerApiService mServerApiService;

    /**
     * Consumed by the next non-empty successful load, which resets it to an empty string whether
     * or not a match was found.
     */
    private String mSelectedOfferId;

    public OffersPresenter() {
        // Injection fills mApplicationSettings and mServerApiService before any load can run.
        AppController.getComponent().inject(this);
    }

    private Disposable disposable = null;
    /**
     * Holds the request in flight, so the next getOffers call can dispose it and a late response
     * from an older request never reaches the view.
     */
    private Disposable offersDisposable = null;

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        getOffers(false);
        setCityMethodUpdateListener();
    }

    public void setSelectedOfferId(String mSelectedOfferId) {
        this.mSelectedOfferId = mSelectedOfferId;
    }

    public void getOffers(boolean isReload) {
        if (offersDisposable != null) offersDisposable.dispose();
        // The failure and empty messages are hidden before each request, so a retry does not leave
        // the previous message showing.
        getViewState().showFailLoadOffers(false);
        getViewState().showEmpty(false);
        // isReload true shows the swipe spinner and hides the progress bar; false does the
        // opposite.
        getViewState().showRefreshing(isReload);
        getViewState().showProgressBar(!isReload);

        GetActionsMethodRequest getActionsMethodRequest = new GetActionsMethodRequest();

        CityOutput currentCity = mApplicationSettings.getCity();
        // With no city set, the request carries an empty city id.
        getActionsMethodRequest.setCityId(currentCity != null ? currentCity.get_id() : "");
        getActionsMethodRequest.setIsForDelivery(mApplicationSettings.getIsDelivery());

        // The same subscription is kept twice: unSubscribeOnDestroy disposes it with the
        // presenter, and offersDisposable lets the next load cancel it.
        unSubscribeOnDestroy(
                offersDisposable = mServerApiService
                        .GetActionsMethod(getActionsMethodRequest)
                        .compose(RxUtils.applySchedulers())
                        .subscribe(
                                getActionsMethodResponse -> {
                                    // Both indicators are turned off before the result is checked,
                                    // and the error path does the same, so every outcome ends with
                                    // neither showing.
                                    getViewState().showProgressBar(false);
                                    getViewState().showRefreshing(false);

                                    // A null response, a missing or not-ok status, or a null
                                    // values array counts as a failure. An empty array counts as
                                    // the empty state instead.
                                    if (getActionsMethodResponse != null && getActionsMethodResponse.getStatus() != null
                                            && getActionsMethodResponse.getStatus().isOk()
                                            && getActionsMethodResponse.getResult().getValues() != null) {
                                        if (getActionsMethodResponse.getResult().getValues().length > 0) {

                                            // Copied into an ArrayList because Arrays.asList has a
                                            // fixed size, and the remove and add below need a list
                                            // that can resize.
                                            List<OfferOutput> actions = new ArrayList<>(Arrays.asList(getActionsMethodResponse.getResult().getValues()));

                                            // Ascending by getOrder. Collections.sort is stable,
                                            // so offers with equal order keep the server's order.
                                            Collections.sort(actions, (actionOldPrice, t1) -> actionOldPrice
                                                    .getOrder()
                                                    .compareTo(t1.getOrder())
                                            );

                                            // Stays -1 unless the selected id is found; the result
                                            // becomes the showFirst flag passed to setOffers.
                                            int firstIndex = -1;

                                            // Move the preselected offer to the top of the list
                                            if (!TextUtils.isEmpty(mSelectedOfferId)) {
                                                for (int i = 0; i < actions.size(); i++) {
                                                    if (actions.get(i).get_id().equals(mSelectedOfferId)) {
                                                        firstIndex = i;
                                                        break;
                                                    }
                                                }

                                                // Cleared after the first search, found or not, so
                                                // reloads after a city change don't move the offer
                                                // again.
                                                mSelectedOfferId = "";

                                                if (firstIndex >= 0) {
                                                    // Example: with sorted ids [a, b, c] and c selected,
                                                    // firstIndex is 2 and the list becomes [c, a, b],
                                                    // with the rest still in sorted order.
                                                    actions.add(0, actions.remove(firstIndex));
                                                }
                                            }
                                            getViewState().setOffers(actions, mApplicationSettings.getIsDelivery(), firstIndex >= 0);
                                        } else {
                                            getViewState().showEmpty(true);
                                        }
                                    } else {
                                        getViewState().showFailLoadOffers(true);
                                    }
                                },
                                e -> {
                                    // The error is logged under the simple class name,
                                    // OffersPresenter.
                                    NetworkHelper.logNetworkError(e, getClass().getSimpleName());
                                    getViewState().showProgressBar(false);
                                    getViewState().showRefreshing(false);

                                    getViewState().showFailLoadOffers(true);
                                }));
    }

    private void setCityMethodUpdateListener() {
        // Each city change reloads as a refresh and cancels any load still running. The
        // subscription is also handed to unSubscribeOnDestroy, so the listener ends with the
        // presenter.
        unSubscribeOnDestroy(
                disposable = mApplicationSettings.cityChanged()
                        .subscribe(
                                cityOutput -> getOffers(true)
                        )
        );
    }
}
