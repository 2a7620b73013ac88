/*
 * Routes a launch, such as a tap on a push notification, to the right screen and then finishes.
 * onCreate builds the splash Dagger component to inject the settings and makes the window
 * untouchable. onStart then runs processIntent, which picks the target screen from the
 * authorization state and the intent action.
 */
package com.mirevia.sushimarket.screens;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.application.AppController;
import com.mirevia.sushimarket.application.builder.modules.services.LocationServiceModule;
import com.mirevia.sushimarket.core.network.ServerApiService;
import com.mirevia.sushimarket.core.schemas.NotificationPayload;
import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.screens.menu.MenuActivity;
import com.mirevia.sushimarket.screens.splash.DaggerSplashComponent;
import com.mirevia.sushimarket.screens.splash.SplashActivity;
import com.mirevia.sushimarket.screens.splash.SplashComponent;
import com.mirevia.sushimarket.utils.notification.IntentHelper;

import javax.inject.Inject;

public class PushDeeplinkActivity extends AppCompatActivity {

    @Inject
    ServerApiService mServerApiService;
    @Inject
    ApplicationSettings mApplicationSettings;

    private SplashComponent mSplashComponent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deeplink);
        // Touches on the window are blocked while routing, since the screen only stays up until
        // finish().
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        // This reuses the splash component, which needs a LocationServiceModule bound to this
        // activity plus the app-wide component.
        mSplashComponent = DaggerSplashComponent.builder()
                .locationServiceModule(new LocationServiceModule(this))
                .appComponent(AppController.getComponent())
                .build();
        mSplashComponent.inject(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Routing runs in onStart, and the finish() at its end means it normally runs once.
        processIntent();
    }

    public void processIntent() {
        Intent parent = getIntent();
        // For signed-out users, the original intent is retargeted to SplashActivity, keeping its
        // action and extras such as the payload.
        if (mApplicationSettings.isAuthorized()) {
            try {
                // Only the push action reads a NotificationPayload extra, and any other action
                // opens the menu. Any exception while handling the payload, for example a failed
                // cast of the extra, also falls back to the menu.
                if (parent != null && parent.getAction() != null && parent.getAction().equals("com.mirevia.sushimarket.ACTION_OPEN_WITH_PUSH")) {
                    NotificationPayload payload = (NotificationPayload) parent.getSerializableExtra("payload");
                    IntentHelper.handleNotificationPayload(this, payload, true);
                } else {
                    this.startActivity(new Intent(this, MenuActivity.class));
                }
            }catch (Exception e) {
                this.startActivity(new Intent(this, MenuActivity.class));
            }
        } else {
            parent.setClass(this, SplashActivity.class);
            startActivity(parent);
        }
        // The activity finishes after whichever screen was started, so it stays out of the back
        // stack.
        finish();
    }
}
