/*
 * Base class for in-app updates that ties the update check to an activity's lifecycle and reports
 * the outcome in one shared snackbar. Callers pick a mode with the chainable mode() call and then
 * call start(), which registers the subclass listener before it checks for an update. Once this
 * object is observing a lifecycle, each resume calls continueUpdate() and destroy calls
 * unregisterListener(). Subclasses provide the five abstract steps and call the two popup helpers
 * to report results.
 */
package com.mirevia.sushimarket.utils.inAppUpdate

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.mirevia.sushimarket.R

abstract class UpdateManager(
    protected val activity: AppCompatActivity,
    private val snackbar: Snackbar,
    var onContinue:
    (() -> Unit)?
) : DefaultLifecycleObserver {

    /**
     * Starts as FLEXIBLE, and only mode() can change it. Subclasses read it to choose how to
     * handle results.
     */
    protected var mode = UpdateManagerType.FLEXIBLE
        private set

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    protected abstract fun checkUpdate();
    protected abstract fun registerListener();
    protected abstract fun unregisterListener();
    protected abstract fun completeUpdate();
    protected abstract fun continueUpdate();
    /**
     * Returns this same instance, so it can be chained before start().
     */
    fun mode(mode: UpdateManagerType) = apply {
        this.mode = mode
    }

    fun start() {
        registerListener()
        checkUpdate()
    }

    /**
     * The snackbar stays until it is dismissed. Its restart action hands control to the subclass's
     * completeUpdate().
     */
    protected fun popupSnackbarForCompleteUpdate() {
        snackbar.setText(activity.getString(R.string.in_app_update_snackbar_message))
            .setDuration(BaseTransientBottomBar.LENGTH_INDEFINITE)
            .setAction(activity.getString(R.string.button_restart)) { completeUpdate() }
            .show()
    }

    protected fun popupSnackbarForFailedUpdate() {
        snackbar.setText(activity.getString(R.string.in_app_update_snackbar_error))
            .setDuration(BaseTransientBottomBar.LENGTH_LONG)
            .show()
    }

    /**
     * Runs on every resume, not only the first, so continueUpdate() must cope with being called
     * when no update is pending.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        continueUpdate()
    }

    /**
     * Unregisters only on destroy, so the listener stays registered while the activity is paused
     * or stopped.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        unregisterListener()
    }
}
