package com.mirevia.sushimarket.presentation.screens;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.mirevia.sushimarket.utils.DeeplinkHelper;

/**
 * Entry for app links and the app's own scheme: DeeplinkHelper decides which screen each link opens.
 */
public class DeeplinkActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DeeplinkHelper.INSTANCE.handleDeeplink(this, getIntent().getData());
        finish();
    }
}
