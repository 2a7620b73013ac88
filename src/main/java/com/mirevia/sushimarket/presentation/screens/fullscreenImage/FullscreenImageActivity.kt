/*
 * Shows one image full screen. Callers build the launch intent with getIntent, which stores the
 * URL under a private extra key. onCreate reads the URL back and loads it with Coil behind a
 * shimmer placeholder, or shows a stub drawable if it is missing or empty. The close button sits
 * clear of the status bar and behaves like system back.
 */
package com.mirevia.sushimarket.presentation.screens.fullscreenImage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView

import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest

import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.extensions.addSystemWindowInsetToMargin
import com.mirevia.sushimarket.core.extensions.getShimmerDrawable
import com.mirevia.sushimarket.core.extensions.setupEdgeToEdge
import com.mirevia.sushimarket.databinding.ActivityFullscreenImageBinding
import com.mirevia.sushimarket.presentation.base.BaseActivity
import com.mirevia.sushimarket.utils.UrlHelper
import com.mirevia.sushimarket.utils.analytics.enumerations.AnalyticsScreen

import dev.androidbroadcast.vbpd.internal.findRootView
import dev.androidbroadcast.vbpd.viewBindingActivityWithCallbacks

class FullscreenImageActivity : BaseActivity(R.layout.activity_fullscreen_image) {

    companion object {
        /**
         * Because the key is private, getIntent is how callers supply the URL.
         */
        private const val IMAGE_URL: String = "image_url"
        @JvmStatic
        fun getIntent(context: Context, imageUrl: String) = Intent(context, FullscreenImageActivity::class.java).apply {
            putExtra(IMAGE_URL, imageUrl)
        }
    }

    override val analyticsScreen: AnalyticsScreen = AnalyticsScreen.PRODUCT_IMAGE
    /**
     * bind() attaches to the activity's existing root view instead of inflating a new layout.
     */
    private val binding: ActivityFullscreenImageBinding by viewBindingActivityWithCallbacks { activity: Activity ->
        ActivityFullscreenImageBinding.bind(findRootView(activity))
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupEdgeToEdge(true, true)

        // Content draws behind the system bars, so the top window inset is added to the button's
        // margin to keep it reachable.
        binding.close.addSystemWindowInsetToMargin(top = true)
        // Going through the back dispatcher means any registered back callbacks run, just as they
        // would for system back.
        binding.close.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

        // Three cases: a null intent or missing extra falls to the elvis stub, an empty string
        // takes the else stub, and anything else is loaded. For example, getIntent(ctx, "") shows
        // ic_stub without making a request.
        intent?.getStringExtra(IMAGE_URL)?.let {
            if (it.isEmpty().not()) {
                val view: ImageView = binding.image
                val loader: ImageLoader = Coil.imageLoader(view.context)
                // The URL is expanded by UrlHelper first; the shimmer stays until Coil delivers
                // the result into the ImageView target.
                val request = ImageRequest.Builder(view.context)
                    .data(UrlHelper.getFullUrl(it))
                    .target(view)
                    .placeholder(getShimmerDrawable())
                    .build()
                // enqueue is asynchronous, so onCreate returns before the image arrives.
                loader.enqueue(request)
            }
            else binding.image.setImageResource(R.drawable.ic_stub)
        } ?: binding.image.setImageResource(R.drawable.ic_stub)
    }
}
