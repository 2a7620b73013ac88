/*
 * Bootstraps the app process. onCreate first builds the Dagger component and reads
 * ApplicationSettings from it. It then creates the helper object in the main process only, and
 * after that sets up crash reporting, Yandex Metrica, the Galvenor device UUID callback, ViewPump
 * font injection and AppCompat vector support. The component and the helper live in static fields
 * that other code reads through getComponent and getApplicationHelper, so those getters return
 * null until onCreate has run.
 */
package com.mirevia.sushimarket;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDexApplication;

import com.mirevia.sushimarket.di.AppComponent;
import com.mirevia.sushimarket.di.DaggerAppComponent;
import com.mirevia.sushimarket.di.modules.context.ContextModule;
import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.utils.ExtendedApplicationHelper;
import com.mirevia.sushimarket.utils.GalvenorUtils;
import com.mirevia.sushimarket.utils.SentryHelper;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

import javax.inject.Inject;

import kotlin.Unit;

public class Application extends MultiDexApplication {

    /**
     * Assigned directly in initAppComponent from the component; no injector call fills it in the
     * shown code.
     */
    @Inject
    ApplicationSettings mApplicationSettings;
    private static AppComponent component;
    private static ExtendedApplicationHelper applicationHelper;

    @Override
    public void onCreate() {
        super.onCreate();

        // Must run first: the component is read right below by SentryHelper, and
        // mApplicationSettings by initYandexMetrica and the device UUID callback.
        initAppComponent();
        // The process-name check keeps the helper from being created in secondary processes, so
        // getApplicationHelper returns null there.
        if (isMainProcess()) {
            applicationHelper = new ExtendedApplicationHelper();
            applicationHelper.initialize(this);
        }
        // Crash reporting receives the settings manager from the component, which initAppComponent
        // has already built at this point.
        SentryHelper.init(this, component.provideSettingsManager());
        initYandexMetrica();
        // The callback is a Kotlin function returning Unit, hence Unit.INSTANCE; it saves whatever
        // UUID it receives into settings.
        GalvenorUtils.initGalvenor(this, deviceUuid -> {
            mApplicationSettings.setDeviceUuid(deviceUuid);
            return Unit.INSTANCE;
        });
        // Installs a Calligraphy interceptor so inflated views default to the Roboto asset font
        // unless a view sets the fontPath attribute.
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath("fonts/Roboto-Regular.ttf")
                                .setFontAttrId(R.attr.fontPath)
                                .build()))
                .build());
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Static, so any code can reach the component without a Context, but it is null before
     * onCreate.
     */
    public static AppComponent getComponent() {
        return component;
    }

    private void initAppComponent() {
        component = DaggerAppComponent.builder()
                .contextModule(new ContextModule(this))
                .build();
        mApplicationSettings = component.provideApplicationSettings();
    }

    public static ExtendedApplicationHelper getApplicationHelper() {
        return applicationHelper;
    }

    private void initYandexMetrica() {
        // handleFirstActivationAsUpdate gets the negation: when settings say this is not a first
        // run, Metrica counts its first activation as an app update instead of a new install.
        boolean isFirstRun = mApplicationSettings.getFirstRun();
        YandexMetricaConfig config = YandexMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY")
                .withLocationTracking(true)
                .handleFirstActivationAsUpdate(!isFirstRun)
                .build();
        YandexMetrica.activate(getApplicationContext(), config);
        YandexMetrica.enableActivityAutoTracking(this);
    }

    /**
     * A null process name from the lookup makes equals return false, so an unmatched pid counts as
     * a non-main process.
     */
    private boolean isMainProcess() {
        return getPackageName().equals(getProcessName_());
    }

    /**
     * Walks the running processes and returns the name of the entry whose pid matches this one, or
     * null if none does.
     */
    private String getProcessName_() {
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == pid) {
                return process.processName;
            }
        }
        return null;
    }
}
