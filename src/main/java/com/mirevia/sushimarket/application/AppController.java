/*
 * Application subclass that builds the app-wide Dagger component and starts libraries when the
 * process starts. onCreate builds the component first, because the Sentry before-send callback and
 * initYandexMetrica both read mApplicationSettings, which initAppComponent assigns. Fonts, vector
 * drawables, Sentry and the payments SDK are set up in every process, but ApplicationHelper is
 * created only when the process name equals the package name. The component and the helper sit in
 * static fields that other code reads through the static getters.
 */
package com.mirevia.sushimarket.application;

import android.app.ActivityManager;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDexApplication;

import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.application.builder.AppComponent;
import com.mirevia.sushimarket.application.builder.DaggerAppComponent;
import com.mirevia.sushimarket.application.builder.modules.context.ContextModule;
import com.mirevia.sushimarket.core.schemas.Profile;
import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.ApplicationHelper;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.sentry.android.core.SentryAndroid;
import io.sentry.protocol.User;

import javax.inject.Inject;

import sbp.payments.sdk.SBP;

public class AppController extends MultiDexApplication {

    /**
     * Stays null in any process other than the main one, so getApplicationHelper returns null
     * there.
     */
    private static ApplicationHelper applicationHelper;

    /**
     * Assigned in onCreate; getComponent returns null if it is called before onCreate has run.
     */
    private static AppComponent component;

    @Inject
    ApplicationSettings mApplicationSettings;

    @Override
    public void onCreate() {
        super.onCreate();

        // Build Dagger components
        initAppComponent();

        SBP.INSTANCE.init(this);
        // Init sentry crash analytics
        initSentry();

        // Init fonts
        ViewPump.init(ViewPump.builder()
                .addInterceptor(
                        new CalligraphyInterceptor(
                                new CalligraphyConfig.Builder()
                                        .setDefaultFontPath("fonts/Roboto-Regular.ttf")
                                        .setFontAttrId(R.attr.fontPath)
                                        .build()
                        )
                )
                .build());

        // App compat support vector drawables
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        // Init application components only in main process
        if (isMainProcess()) {
            applicationHelper = new ApplicationHelper();
            applicationHelper.initialize(this);
        }

        // Must come after initAppComponent because it reads mApplicationSettings through
        // getFirstRun.
        initYandexMetrica();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    public static AppComponent getComponent() {
        return component;
    }

    private void initAppComponent() {
        // ContextModule gets the Application itself as its context. The settings field is then
        // filled straight from the component, not through AppController_MembersInjector.
        component = DaggerAppComponent.builder()
                .contextModule(new ContextModule(this))
                .build();

        // Initialize ApplicationSettings for inject
        mApplicationSettings = component.provideApplicationSettings();
    }


    public static ApplicationHelper getApplicationHelper() {
        return applicationHelper;
    }

    private void initSentry() {
        SentryAndroid.init(this, options -> {
            options.setDsn("https://SENTRY_KEY_PLACEHOLDER@sentry.shop.example/44");
            // Release and environment are fixed strings here, so they must be edited by hand to
            // match each build.
            options.setRelease("2.16.146");
            options.setEnvironment("release");

            options.setAttachScreenshot(false);
            // A sample rate of 1.0 sends every error event, while the traces rate of 0.1 keeps
            // about one performance transaction in ten.
            options.setSampleRate(1.0);
            options.setMaxBreadcrumbs(100);

            options.setTracesSampleRate(0.1);

            options.setAttachViewHierarchy(true);

            options.setBeforeSend((event, hint) -> {
                // Runs for each event before it is sent. mApplicationSettings is already set
                // because initAppComponent runs before initSentry in onCreate.
                Profile profile = mApplicationSettings.getProfile();

                User user = new User();

                // With no saved profile, the event goes out with no user attached. Otherwise the
                // profile's phone number is used as the user id.
                if (profile != null) {
                    user.setId(profile.getPhone());
                    event.setUser(user);
                }

                return event;
            });
        });
    }

    private void initYandexMetrica() {
        // The value is inverted before it is passed on. When getFirstRun returns false, the first
        // activation is reported as an update. When it returns true, it is not.
        boolean wasHereBefore = mApplicationSettings.getFirstRun();

        YandexMetricaConfig config = YandexMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY")
                .withLocationTracking(true)
                .handleFirstActivationAsUpdate(!wasHereBefore)
                .build();

        // Inicjalizacja SDK Аppметрики.
        YandexMetrica.activate(getApplicationContext(), config);
        // Отслеживание активности пользователей.
        YandexMetrica.enableActivityAutoTracking(this);
    }

    private boolean isMainProcess() {
        // Returns false when getProcessName_ returns null, since equals with a null argument is
        // false, so the main-process setup is skipped.
        return getPackageName().equals(getProcessName_());
    }

    private String getProcessName_() {
        final int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        // Matches this process by pid in the ActivityManager list and takes its processName.
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == pid) {
                return processInfo.processName;
            }
        }

        // Reached when no running process entry carries this pid.
        return null;
    }
}
