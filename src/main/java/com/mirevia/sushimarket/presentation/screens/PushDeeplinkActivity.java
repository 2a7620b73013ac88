/*
 * Routes an incoming launch or push-notification intent to the right screen and then closes
 * itself. onCreate shows a placeholder layout, makes the window ignore touches and injects
 * SettingsManager. onStart then runs processIntent, which relies on that injection having already
 * happened. Signed-in users go to the notification payload handler or to the menu, and everyone
 * else is sent on to the splash screen.
 */
package com.mirevia.sushimarket.presentation.screens;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.mirevia.sushimarket.App;
import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.core.schemas.NotificationPayload;
import com.mirevia.sushimarket.managers.SettingsManager;
import com.mirevia.sushimarket.presentation.screens.menu.MenuActivity;
import com.mirevia.sushimarket.presentation.screens.splash.SplashActivity;
import com.mirevia.sushimarket.utils.notification.IntentHelper;

import javax.inject.Inject;

public class PushDeeplinkActivity extends AppCompatActivity {

    @Inject
    SettingsManager settingsManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deeplink);
        // The window receives no touch events, so nothing can be tapped during the brief redirect.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        App.getComponent().inject(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        processIntent();
    }

    public void processIntent() {
        Intent intent = getIntent();
        if (settingsManager.isAuthorized()) {
            try {
                // Only this exact action string counts as a notification open; any other or
                // missing action opens the menu.
                if (intent != null && intent.getAction() != null && intent.getAction().equals("com.mirevia.sushimarket.ACTION_OPEN_WITH_PUSH")) {
                    IntentHelper.handleNotificationPayload(this, (NotificationPayload) intent.getSerializableExtra("payload"), true);
                } else {
                    startActivity(new Intent(this, MenuActivity.class));
                }
            } catch (Exception e) {
                startActivity(new Intent(this, MenuActivity.class));
            }
        } else {
            // Not signed in: forward the original intent to the splash screen
            intent.setClass(this, SplashActivity.class);
            startActivity(intent);
        }
        // Reached on every branch, so this activity does not stay behind after redirecting.
        finish();
    }
}
