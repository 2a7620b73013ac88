/*
 * Shows the last registration screen, which has a single ready button, and decides where to go
 * next. A first_run boolean is read from the launching Intent. Tapping the button opens the menu
 * screen when that flag is true and the profile screen otherwise, then finishes this activity so
 * Back does not come back here.
 */
package com.mirevia.sushimarket.screens.finishregistration;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.screens.base.BaseActivity;
import com.mirevia.sushimarket.screens.menu.MenuActivity;
import com.mirevia.sushimarket.screens.profile.ProfileActivity;
import com.mirevia.sushimarket.utils.YandexMetricaHelper;
import com.yandex.metrica.YandexMetrica;

public class FinishRegistrationActivity extends BaseActivity {

    @BindView(R.id.ready)
    TextView mReady;

    /**
     * Starts as false, so a launch without the extra leads to the profile screen.
     */
    private boolean mFirstRun = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The analytics event is sent before super.onCreate, so it fires on every creation,
        // including recreation after a configuration change.
        YandexMetrica.reportEvent(YandexMetricaHelper.OpenScreenEvent.OpenFinishRegistrationScreen.getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finish_registration);

        // Has to run after setContentView, because mReady is looked up in the inflated layout.
        ButterKnife.bind(this);

        if (getIntent() != null) {
            mFirstRun = getIntent().getBooleanExtra("first_run", false);
        }

        mReady.setOnClickListener(v -> {
            Class screen = (mFirstRun) ? MenuActivity.class : ProfileActivity.class;
            startActivity(new Intent(this, screen));
            finish();
        });
    }
}
