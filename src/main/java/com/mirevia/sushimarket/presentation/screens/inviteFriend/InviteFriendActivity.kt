/*
 * Shows the user a promo code with its gift and lets them copy or share the code. Button clicks
 * only go to the presenter, which decides what to do and calls back into the view methods below
 * with the data: showPromo to render, copyPromocode to copy, sharePromocode to share. The activity
 * itself renders the data and runs the platform actions: clipboard, share chooser and toasts.
 */
package com.mirevia.sushimarket.presentation.screens.inviteFriend

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.text.Html
import android.widget.Toast
import androidx.core.app.ShareCompat
import androidx.core.view.isVisible
import coil.load
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.extensions.getShimmerDrawable
import com.mirevia.sushimarket.core.schemas.GiftOutput
import com.mirevia.sushimarket.databinding.ActivityInviteFriendBinding
import com.mirevia.sushimarket.presentation.base.BaseBindingActivity
import com.mirevia.sushimarket.utils.UrlHelper
import com.mirevia.sushimarket.utils.analytics.enumerations.AnalyticsScreen
import moxy.presenter.InjectPresenter

class InviteFriendActivity :
    BaseBindingActivity<ActivityInviteFriendBinding>(ActivityInviteFriendBinding::inflate),
    InviteFriendView {

    @InjectPresenter
    lateinit var presenter: InviteFriendPresenter

    override val analyticsScreen: AnalyticsScreen? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(requireBinding()) {
            // Going through onBackPressedDispatcher lets any registered back callbacks handle the
            // top bar's back button, the same way they handle system back.
            topBar.setOnBackClickListener { onBackPressedDispatcher.onBackPressed() }
            // Neither handler has the promo code itself; the presenter supplies it through the
            // matching callback.
            copyPromocodeButton.setOnClickListener { presenter.copyPromocode() }
            sharePromocodeButton.setOnClickListener { presenter.sharePromocode() }
        }
    }

    override fun showProgressBar(show: Boolean) {
        requireBinding().progressbar.isVisible = show
    }

    override fun showError(errorMessage: Int) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show()
    }

    override fun showError(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }


    /**
     * mainContent stays hidden until promo data arrives. With a null gift, only the stub image is
     * set, so the name and description keep their earlier text. A null promocodeStr leaves the
     * code field empty.
     */
    override fun showPromo(promocodeStr: String?, gift: GiftOutput?) {
        with(requireBinding()) {
            mainContent.isVisible = true

            promocode.text = promocodeStr
            if (gift != null) {
                giftName.text = gift.name
                // The description is HTML markup; compact mode separates block elements with
                // single line breaks rather than blank lines.
                giftContent.text = Html.fromHtml(gift.description, Html.FROM_HTML_MODE_COMPACT)
                // The image URL is resolved with UrlHelper.getFullUrl before Coil loads it, and
                // the shimmer drawable shows until the load finishes.
                giftPhoto.load(UrlHelper.getFullUrl(gift.imageUrl)) {
                    placeholder(applicationContext.getShimmerDrawable())
                }
            } else {
                giftPhoto.setImageResource(R.drawable.ic_stub)
            }
        }
    }

    override fun sharePromocode(promocode: String?, iosLink: String?, androidLink: String?) {
        // The mask gets three arguments in this order: code, iOS link, Android link. If it uses %s
        // placeholders, a null argument appears as the text "null".
        val message = getString(
            R.string.activity_invite_friend_share_promo_mask,
            promocode, iosLink, androidLink
        )
        // Opens the system chooser for apps that accept plain text, rather than picking a target
        // app directly.
        ShareCompat.IntentBuilder(this)
            .setType("text/plain")
            .setText(message)
            .startChooser()
    }

    override fun copyPromocode(promocode: String?) {
        val cm = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager?
        val cd = ClipData.newPlainText(promocode, promocode)
        cm?.setPrimaryClip(cd)
        // This toast shows even when the clipboard service came back null and nothing was copied.
        Toast.makeText(this, R.string.activity_invite_friend_promo_copied, Toast.LENGTH_SHORT).show()
    }
}
