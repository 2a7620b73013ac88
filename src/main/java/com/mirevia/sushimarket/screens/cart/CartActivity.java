/*
 * Shows the shopping cart: basket products, extra products, gifts and packaging go through a
 * BasketAdapter, and the screen shows the total and offers promo-code entry and a way on to
 * ordering. Two Moxy presenters drive it. CartPresenter calls the CartView methods to fill the
 * lists, switch the loading, error and empty states and open dialogs, and PromoPresenter calls the
 * PromoView methods with promo results. User actions go back as presenter calls, most often
 * validateOrder, which checks the basket again after any change. Cart dialogs are kept in mDialog
 * and promo dialogs in mPromoDialog, so each hide method can close the current one.
 */
package com.mirevia.sushimarket.screens.cart;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.application.AppController;
import com.mirevia.sushimarket.core.extensions.NumberKt;
import com.mirevia.sushimarket.core.schemas.GiftOutput;
import com.mirevia.sushimarket.core.schemas.ProductOutput;
import com.mirevia.sushimarket.presentation.dialogs.AlertDialogFactory;
import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.screens.cart.adapters.BasketAdapter;
import com.mirevia.sushimarket.screens.cart.dialogs.AdditionalProductsBottomSheet;
import com.mirevia.sushimarket.screens.cart.models.Gift;
import com.mirevia.sushimarket.screens.menu.MenuActivity;
import com.mirevia.sushimarket.screens.navigation.NavigationActivity;
import com.mirevia.sushimarket.screens.ordering.OrderingActivity;
import com.mirevia.sushimarket.screens.productdetails.ProductDetailBottomSheet;
import com.mirevia.sushimarket.screens.profile.ProfileActivity;
import com.mirevia.sushimarket.screens.promo.PromoPresenter;
import com.mirevia.sushimarket.screens.promo.PromoView;
import com.mirevia.sushimarket.screens.shops.ShopsActivity;
import com.mirevia.sushimarket.utils.EnlargeAreaHelper;
import com.mirevia.sushimarket.utils.KeyboardHelper;
import com.mirevia.sushimarket.utils.TypeFaceRub;
import com.mirevia.sushimarket.utils.YandexMetricaHelper;
import com.mirevia.sushimarket.views.NpaLinearLayoutManager;
import com.yandex.metrica.YandexMetrica;

import java.util.List;

import javax.inject.Inject;

import moxy.presenter.InjectPresenter;

public class CartActivity extends NavigationActivity implements CartView, PromoView {

    /**
     * Request code passed to startActivityForResult by showShopsPicker.
     */
    private static final int SHOP_ACTIVITY_CODE = 753;
    /**
     * Assigned by CartActivity$$PresentersBinder.bind; package visibility is what lets that binder
     * write it, so it must not become private.
     */
    @InjectPresenter
    PromoPresenter mPromoPresenter;
    @InjectPresenter
    CartPresenter mCartPresenter;

    /**
     * Latest product details sheet opened from mItemClick; a new one is created only when none is
     * attached under the same tag.
     */
    ProductDetailBottomSheet productDetail;
    /**
     * A single sheet instance is reused for every showAdditionalDialog call, which initialises it
     * again with the new products and callbacks before each show.
     */
    private final AdditionalProductsBottomSheet additionalProductsBottomSheet = new AdditionalProductsBottomSheet();
    @BindView(R.id.activity_cart_container)
    NestedScrollView mCardContainer;

    @BindView(R.id.activity_cart_is_empty)
    TextView mEmptyCard;

    @BindView(R.id.activity_cart_sum)
    TextView mSum;

    @BindView(R.id.activity_cart_products)
    RecyclerView mProductRecyclerView;

    @BindView(R.id.activity_cart_ready)
    TextView mReady;

    @BindView(R.id.activity_cart_ready_disabled)
    TextView mReadyDisabled;

    @BindView(R.id.activity_cart_progress_bar)
    ProgressBar mProgressBar;

    @BindView(R.id.activity_cart_fail_load)
    TextView mFailLoad;

    @BindView(R.id.bottom_section)
    ConstraintLayout mBottomSection;

    @BindView(R.id.activity_cart_promo)
    EditText mPromoCode;

    @BindView(R.id.activity_cart_add_promo)
    TextView activityCartAddPromo;

    @BindView(R.id.activity_cart_sum_title)
    TextView activityCartSumTitle;

    @BindView(R.id.activity_cart_promo_section)
    ConstraintLayout activityCartPromoSection;

    @BindView(R.id.activity_cart_promo_title)
    TextView activityCartPromoTitle;

    @BindView(R.id.activity_cart_activate_promo)
    TextView mActivate;

    @BindView(R.id.activity_cart_promo_clear)
    ImageView activityCartPromoClear;

    /**
     * Set by CartActivity_MembersInjector when onCreate injects the component; supplies the
     * currency appended to every price shown here.
     */
    @Inject
    ApplicationSettings mApplicationSettings;

    /**
     * Latest promo dialog, overwritten by each new one, so hidePromoDialog only reaches the most
     * recent.
     */
    private AlertDialog mPromoDialog;

    /**
     * Latest cart dialog; hideCartDialog cancels it and onDestroy dismisses it, so no dialog stays
     * open once the activity is destroyed.
     */
    private AlertDialog mDialog;
    private BasketAdapter mAdapter;
    /**
     * Stays null until onCreateOptionsMenu runs, which is why showDelete checks it before use.
     */
    private MenuItem mClearMenu;
    /**
     * Handles taps on basket rows. A non-null item opens its details sheet unless it is on stop,
     * in which case the tap does nothing; a null item means it cannot be ordered, and a dialog
     * names the other way of getting it.
     */
    private BasketAdapter.ItemClick mItemClick = item -> {
        // Adapter callbacks can still arrive while the activity finishes; returning early keeps
        // sheets and dialogs from opening then, and the other callbacks below do the same.
        if (isFinishing()) {
            return;
        }
        if (item != null) {
            if (!item.getIsOnStop()) {
                // A new sheet is built only when no details sheet is already shown.
                if (getSupportFragmentManager().findFragmentByTag("ProductDetailBottomSheet") == null) {
                    productDetail = ProductDetailBottomSheet.Companion.getInstance(item, "Экран корзины");
                    productDetail.show(getSupportFragmentManager(), "ProductDetailBottomSheet");
                }
            }
        } else {
            // When the presenter reports delivery the message names pickup, otherwise it names
            // delivery.
            showCartDialog(getString(R.string.activity_cart_product_not_available, mCartPresenter.isDelivery() ?
                    getString(R.string.activity_cart_pickup) : getString(R.string.activity_cart_delivery)));
        }
    };

    /**
     * Handles taps on unavailable rows: in delivery mode a dialog suggests pickup, otherwise the
     * user may continue with an empty action or open the shops picker through the second button.
     */
    private BasketAdapter.UnavailableItemClick mUnavailableItemClick = item -> {
        if (isFinishing()) {
            return;
        }
        if (mCartPresenter.isDelivery()) {
            showCartDialog(getString(R.string.activity_cart_product_not_available, getString(R.string.activity_cart_pickup)));
        } else {
            AlertDialogFactory.show(this,
                    getString(R.string.attention),
                    getString(R.string.alert_product_unavailable_topick_this_store),
                    getString(R.string.button_continue),
                    getString(R.string.button_choose_other_shop),
                    () -> {
                    }
                    ,
                    this::showShopsPicker);
        }
    };

    /**
     * The adapter reports every basket change here, and each one makes the presenter validate the
     * order again.
     */
    private BasketAdapter.UpdateBasket mUpdateBasket = new BasketAdapter.UpdateBasket() {
        @Override
        public void onUpdateBasket() {
            if (isFinishing()) {
                return;
            }
            mCartPresenter.validateOrder();
        }
    };

    /**
     * Shows or hides the bottom summary section and moves the list's bottom anchor with it: when
     * the section is shown the list ends at the section top, when it is hidden the list reaches
     * the parent bottom and fills the freed space.
     */
    private BasketAdapter.ShowBottomSection mShowBottomSection = new BasketAdapter.ShowBottomSection() {
        @Override
        public void onShowBottomSection(boolean isShow) {
            if (isFinishing()) {
                return;
            }
            ConstraintLayout.LayoutParams rvParams = (ConstraintLayout.LayoutParams) mProductRecyclerView.getLayoutParams();
            if (isShow) {
                mBottomSection.setVisibility(View.VISIBLE);
                rvParams.bottomToTop = mBottomSection.getId();
                // -1 is ConstraintLayout's unset value, so only one bottom constraint is active at
                // a time.
                rvParams.bottomToBottom = -1;
            } else {
                mBottomSection.setVisibility(View.GONE);
                rvParams.bottomToTop = -1;
                rvParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                // Hiding the section also asks the presenter again whether the clear menu item
                // should be visible; the answer comes back through showDelete.
                mCartPresenter.requestClearButtonVisibility();
            }
            // Assigning the params again makes the layout apply the changed constraints.
            mProductRecyclerView.setLayoutParams(rvParams);
        }
    };

    /**
     * Handles gift taps; gifts without an id are ignored. With isContains true the presenter takes
     * over through showGiftDialog; otherwise a dialog quotes the gift's minimum order sum, for
     * example a minimum of 1500 becomes formatPrice(1500), a space and the currency from settings.
     */
    private BasketAdapter.GiftClick mGiftClick = (item, isContains) -> {
        if (isFinishing() || item == null || TextUtils.isEmpty(item.getId())) {
            return;
        }
        if (isContains) {
            mCartPresenter.showGiftDialog(item);
        } else {
            String priceText = NumberKt.formatPrice(item.getMinOrderSum()) + " " + mApplicationSettings.getCurrency();
            // showCartDialog takes a String, so the spanned text is turned back into a plain
            // String with toString().
            showCartDialog(TypeFaceRub.spanWithRoubleTypeface(this, getString(R.string.activity_cart_unavailable_gift, priceText)).toString());
        }
    };

    private BasketAdapter.GoToMenuClick mGoToMenuClick = () -> {
        Intent menu = new Intent(CartActivity.this, MenuActivity.class);
        startActivity(menu);
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Reported before super.onCreate, so the event fires on every creation, including a
        // recreation after a configuration change.
        YandexMetrica.reportEvent(YandexMetricaHelper.OpenScreenEvent.OpenCartScreen.getName());
        super.onCreate(savedInstanceState);
        // Views must be bound before any of the field accesses that follow.
        ButterKnife.bind(this);
        // Fills mApplicationSettings and the inherited fields; price display below depends on it.
        AppController.getComponent().inject(this);
        // Set here so the promo presenter holds both strings before any promo action on this
        // screen.
        mPromoPresenter.setCategory(getString(R.string.order_category));
        mPromoPresenter.setAction(getString(R.string.activate_promokod_menu_action));
        //Увеличиваем область нажатия на поле PromoCode
        View promoCodeParent = (View) mPromoCode.getParent();
        // Posted so the parent has been laid out before the touch area is enlarged; before layout
        // the view sizes are still zero.
        promoCodeParent.post(() -> EnlargeAreaHelper.enlargeArea(promoCodeParent, mPromoCode, 40));
        View activateParent = (View) mActivate.getParent();
        activateParent.post(() -> EnlargeAreaHelper.enlargeArea(activateParent, mActivate, 40));
        getSupportActionBar().setTitle(R.string.activity_cart_your_order);
        mProductRecyclerView.setLayoutManager(new NpaLinearLayoutManager(this));
        // Without an item animator, adapter updates redraw at once with no change animations.
        mProductRecyclerView.setItemAnimator(null);
        mAdapter = new BasketAdapter();
        mAdapter.setItemClick(mItemClick);
        mAdapter.setItemClick(mItemClick);
        mAdapter.setUnavailableItemClick(mUnavailableItemClick);
        mAdapter.setGiftClick(mGiftClick);
        mAdapter.setGoToMenuClick(mGoToMenuClick);
        mAdapter.setUpdateBasket(mUpdateBasket);
        mAdapter.setShowBottomSection(mShowBottomSection);
        mProductRecyclerView.setAdapter(mAdapter);
        // Tapping the load error retries by validating the order again.
        mFailLoad.setOnClickListener(view -> mCartPresenter.validateOrder());
        // Both the enabled and the disabled done button lead to onDoneClicked, which checks login
        // first.
        mReady.setOnClickListener(view -> onDoneClicked());
        mReadyDisabled.setOnClickListener(view -> onDoneClicked());
        activityCartAddPromo.setOnClickListener(view -> showPromoInput());
        // Until text is typed, the activate button works as cancel and only collapses the input;
        // afterTextChanged swaps this listener as the text changes.
        mActivate.setOnClickListener(view -> hidePromoInput());
        // Only afterTextChanged acts; the other two methods are required by the interface.
        mPromoCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The button's role follows the field: with one or more characters it reads
                // activate and sends the promo, and at length 0 it reads cancel and hides the
                // input. The listener is replaced on every edit.
                int length = editable.length();
                if (length > 0) {
                    mActivate.setText(getString(R.string.activity_cart_activate_promo_code));
                    mActivate.setOnClickListener(view -> sendPromo());
                } else {
                    mActivate.setText(getString(R.string.button_cancel));
                    mActivate.setOnClickListener(view -> hidePromoInput());
                }
            }
        });
        // The keyboard Done action sends the promo just like the button; returning true consumes
        // the event, and any other action is left to the system.
        mPromoCode.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                sendPromo();
                return true;
            }

            return false;
        });
        activityCartPromoClear.setOnClickListener((view) -> {
            // Emptying the field fires afterTextChanged with length 0, which turns the activate
            // button back into cancel.
            mPromoCode.setText("");
        });
    }

    @Override
    protected void onDestroy() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each time the screen becomes visible the presenter's state decides which of the two done
        // buttons is shown; exactly one of them is visible.
        if (mCartPresenter.isDisabledDoneButton()) {
            mReadyDisabled.setVisibility(View.VISIBLE);
            mReady.setVisibility(View.GONE);
        } else {
            mReady.setVisibility(View.VISIBLE);
            mReadyDisabled.setVisibility(View.GONE);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_cart;
    }

    @Override
    public int getNavigationMenuItemId() {
        return R.id.action_cart;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_card_menu, menu);
        // The clear item has a custom action view, so its click listener is set on a view inside
        // it instead of through onOptionsItemSelected.
        mClearMenu = menu.findItem(R.id.activity_card_clear);
        if (mClearMenu != null) {
            // Visibility is requested only once the item exists, since showDelete ignores calls
            // while mClearMenu is null.
            mCartPresenter.requestClearButtonVisibility();
            mClearMenu.getActionView().findViewById(R.id.clear_menu_item)
                    .setOnClickListener(view -> mCartPresenter.clearBasketAlert());
        }
        return true;
    }

    @Override
    public void showLoading(boolean isLoading) {
        mProgressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void enableReady(boolean isBasketEmpty) {
        // Only the main done button is switched; mReadyDisabled is left as it is.
        mReady.setEnabled(isBasketEmpty);
    }

    @Override
    public void showPromoDialog(String message) {
        // OK hides the dialog through the promo presenter and then opens the profile screen.
        mPromoDialog = AlertDialogFactory.show(this, getString(R.string.attention), message, getString(R.string.button_ok), null, () -> {
            mPromoPresenter.hidePromoDialog();
            Intent profile = new Intent(CartActivity.this, ProfileActivity.class);
            startActivity(profile);
        }, null);
    }

    @Override
    public void showPromoError(@StringRes int resourceId) {
        // Resolves the string resource and reuses the String overload.
        showPromoError(getString(resourceId));
    }

    @Override
    public void showPromoError(String message) {
        mPromoDialog = AlertDialogFactory.show(this, getString(R.string.attention), message, getString(R.string.button_ok), null, () -> {
            mPromoPresenter.hidePromoDialog();
        }, null);
    }

    @Override
    public void hidePromoDialog() {
        // Does nothing when no promo dialog was created or it is already closed.
        if (mPromoDialog != null && mPromoDialog.isShowing()) {
            mPromoDialog.cancel();
        }
    }

    @Override
    public void promoEnterSuccessfully() {
        // The basket is validated again so totals include the applied code, then the success
        // dialog is shown and the input collapsed.
        mCartPresenter.validateOrder();
        mPromoDialog = AlertDialogFactory.show(this, getString(R.string.attention), getString(R.string.activity_promo_enter_promo_successfully), getString(R.string.button_ready), null, () -> {
            mPromoPresenter.hidePromoDialog();
        }, null);
        hidePromoInput();
    }

    @Override
    public void setBasketEmpty(boolean isEmpty) {
        // The container and the empty message are always shown one at a time.
        mCardContainer.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        mEmptyCard.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setProducts(ProductOutput[] products) {
        mAdapter.setProducts(getMvpDelegate(), products);
    }

    @Override
    public void setAdditionalProducts(ProductOutput[] products) {
        mAdapter.setAdditionalProducts(getMvpDelegate(), products);
    }

    @Override
    public void setGiftProducts(List<Gift> gifts) {
        mAdapter.setGifts(getMvpDelegate(), gifts);
    }

    @Override
    public void setPackagingItems(com.mirevia.sushimarket.core.schemas.OrderItemOutput[] items) {
        mAdapter.setPackaging(getMvpDelegate(), items);
    }


    @Override
    public void showSum(Double sum) {
        // A null sum leaves the previous total and button state as they were; a sum of 0.0 shows a
        // zero total and disables the done button, while 250.0 shows it and enables the button.
        if (sum != null) {
            String sumText = NumberKt.formatPrice(sum) + " " + mApplicationSettings.getCurrency();
            mSum.setText(TypeFaceRub.spanWithRoubleTypeface(this, sumText));
            mReady.setEnabled(sum > 0);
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

    /**
     * Отображение диалогового окна с дополнительными продуктами
     *
     * @param products - список дополнительных продуктов
     */
    @Override
    public void showAdditionalDialog(List<ProductOutput> products) {
        // The first callback validates the basket again as mUpdateBasket does; the second
        // continues ordering with false, whereas onDoneClicked passes true.
        additionalProductsBottomSheet.init(products,
                () -> mUpdateBasket.onUpdateBasket(),
                () -> mCartPresenter.onContinueOrderClicked(false));
        additionalProductsBottomSheet.show(getSupportFragmentManager(), "AdditionalProductsBottomSheet");
    }

    @Override
    public void hideCartDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.cancel();
        }
    }

    @Override
    public void showDelete(boolean isContain) {
        // A call that comes before the menu exists is dropped.
        if (mClearMenu != null) {
            mClearMenu.setVisible(isContain);
        }
    }

    @Override
    public void showClearBasket() {
        // Confirm clears the basket and then hides the dialog through the presenter; cancel only
        // hides it.
        mDialog = AlertDialogFactory.show(this, getString(R.string.clear_basket_alert_title), null, getString(R.string.activity_cart_clear_menu_button),
                getString(R.string.button_cancel), () -> {
                    mCartPresenter.clearBasket();
                    mCartPresenter.hideCartDialog();
                }, () -> mCartPresenter.hideCartDialog());
    }

    @Override
    public void showDataContainer(boolean isShow) {

        mCardContainer.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showFailLoad(boolean isShow) {
        mFailLoad.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showChangeProducts(Double sum) {
        // Builds a two-part message: the change notice, a blank line, then the new cost; for a sum
        // of 990 the second part is activity_cart_new_cost filled with formatPrice(990), followed
        // by a space and the currency.
        String priceText = getString(R.string.activity_cart_new_cost, NumberKt.formatPrice(sum)) + " " + mApplicationSettings.getCurrency();
        String message = getString(R.string.activity_cart_change_products) + "\n\n" +
                TypeFaceRub.spanWithRoubleTypeface(this, priceText).toString();
        // Any open cart dialog is closed first, so mDialog refers only to the new one.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        // Order matters: the presenter replaces the basket, hides the dialog and then validates
        // the replaced basket.
        mDialog = AlertDialogFactory.show(this, getString(R.string.attention), message, getString(R.string.button_ok), null, () -> {
            mCartPresenter.replaceBasket();
            mCartPresenter.hideCartDialog();
            mCartPresenter.validateOrder();
        }, null);
    }

    @Override
    public void showGiftDialog(GiftOutput item) {
        // Confirming puts the tapped gift into the adapter; both buttons then ask the presenter to
        // hide the dialog.
        mDialog = AlertDialogFactory.show(this, getString(R.string.attention), getString(R.string.activity_cart_gift_already_added),
                getString(R.string.button_ok), getString(R.string.button_cancel), () -> {
                    mAdapter.setGift(item);
                    mCartPresenter.hideCartDialog();
                }, () -> mCartPresenter.hideCartDialog());
    }

    /**
     * Ordering needs a login: logged-in users continue with true, others get a not-logged-in
     * message through the promo presenter's dialog.
     */
    private void onDoneClicked() {
        if (mPromoPresenter.isLogin()) {
            mCartPresenter.onContinueOrderClicked(true);
        } else {
            mPromoPresenter.showPromoDialog(getString(R.string.activity_cart_order_not_login));
        }
    }

    @Override
    public void goToOrdering() {
        Intent ordering = new Intent(CartActivity.this, OrderingActivity.class);
        startActivity(ordering);
    }

    @Override
    public void showCityStopListDialog(String message) {
        // OK only closes the dialog; the second button opens the shops picker.
        mDialog = AlertDialogFactory.show(this, getString(R.string.attention), message, getString(R.string.button_ok), getString(R.string.button_pick_order_by_self), null, this::showShopsPicker);
    }

    @Override
    public void showStoreStopListDialog(String message, boolean determinedStore) {
        String secondButton;
        // Without a determined store the second button is null, so the dialog offers only OK; the
        // dialog is not kept in mDialog.
        secondButton = determinedStore ? getString(R.string.button_pick_other_store) : null;
        AlertDialogFactory.show(this, getString(R.string.attention), message, getString(R.string.button_ok), secondButton, null, this::showShopsPicker);
    }

    /**
     * Checks run in order: login, then a non-empty code, then the keyboard is hidden and the code
     * sent. An empty field shows an inline required error and takes focus instead.
     */
    private void sendPromo() {
        if (mPromoPresenter.isLogin()) {
            final String promo = mPromoCode.getText().toString();
            if (TextUtils.isEmpty(promo)) {
                mPromoCode.setError(getString(R.string.required_field));
                mPromoCode.requestFocus();
                return;
            }
            KeyboardHelper.INSTANCE.hideKeyboard(CartActivity.this, getWindow().getDecorView());
            mPromoPresenter.sendPromo(promo);
        } else {
            mPromoPresenter.showPromoDialog(getString(R.string.activity_cart_promo_not_login));
        }
    }

    private void showDialog(String message) {
        // Every plain cart dialog goes through here and is kept in mDialog; OK asks the presenter
        // to hide it.
        mDialog = AlertDialogFactory.show(this, getString(R.string.attention), message, getString(R.string.button_ok), null, () -> mCartPresenter.hideCartDialog(), null);
    }

    /**
     * Expands the promo input; hidePromoInput sets the same five views the opposite way, so the
     * two must be changed together.
     */
    private void showPromoInput() {
        mActivate.setVisibility(View.VISIBLE);
        activityCartPromoTitle.setVisibility(View.VISIBLE);
        mPromoCode.setVisibility(View.VISIBLE);
        activityCartAddPromo.setVisibility(View.GONE);
        activityCartPromoClear.setVisibility(View.VISIBLE);
        mPromoCode.requestFocus();
        KeyboardHelper.INSTANCE.showKeyboard(CartActivity.this);
    }

    private void hidePromoInput() {
        // The keyboard is hidden first so it does not stay open over the collapsed input.
        KeyboardHelper.INSTANCE.hideKeyboard(CartActivity.this, getWindow().getDecorView());
        mActivate.setVisibility(View.GONE);
        activityCartPromoTitle.setVisibility(View.GONE);
        mPromoCode.setVisibility(View.GONE);
        activityCartAddPromo.setVisibility(View.VISIBLE);
        activityCartPromoClear.setVisibility(View.GONE);
    }

    /**
     * Opens the shops screen with three boolean extras set to true and waits for its result under
     * SHOP_ACTIVITY_CODE; the stop-list and unavailable-item dialogs call it from their second
     * button.
     */
    public void showShopsPicker() {
        Intent shopsIntent = new Intent(CartActivity.this, ShopsActivity.class);
        shopsIntent.putExtra("is_changing_delivery_method", true);
        shopsIntent.putExtra("is_close_after_pick", true);
        shopsIntent.putExtra("is_validation_required", true);
        startActivityForResult(shopsIntent, SHOP_ACTIVITY_CODE);
    }
}
