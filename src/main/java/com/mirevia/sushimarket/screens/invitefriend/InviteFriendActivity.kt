/*
 * Shows the user's invite promocode and gift, and lets them copy or share the code. The activity
 * implements InviteFriendView. The copy and share buttons call the Moxy presenter, and the
 * presenter answers through showPromo, sharePromocode, copyPromocode, showProgressBar and
 * showError. Picasso is injected from the AppController component in onCreate and is then used to
 * load the gift image.
 */
package com.mirevia.sushimarket.screens.invitefriend

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.widget.Toast
import androidx.core.app.ShareCompat
import androidx.core.view.isVisible
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.application.AppController
import com.mirevia.sushimarket.core.schemas.GiftOutput
import com.mirevia.sushimarket.databinding.ActivityInviteFriendBinding
import com.mirevia.sushimarket.screens.base.BaseBindingActivity
import com.mirevia.sushimarket.utils.UiUtils
import com.mirevia.sushimarket.utils.UrlHelper
import com.mirevia.sushimarket.utils.YandexMetricaHelper
import com.squareup.picasso.Picasso
import com.yandex.metrica.YandexMetrica
import javax.inject.Inject
import moxy.presenter.InjectPresenter

class InviteFriendActivity :
    BaseBindingActivity<ActivityInviteFriendBinding>(ActivityInviteFriendBinding::inflate), InviteFriendView {

    @Inject
    lateinit var picasso: Picasso

    @InjectPresenter
    lateinit var presenter: InviteFriendPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // The event is reported on every onCreate, so a recreation after a configuration change
        // counts as another open.
        YandexMetrica.reportEvent(YandexMetricaHelper.OpenScreenEvent.OpenInviteFriendScreen.name)
        super.onCreate(savedInstanceState)
        // picasso is lateinit and is read in showPromo, so this injection has to happen before any
        // showPromo call.
        AppController.getComponent().inject(this)

        UiUtils.actionBar(supportActionBar, R.string.activity_invite_friend_title, R.drawable.ic_back)

        requireBinding().copyPromocodeButton.setOnClickListener { presenter.copyPromocode() }
        requireBinding().sharePromocodeButton.setOnClickListener { presenter.sharePromocode() }
    }

    override fun showProgressBar(show: Boolean) {
        requireBinding().progressbar.isVisible = show
    }

    /**
     * errorMessage is a string resource id, which Toast resolves itself.
     */
    override fun showError(errorMessage: Int) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show()
    }

    override fun showPromo(promocodeStr: String?, gift: GiftOutput?) {
        requireBinding().run {
            // Within this class, this is the only place where the main content is made visible.
            mainContent.isVisible = true
            promocode.text = promocodeStr
            if (gift != null) {
                giftName.text = gift.name
                // FROM_HTML_MODE_COMPACT needs API 24; older versions use the deprecated overload
                // without flags.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    giftContent.text =
                        Html.fromHtml(gift.description, Html.FROM_HTML_MODE_COMPACT)
                } else {
                    @Suppress("DEPRECATION")
                    giftContent.text = Html.fromHtml(gift.description)
                }
                // ic_stub is shown while the image loads and also when loading fails.
                picasso.load(UrlHelper.getFullUrl(gift.imageUrl))
                    .placeholder(R.drawable.ic_stub)
                    .error(R.drawable.ic_stub)
                    .into(giftPhoto)
            } else {
                // Without a gift, only the photo is reset; the gift name and description keep
                // their earlier text.
                giftPhoto.setImageResource(R.drawable.ic_stub)
            }
        }
    }

    override fun sharePromocode(promocode: String?, iosLink: String?, androidLink: String?) {
        // The values fill the mask's placeholders in this order: promocode, iOS link, Android
        // link.
        val shareText = getString(
            R.string.activity_invite_friend_share_promo_mask,
            promocode,
            iosLink,
            androidLink
        )

        // Opens the system share chooser with the text as plain text.
        ShareCompat.IntentBuilder(this)
            .setType("text/plain")
            .setText(shareText)
            .startChooser()
    }

    override fun copyPromocode(promocode: String?) {
        // The cast to a nullable type means a missing clipboard service skips the copy, but the
        // confirmation toast is still shown.
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager?
        val clip = ClipData.newPlainText(promocode, promocode)
        clipboard?.setPrimaryClip(clip)
        Toast.makeText(this, R.string.activity_invite_friend_promo_copied, Toast.LENGTH_SHORT)
            .show()
    }
}
