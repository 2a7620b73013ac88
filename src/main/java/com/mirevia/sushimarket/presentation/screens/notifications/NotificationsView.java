/*
 * Defines the calls NotificationsPresenter makes on the notifications screen: installing the list
 * adapter, toggling the loading, empty and error views, and opening a notification's target.
 */
package com.mirevia.sushimarket.presentation.screens.notifications;

import com.mirevia.sushimarket.core.schemas.NotificationPayload;
import com.mirevia.sushimarket.presentation.adapters.NotificationAdapter;

import moxy.MvpView;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/**
 * Applies SkipStrategy to every method, so none of these calls is queued for a view that attaches
 * later.
 */
@StateStrategyType(SkipStrategy.class)
public interface NotificationsView extends MvpView {
  void setAdapter(NotificationAdapter adapter);

  void showLoading(boolean show);

  void showEmptyState(boolean show);

  void showError(boolean show);

  void navigateFromPush(NotificationPayload payload);
}
