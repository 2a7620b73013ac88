package com.mirevia.sushimarket.core.extensions

import android.content.ActivityNotFoundException
import android.content.Context
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import com.mirevia.sushimarket.R

/**
 * Shows a toast instead of crashing when no app on the device can take the launch.
 */
fun <I> ActivityResultLauncher<I>.launchWithException(context: Context, input: I) {
    try {
        launch(input)
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(context, context.getString(R.string.not_support_your_device), Toast.LENGTH_SHORT).show()
    }
}
