/*
 * Runs the launch screen as the view side of SplashPresenter's start-up flow. onCreate passes the
 * launch extras to the presenter. The SplashView methods below then play the seasonal animation,
 * request the notification permission, offer the developer panel, start an immediate update, open
 * address selection or open the menu. Each step's outcome is passed back to the presenter:
 * updateStore after the permission request, enter after address selection, checkUpdate after the
 * developer panel, and updateCountries from the update manager. The error dialog and the
 * developer-panel dialog share one AlertDialog reference.
 */
package com.mirevia.sushimarket.presentation.screens.splash

import android.Manifest
import android.animation.Animator
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.view.View
import android.widget.ProgressBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.snackbar.Snackbar
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.Const
import com.mirevia.sushimarket.core.enumerations.SplashAnimationTagType
import com.mirevia.sushimarket.core.extensions.addSystemWindowInsetToMargin
import com.mirevia.sushimarket.core.extensions.setupEdgeToEdge
import com.mirevia.sushimarket.presentation.base.BaseActivity
import com.mirevia.sushimarket.presentation.dialogs.alert.AlertDialogFactory
import com.mirevia.sushimarket.presentation.dialogs.alert.DialogButton
import com.mirevia.sushimarket.presentation.screens.devPanel.DevActivity
import com.mirevia.sushimarket.presentation.screens.map.MapActivity
import com.mirevia.sushimarket.presentation.screens.menu.MenuActivity
import com.mirevia.sushimarket.utils.analytics.enumerations.AnalyticsScreen
import com.mirevia.sushimarket.utils.inAppUpdate.UpdateManager
import com.mirevia.sushimarket.utils.inAppUpdate.UpdateManagerConstant
import com.mirevia.sushimarket.utils.inAppUpdate.UpdateManagerImpl
import com.mirevia.sushimarket.utils.inAppUpdate.UpdateManagerType
import moxy.presenter.InjectPresenter

class SplashActivity : BaseActivity(), SplashView {

    /**
     * Assigned by the binder's bind in SplashActivity$$PresentersBinder; onCreate and every
     * callback below read it, so it must be bound before they run.
     */
    @InjectPresenter
    lateinit var presenter: SplashPresenter

    override val analyticsScreen: AnalyticsScreen? = null

    /**
     * This and the next two lookups are lazy and only valid after setContentView in onCreate.
     */
    private val container: ConstraintLayout by lazy {
        findViewById(R.id.container)
    }

    private val animationView: LottieAnimationView by lazy {
        findViewById(R.id.animation_view)
    }

    private val progressBar: ProgressBar by lazy {
        findViewById(R.id.progress_bar)
    }

    /**
     * Created on first use by showImmediateUpdate; the snackbar is anchored to container with
     * empty text, and the trailing lambda hands control back to presenter.updateCountries.
     */
    private val updateManager: UpdateManager by lazy {
        UpdateManagerImpl(this, Snackbar.make(container, "", Snackbar.LENGTH_SHORT)) {
            presenter.updateCountries()
        }
    }

    /**
     * showError checks isShowing on this before showing a new error, so it is dropped while any
     * dialog held here is open, including the developer-panel one.
     */
    private var alertDialog: AlertDialog? = null

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity starts; granted or denied, the flow continues with updateStore.
     */
    private val notificationPermissionRequest =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            presenter.updateStore()
        }

    /**
     * The result payload is ignored; coming back from MapActivity for any reason resumes the flow
     * through presenter.enter.
     */
    private val addressSelectionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            presenter.enter()
        }

    private val isNotificationPermissionGranted: Boolean
        get() = ContextCompat.checkSelfPermission(
            this, Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED

    companion object {

        /**
         * These keys, plus the literal "product_id", form the extras handed to presenter.setBundle
         * in onCreate.
         */
        const val BUNDLE_KEY_IS_DELIVERY = "IS_DELIVERY"
        const val BUNDLE_KEY_STORE_ID = "STORE_ID"
        const val BUNDLE_KEY_COUNTRY_CODE = "COUNTRY_CODE"

        /**
         * Leaves BUNDLE_KEY_IS_DELIVERY unset.
         */
        fun getIntent(activity: Activity, countryCode: String?, storeId: String?): Intent {
            return Intent(activity, SplashActivity::class.java).apply {
                putExtra(BUNDLE_KEY_COUNTRY_CODE, countryCode)
                putExtra(BUNDLE_KEY_STORE_ID, storeId)
            }
        }

        fun getIntent(
            activity: Activity,
            isDelivery: Boolean?,
            storeId: String?,
            productId: String?,
        ): Intent {
            return Intent(activity, SplashActivity::class.java).apply {
                // A Boolean? argument resolves to the Serializable overload of putExtra, so null
                // stores a null extra rather than false.
                putExtra(BUNDLE_KEY_IS_DELIVERY, isDelivery)
                putExtra(BUNDLE_KEY_STORE_ID, storeId)
                // openMenu later copies this value into the MenuActivity intent.
                putExtra("product_id", productId)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // extras may be null when the screen is launched without any.
        presenter.setBundle(intent.extras)

        setupEdgeToEdge(true, true)

        // Once content is drawn edge to edge, this margin keeps the progress bar clear of the
        // bottom system bar.
        progressBar.addSystemWindowInsetToMargin(bottom = true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result from the developer panel, launched in showDevPanelDialog below, resumes the
        // update check whatever its result code.
        if (requestCode == Const.DEV_PANEL_ACTIVITY_CODE) {
            presenter.checkUpdate()
        } else if (requestCode == UpdateManagerConstant.IMMEDIATE_UPDATE_REQ_CODE && resultCode != RESULT_OK) {
            // Any non-OK result from the immediate update kills the app's own process instead of
            // only finishing this screen.
            Process.killProcess(Process.myPid())
        }
    }

    /**
     * Only NEW_YEAR shows the Lottie view, and its end listener calls endPlayingAnimation; for any
     * other tag the view is hidden and no such call is made from here.
     */
    override fun setAnimationView(tag: SplashAnimationTagType) {
        if (tag == SplashAnimationTagType.NEW_YEAR) {
            animationView.visibility = View.VISIBLE
            animationView.setAnimation(R.raw.new_year_splash)
            animationView.playAnimation()
            animationView.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) = Unit

                override fun onAnimationEnd(animator: Animator) {
                    presenter.endPlayingAnimation()
                }

                override fun onAnimationCancel(animator: Animator) = Unit

                override fun onAnimationRepeat(animator: Animator) = Unit
            })
        } else {
            animationView.visibility = View.GONE
        }
    }

    override fun showError(message: Int, onRetry: () -> Unit) {
        showError(getString(message), onRetry)
    }

    /**
     * Repeat runs the caller's onRetry; Cancel finishes the splash screen.
     */
    override fun showError(message: String, onRetry: () -> Unit) {
        if (alertDialog?.isShowing == true) return
        alertDialog = AlertDialogFactory.show(
            context = this,
            title = getString(R.string.attention),
            message = message,
            positiveButton = DialogButton.Positive(
                name = getString(R.string.button_repeat)
            ) { onRetry() },
            negativeButton = DialogButton.Negative(
                name = getString(R.string.button_cancel)
            ) { finish() }
        )
    }

    override fun hideDialog() {
        if (alertDialog?.isShowing == true) {
            alertDialog?.dismiss()
        }
    }

    /**
     * Carries the product_id that came in on the splash intent to the menu (null when absent), and
     * finishes so Back does not return here.
     */
    override fun openMenu(showNearestStore: Boolean, needUpdate: Boolean) {
        val extras = intent
        val menuActivityIntent =
            Intent(this@SplashActivity, MenuActivity::class.java).apply {
                putExtra("show_nearest_store", showNearestStore)
                putExtra("need_update", needUpdate)
                extras?.let {
                    putExtra("product_id", extras.getStringExtra("product_id"))
                }
            }

        startActivity(menuActivityIntent)

        finish()
    }

    override fun openAddressSelection() {
        // Delivery mode is taken from settingsManager; the result arrives at
        // addressSelectionLauncher.
        addressSelectionLauncher.launch(MapActivity.getIntent(this, isDelivery = settingsManager.isDelivery))
    }

    override fun checkPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU); on older
        // versions, or when it is already granted, the flow goes straight to updateStore, the same
        // call the permission callback makes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !isNotificationPermissionGranted) {
            notificationPermissionRequest.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            presenter.updateStore()
        }
    }

    override fun showImmediateUpdate() {
        // Creates the lazy updateManager on first call; onActivityResult handles results carrying
        // IMMEDIATE_UPDATE_REQ_CODE.
        updateManager.mode(UpdateManagerType.IMMEDIATE).start()
    }

    /**
     * Declining goes straight to checkUpdate. Accepting opens DevActivity, whose result also leads
     * to checkUpdate, so both paths reach the update check. The new dialog replaces whatever
     * alertDialog held.
     */
    override fun showDevPanelDialog() {

        val cancelButton = DialogButton.Positive(name = "Нет") {
            presenter.checkUpdate()
        }

        val okButton = DialogButton.Negative(name = "Да") {
            // The request code is matched in onActivityResult.
            startActivityForResult(Intent(this, DevActivity::class.java), Const.DEV_PANEL_ACTIVITY_CODE)
        }

        alertDialog = AlertDialogFactory.show(
            context = this,
            title = "Внимание",
            message = "Хотите ли открыть панель разработчика?",
            positiveButton = cancelButton,
            negativeButton = okButton
        )
    }
}
