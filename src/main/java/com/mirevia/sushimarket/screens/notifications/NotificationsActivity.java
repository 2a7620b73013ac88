/*
 * Hosts the notification list and shows or hides a loading indicator, an empty-state view and a
 * retry view as the presenter calls through NotificationsView. The presenter, attached by Moxy,
 * owns the adapter. The activity only installs it and reports the last visible position on each
 * scroll, which the presenter uses to decide when to fetch the next page. Tapping the error view
 * asks the presenter to retry. Row button taps arrive back here through navigateFromPush.
 */
package com.mirevia.sushimarket.screens.notifications;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.core.network.ServerApiService;
import com.mirevia.sushimarket.core.schemas.NotificationPayload;
import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.screens.base.BaseActivity;
import com.mirevia.sushimarket.utils.notification.IntentHelper;
import com.mirevia.sushimarket.utils.UiUtils;
import com.mirevia.sushimarket.utils.YandexMetricaHelper;
import com.yandex.metrica.YandexMetrica;

import moxy.presenter.InjectPresenter;

public class NotificationsActivity extends BaseActivity implements NotificationsView{

    @InjectPresenter NotificationsPresenter mPresenter;

    @BindView (R.id.notificationsRecycler)  RecyclerView recyclerView;
    @BindView (R.id.progress_bar)           View progress;
    @BindView (R.id.empty_state)            View emptyState;
    @BindView (R.id.fail_to_load)           View failToLoad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Sent before super.onCreate and once per onCreate call, recreations included.
        YandexMetrica.reportEvent(YandexMetricaHelper.OpenScreenEvent.OpenNotificationsScreen.getName());
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_notifications);
        // Must follow setContentView, because the bound views come from that layout. The retry
        // listener below depends on failToLoad being bound.
        ButterKnife.bind(this);
        UiUtils.actionBar(getSupportActionBar(), R.string.title_notification, R.drawable.ic_close_white);

        this.failToLoad.setOnClickListener(view -> mPresenter.onRetryNotificationRequest());
    }

    @Override
    public void setAdapter(NotificationAdapter adapter) {
        // Each call installs a fresh layout manager and adds one more scroll listener. The
        // presenter calls this only with its first non-empty page.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (lm != null) {
                    // Runs on every scroll event. The presenter's in-progress flag keeps repeated
                    // reports from starting overlapping requests.
                    mPresenter.onLastVisiblePositionChanged(lm.findLastVisibleItemPosition());
                }
            }
        });
    }

    @Override
    public void showLoading(boolean isActive) {
        this.progress.setVisibility(isActive ? View.VISIBLE : View.GONE);
    }

    @Override
    public void navigateFromPush(NotificationPayload payload, ApplicationSettings mApplicationSettings, ServerApiService mServerApiService) {
        // The settings and API-service arguments are ignored. IntentHelper receives only this
        // activity, the payload and false.
        IntentHelper.handleNotificationPayload(NotificationsActivity.this, payload, false);
    }

    @Override
    public void showEmptyState(boolean isActive) {
        this.emptyState.setVisibility(isActive ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showError(boolean isActive) {
        // The error view and the list are shown mutually exclusively: showing the error hides the
        // list, and clearing it shows the list again.
        this.failToLoad.setVisibility(isActive ? View.VISIBLE : View.GONE);
        this.recyclerView.setVisibility(isActive ? View.GONE : View.VISIBLE);
    }
}
