/*
 * Specializes PermissionManager for read access to external storage. getPermissions returns the
 * list built once per instance, and the base class uses it both to check current grants and to
 * launch the request. The explanation dialog shows a storage title with the caller's reasonId
 * message.
 */
package com.mirevia.sushimarket.utils.permission

import android.Manifest
import androidx.activity.result.ActivityResultCaller
import androidx.appcompat.app.AppCompatActivity
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.presentation.dialogs.alert.AlertDialogFactory

class StoragePermissionManager(
    caller: ActivityResultCaller,
    activity: AppCompatActivity,
    private val reasonId: Int,
    onPermissionGranted: () -> Unit
) : PermissionManager(caller, activity, onPermissionGranted) {

    private val permissions: List<String> = listOf(Manifest.permission.READ_EXTERNAL_STORAGE)

    override fun getPermissions(): List<String> {
        return permissions
    }

    override fun showExplanationDialog() {
        AlertDialogFactory.showExplanation(
            context = activity,
            title = activity.getString(
                R.string.storage_explanation_dialog_title
            ),
            message = activity.getString(reasonId)
        )
    }
}
