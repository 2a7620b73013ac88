/*
 * The presenter drives the notifications screen through this contract: installing the adapter,
 * toggling the loading, empty and error views, and navigating for a tapped notification. The
 * interface-level SkipStrategy covers every method, so none is replayed to a view that attaches
 * later.
 */
package com.mirevia.sushimarket.screens.notifications;

import com.mirevia.sushimarket.core.network.ServerApiService;
import com.mirevia.sushimarket.core.schemas.NotificationPayload;
import com.mirevia.sushimarket.managers.ApplicationSettings;

import moxy.MvpView;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

@StateStrategyType(value = SkipStrategy.class)
public interface NotificationsView extends MvpView {

    void setAdapter(NotificationAdapter adapter);

    void showLoading(boolean isActive);

    void showEmptyState(boolean isActive);

    void showError(boolean isActive);

    void navigateFromPush(NotificationPayload payload, ApplicationSettings mApplicationSettings, ServerApiService mServerApiService);
}
