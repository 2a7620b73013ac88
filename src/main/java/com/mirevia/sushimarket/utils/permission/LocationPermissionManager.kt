/*
 * Specializes PermissionManager for fine and coarse location, which are requested together in one
 * launch. The base class treats any false result entry as a denial, so refusing either permission
 * counts as denied. The explanation dialog pairs a fixed location title with the caller's reasonId
 * string as its message.
 */
package com.mirevia.sushimarket.utils.permission

import android.Manifest
import androidx.activity.result.ActivityResultCaller
import androidx.appcompat.app.AppCompatActivity
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.presentation.dialogs.alert.AlertDialogFactory

class LocationPermissionManager(
    caller: ActivityResultCaller,
    activity: AppCompatActivity,
    private val reasonId: Int,
    onPermissionGranted: () -> Unit

) : PermissionManager(caller, activity, onPermissionGranted) {

    private val permissions: List<String> = listOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    override fun getPermissions(): List<String> {
        return permissions
    }

    override fun showExplanationDialog() {
        AlertDialogFactory.showExplanation(
            context = activity,
            title = activity.getString(
                R.string.location_explanation_dialog_title
            ),
            message = activity.getString(reasonId)
        )
    }
}
