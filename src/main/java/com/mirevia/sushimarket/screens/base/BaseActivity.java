/*
 * Base screen that injects the server API and settings, sets shared Up and back behaviour, and
 * shows push-driven notices while it is started. Between onStart and onStop it listens on the
 * default EventBus. A ShowNotification event fills the optional in-layout banner. A
 * ShowPopUpNotificationEvent fetches unread notifications, opens a dialog for the first one that
 * qualifies and marks it read. Push id or token events pass the token on to
 * AnaliticHelperKt.setDeviceInfo. onStop drops the bus registration and disposes the pending
 * request, so its response handler no longer runs for a stopped screen.
 */
package com.mirevia.sushimarket.screens.base;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.application.AppController;
import com.mirevia.sushimarket.core.enumerations.NotificationMessageType;
import com.mirevia.sushimarket.core.network.ServerApiService;
import com.mirevia.sushimarket.core.schemas.Country;
import com.mirevia.sushimarket.core.schemas.NotificationMessage;
import com.mirevia.sushimarket.core.schemas.NotificationPayload;
import com.mirevia.sushimarket.core.schemas.requests.GetNotificationsMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.MarkMessagesAsReadMethodRequest;
import com.mirevia.sushimarket.presentation.dialogs.AlertDialogFactory;
import com.mirevia.sushimarket.events.OnPushTokenUpdatedEvent;
import com.mirevia.sushimarket.events.PushIdUpdatedEvent;
import com.mirevia.sushimarket.events.ShowNotification;
import com.mirevia.sushimarket.events.ShowPopUpNotificationEvent;
import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.screens.finishregistration.FinishRegistrationActivity;
import com.mirevia.sushimarket.screens.registration.RegistrationActivity;
import com.mirevia.sushimarket.screens.splash.SplashActivity;
import com.mirevia.sushimarket.presentation.screens.welcome.WelcomeActivity;
import com.mirevia.sushimarket.utils.AnaliticHelperKt;
import com.mirevia.sushimarket.utils.DateTimeHelper;
import com.mirevia.sushimarket.utils.notification.IntentHelper;
import com.mirevia.sushimarket.utils.LocaleHelper;
import com.mirevia.sushimarket.utils.NetworkHelper;
import com.mirevia.sushimarket.utils.rx.RxUtils;
import com.mirevia.sushimarket.views.NotificationBanner;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.reactivex.disposables.Disposable;

import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import moxy.MvpAppCompatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseActivity extends MvpAppCompatActivity {

    @Inject
    ServerApiService mServerApiService;
    @Inject
    protected ApplicationSettings mApplicationSettings;
    /**
     * The three banner views are optional bindings: a layout may lack them, so each can stay null,
     * and the one place that uses them checks all three first.
     */
    @Nullable
    @BindView(R.id.notification_banner)
    NotificationBanner mNotificationBanner;
    @Nullable
    @BindView(R.id.banner_title)
    TextView mBannerTitle;
    @Nullable
    @BindView(R.id.banner_body)
    TextView mBannerBody;
    
    /**
     * Holds the latest notifications request so onStop can dispose it.
     */
    private Disposable notificationsDisposable = null;
    private Disposable hideNotificationDisposable = null;

    /**
     * The toolbar Up button closes this screen and returns true instead of navigating to a
     * declared parent.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    /**
     * Starts the intent, but if no installed app can handle it, shows a short toast instead of
     * letting ActivityNotFoundException crash the screen.
     */
    public void startActivityWithException(Intent intent) {
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, getString(R.string.not_support_your_device), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Wraps the base context with ViewPump so its inflation interceptors apply to every view this
     * screen inflates.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection comes first because setDeviceInfo, called just below, reads both injected
        // fields.
        AppController.getComponent().inject(this);
        super.onCreate(savedInstanceState);

        setDeviceInfo();

        // An always-enabled callback makes back presses that reach it finish the screen. A
        // subclass can take over by adding its own callback later, because the dispatcher tries
        // the most recently added enabled callback first.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Guarded because EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unregistered on every stop, pairing with the register in onStart, so events posted while
        // the screen is hidden are not delivered to it.
        EventBus.getDefault().unregister(this);

        if (notificationsDisposable != null) {
            notificationsDisposable.dispose();
        }

        if (hideNotificationDisposable != null) {
            hideNotificationDisposable.dispose();
        }
    }

    @Subscribe
    public void onPushIdUpdated(PushIdUpdatedEvent event) {
        setDeviceInfo();
    }

    @Subscribe
    public void onShowNotification(ShowNotification event) {
        // The default thread mode delivers on the poster's thread, so the view updates are moved
        // to the UI thread.
        this.runOnUiThread(() -> {
            if (hideNotificationDisposable != null) {
                hideNotificationDisposable.dispose();
            }
            // Shows nothing when this screen's layout has no banner.
            if (mNotificationBanner != null && mBannerTitle != null && mBannerBody != null) {
                mBannerTitle.setText(event.getPayload().getTitle());
                mBannerBody.setText(event.getPayload().getBody());
                mNotificationBanner.show();
            }
        });
    }

    /**
     * Ignores the event's contents and re-queries the server for new notifications each time it
     * fires.
     */
    @Subscribe
    public void onShowPopUpNotification(ShowPopUpNotificationEvent event) {
        getNotifications();
    }

    /**
     * Runs on the main thread and forwards the new token, unlike the other setDeviceInfo path,
     * which passes an empty string.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushTokenUpdatedEvent(OnPushTokenUpdatedEvent event) {
        setDeviceInfo(event.token);
    }

    private void setLocale() {
        Country country = mApplicationSettings.getCountry();
        String localeString = (country != null? country.getCountryCode() : "ru");
        Locale locale = new Locale(localeString);
        Configuration config = new Configuration();
        config.setLocale(locale);
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }

    private void getNotifications() {
        // Skips the splash, registration, welcome and finish-registration screens, screens already
        // finishing, and signed-out users, so only an authorized user on a regular screen triggers
        // the request.
        if (isActivitySuitesForBannerAlert() && !isFinishing()) {
            if (mApplicationSettings.isAuthorized()) {
                GetNotificationsMethodRequest request = new GetNotificationsMethodRequest();
                request.setSession(mApplicationSettings.getSession());
                // Asks for at most 10 unread notifications starting from the first; only these are
                // scanned below.
                request.setLimit(10);
                request.setOffset(0);
                request.setOnlyNew(true);
                notificationsDisposable = mServerApiService.GetNotificationsMethod(request)
                        .compose(RxUtils.applySchedulers())
                        .subscribe(response -> {
                            // If any level of the response is missing, the handler shows nothing;
                            // request errors go only to the network error log.
                            if (response != null && response.getResult() != null && response.getResult().getValues() != null) {
                                for (int i = 0; i < response.getResult().getValues().length; i++) {
                                    NotificationMessage item = response.getResult().getValues()[i];
                                    // When getDate yields null, the message is treated as never
                                    // expiring.
                                    Date expires = DateTimeHelper.getDate(item.getExpiresAt(), LocaleHelper.getCurrentLocale(getResources()));
                                    // Shows only the first GIFT_ADDED, ADMIN or SCREEN message that
                                    // has no expiry date or expires in the future. The loop then
                                    // stops, so each event opens at most one dialog.
                                    if (item.getPayload() != null && (item.getPayload().getType() == NotificationMessageType.GIFT_ADDED
                                            || item.getPayload().getType() == NotificationMessageType.ADMIN
                                            || item.getPayload().getType() == NotificationMessageType.SCREEN)
                                            && (expires == null || expires.after(new Date()))) {
                                        showGiftBanner(item);
                                        break;
                                    }
                                }
                            }
                        }, e -> NetworkHelper.logNetworkError(e, this.getClass().getSimpleName()));
            }
        }
    }

    private void showGiftBanner(NotificationMessage item) {
        NotificationPayload payload = item.getPayload();
        // The title falls back from the notification title to the plain title and then to an empty
        // string, skipping null or empty values; for example, an empty notification title and a
        // title of Gift gives Gift. The details text follows the same order, with notification
        // text and then body.
        String title = payload.getNotificationTitle() != null && !payload.getNotificationTitle().isEmpty() ? payload.getNotificationTitle() : payload.getTitle() != null && !payload.getTitle().isEmpty() ? payload.getTitle() : "";
        String details = payload.getNotificationText() != null && !payload.getNotificationText().isEmpty() ? payload.getNotificationText() : payload.getBody() != null && !payload.getBody().isEmpty() ? payload.getBody() : "";
        String buttonText = getString(R.string.button_ok);
        // The button uses the payload's own label when it is non-empty, otherwise the localized OK
        // string.
        buttonText = payload.getNotificationButtonText() != null && !payload.getNotificationButtonText().isEmpty() ? payload.getNotificationButtonText() : buttonText;
        AlertDialogFactory.getInstance().showAlertFromPush(this, title, details, buttonText,
                () -> {
                    // Pressing the button hands the whole payload to IntentHelper, with false as
                    // the third argument.
                    IntentHelper.handleNotificationPayload(this, payload, false);
                },
                item.getPayload().getNotificationImageUrl());
        // The message is marked read as soon as the dialog is requested, not when the user presses
        // the button.
        confirmNotificationRead(item.getCreated());
    }

    private void confirmNotificationRead(String created) {
        MarkMessagesAsReadMethodRequest request = new MarkMessagesAsReadMethodRequest();
        // Start and end are both the message's created value, so the range covers that single
        // timestamp.
        request.setEndTime(created);
        request.setStartTime(created);
        request.setSession(mApplicationSettings.getSession());
        mServerApiService.MarkMessagesAsReadMethod(request).compose(RxUtils.applySchedulers()).subscribe(response -> {

        }, e -> {

        });
    }

    /**
     * Compares the exact runtime class, so a subclass of one of these screens would still get
     * alerts.
     */
    private boolean isActivitySuitesForBannerAlert() {
        return getClass() != SplashActivity.class &&
                getClass() != RegistrationActivity.class &&
                !getClass().equals(WelcomeActivity.class) &&
                getClass() != FinishRegistrationActivity.class;
    }

    private void setDeviceInfo() {
        // Sends an empty token; the overload below forwards the token carried by the push token
        // event.
        AnaliticHelperKt.setDeviceInfo("", this, mApplicationSettings, mServerApiService);
    }

    private void setDeviceInfo(String token) {
        AnaliticHelperKt.setDeviceInfo(token, this, mApplicationSettings, mServerApiService);
    }
}
