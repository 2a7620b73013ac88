/*
 * Groups stateless static wrappers around Android framework types. Each method makes one framework
 * call (a constructor, a forwarded method, a cast or a field write) and returns its result
 * unchanged. The methods share no state and need no call order. @JvmStatic lets Java callers
 * invoke them directly on the object.
 */
package androidx.activity

import android.app.job.JobWorkItem
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.res.Configuration
import android.content.res.TypedArray
import android.media.session.MediaSession
import android.os.Bundle
import android.util.AttributeSet
import androidx.coordinatorlayout.widget.CoordinatorLayout

object ComponentDialogExternalSyntheticApiModelOutline0 {
    @JvmStatic
    fun createJobWorkItem(intent: Intent): JobWorkItem {
        return JobWorkItem(intent)
    }

    @JvmStatic
    fun createShortcutInfoBuilder(context: Context, id: String): ShortcutInfo.Builder {
        return ShortcutInfo.Builder(context, id)
    }

    @JvmStatic
    fun createMediaSession(context: Context, tag: String, bundle: Bundle): MediaSession {
        return MediaSession(context, tag, bundle)
    }

    @JvmStatic
    fun saveAttributeDataForStyleable(
        layout: CoordinatorLayout,
        context: Context,
        ids: IntArray,
        attrs: AttributeSet?,
        typedArray: TypedArray,
        defStyleAttr: Int,
        defStyleRes: Int
    ) {
        // Passes every argument through unchanged and in the same order; attrs may be null, as its
        // parameter type allows.
        layout.saveAttributeDataForStyleable(context, ids, attrs, typedArray, defStyleAttr, defStyleRes)
    }

    @JvmStatic
    fun castToOnBackInvokedCallback(obj: Any): android.window.OnBackInvokedCallback {
        // The cast is unchecked at compile time, so it throws ClassCastException at runtime when
        // obj does not implement OnBackInvokedCallback.
        return obj as android.window.OnBackInvokedCallback
    }

    @JvmStatic
    fun getOnBackInvokedDispatcher(dialog: androidx.activity.ComponentDialog): android.window.OnBackInvokedDispatcher {
        return dialog.getOnBackInvokedDispatcher()
    }

    @JvmStatic
    fun noOp() {
    }

    @JvmStatic
    fun createUninitializedPropertyMapException(): android.view.inspector.InspectionCompanion.UninitializedPropertyMapException {
        return android.view.inspector.InspectionCompanion.UninitializedPropertyMapException()
    }

    @JvmStatic
    fun setColorMode(configuration: Configuration, colorMode: Int) {
        // Writes the field on the passed instance itself, so the caller's Configuration object is
        // changed in place.
        configuration.colorMode = colorMode
    }
}
