/*
 * Fragment that lists the products of one category, driven by ProductsPresenter through the
 * ProductsView callbacks. onViewCreated binds the views, resolves the category id and passes it to
 * the presenter; the products then arrive through setProducts, which builds a new adapter.
 * setProducts also hands that adapter's click stream to the presenter, which answers with
 * showProductDetails to open a bottom sheet. Between onStart and onStop the fragment listens on
 * the default EventBus for favorite changes and refreshes the matching row.
 */
package com.mirevia.sushimarket.screens.products;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.core.schemas.ProductOutput;
import com.mirevia.sushimarket.events.ProductFavoriteStateChangedEvent;
import com.mirevia.sushimarket.screens.productdetails.ProductDetailBottomSheet;
import com.mirevia.sushimarket.screens.products.adapter.ProductsAdapter;

import moxy.MvpAppCompatFragment;
import moxy.presenter.InjectPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductsFragment extends MvpAppCompatFragment implements ProductsView {

    @BindView(R.id.fragment_products_progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.fragment_products_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.fragment_products_message)
    TextView mMessage;

    /**
     * Stays null until the first setProducts, which is why the event handler and onStart check it.
     */
    private ProductsAdapter mAdapter;
    private String mCategoryId;

    private FragmentActivity mActivity;
    ProductDetailBottomSheet productDetail;

    @InjectPresenter
    ProductsPresenter mProductsPresenter;

    /**
     * This key is used both when writing the arguments in getInstance and when reading them in
     * onViewCreated.
     */
    private static final String ARG_CATEGORY_ID = "category_id";

    /**
     * The category id is also kept in arguments, so a fragment the system recreates on its own
     * still has it.
     */
    public static ProductsFragment getInstance(String categoryId) {
        ProductsFragment productsFragment = new ProductsFragment();
        productsFragment.mCategoryId = categoryId;
        Bundle args = new Bundle();
        args.putString(ARG_CATEGORY_ID, categoryId);
        productsFragment.setArguments(args);
        return productsFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws if the host context is not a FragmentActivity.
        this.mActivity = (FragmentActivity)context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.mActivity = null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,@Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_products, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);

        RecyclerView.LayoutManager mLinearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);

        // On the first view mAdapter is still null. On a recreated view the previous adapter is
        // reattached until a replayed setProducts replaces it.
        mRecyclerView.setAdapter(mAdapter);
        // Arguments win over the field set in getInstance, because after the system recreates the
        // fragment only the arguments still hold the id.
        if (getArguments() != null && getArguments().containsKey(ARG_CATEGORY_ID)) {
            mCategoryId = getArguments().getString(ARG_CATEGORY_ID);
        }
        // The presenter reads the category only inside its one-time first-attach load, so it must
        // be set before that; changing it later does not reload the list.
        mProductsPresenter.setProduct(mCategoryId);
    }

    @Override
    public void onStart() {
        super.onStart();

        // EventBus throws when the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Favorite events are missed while stopped, since the fragment is unregistered then, so
        // the visible rows are redrawn on return.
        if (mAdapter != null && mAdapter.getItemCount() > 0) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProductFavoriteStateChanged(ProductFavoriteStateChangedEvent event) {

        // An event can arrive before any products are loaded, and an event without a product id
        // cannot match a row.
        if (mAdapter == null || event.productId == null) return;

        mAdapter.updateItem(event.productId);
    }

    @Override
    public void showLoading(boolean show) {
        mProgressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showMessage(Integer message) {
        // The Integer is unboxed to a string resource id, so it must not be null; the presenter
        // clears the text by sending R.string.empty.
        mMessage.setText(message);
    }

    @Override
    public void setProducts(ProductOutput[] products) {
        mAdapter = new ProductsAdapter(getMvpDelegate(), products);
        mRecyclerView.setAdapter(mAdapter);
        // The presenter turns each click on this adapter into a showProductDetails command.
        mProductsPresenter.productClick(mAdapter.getProductClick());
    }

    @Override
    public void showProductDetails(ProductOutput productOutput) {
        // Null products are ignored. Otherwise a bottom sheet is built for the product with a
        // fixed screen label and shown in the child fragment manager under a fixed tag.
        if (productOutput != null && !(productDetail = ProductDetailBottomSheet.Companion.getInstance(productOutput, "Экран меню")).isAdded()){
            productDetail.show(getChildFragmentManager(), "ProductDetailBottomSheet");
        }
    }
}
