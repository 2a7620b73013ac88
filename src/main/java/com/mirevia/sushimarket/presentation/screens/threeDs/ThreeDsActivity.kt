/*
 * Runs an authorization in threeDSView and sends its outcome back to the caller as the activity
 * result. getIntent packs the redirect URL, term URL, md, data and the version flag as extras.
 * onCreate reads them back, starts authorize and registers the activity as the listener. On
 * completion it writes the returned md and data into the starting intent and finishes with
 * RESULT_OK, while an error finishes with RESULT_CANCELED.
 */
package com.mirevia.sushimarket.presentation.screens.threeDs

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.databinding.ActivityThreeDsBinding
import com.mirevia.sushimarket.presentation.base.BaseBindingActivity
import com.mirevia.sushimarket.utils.UiUtils
import com.mirevia.sushimarket.utils.analytics.enumerations.AnalyticsScreen
import com.mirevia.sushimarket.views.threeDS.D3SSViewAuthorizationListener

class ThreeDsActivity : BaseBindingActivity<ActivityThreeDsBinding>(ActivityThreeDsBinding::inflate),
    D3SSViewAuthorizationListener {

    override val analyticsScreen: AnalyticsScreen? = null

    private var is3DSVer2: Boolean = false
    private var redirectUrl: String = ""
    private var termUrl: String = ""
    private var md: String = ""
    private var data: String = ""

    companion object {
        const val REDIRECT_URL = "redirect_url"
        const val TERM_URL = "term_url"
        const val MD = "md"
        const val DATA = "data"
        const val IS_3DS_VER2 = "is_3ds_ver2"

        /**
         * Uses the companion keys that onCreate reads back. The result set in the listener
         * callbacks only reaches a caller that launched this intent for a result.
         */
        fun getIntent(
            activity: Activity,
            redirectUrl: String,
            termUrl: String,
            md: String,
            data: String,
            is3DSVer2: Boolean,
        ): Intent {
            val intent = Intent(activity, ThreeDsActivity::class.java)
            intent.putExtra(REDIRECT_URL, redirectUrl)
            intent.putExtra(TERM_URL, termUrl)
            intent.putExtra(MD, md)
            intent.putExtra(DATA, data)
            intent.putExtra(IS_3DS_VER2, is3DSVer2)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        UiUtils.actionBar(supportActionBar, R.string.activity_bank_card_title, R.drawable.ic_arrow_left)

        // Missing extras fall back to empty strings and false, so authorize still runs when the
        // activity is started without getIntent.
        intent?.extras?.let { bundle ->
            redirectUrl = bundle.getString(REDIRECT_URL, "")
            termUrl = bundle.getString(TERM_URL, "")
            md = bundle.getString(MD, "")
            data = bundle.getString(DATA, "")
            is3DSVer2 = bundle.getBoolean(IS_3DS_VER2, false)
        }

        // Authorization starts before the listener is attached, so the listener is not in place
        // while authorize runs.
        requireBinding().threeDSView.authorize(redirectUrl, termUrl, md, data, is3DSVer2)
        requireBinding().threeDSView.setAuthorizationListener(this)
    }

    override fun onDestroy() {
        // Swaps the loaded page for a blank one before the activity is torn down.
        requireBinding().threeDSView.loadUrl("about:blank")
        super.onDestroy()
    }

    /**
     * Replaces md and data in the launching intent with the values from the view and returns that
     * same intent, so the caller reads them under the MD and DATA keys.
     */
    override fun onAuthorizationCompleted(md: String, data: String) {
        intent.putExtra(MD, md)
        intent.putExtra(DATA, data)
        intent.putExtra(IS_3DS_VER2, is3DSVer2)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Start and progress callbacks are part of the listener contract but do nothing here.
     */
    override fun onAuthorizationStarted() {

    }

    override fun onAuthorizationProgressChanged(progress: Int) {

    }

    /**
     * The error code, description and failing URL are not passed back. The caller only gets
     * RESULT_CANCELED with the original extras.
     */
    override fun onAuthorizationError(errorCode: Int, description: String, failingUrl: String) {
        setResult(RESULT_CANCELED, intent)
        finish()
    }

}
