/*
 * Shows the list of offers and carries out the display calls that OffersPresenter makes through
 * OffersView. User actions go back to presenter.getOffers: taps on the empty or error panel and
 * pull-to-refresh. The presenter then decides which of the shimmer, refresh spinner, empty panel
 * and error panel is visible. Showing the empty or error panel also clears the adapter, so old
 * offers never stay behind it.
 */
package com.mirevia.sushimarket.presentation.screens.offers

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import com.mirevia.sushimarket.core.extensions.addSystemWindowInsetToPadding
import com.mirevia.sushimarket.core.schemas.OfferOutput
import com.mirevia.sushimarket.databinding.ActivityOffersBinding
import com.mirevia.sushimarket.presentation.adapters.OfferAdapter
import com.mirevia.sushimarket.presentation.base.BaseBindingActivity
import com.mirevia.sushimarket.utils.analytics.enumerations.AnalyticsScreen
import com.mirevia.sushimarket.views.NpaLinearLayoutManager
import moxy.presenter.InjectPresenter

class OffersActivity : BaseBindingActivity<ActivityOffersBinding>(ActivityOffersBinding::inflate), OffersView {

    /** Переменная для присвоения презентера */
    @InjectPresenter
    lateinit var presenter: OffersPresenter

    /** Адаптер списка акций */
    private val offerAdapter = OfferAdapter()

    override val analyticsScreen: AnalyticsScreen = AnalyticsScreen.OFFERS

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requireBinding().topBar.setOnBackClickListener { onBackPressedDispatcher.onBackPressed() }

        requireBinding().root.addSystemWindowInsetToPadding(bottom = true)

        requireBinding().recyclerOffers.apply {
            layoutManager = NpaLinearLayoutManager(this@OffersActivity)
            adapter = offerAdapter
            // Turning off change animations makes updated rows redraw in place instead of
            // cross-fading.
            itemAnimator = DefaultItemAnimator().apply { apply { supportsChangeAnimations = false } }
        }

        // Retry taps pass false, so the presenter shows the shimmer rather than the swipe spinner.
        requireBinding().emptyList.setOnClickListener { presenter.getOffers(showRefresh = false) }
        requireBinding().failload.setOnClickListener { presenter.getOffers(showRefresh = false) }

        // Pull-to-refresh passes true, so the swipe spinner stays on and the shimmer stays hidden
        // until the response arrives.
        requireBinding().swipeRefreshLayout.setOnRefreshListener { presenter.getOffers(showRefresh = true) }
    }

    override fun setOffers(offers: List<OfferOutput>) {
        offerAdapter.setData(offers)
    }

    override fun showOffersLoading(show: Boolean) {
        requireBinding().shimmerView.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showOffersRefreshing(show: Boolean) {
        requireBinding().swipeRefreshLayout.isRefreshing = show
    }

    override fun showOffersEmpty(show: Boolean) {
        requireBinding().emptyList.visibility = if (show) View.VISIBLE else View.GONE
        // Only showing the panel clears the list; hiding it leaves the current data untouched.
        if (show) offerAdapter.setData(null)
    }

    /**
     * An empty message means "hide". The presenter sends "" before each request, which hides the
     * panel and keeps the list, while a non-empty text shows it and clears the list.
     */
    override fun showOffersError(message: String) {
        val errorVisible = message.isNotEmpty()
        requireBinding().failload.apply {
            visibility = if (errorVisible) View.VISIBLE else View.GONE
            description = message
        }
        if (errorVisible) offerAdapter.setData(null)
    }
}
