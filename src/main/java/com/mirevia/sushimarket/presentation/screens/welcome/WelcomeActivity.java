/*
 * Shows the welcome screen, which offers two ways forward, and both of them finish this activity
 * so it leaves the back stack. Login opens ProfileActivity with extras asking it to show login as
 * a first run, and skip opens MenuActivity. The back button is taken over by a callback that needs
 * two presses within a short window to close the screen. The flag doubleBackToExitPressedOnce is
 * the only state, shared between that callback and a delayed reset.
 */
package com.mirevia.sushimarket.presentation.screens.welcome;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.presentation.base.BaseActivity;
import com.mirevia.sushimarket.presentation.screens.menu.MenuActivity;
import com.mirevia.sushimarket.presentation.screens.profile.ProfileActivity;
import com.mirevia.sushimarket.utils.analytics.enumerations.AnalyticsScreen;

public class WelcomeActivity extends BaseActivity {

    public static final String USER_NUMBER = "user_number";
    /**
     * Key of the boolean extra that login() sets to true.
     */
    public static final String FIRST_RUN = "first_run";
    /**
     * Multiplied by 10 where it is used, so the double-press window is 1500 ms.
     */
    private static final int TIME_OUT = 150;
    /**
     * Set by the first back press and cleared by the delayed reset. A true value means the next
     * press closes the screen.
     */
    private boolean doubleBackToExitPressedOnce = false;

    @Override
    public AnalyticsScreen getAnalyticsScreen() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        // Must follow setContentView, because the binding looks up the login and skip views in the
        // inflated layout.
        ButterKnife.bind(this);

        // Created enabled, so it intercepts every back press while the activity is active.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (doubleBackToExitPressedOnce) {
                    finish();
                    return;
                }

                doubleBackToExitPressedOnce = true;

                Toast.makeText(WelcomeActivity.this, getString(R.string.press_back_twice), Toast.LENGTH_SHORT).show();

                // With TIME_OUT 150, the flag drops back after 1500 ms, and a press after that
                // starts the sequence over with a new toast.
                new Handler().postDelayed(() -> doubleBackToExitPressedOnce = false, TIME_OUT * 10);

            }
        };
        // Passing the activity as the lifecycle owner removes the callback automatically when the
        // activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @OnClick(R.id.activity_welcome_login)
    public void login() {
        Intent intent = new Intent(this, ProfileActivity.class);
        intent.putExtra("open_login", true);
        intent.putExtra(FIRST_RUN, true);
        startActivity(intent);
        // Finishing here means that leaving the profile screen does not return to the welcome
        // screen.
        finish();
    }

    @OnClick(R.id.activity_welcome_skip)
    public void skip() {
        startActivity(new Intent(this, MenuActivity.class));
        finish();
    }
}
