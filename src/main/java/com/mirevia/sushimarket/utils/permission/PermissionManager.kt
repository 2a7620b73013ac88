/*
 * Runs a runtime-permission flow in which subclasses supply the permission list and the
 * explanation dialog. checkPermission either runs onPermissionGranted at once or launches the
 * launcher registered at construction. That launcher's callback runs onPermissionGranted only if
 * every requested permission was granted. Otherwise it shows the explanation dialog for a
 * still-denied permission with no rationale allowed, or a short denial toast.
 */
package com.mirevia.sushimarket.utils.permission

import android.content.pm.PackageManager
import android.widget.Toast
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.mirevia.sushimarket.R

abstract class PermissionManager(
    caller: ActivityResultCaller,
    protected val activity: AppCompatActivity,
    private val onPermissionGranted: () -> Unit
) {

    protected abstract fun getPermissions(): List<String>
    protected abstract fun showExplanationDialog()

    /**
     * Registration happens during construction, so the manager must be created before the caller
     * is started, as registerForActivityResult requires. The callback calls the subclass's
     * getPermissions only later, when a result arrives.
     */
    protected val requestPermission: ActivityResultLauncher<Array<String>> =
        caller.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            result.entries.any { !it.value }.let { isDenied ->
                if (isDenied) {
                    // Permanently denied permissions get an explanation instead of a toast
                    getPermissions().forEach { permission ->
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission) &&
                            ContextCompat.checkSelfPermission(activity, permission) !=
                            PackageManager.PERMISSION_GRANTED) {
                            showExplanationDialog()
                            // Returning here leaves the callback, so at most one dialog is shown
                            // and the toast is skipped.
                            return@registerForActivityResult
                        }
                    }

                    Toast
                        .makeText(activity, activity.getString(R.string.permission_denied), Toast.LENGTH_SHORT)
                        .show()
                } else {
                    onPermissionGranted.invoke()
                }
            }
        }

    fun checkPermission(): Boolean {
        val permissions = getPermissions()
        val notGranted = permissions.filter { permission ->
            ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED
        }

        return if (notGranted.isEmpty()) {
            onPermissionGranted.invoke()
            true
        } else {
            requestPermission.launch(getPermissions().toTypedArray())
            false
        }
    }
}
