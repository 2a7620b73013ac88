/*
 * Implements the update manager with the Huawei app update client. start() leads to checkUpdate(),
 * which asks the client for a check, and updateCallBack receives the result as an intent. The
 * callback reads a status and several extras from that intent. It kills the process when a
 * compulsory update is cancelled, and for status 7 it shows the client's update dialog. Statuses
 * 2, 5 and 8 produce the failure snackbar. The other overridden steps and the store-error
 * callbacks do nothing.
 */
package com.mirevia.sushimarket.utils.inAppUpdate

import android.content.Intent
import android.os.Process
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.Snackbar
import com.huawei.hms.jos.JosApps
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack

class UpdateManagerImpl(
    activity: AppCompatActivity,
    snackbar: Snackbar,
    onContinue: (() -> Unit)? = null
) : UpdateManager(activity, snackbar, onContinue) {

    private val client = JosApps.getAppUpdateClient(activity)

    private val updateCallBack = object : CheckUpdateCallBack {
        override fun onUpdateInfo(intent: Intent?) {
            intent?.apply {
                // Missing extras fall back to -1, null or false, so an intent without them matches
                // no branch below.
                val status = getIntExtra("status", -1)
                val rtnCode = getIntExtra("failcause", -1)
                val rtnMessage = getStringExtra("failreason")
                val isExit = getBooleanExtra("compulsoryUpdateCancel", false)
                // A cancelled compulsory update terminates the app
                if (isExit || mode == UpdateManagerType.IMMEDIATE && status == 4) {
                    Process.killProcess(Process.myPid())
                    // Because apply is inline, this returns from onUpdateInfo itself.
                    return
                }
                when (status) {
                    7 -> {
                        // A missing extra, or one that is not an ApkUpgradeInfo, shows nothing.
                        // The dialog's last flag is true only in IMMEDIATE mode.
                        intent.getSerializableExtra("updatesdk_update_info")?.let { info ->
                            if (info is ApkUpgradeInfo) {
                                // Display update dialog
                                client.showUpdateDialog(
                                    activity,
                                    info,
                                    if (mode == UpdateManagerType.IMMEDIATE) {
                                        true
                                    } else {
                                        false
                                    }
                                )
                            }
                        }
                    }
                    3 -> {
                        if (mode == UpdateManagerType.IMMEDIATE) {
                            // With status 3, only IMMEDIATE mode runs onContinue, and a null
                            // callback is skipped.
                            onContinue?.invoke()
                        }
                    }
                    // Any status not listed here is ignored.
                    2, 5, 8 -> popupSnackbarForFailedUpdate()
                }
            }
        }

        // These three callbacks are empty, so market and store errors produce no snackbar and no
        // other action.
        override fun onMarketInstallInfo(intent: Intent?) {

        }

        override fun onMarketStoreError(responseCode: Int) {

        }

        override fun onUpdateStoreError(responseCode: Int) {

        }

    }

    /**
     * Called from start() after registerListener(). Each call starts a new check that reports to
     * the same callback.
     */
    override fun checkUpdate() {
        client.checkAppUpdate(activity, updateCallBack)
    }

    override fun registerListener() {

    }

    override fun unregisterListener() {

    }

    override fun completeUpdate() {

    }

    override fun continueUpdate() {

    }
}
