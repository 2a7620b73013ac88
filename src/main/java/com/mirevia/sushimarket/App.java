/*
 * Sets up the app-wide Dagger component when the process starts and exposes it, plus a helper
 * object, through static accessors. onCreate builds the component first so that the settings
 * manager it yields can be passed to the Sentry and analytics setup that follow. The helper is
 * created only in the main process, identified by comparing the process name with the package
 * name.
 */
package com.mirevia.sushimarket;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatDelegate;

import com.mirevia.sushimarket.di.AppComponent;
import com.mirevia.sushimarket.di.DaggerAppComponent;
import com.mirevia.sushimarket.di.modules.context.AppModule;
import com.mirevia.sushimarket.managers.SettingsManager;
import com.mirevia.sushimarket.utils.CoilUtils;
import com.mirevia.sushimarket.utils.ExtendedApplicationHelper;
import com.mirevia.sushimarket.utils.SentryHelper;
import com.mirevia.sushimarket.utils.VkIdHelper;
import com.mirevia.sushimarket.utils.analytics.Analytics;

import javax.inject.Inject;

public class App extends Application {

    public static AppComponent component;
    public static ExtendedApplicationHelper applicationHelper;

    @Inject SettingsManager settingsManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before the init calls below: it fills component and settingsManager, which
        // SentryHelper and Analytics receive.
        initAppComponent();
        // A process whose name differs from the package name, or whose name cannot be found, skips
        // the helper, so getApplicationHelper returns null there.
        if (isMainProcess()) {
            applicationHelper = new ExtendedApplicationHelper();
            applicationHelper.initialize(this);
        }
        SentryHelper.init(this, settingsManager);
        Analytics.init(this, settingsManager);
        CoilUtils.init(this);
        VkIdHelper.init(this);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    public static AppComponent getComponent() {
        return component;
    }

    private void initAppComponent() {
        component = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
        // Set straight from the component rather than through member injection, so the field is
        // ready when onCreate continues.
        settingsManager = component.provideSettingsManager();
    }

    public static ExtendedApplicationHelper getApplicationHelper() {
        return applicationHelper;
    }

    /**
     * Goes through the static component, so it only works after onCreate has built it.
     */
    public static String getCurrency() {
        return getComponent().provideSettingsManager().getCurrency().getIdentifier();
    }

    private boolean isMainProcess() {
        // equals is called on the package name, so a null process name yields false instead of
        // throwing.
        return getPackageName().equals(getProcessName_());
    }

    private String getProcessName_() {
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Matches this process's pid against the running app processes; if none matches, the
        // method returns null.
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == pid) return processInfo.processName;
        }
        return null;
    }
}
