/*
 * Shows an About screen through a view binding: a back action in the top bar, a version line and,
 * when settings hold a city, that city's support phone and social-network buttons. onCreate wires
 * the static parts first and then calls setCityField, which reads the city once and fills in the
 * rest. A tap on the phone opens the dialer, and a tap on a social button opens its link in a
 * browsable app. Both go through startActivityWithException.
 */
package com.mirevia.sushimarket.presentation.screens.about

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.enumerations.SocialNetworkType
import com.mirevia.sushimarket.core.extensions.setupEdgeToEdge
import com.mirevia.sushimarket.core.schemas.SocialNetworkLink
import com.mirevia.sushimarket.databinding.ActivityAboutBinding
import com.mirevia.sushimarket.presentation.base.BaseBindingActivity
import com.mirevia.sushimarket.utils.analytics.enumerations.AnalyticsScreen

@Suppress("DEPRECATION")
class AboutActivity : BaseBindingActivity<ActivityAboutBinding>(
    ActivityAboutBinding::inflate
) {

    override val analyticsScreen: AnalyticsScreen = AnalyticsScreen.ABOUT_APP

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupEdgeToEdge(true)
        requireBinding().topBar.setOnBackClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        requireBinding().textVersion.text = getString(R.string.activity_about_version, "8.28.2")
        setCityField()
    }

    private fun setCityField() {
        // When no city is set, the whole block is skipped and the phone and social views keep
        // their layout defaults.
        val city = settingsManager.city
        city?.let {
            requireBinding().textSupportPhone.text = city.phone
            requireBinding().textSupportPhone.setOnClickListener {
                // ACTION_DIAL only pre-fills the dialer, so no call permission is needed, and
                // Uri.fromParts encodes the number into a tel URI.
                val dialIntent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", city.phone, null))
                startActivityWithException(dialIntent)
            }

            // Each type keeps the last matching link in the list, so a duplicate type overrides
            // the earlier one, and links with a null type are ignored.
            var facebook: SocialNetworkLink? = null
            var vk: SocialNetworkLink? = null
            var instagram: SocialNetworkLink? = null
            var odnoklassniki: SocialNetworkLink? = null

            city.socialNetworkLinks.forEach {
                when (it.type) {
                    SocialNetworkType.FACEBOOK -> facebook = it
                    SocialNetworkType.VKONTAKTE -> vk = it
                    SocialNetworkType.INSTAGRAM -> instagram = it
                    SocialNetworkType.ODNOKLASSNIKI -> odnoklassniki = it
                    null -> {
                    }
                }
            }
            // Buttons are only made visible here and never hidden, so each one appears only when a
            // link of its type exists.
            vk?.let { link ->
                requireBinding().buttonVk.visibility = View.VISIBLE
                requireBinding().buttonVk.setOnClickListener { openInBrowser(link.url) }
            }
            facebook?.let { link ->
                requireBinding().buttonFb.visibility = View.VISIBLE
                requireBinding().buttonFb.setOnClickListener { openInBrowser(link.url) }
            }
            odnoklassniki?.let { link ->
                requireBinding().buttonOk.visibility = View.VISIBLE
                requireBinding().buttonOk.setOnClickListener { openInBrowser(link.url) }
            }
            instagram?.let { link ->
                requireBinding().buttonInst.visibility = View.VISIBLE
                requireBinding().buttonInst.setOnClickListener { openInBrowser(link.url) }
            }

        }
    }

    /**
     * CATEGORY_BROWSABLE limits the target to activities that accept links opened from a browser.
     * The intent starts through startActivityWithException, like the dial intent.
     */
    private fun openInBrowser(url: String) {
        val browserIntent = Intent()
        browserIntent.action = Intent.ACTION_VIEW
        browserIntent.data = Uri.parse(url)
        browserIntent.addCategory(Intent.CATEGORY_BROWSABLE)
        startActivityWithException(browserIntent)
    }

}
