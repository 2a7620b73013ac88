/*
 * Loads the user's notifications page by page and feeds them into one shared adapter. attachView
 * starts the first request. Each later page starts when the view reports that the last loaded item
 * is visible, or when the user taps retry. The flags isLoadInProgress and allDownloaded, shared by
 * the response callbacks and the triggers, keep at most one request running and stop paging after
 * a short page, while fetchedCount sets the next offset. After the first non-empty page, the first
 * item's creation value is sent back to mark messages as read.
 */
package com.mirevia.sushimarket.presentation.screens.notifications;

import com.mirevia.sushimarket.App;
import com.mirevia.sushimarket.core.schemas.NotificationMessage;
import com.mirevia.sushimarket.core.schemas.requests.GetNotificationsRequest;
import com.mirevia.sushimarket.core.schemas.requests.MarkMessagesAsReadRequest;
import com.mirevia.sushimarket.data.repository.ServerApiService;
import com.mirevia.sushimarket.managers.SettingsManager;
import com.mirevia.sushimarket.presentation.adapters.NotificationAdapter;
import com.mirevia.sushimarket.presentation.base.BasePresenter;
import com.mirevia.sushimarket.utils.NetworkHelper;
import com.mirevia.sushimarket.utils.rx.RxUtils;

import javax.inject.Inject;

import timber.log.Timber;

public class NotificationsPresenter extends BasePresenter<NotificationsView> {
  @Inject ServerApiService mServerApiService;
  @Inject SettingsManager settingsManager;

  /**
   * Page size; a response with fewer items than this marks the list as fully downloaded.
   */
  private final int LIMIT = 20;
  /**
   * Tapping an item sends its payload to the view's navigateFromPush.
   */
  private final NotificationAdapter adapter =
      new NotificationAdapter((payload) -> getViewState().navigateFromPush(payload));
  private boolean allDownloaded = false;
  private int fetchedCount = 0;
  private boolean isLoadInProgress = false;

  NotificationsPresenter() {
    App.getComponent().inject(this);
  }

  @Override
  public void attachView(NotificationsView view) {
    super.attachView(view);
    // Prevents a second first-page request when the presenter is attached to a new view after a
    // page was already fetched or while one is still loading.
    if (fetchedCount == 0 && !isLoadInProgress) {
      getNextNotifications(0);
    }
  }

  private void getNextNotifications(int offset) {
    Timber.i("Fetching from offset %d", fetchedCount);
    isLoadInProgress = true;
    getViewState().showLoading(true);
    GetNotificationsRequest request =
        new GetNotificationsRequest(settingsManager.getSession(), false, offset, LIMIT);
    unSubscribeOnDestroy(
        mServerApiService
            .GetNotificationsMethod(request)
            .compose(RxUtils.applySchedulers())
            .subscribe(
                response -> {
                  // Cleared first so that a later scroll or retry can start the next request.
                  isLoadInProgress = false;

                  getViewState().showLoading(false);

                  // A null response or result shows the error view and leaves allDownloaded and
                  // fetchedCount unchanged, so a retry requests the same offset again.
                  if (response == null || response.getResult() == null) {
                    getViewState().showError(true);
                  } else {
                    getViewState().showError(false);
                    NotificationMessage[] values = response.getResult().getValues();
                    // An empty first page shows the empty state; an empty later page only ends
                    // paging through the length check below.
                    if (values.length == 0) {
                      if (offset == 0) {
                        getViewState().showEmptyState(true);
                      }
                    } else {
                      fetchedCount += values.length;
                      adapter.addItems(values);
                      getViewState().showEmptyState(false);
                      // Only the first page installs the adapter and marks messages read; later
                      // pages are appended to the same adapter instance.
                      if (offset == 0) {
                        getViewState().setAdapter(adapter);
                        confirmNotificationRead(values[0].getCreated());
                      }
                    }
                    // Example: a page of 7 items (7 < 20) sets allDownloaded, so no further scroll
                    // starts a request, while a full page of 20 leaves paging open.
                    if (values.length < LIMIT) {
                      allDownloaded = true;
                    }
                  }
                },
                e -> {
                  // A network failure resets the in-progress flag and shows the error view,
                  // keeping the offset so that retry repeats the request.
                  isLoadInProgress = false;
                  NetworkHelper.logNetworkError(e, getClass().getSimpleName());
                  getViewState().showLoading(false);
                  getViewState().showError(true);
                }));
  }

  /**
   * Sends the given creation value as both ends of the read range; the result and any error are
   * ignored.
   */
  private void confirmNotificationRead(String from) {
    MarkMessagesAsReadRequest request =
        new MarkMessagesAsReadRequest(settingsManager.getSession(), from, from);
    unSubscribeOnDestroy(
        mServerApiService
            .MarkMessagesAsReadMethod(request)
            .compose(RxUtils.applySchedulers())
            .subscribe(response -> {}, e -> {}));
  }

  void onLastVisiblePositionChanged(int lastVisibleItemPosition) {
    if (isFetchRequired(lastVisibleItemPosition)) {
      getNextNotifications(fetchedCount);
    }
  }

  /**
   * Example: with 20 items, positions run from 0 to 19 and the test needs a position above 18, so
   * fetching starts only when the last item is visible.
   */
  private boolean isFetchRequired(int lastVisibleItemPosition) {
    return !isLoadInProgress
        && lastVisibleItemPosition > adapter.getItemCount() - 2
        && !allDownloaded;
  }

  void onRetryNotificationRequest() {
    // fetchedCount is passed as the position, so the check mostly comes down to no running request
    // and more to load. After a failed first load the adapter is empty, 0 > 0 - 2 holds, and the
    // offset-0 request is repeated.
    if (isFetchRequired(fetchedCount)) {
      getNextNotifications(fetchedCount);
    }
  }
}
