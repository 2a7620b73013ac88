/*
 * Small stateless helpers that read device and app state through a Context (locale, location
 * providers, NFC, photo picker) or act on an Activity's window and task. Each call asks the system
 * afresh, so results follow setting changes made while the app runs.
 */
package com.mirevia.sushimarket.core.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.location.LocationManager
import android.net.Uri
import android.os.Process
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.facebook.shimmer.ShimmerDrawable
import java.util.Locale

/**
 * Takes the first, most preferred locale of the configuration's list, so any further user
 * languages are ignored.
 */
fun Context.getCurrentLocale(): Locale = resources.configuration.locales[0]

/**
 * Uses the grey placeholder shimmer from getShimmerEffect, so its colours come from this context's
 * resources.
 */
fun Context.getShimmerDrawable(): ShimmerDrawable =
    ShimmerDrawable().apply { setShimmer(getShimmerEffect(this@getShimmerDrawable)) }

/**
 * Draws behind the system bars; the flags ask for dark bar icons on a light background.
 */
fun Activity.setupEdgeToEdge(lightStatusBar: Boolean = false, lightNavigationBar: Boolean = false) {
    // Without this the window keeps insetting content below the bars; with it each screen has to
    // apply the system insets itself.
    WindowCompat.setDecorFitsSystemWindows(window, false)
    window.statusBarColor = Color.TRANSPARENT
    window.navigationBarColor = Color.TRANSPARENT
    WindowInsetsControllerCompat(window, window.decorView).apply {
        isAppearanceLightStatusBars = lightStatusBar
        isAppearanceLightNavigationBars = lightNavigationBar
    }
}

fun Context.isGeoEnabled(): Boolean {
    val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
    return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
        locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
}

fun Context.generateBitmapFromVectorResource(@DrawableRes resId: Int): Bitmap {
    val drawable = ContextCompat.getDrawable(this, resId)!!
    // The bitmap takes the drawable's intrinsic size in pixels, and the !! above throws when the
    // id resolves to no drawable. A drawable without an intrinsic size reports -1, which
    // createBitmap rejects.
    val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
    drawable.setBounds(0, 0, bitmap.width, bitmap.height)
    drawable.draw(Canvas(bitmap))
    return bitmap
}

fun Context.isPhotoPickerAvailable(): Boolean = ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable(this)

fun Context.openAppSettings() {
    // NEW_TASK is needed because this Context may be an application context, which cannot start an
    // activity into an existing task.
    startActivity(
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )
}

fun Context.getDeviceHasNFC(): Boolean = packageManager.hasSystemFeature(PackageManager.FEATURE_NFC)

/**
 * Starts the app afresh from its launcher screen, so settings read once at start apply.
 */
fun Activity.restartApp() {
    val launchIntent = packageManager.getLaunchIntentForPackage(packageName) ?: return
    // The restart task is started before the process is killed; in the other order the process
    // would end before the launch is sent.
    startActivity(Intent.makeRestartActivityTask(launchIntent.component))
    Process.killProcess(Process.myPid())
}

/**
 * Opens the screen on top of its declared parent screens, so Back leads through them.
 */
fun Activity.startActivityWithParentStack(intent: Intent) {
    TaskStackBuilder.create(this).addNextIntentWithParentStack(intent).startActivities()
}
