/*
 * Shows the notification list screen and passes user actions on to NotificationsPresenter.
 * onCreate inflates the layout, binds the views and wires up the back button and the retry view.
 * The presenter then drives the screen through the NotificationsView methods: it hands over the
 * adapter once and toggles the progress, empty and error views. Scroll positions flow back to the
 * presenter, which decides whether to fetch the next page.
 */
package com.mirevia.sushimarket.presentation.screens.notifications;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.core.schemas.NotificationPayload;
import com.mirevia.sushimarket.presentation.adapters.NotificationAdapter;
import com.mirevia.sushimarket.presentation.base.BaseActivity;
import com.mirevia.sushimarket.utils.UiUtils;
import com.mirevia.sushimarket.utils.analytics.enumerations.AnalyticsScreen;
import com.mirevia.sushimarket.utils.notification.IntentHelper;
import com.mirevia.sushimarket.views.TopBarView;

import moxy.presenter.InjectPresenter;

public class NotificationsActivity extends BaseActivity implements NotificationsView {
  @InjectPresenter NotificationsPresenter mPresenter;

  @BindView(R.id.top_bar) TopBarView topBar;
  @BindView(R.id.notificationsRecycler) RecyclerView recyclerView;
  @BindView(R.id.progress_bar) View progress;
  @BindView(R.id.empty_state) View emptyState;
  @BindView(R.id.fail_to_load) View failToLoad;

  @Override
  public AnalyticsScreen getAnalyticsScreen() {
    return AnalyticsScreen.NOTIFICATIONS;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_notifications);
    // Binding has to follow setContentView, since the views are looked up in the inflated layout;
    // using a bound field before this point would fail.
    ButterKnife.bind(this);

    topBar.setOnBackClickListener(view -> getOnBackPressedDispatcher().onBackPressed());

    UiUtils.actionBar(getSupportActionBar(), R.string.title_notification, R.drawable.ic_close_big);

    // Tapping the error view asks the presenter to retry the fetch.
    failToLoad.setOnClickListener(view -> mPresenter.onRetryNotificationRequest());
  }

  @Override
  public void setAdapter(NotificationAdapter adapter) {
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setAdapter(adapter);
    // Scroll callbacks report the last visible item position. RecyclerView also calls onScrolled
    // after a layout changes the visible range, so a full page whose last item is visible at once
    // can start the next fetch without any scrolling.
    recyclerView.addOnScrollListener(
        new RecyclerView.OnScrollListener() {
          @Override
          public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            LinearLayoutManager layoutManager =
                (LinearLayoutManager) recyclerView.getLayoutManager();
            // getLayoutManager can return null, so the position is reported only while a manager
            // is set.
            if (layoutManager != null) {
              mPresenter.onLastVisiblePositionChanged(layoutManager.findLastVisibleItemPosition());
            }
          }
        });
  }

  @Override
  public void showLoading(boolean show) {
    progress.setVisibility(show ? View.VISIBLE : View.GONE);
  }

  @Override
  public void navigateFromPush(NotificationPayload payload) {
    IntentHelper.handleNotificationPayload(this, payload, false);
  }

  @Override
  public void showEmptyState(boolean show) {
    emptyState.setVisibility(show ? View.VISIBLE : View.GONE);
  }

  @Override
  public void showError(boolean show) {
    failToLoad.setVisibility(show ? View.VISIBLE : View.GONE);
    // The error view and the list are shown exclusively: showing the error hides the list, and
    // clearing the error shows the list again.
    recyclerView.setVisibility(show ? View.GONE : View.VISIBLE);
  }
}
