/*
 * Loads the user's notifications from the server page by page and feeds them into the one
 * NotificationAdapter it owns. The first request starts when a view attaches and nothing has been
 * fetched. Later pages start when the view reports scrolling near the end, and retry passes
 * through the same gate. Three fields hold the paging state: fetchedCount is the next offset,
 * isLoadInProgress blocks overlapping requests, and allDownloaded stops paging after a short page.
 * After the first non-empty page, the adapter goes to the view and messages up to the first one
 * are marked read.
 */
package com.mirevia.sushimarket.screens.notifications;

import com.mirevia.sushimarket.application.AppController;
import com.mirevia.sushimarket.core.network.ServerApiService;
import com.mirevia.sushimarket.core.schemas.NotificationMessage;
import com.mirevia.sushimarket.core.schemas.requests.GetNotificationsMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.MarkMessagesAsReadMethodRequest;
import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.presentation.base.BasePresenter;
import com.mirevia.sushimarket.utils.NetworkHelper;
import com.mirevia.sushimarket.utils.rx.RxUtils;

import javax.inject.Inject;

import timber.log.Timber;

public class NotificationsPresenter extends BasePresenter<NotificationsView> {

    @Inject ApplicationSettings mApplicationSettings;
    @Inject ServerApiService mServerApiService;

    private final NotificationAdapter adapter;
    /**
     * Page size. A page shorter than this ends paging.
     */
    private final int LIMIT = 20;
    private boolean allDownloaded;
    private int fetchedCount;
    private boolean isLoadInProgress;

    NotificationsPresenter() {
        // The listener calls getViewState at click time. The injected fields it passes are filled
        // by the injection below, before any row exists.
        this.adapter = new NotificationAdapter(payload -> {
            getViewState().navigateFromPush(payload, mApplicationSettings, mServerApiService);
        });
        this.allDownloaded = false;
        this.fetchedCount = 0;
        this.isLoadInProgress = false;
        // Runs after the adapter is built. The two injected fields are null until this line.
        AppController.getComponent().inject(this);
    }

    @Override
    public void attachView(NotificationsView view) {
        super.attachView(view);
        // Attaching again after items exist or while a request runs fetches nothing. If the first
        // page came back empty, fetchedCount is still 0, so the next attach fetches again.
        if (fetchedCount == 0 && !isLoadInProgress)
            getNextNotifications(0);
    }

    private void getNextNotifications(int offset) {

        Timber.i("Fetching from offset %d", fetchedCount);

        this.isLoadInProgress = true;
        getViewState().showLoading(true);

        GetNotificationsMethodRequest request = new GetNotificationsMethodRequest();

        request.setSession(mApplicationSettings.getSession());
        request.setLimit(LIMIT);
        request.setOffset(offset);
        // false requests already-read messages as well as new ones.
        request.setOnlyNew(false);

        unSubscribeOnDestroy(mServerApiService.GetNotificationsMethod(request)
                .compose(RxUtils.applySchedulers())
                .subscribe(response -> {

                    isLoadInProgress = false;
                    getViewState().showLoading(false);

                    if (response != null && response.getResult() != null) {

                        getViewState().showError(false);

                        NotificationMessage[] result = response.getResult().getValues();

                        // An empty page after the first leaves the list unchanged. Only an empty
                        // first page shows the empty state.
                        if (result.length == 0) {
                            if (offset == 0) {  // empty first request
                                getViewState().showEmptyState(true);
                            }
                        } else {

                            fetchedCount += result.length;
                            adapter.addItems(result);

                            getViewState().showEmptyState(false);

                            // The adapter reaches the view only with the first page. Later pages
                            // appear through addItems' insert notifications. The first message's
                            // creation time becomes the end time of the mark-read request.
                            if (offset == 0) {
                                getViewState().setAdapter(adapter);

                                confirmNotificationRead(result[0].getCreated());

                            }
                        }

                        // With LIMIT 20, a full page of 20 keeps paging open, while 13 or 0 items
                        // set allDownloaded.
                        if (result.length < LIMIT)
                            allDownloaded = true;

                    } else {
                        getViewState().showError(true);
                    }
                }, e -> {

                    // fetchedCount and allDownloaded stay unchanged, so a retry asks for the same
                    // offset again.
                    isLoadInProgress = false;

                    NetworkHelper.logNetworkError(e, this.getClass().getSimpleName());

                    getViewState().showLoading(false);
                    getViewState().showError(true);
                }));
    }

    private void confirmNotificationRead(String time) {
        MarkMessagesAsReadMethodRequest messagesAsReadMethodRequest = new MarkMessagesAsReadMethodRequest();
        messagesAsReadMethodRequest.setEndTime(time);
        messagesAsReadMethodRequest.setSession(mApplicationSettings.getSession());

        unSubscribeOnDestroy(mServerApiService.MarkMessagesAsReadMethod(messagesAsReadMethodRequest)
                .compose(RxUtils.applySchedulers())
                .subscribe(messagesAsReadMethodResponse -> {
                    // A successful response resets the stored unread count to zero. Failures are
                    // swallowed and leave the count as it was.
                    mApplicationSettings.setUnreadNotifications(0);
                }, throwable -> {
                }));
    }

    void onLastVisiblePositionChanged(int position) {
        if (isFetchRequired(position))
            getNextNotifications(fetchedCount);
    }

    private boolean isFetchRequired(int position) {
        // Fetches only when no request is running, more pages may exist and the position is past
        // the second-to-last row. With 40 rows the threshold is 38, so position 39 triggers a
        // fetch and 38 does not.
        return !isLoadInProgress && position > adapter.getItemCount() - 2 && !allDownloaded;
    }

    void onRetryNotificationRequest() {
        // fetchedCount always equals the adapter's item count, because both grow by the same
        // result.length. The position test therefore passes, and retry is gated only by the two
        // flags.
        if (isFetchRequired(fetchedCount))
            getNextNotifications(fetchedCount);
    }
}
