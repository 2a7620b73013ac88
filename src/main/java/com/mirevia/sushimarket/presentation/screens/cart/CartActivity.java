/*
 * Cart screen that shows the cart's products, unavailable items, extra products, gifts, presents
 * and packaging, the total sum and the controls for clearing the cart, adding a promo code and
 * going on to ordering. The presenter drives the screen through the CartView methods. CartAdapter
 * reports row taps and state changes through onCartEvent, and the promo and additional-product
 * sheets report back through promoAppliedSuccessfully, onContinueClick and updateCart. Every alert
 * is kept in one mDialog slot that onDestroy dismisses. In onCreate the view binding must run
 * before any bound view is touched.
 */
package com.mirevia.sushimarket.presentation.screens.cart;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirevia.sushimarket.App;
import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.core.extensions.ContextKt;
import com.mirevia.sushimarket.core.extensions.NumberKt;
import com.mirevia.sushimarket.core.extensions.ViewKt;
import com.mirevia.sushimarket.core.schemas.ProductOutput;
import com.mirevia.sushimarket.core.schemas.responses.PackagingOutput;
import com.mirevia.sushimarket.data.model.entities.CartProductEntity;
import com.mirevia.sushimarket.presentation.adapters.CartAdapter;
import com.mirevia.sushimarket.presentation.adapters.cart.CartEvent;
import com.mirevia.sushimarket.presentation.adapters.cart.CartEventListener;
import com.mirevia.sushimarket.presentation.adapters.utils.CartItemDecoration;
import com.mirevia.sushimarket.presentation.dialogs.AdditionalProductsBottomSheet;
import com.mirevia.sushimarket.presentation.dialogs.alert.AlertDialogFactory;
import com.mirevia.sushimarket.presentation.dialogs.alert.DialogButton;
import com.mirevia.sushimarket.presentation.models.Gift;
import com.mirevia.sushimarket.presentation.screens.menu.MenuActivity;
import com.mirevia.sushimarket.presentation.screens.navigation.NavigationActivity;
import com.mirevia.sushimarket.presentation.screens.ordering.ordering.OrderingActivity;
import com.mirevia.sushimarket.presentation.screens.productDetails.ProductDetailsBottomSheet;
import com.mirevia.sushimarket.presentation.screens.profile.ProfileActivity;
import com.mirevia.sushimarket.presentation.screens.promo.PromoBottomSheet;
import com.mirevia.sushimarket.utils.analytics.Analytics;
import com.mirevia.sushimarket.utils.analytics.enumerations.AnalyticsButton;
import com.mirevia.sushimarket.utils.analytics.enumerations.AnalyticsScreen;
import com.mirevia.sushimarket.utils.analytics.events.ButtonAnalyticsEvent;
import com.mirevia.sushimarket.views.FailloadView;
import com.mirevia.sushimarket.views.NpaLinearLayoutManager;
import com.mirevia.sushimarket.views.TopBarView;

import java.util.List;

import moxy.presenter.InjectPresenter;

public class CartActivity extends NavigationActivity implements CartView, PromoBottomSheet.PromoCodeCallback, AdditionalProductsBottomSheet.AdditionalProductsCallback, CartEventListener {

    /**
     * Intent extra key: when it is true on a first creation, the promo sheet opens at once, or the
     * login prompt appears if the user is not logged in.
     */
    public static final String OPEN_PROMOCODE_DIALOG = "open_promocode_dialog";
    @BindView(R.id.top_bar) TopBarView mTopBar;
    @BindView(R.id.activity_cart_progress_bar) ProgressBar mMainProgressBar;
    @BindView(R.id.progress_bar_validate_cart) ProgressBar mProgressBarValidateCart;
    @BindView(R.id.activity_cart_products) RecyclerView mProductRecyclerView;
    @BindView(R.id.bottom_section) ConstraintLayout mBottomSection;
    @BindView(R.id.activity_cart_sum) TextView mSum;
    @BindView(R.id.activity_cart_container) LinearLayout mCardContainer;
    @BindView(R.id.failload) FailloadView mFailLoad;
    @BindView(R.id.activity_cart_ready) TextView mReady;
    @BindView(R.id.activity_cart_add_promo) TextView activityCartAddPromo;
    @BindView(R.id.activity_cart_sum_title) TextView activityCartSumTitle;

    /**
     * Assigned through CartActivity$$PresentersBinder, and onCreate already calls it right after
     * super.onCreate.
     */
    @InjectPresenter CartPresenter mCartPresenter;

    ProductDetailsBottomSheet productDetail;

    /**
     * Built with this activity as its listener, so taps inside the list come back to onCartEvent.
     */
    private final CartAdapter mAdapter = new CartAdapter(this);

    /**
     * One slot shared by every alert on this screen. showDialog and showClearCart skip a new alert
     * while the one held here is showing. showNeedLoginDialog and showEmptyAddressDialog overwrite
     * the slot without that check. onDestroy dismisses whatever is held.
     */
    private AlertDialog mDialog;

    /**
     * One sheet instance is kept for the activity's life, and showAdditionalDialog reuses it.
     */
    private final AdditionalProductsBottomSheet additionalProductsBottomSheet = new AdditionalProductsBottomSheet();

    @Override
    public int getContentViewId() {
        return R.layout.activity_cart;
    }

    @Override public AnalyticsScreen getAnalyticsScreen() {
        return AnalyticsScreen.CART;
    }

    @Override public int getNavigationMenuItemId() {
        return R.id.action_cart;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before any @BindView field is used below, because those fields are null until
        // this call.
        ButterKnife.bind(this);
        App.getComponent().inject(this);

        ContextKt.setupEdgeToEdge(this, false, true);
        ViewKt.addSystemWindowInsetToPadding(mCardContainer, false, false, false, true);

        mTopBar.setOnBackClickListener(view -> getOnBackPressedDispatcher().onBackPressed());
        // Logs the clear-cart tap and then hands off to the presenter. showClearCart is the view
        // method that puts up the confirmation.
        mTopBar.setOnActionClickListener(view -> {
            Analytics.trackAnalyticsEvent(new ButtonAnalyticsEvent(AnalyticsButton.CLEAR_CART, null));
            mCartPresenter.clearCartAlert();
        });

        // Extras are read only on a first creation, so recreating the activity does not open the
        // promo sheet a second time.
        if (savedInstanceState == null) {
            getDataFromIntent(getIntent());
        }

        mProductRecyclerView.setLayoutManager(new NpaLinearLayoutManager(this));
        mProductRecyclerView.setItemAnimator(null);
        mProductRecyclerView.addItemDecoration(new CartItemDecoration(getApplicationContext()));
        mProductRecyclerView.setAdapter(mAdapter);

        // Tapping the failure view retries by validating the order again.
        mFailLoad.setOnClickListener(view -> mCartPresenter.validateOrder());

        mReady.setOnClickListener(view -> onDoneClicked());

        activityCartAddPromo.setOnClickListener(view -> showPromoDialog());
        // Sets the first state of the clear icon, which showClear applies to the top bar.
        mCartPresenter.requestClearButtonVisibility();
    }

    @Override protected void onDestroy() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        super.onDestroy();
    }

    private void getDataFromIntent(Intent intent) {
        if (intent != null) {
            // A missing extra defaults to false, so only an explicit true opens the dialog.
            boolean openPromoCodeDialog = intent.getBooleanExtra(OPEN_PROMOCODE_DIALOG, false);
            if (openPromoCodeDialog) {
                showPromoDialog();
            }
        }
    }

    @Override
    public void showMainLoading(boolean value) {
        mMainProgressBar.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    /**
     * While validation runs, the ready button's text is blanked so the progress bar shows on its
     * own. When it ends, the label comes back from resources.
     */
    @Override
    public void showLoadingValidateCart(boolean value) {
        if (value) {
            mProgressBarValidateCart.setVisibility(View.VISIBLE);
            mReady.setText("");
        } else {
            mProgressBarValidateCart.setVisibility(View.GONE);
            mReady.setText(R.string.button_ready);
        }
    }

    @Override
    public void enableReady(boolean enable) {
        mReady.setEnabled(enable);
    }

    @Override
    public void showNeedLoginDialog(String title) {
        // OK opens the profile screen with return_to_cart set to true. The dialog goes into
        // mDialog so that onDestroy can dismiss it.
        mDialog = AlertDialogFactory.show(this, getString(R.string.attention), title, new DialogButton.Positive(getString(R.string.button_ok), () -> {
            Intent intent = new Intent(this, ProfileActivity.class);
            intent.putExtra("return_to_cart", true);
            startActivity(intent);
        }));
    }

    @Override public void setItems(List<CartProductEntity> products, List<CartProductEntity> notAvailableProducts, List<ProductOutput> additionalProducts, List<Gift.Standard> gifts, List<Gift.Present> presents, List<PackagingOutput> packagingOutput) {
        // Passes Moxy's delegate along with all six lists, and the adapter decides how the rows
        // are built from them.
        mAdapter.updateItems(getMvpDelegate(), products, notAvailableProducts, additionalProducts, gifts, presents, packagingOutput);
    }

    @Override
    public void showSum(Double sum) {
        // A null sum leaves the previous text unchanged. Otherwise the text is the formatted
        // price, a space and the currency sign.
        if (sum != null) {
            mSum.setText(NumberKt.formatPrice(sum).concat(" ").concat(settingsManager.getCurrencySign()));
        }
    }

    @Override
    public void showCartDialog(String message) {
        showDialog(message);
    }

    @Override
    public void showCartDialog(int resId) {
        showDialog(getString(resId));
    }

    @Override
    public void showEmptyAddressDialog() {
        // The button goes through onCartEvent with GoToMenu, so it opens MenuActivity.
        mDialog = AlertDialogFactory.show(this, getString(R.string.attention), getString(R.string.activity_cart_address_error),
                new DialogButton.Positive(getString(R.string.button_specify), () -> onCartEvent(CartEvent.GoToMenu.INSTANCE)));
    }

    @Override public void showAdditionalDialog(List<ProductOutput> additionalProducts) {
        // isAdded stops a second show of the same instance while it is attached. Otherwise a
        // repeated call would try to add the fragment twice.
        if (!additionalProductsBottomSheet.isAdded()) {
            additionalProductsBottomSheet.init(additionalProducts);
            additionalProductsBottomSheet.show(getSupportFragmentManager(), "AdditionalProductsBottomSheet");
        }
    }

    @Override
    public void showClear(boolean show) {
        // Passes -1 instead of a drawable id when show is false.
        mTopBar.setIconActionId(show ? R.drawable.ic_delete : -1);
    }

    @Override
    public void showClearCart() {
        // The confirmation is skipped while another alert is up, so repeated taps do not stack
        // dialogs. The positive button, labelled cancel, does nothing. Only the negative button
        // logs the event and clears the cart.
        if ((mDialog == null || !mDialog.isShowing())) {
            mDialog = AlertDialogFactory.showConfirmCancel(this, getString(R.string.clear_cart_alert_title),
                    getString(R.string.clear_cart_alert_description),
                    new DialogButton.Positive(getString(R.string.button_cancel), () -> {
                    }),
                    new DialogButton.Negative(getString(R.string.activity_cart_clear_menu_button), () -> {
                        Analytics.trackAnalyticsEvent(new ButtonAnalyticsEvent(AnalyticsButton.CONFIRM_CLEAR_CART, null));
                        mCartPresenter.clearCart();
                    }));
        }
    }

    @Override
    public void showDataContainer(boolean visible) {
        mCardContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showFailLoad(boolean visible) {
        mFailLoad.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The sum argument is not read here; the call only asks the presenter to replace the cart.
     */
    @Override
    public void showChangeProducts(Double sum) {
        mCartPresenter.replaceCart();
    }

    /**
     * Login state picks between continuing with the flag set to true and the login prompt. The
     * additional-products callback continues with false.
     */
    private void onDoneClicked() {
        if (mCartPresenter.isLogin()) {
            mCartPresenter.onContinueOrderClicked(true);
        } else {
            mCartPresenter.showNeedLoginDialog(getString(R.string.activity_cart_order_not_login));
        }
    }

    @Override public void goToOrdering() {
        startActivity(new Intent(this, OrderingActivity.class));
    }

    @Override public void promoAppliedSuccessfully() {
        // After a promo code is applied, the order is validated again.
        mCartPresenter.validateOrder();
    }

    @Override public void onContinueClick() {
        mCartPresenter.onContinueOrderClicked(false);
    }

    @Override public void updateCart() {
        // Goes through the same UpdateCart branch as adapter events, so it also gets the
        // isFinishing guard.
        onCartEvent(CartEvent.UpdateCart.INSTANCE);
    }

    @Override
    public void onCartEvent(CartEvent event) {
        // Dispatches on the event subtype. A type not listed here falls through and does nothing.
        if (event instanceof CartEvent.ProductClick) {
            ProductOutput product = ((CartEvent.ProductClick) event).getProduct();

            // No dialog or sheet is shown while the activity is finishing.
            if (isFinishing()) return;

            if (product == null) {
                // A null product gets a dialog naming the other way of receiving an order: the
                // pickup string when isDelivery is true, and the delivery string otherwise.
                showCartDialog(getString(R.string.activity_cart_product_not_available, getString(mCartPresenter.isDelivery() ? R.string.activity_cart_pickup : R.string.activity_cart_delivery)));
                return;
            }

            // A tap on a product that is on stop is ignored without any message.
            if (product.getIsOnStop()) {
                return;
            }

            // A new sheet is built only when no details sheet is already shown.
            if (getSupportFragmentManager().findFragmentByTag("ProductDetailsBottomSheet") == null) {
                productDetail = ProductDetailsBottomSheet.getInstance(product, false, AnalyticsScreen.CART);
                productDetail.show(getSupportFragmentManager(), "ProductDetailsBottomSheet");
            }

        } else if (event instanceof CartEvent.UnavailableClick) {
            String message = ((CartEvent.UnavailableClick) event).getMessage();

            if (isFinishing()) return;

            showCartDialog(message);

        } else if (event instanceof CartEvent.GiftClick) {
            Gift.Standard gift = ((CartEvent.GiftClick) event).getGift();
            boolean changeState = ((CartEvent.GiftClick) event).getEnabled();

            // An enabled gift is handed to the adapter to update. A disabled one shows its minimum
            // order sum, formatted and followed by a space and the currency sign.
            if (changeState) {
                mAdapter.updateGift(gift);
            } else {
                showCartDialog(getString(R.string.activity_cart_unavailable_gift, NumberKt.formatPrice(gift.getMinOrderSum()).concat(" ").concat(settingsManager.getCurrencySign())));
            }

        } else if (event instanceof CartEvent.GoToMenu) {
            startActivity(new Intent(this, MenuActivity.class));

        } else if (event instanceof CartEvent.UpdateCart) {

            if (isFinishing()) return;
            mCartPresenter.validateOrder();
        } else if (event instanceof CartEvent.ShowBottomSection) {
            boolean show = ((CartEvent.ShowBottomSection) event).getShow();

            if (isFinishing()) return;
            // Hiding the bottom section also asks again for the clear button's visibility, so the
            // top bar icon follows the cart's state.
            if (show) {
                mBottomSection.setVisibility(View.VISIBLE);
            } else {
                mBottomSection.setVisibility(View.GONE);
                mCartPresenter.requestClearButtonVisibility();
            }
        }
    }

    /**
     * Shared by both showCartDialog overloads. If another alert is showing, the message is
     * dropped, not queued.
     */
    private void showDialog(String message) {
        if ((mDialog == null || !mDialog.isShowing())) {
            mDialog = AlertDialogFactory.show(this, getString(R.string.attention), message, new DialogButton.Positive(getString(R.string.button_ok), () -> {
            }));
        }
    }

    private void showPromoDialog() {
        // The promo sheet is only for logged-in users, and a new sheet instance is made on each
        // call.
        if (mCartPresenter.isLogin()) {
            new PromoBottomSheet().show(getSupportFragmentManager(), "PromoBottomSheet");
        } else {
            mCartPresenter.showNeedLoginDialog(getString(R.string.activity_cart_promo_not_login));
        }
    }

}
