/*
 * Shows one category's products in a RecyclerView bound with ButterKnife, with a shimmer
 * placeholder and a message text. ProductsPresenter loads the products using the category id taken
 * from the fragment arguments. Row taps go to the presenter, and a details sheet opens when the
 * presenter calls showProductDetails. While the fragment is started, product changes posted on the
 * EventBus update rows by product id. The adapter and the view bindings exist only between
 * onViewCreated and onDestroyView.
 */
package com.mirevia.sushimarket.presentation.screens.products

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.facebook.shimmer.ShimmerFrameLayout
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.schemas.ProductOutput
import com.mirevia.sushimarket.events.ProductStateChangedEvent
import com.mirevia.sushimarket.presentation.adapters.ProductAdapter
import com.mirevia.sushimarket.presentation.screens.productDetails.ProductDetailsBottomSheet
import com.mirevia.sushimarket.utils.analytics.enumerations.AnalyticsScreen
import moxy.MvpAppCompatFragment
import moxy.presenter.InjectPresenter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The product list of one category, a page of the menu's category pager.
 */
class ProductsFragment : MvpAppCompatFragment(), ProductsView {

    companion object {
        private const val BUNDLE_KEY_CATEGORY_ID = "category_id"

        @JvmStatic
        fun getInstance(categoryId: String): ProductsFragment =
            ProductsFragment().apply { arguments = bundleOf(BUNDLE_KEY_CATEGORY_ID to categoryId) }
    }

    @BindView(R.id.shimmer_view)
    lateinit var shimmerView: ShimmerFrameLayout

    @BindView(R.id.fragment_products_recycler_view)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.fragment_products_message)
    lateinit var textMessage: TextView

    @InjectPresenter
    lateinit var presenter: ProductsPresenter

    /**
     * The binder and the adapter are view-scoped: they are set in onViewCreated and cleared in
     * onDestroyView.
     */
    private var unbinder: Unbinder? = null
    private var adapter: ProductAdapter? = null
    /**
     * Kept only so that a second details sheet is not opened while one is attached.
     */
    private var productDetail: ProductDetailsBottomSheet? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before onStart, where the presenter first attaches the view and loads this category.
        presenter.categoryId = arguments?.getString(BUNDLE_KEY_CATEGORY_ID).orEmpty()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_products, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        unbinder = ButterKnife.bind(this, view)
        adapter = ProductAdapter(mvpDelegate) { product -> presenter.productClick(product) }
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
    }

    override fun onDestroyView() {
        // With the adapter dropped, later setProducts or event calls do nothing through the safe
        // calls instead of touching a destroyed view.
        adapter = null
        unbinder?.unbind()
        unbinder = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // The isRegistered check stops a second onStart from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        // Because it unregisters in onStop, events posted while the fragment is stopped are not
        // delivered to it.
        EventBus.getDefault().unregister(this)
    }

    /** A product added elsewhere (details sheet, cart) redraws its row here. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProductStateChanged(event: ProductStateChangedEvent) {
        // The adapter is given only the product id. Before onViewCreated or after onDestroyView,
        // the null adapter ignores the event.
        adapter?.updateItem(event.productId)
    }

    override fun setProducts(products: List<ProductOutput>) {
        adapter?.setProducts(products)
    }

    override fun showLoading(show: Boolean) {
        // GONE rather than INVISIBLE, so the hidden shimmer takes no space.
        shimmerView.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showMessage(message: String) {
        textMessage.text = message
    }

    override fun showMessage(message: Int) {
        textMessage.setText(message)
    }

    override fun showProductDetails(product: ProductOutput, editMode: Boolean) {
        // While a sheet is still attached it stays on screen, and the new product is ignored until
        // it closes.
        if (productDetail?.isAdded == true) return
        productDetail = ProductDetailsBottomSheet.getInstance(product, editMode, AnalyticsScreen.MENU)
        productDetail?.show(childFragmentManager, "ProductDetailsBottomSheet")
    }
}
