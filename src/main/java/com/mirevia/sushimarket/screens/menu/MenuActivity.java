/*
 * Runs the menu screen: an offers carousel, a category pager of ProductsFragments, a
 * delivery/pickup switch with the address and nearest time, and an unread-notifications badge. The
 * activity serves as the view for four injected presenters (menu, offers, categories, cart). It
 * turns their callbacks into visibility changes, adapters and dialogs, and sends clicks and dialog
 * buttons back to them. onCreate binds views, injects settings, gives MenuPresenter its Dagger
 * component, reads the intent extras and wires every listener before the first switch position is
 * set. Several CartView callbacks have empty bodies, so only the cart dialogs have an effect here.
 */
package com.mirevia.sushimarket.screens.menu;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.presentation.adapters.utils.ViewPagerFragmentAdapter;
import com.mirevia.sushimarket.application.AppController;
import com.mirevia.sushimarket.application.Const;
import com.mirevia.sushimarket.application.builder.modules.services.LocationServiceModule;
import com.mirevia.sushimarket.core.enumerations.OrderType;
import com.mirevia.sushimarket.core.extensions.NumberKt;
import com.mirevia.sushimarket.core.schemas.OfferOutput;
import com.mirevia.sushimarket.core.schemas.CategoryOutput;
import com.mirevia.sushimarket.core.schemas.GiftOutput;
import com.mirevia.sushimarket.core.schemas.OrderItemOutput;
import com.mirevia.sushimarket.core.schemas.ProductOutput;
import com.mirevia.sushimarket.core.schemas.StoreOutput;
import com.mirevia.sushimarket.presentation.dialogs.AlertDialogFactory;
import com.mirevia.sushimarket.events.GotNewNotificationEvent;
import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.screens.cart.CartActivity;
import com.mirevia.sushimarket.screens.cart.CartPresenter;
import com.mirevia.sushimarket.screens.cart.CartView;
import com.mirevia.sushimarket.screens.cart.models.Gift;
import com.mirevia.sushimarket.screens.menu.categories.CategoriesPresenter;
import com.mirevia.sushimarket.screens.menu.categories.CategoriesView;
import com.mirevia.sushimarket.screens.navigation.NavigationActivity;
import com.mirevia.sushimarket.screens.notifications.NotificationsActivity;
import com.mirevia.sushimarket.screens.offers.OffersActivity;
import com.mirevia.sushimarket.screens.offers.OffersPresenter;
import com.mirevia.sushimarket.screens.offers.OffersView;
import com.mirevia.sushimarket.screens.ordering.dialogs.address.AddEditAddressBottomSheetDialog;
import com.mirevia.sushimarket.screens.ordering.dialogs.addresses.AddressesBottomSheetDialog;
import com.mirevia.sushimarket.screens.products.ProductsFragment;
import com.mirevia.sushimarket.screens.profile.ProfileActivity;
import com.mirevia.sushimarket.screens.shops.ShopsActivity;
import com.mirevia.sushimarket.utils.EnlargeAreaHelper;
import com.mirevia.sushimarket.utils.TypeFaceRub;
import com.mirevia.sushimarket.utils.UiUtils;
import com.mirevia.sushimarket.utils.YandexMetricaHelper;
import com.mirevia.sushimarket.views.ScrollableViewPager;
import com.yandex.metrica.YandexMetrica;

import java.util.List;

import javax.inject.Inject;

import moxy.presenter.InjectPresenter;

import org.greenrobot.eventbus.Subscribe;

public class MenuActivity extends NavigationActivity implements MenuView, OffersView, CategoriesView, CartView {
  /**
   * Intent extra keys read in onCreate. The first carries a category id string and the second a
   * boolean start flag.
   */
  public static String BUNDLE_KEY_CATEGORY_ID = "category_id";
  public static String BUNDLE_KEY_IS_START_APPLICATION = "is_start_application";

  @BindView(R.id.activity_menu_offers_viewpager) ScrollableViewPager mOffersViewPager;
  @BindView(R.id.activity_menu_category_viewpager) ViewPager mCategoryViewPager;
  @BindView(R.id.activity_menu_offers_progressbar) ProgressBar mOffersProgressBar;
  @BindView(R.id.activity_menu_category_progress_bar) ProgressBar mCategoriesProgressBar;
  @BindView(R.id.activity_menu_offers_list_empty) TextView mOffersListEmpty;
  @BindView(R.id.activity_menu_category_empty_list) TextView mCategoryListEmpty;
  @BindView(R.id.activity_menu_offers_fail_load) LinearLayout mOffersFailLoad;
  @BindView(R.id.activity_menu_category_fail_load) TextView mCategoryFailLoad;
  @BindView(R.id.activity_menu_swipe_refresh_layout) SwipeRefreshLayout mSwipeRefreshLayout;
  @BindView(R.id.activity_menu_choose_order_type_tab_layout) TabLayout mTabLayout;
  @BindView(R.id.delivery_type_group) SegmentedButtonGroup deliveryTypeGroup;
  @BindView(R.id.block_change_delivery_type) CoordinatorLayout blockChangeDeliveryType;
  @BindView(R.id.change_address) LinearLayout changeAddress;
  @BindView(R.id.address) TextView mAddress;
  @BindView(R.id.nearest_time) TextView mNearestTime;

  @BindView(R.id.activity_menu_appbar_layout) AppBarLayout mAppBarLayout;
  @BindView(R.id.notificationIcon) ImageView notificationIcon;
  @BindView(R.id.notificationCount) TextView notificationCount;
  @BindView(R.id.topContainer) ConstraintLayout topContainer;

  @Inject ApplicationSettings mApplicationSettings;
  @InjectPresenter MenuPresenter mMenuPresenter;
  @InjectPresenter OffersPresenter mOffersPresenter;
  @InjectPresenter CategoriesPresenter mCategoriesPresenter;
  @InjectPresenter CartPresenter mCartPresenter;

  /**
   * Both bottom sheets are created once per activity and reused. The isAdded checks in the show
   * methods keep each from being shown twice.
   */
  private AddEditAddressBottomSheetDialog addEditAddressBottomSheet = new AddEditAddressBottomSheetDialog();
  private AddressesBottomSheetDialog addressesBottomSheet = AddressesBottomSheetDialog.getInstance(true);
  /**
   * Created on the first setOffers call and reused after that. Until then it is null, which is why
   * update, showEmpty and showFailLoadOffers check it.
   */
  private OffersSlideAdapter mOffersSlideAdapter;
  private ViewPagerFragmentAdapter mCategoriesAdapter;
  /**
   * Holds the last dialog opened by showCityStopListDialog, showCartDialog, showChangeProducts or
   * the blocked-switch overlay. hideCartDialog cancels only this one, and the other dialogs are
   * not stored.
   */
  private AlertDialog mAlertDialog;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    YandexMetrica.reportEvent(YandexMetricaHelper.OpenScreenEvent.OpenMenuScreen.getName());
    super.onCreate(savedInstanceState);

    // The views are bound before any listener below uses them, and inject fills
    // mApplicationSettings, which showChangeProducts reads.
    ButterKnife.bind(this);
    AppController.getComponent().inject(this);

    // MenuPresenter is built with no arguments by the binder, so its dependencies arrive here.
    // They come from a component made of a LocationServiceModule tied to this activity plus the
    // application component.
    mMenuPresenter.ingest(DaggerMenuComponent.builder()
      .locationServiceModule(new LocationServiceModule(this))
      .appComponent(AppController.getComponent())
      .build()
    );

    Intent intent = getIntent();
    if (intent != null) {
      // Only a non-empty category id is passed on. A null or empty extra leaves the category
      // selection to the presenter.
      if (!TextUtils.isEmpty(intent.getStringExtra(BUNDLE_KEY_CATEGORY_ID))) {
        final String categoryId = intent.getStringExtra(BUNDLE_KEY_CATEGORY_ID);
        mCategoriesPresenter.setSelectedCategory(categoryId);
      }

      // If the extra is missing, the start flag defaults to false.
      final boolean isStartAction = intent.getBooleanExtra(BUNDLE_KEY_IS_START_APPLICATION, false);
      mMenuPresenter.setStartApplication(isStartAction);
    }

    // Adds 8 dp, converted to pixels, between the offer pages.
    mOffersViewPager.setPageMargin(UiUtils.convertDpToPixels(this, 8));

    View parent = (View) mOffersListEmpty.getParent();
    // The call is posted so that it runs after the parent has been laid out; it then enlarges the
    // tap area of the empty-offers label by 40.
    parent.post(() -> EnlargeAreaHelper.enlargeArea(parent, mOffersListEmpty, 40));

    // The segment position is mapped back through OrderType.get. Only DELIVERY counts as delivery,
    // and any other type is reported as pickup.
    deliveryTypeGroup.setOnPositionChangedListener(position -> {
      final OrderType orderType = OrderType.get(position);
      mMenuPresenter.onDeliveryMethodPicked(orderType == OrderType.DELIVERY);
    });

    mTabLayout.setupWithViewPager(mCategoryViewPager);

    mSwipeRefreshLayout.setOnRefreshListener(() -> mMenuPresenter.onUpdateRequired());

    // Both the empty and the failure views for offers and for categories act as retry buttons, and
    // each calls its loader with false.
    mOffersListEmpty.setOnClickListener(v -> mOffersPresenter.getOffers(false));
    mOffersFailLoad.setOnClickListener(v -> mOffersPresenter.getOffers(false));

    mCategoryListEmpty.setOnClickListener(v -> mCategoriesPresenter.getCategories(false));
    mCategoryFailLoad.setOnClickListener(v -> mCategoriesPresenter.getCategories(false));

    notificationIcon.setOnClickListener(v -> mMenuPresenter.onNotificationItemClicked());
    // Posted for the same layout reason as above; this one enlarges the bell's tap area inside
    // topContainer.
    notificationIcon.post(() -> EnlargeAreaHelper.enlargeArea(topContainer, notificationIcon, 40));

    // Sets the first switch position from the presenter's current order type.
    showChooseOrderType();
  }

  @Override
  public int getContentViewId() {
    return R.layout.activity_menu;
  }

  @Override
  public int getNavigationMenuItemId() {
    return R.id.action_menu;
  }

  /**
   * The CartView callbacks with empty bodies leave this screen unchanged when the cart presenter
   * calls them.
   */
  @Override
  public void showCartDialog(String message) {

  }

  @Override
  public void showCityStopListDialog(String title) {
    // The two callbacks pass true and false to setOrderType, in the same order as the OK and
    // pick-up-by-self labels.
    mAlertDialog = AlertDialogFactory.show(this
        , getString(R.string.attention)
        , title
        , getString(R.string.button_ok)
        , getString(R.string.button_pick_order_by_self)
        , () -> mMenuPresenter.setOrderType(true)
        , () -> mMenuPresenter.setOrderType(false));

  }

  @Override
  public void showGiftDialog(GiftOutput gift) {
  }

  @Override
  public void setProducts(ProductOutput[] products) {
  }

  @Override
  public void setAdditionalProducts(ProductOutput[] additionalProducts) {
  }

  @Override
  public void setPackagingItems(OrderItemOutput[] packagingItems) {
  }

  @Override
  public void setGiftProducts(List<Gift> giftItems) {
  }

  @Override
  public void showDataContainer(boolean visible) {
  }

  @Override
  public void showDelete(boolean visible) {
  }

  @Override
  public void showSum(Double totalSum) {
  }

  @Override
  public void showClearBasket() {
  }

  @Override
  public void showAdditionalDialog(List<ProductOutput> additionalProducts) {
  }

  @Override
  public void enableReady(boolean isEnable) {
  }

  @Override
  public void showLoading(boolean show) {
  }

  @Override
  public void setBasketEmpty(boolean show) {
  }

  @Override
  public void goToOrdering() {
  }

  @Override
  public void showFailLoad(boolean show) {
  }

  @Override
  public void showRefreshing(boolean show) {
  }

  /**
   * Receives GotNewNotificationEvent through EventBus and passes it to the menu presenter.
   */
  @Subscribe
  public void onGotNewNotification(GotNewNotificationEvent e) {
    mMenuPresenter.onGotNewNotification();
  }

  @Override
  public void refresh() {
    // Brings the switch back in line with the presenter first, then reloads offers and categories.
    showChooseOrderType();
    mOffersPresenter.getOffers(false);
    mCategoriesPresenter.getCategories(false);
  }

  @Override
  public void update(boolean isDelivery, String address) {
    showChooseOrderType();
    mAddress.setText(address);
    // The listener is replaced on every call and captures isDelivery. In delivery mode a tap opens
    // the address flow through the presenter, and in pickup mode it opens the shop picker.
    changeAddress.setOnClickListener(v -> {
      if (isDelivery) {
        mMenuPresenter.onAddressClick();
      } else {
        goToShopPicker();
      }
    });
    // If the adapter does not exist yet, the delivery flag reaches it later, when setOffers builds
    // it.
    if (mOffersSlideAdapter != null) {
      mOffersSlideAdapter.setIsDelivery(isDelivery);
    }
  }

  @Override
  public void blockDeliveryMethodSwitch(boolean blocked) {
    // While blocked, the segmented group is disabled and a visible overlay catches taps to explain
    // that delivery is not available. Unblocking hides the overlay and removes its listener.
    if (blocked) {
      deliveryTypeGroup.setEnabled(false);
      blockChangeDeliveryType.setVisibility(View.VISIBLE);
      blockChangeDeliveryType.setOnClickListener(v -> {
            mAlertDialog = AlertDialogFactory.show(this
                , getString(R.string.attention)
                , getString(R.string.activity_ordering_delivery_is_not_carried)
                , getString(R.string.button_ok)
                , null
                , null
                , null);
          }
      );
    } else {
      deliveryTypeGroup.setEnabled(true);
      blockChangeDeliveryType.setVisibility(View.GONE);
      blockChangeDeliveryType.setOnClickListener(null);
    }
  }

  @Override
  public void showLoadingCategory(boolean isShowProgressBar) {
    mCategoriesProgressBar.setVisibility(isShowProgressBar ? View.VISIBLE : View.GONE);
  }

  @Override
  public void showListEmptyCategory(boolean show) {
    mCategoryListEmpty.setVisibility(show ? View.VISIBLE : View.GONE);
    if (!show) {
      mCategoryViewPager.setAdapter(null);
    }
  }

  @Override
  public void showRefreshingCategory(boolean isShowRefreshing) {
    mSwipeRefreshLayout.setRefreshing(isShowRefreshing);
  }

  @Override
  public void showFailLoadCategory(boolean isShowFailLoad) {
    mCategoryFailLoad.setVisibility(isShowFailLoad ? View.VISIBLE : View.GONE);
    if (!isShowFailLoad) {
      mCategoryViewPager.setAdapter(null);
    }
  }

  @Override
  public void setCategories(CategoryOutput[] categories) {
    // The pager is rebuilt first, then the pull-to-refresh spinner is stopped.
    setupCategoriesViewPager(categories);
    mSwipeRefreshLayout.setRefreshing(false);
  }

  @Override
  public void selectCategoryById(int index) {
    // The value is a pager position, not a category id.
    mCategoryViewPager.setCurrentItem(index);
  }

  @Override
  public void showOfferDetails(String offerId) {
    // Opens the offers screen with the chosen offer id and finishes this activity.
    Intent offersIntent = new Intent(this, OffersActivity.class);
    offersIntent.putExtra(OffersActivity.SELECTED_OFFER, offerId);
    startActivity(offersIntent);
    finish();
  }

  private void setupCategoriesViewPager(CategoryOutput[] categories) {
    // Builds a new adapter on every call. Null entries are skipped, so tab positions close up: [A,
    // null, B] gives two tabs, with B at position 1. Each page is keyed by supplier id and titled
    // with the category name.
    mCategoriesAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager());
    for (CategoryOutput category : categories) {
      if(category != null)
      mCategoriesAdapter.addFragment(ProductsFragment.getInstance(category.getSupplierId()),
          category.getName());
    }
    mCategoryViewPager.setAdapter(mCategoriesAdapter);
    mCategoriesAdapter.notifyDataSetChanged();
  }

  @Override
  public void setOffers(List<OfferOutput> offers, boolean isDelivery, boolean isDataLoaded) {
    // isDelivery is used only when the adapter is built; later changes reach it through update.
    if (mOffersSlideAdapter == null) {
      mOffersSlideAdapter = new OffersSlideAdapter(this::showOfferDetails, isDelivery);
      mOffersViewPager.setAdapter(mOffersSlideAdapter);
      mOffersViewPager.setScrollable(true);
    }
    mOffersSlideAdapter.setOffers(offers);

    // Swiping is disabled when there is only one offer
    boolean isSingleOffer = mOffersSlideAdapter.getCount() == 1;
    mOffersViewPager.setScrollable(!isSingleOffer);
  }

  @Override
  public void showProgressBar(boolean show) {
    mOffersProgressBar.setVisibility(show ? View.VISIBLE : View.GONE);
  }

  @Override
  public void showEmpty(boolean show) {
    mOffersListEmpty.setVisibility(show ? View.VISIBLE : View.GONE);
    // If the empty state is shown and the adapter exists, the carousel's offers are cleared.
    if (mOffersSlideAdapter != null && show) {
      mOffersSlideAdapter.setOffers(null);
    }
  }

  @Override
  public void showFailLoadOffers(boolean show) {
    mOffersFailLoad.setVisibility(show ? View.VISIBLE : View.GONE);
    if (mOffersSlideAdapter != null && show) {
      mOffersSlideAdapter.setOffers(null);
    }
  }

  @Override
  public void showCartDialog(int resId) {
    // The callback paired with the OK label asks the cart presenter to hide the dialog.
    mAlertDialog = AlertDialogFactory.show(this
        , getString(R.string.attention)
        , getString(resId)
        , getString(R.string.button_ok)
        , null
        , () -> {
          mCartPresenter.hideCartDialog();
        }
        , null);
  }

  @Override
  public void hideCartDialog() {
    // Cancels only if a stored dialog exists and is showing, so calling it with no dialog does
    // nothing.
    if (mAlertDialog != null && mAlertDialog.isShowing()) {
      mAlertDialog.cancel();
    }
  }

  @Override
  public void showChangeProducts(Double totalPrice) {
    // The message is the change notice, a blank line, then the new total formatted by formatPrice
    // in the rouble typeface, followed by the configured currency.
    String message = getString(R.string.activity_cart_change_products)
        + "\n\n" + TypeFaceRub.spanWithRoubleTypeface(this
        , getString(R.string.activity_cart_new_cost, NumberKt.formatPrice(totalPrice))
        + " " + mApplicationSettings.getCurrency());
    // Confirming replaces the basket, hides the dialog and opens the cart. Cancelling drops the
    // replacement, hides the dialog and asks the menu presenter to update.
    mAlertDialog = AlertDialogFactory.show(this
        , getString(R.string.attention)
        , message
        , getString(R.string.button_ok)
        , getString(R.string.button_cancel)
        , () -> {
          mCartPresenter.replaceBasket();
          mCartPresenter.hideCartDialog();
          startActivity(new Intent(this, CartActivity.class));
        }
        , () -> {
          mCartPresenter.cancelReplaceBasket();
          mCartPresenter.hideCartDialog();
          mMenuPresenter.onUpdateRequired();
        });
  }

  private void showChooseOrderType() {
    // The enum ordinal is used as the segment position, the reverse of OrderType.get in the
    // listener. Both depend on the OrderType constant order matching the button order.
    deliveryTypeGroup.setPosition(
        (mMenuPresenter.isDelivery() ? OrderType.DELIVERY : OrderType.PICKUP).ordinal(), true);
  }

  @Override
  public void showPickupShopConfirmationDialog(StoreOutput store) {
    final String shopTitle = store.getName();
    final String shopAddress = store.getAddress();
    // "Choose other shop" opens the shop picker, and "yes" confirms the previously chosen store
    // with the presenter.
    AlertDialogFactory.show(this,
        getString(R.string.attention),
        getString(R.string.pickup_method_confirmation_alert, shopTitle + ", " + shopAddress),
        getString(R.string.button_choose_other_shop),
        getString(R.string.button_yes),

        this::goToShopPicker,
        () -> mMenuPresenter.onUserConfirmedPreviousStore());
  }

  @Override
  public void showStoreStopListDialog(String message, boolean shouldBlockStore) {
  }

  @Override
  public void showStoreOnStopAlert(StoreOutput store, boolean canPickOtherPickup) {
    // The store's stop reason is shown as the message. With canPickOtherPickup false the second
    // label is null, while both callbacks are still passed.
    AlertDialogFactory.show(this, getString(R.string.attention),
        store.getOnStopReason(),
        getString(R.string.button_ok),
        canPickOtherPickup ? getString(R.string.button_pick_other_store) : null,

        () -> mMenuPresenter.confirmPreviousStore(),
        this::goToShopPicker);
  }

  @Override
  public void goToShopPicker() {
    // The picker is started with three true flags under string keys, covering changing the
    // delivery method, closing after a pick and validation.
    final Intent intent = new Intent(this, ShopsActivity.class);
    intent.putExtra("is_changing_delivery_method", true);
    intent.putExtra("is_close_after_pick", true);
    intent.putExtra("is_validation_required", true);
    startActivity(intent);
  }

  @Override
  public void showAddressesBottomSheet() {
    // The isAdded check keeps the sheet from being shown again while it is already attached.
    if (!addressesBottomSheet.isAdded())
      addressesBottomSheet.show(getSupportFragmentManager(), "AddressesBottomSheetDialog");
  }

  @Override
  public void showAddEditAddressBottomSheet() {
    if (!addEditAddressBottomSheet.isAdded())
      addEditAddressBottomSheet.show(getSupportFragmentManager(), "AddEditAddressBottomSheetDialog");
  }

  @Override
  public void showUnreadNotifications(Integer count) {
    // A null, zero or negative count hides the badge. A count of 3 shows "3".
    if (count != null && count > 0) {
      notificationCount.setVisibility(View.VISIBLE);
      notificationCount.setText(count.toString());
    } else {
      notificationCount.setVisibility(View.GONE);
    }
  }

  @Override
  public void showNoAuthorizationAlert() {
    AlertDialogFactory.show(this,
        getString(R.string.attention),
        getString(R.string.alert_no_auth_for_notifications),
        getString(R.string.button_cancel),
        getString(R.string.button_authorize),
        null,
        this::goToLogin);
  }

  @Override
  public void navigateToNotifications() {
    // The badge is cleared before the notifications screen opens.
    showUnreadNotifications(0);
    startActivity(new Intent(this, NotificationsActivity.class));
  }

  @Override
  public void showUnreadNotificationsLocal() {
    NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    // On API 23 and above, the badge shows how many of this app's notifications are active in the
    // status bar. Below API 23 the badge is left as it is.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      final int deliveredNotificationsCount = notificationManager.getActiveNotifications().length;
      Log.d(Const.TAG, "showUnreadNotificationsLocal: " + deliveredNotificationsCount);
      showUnreadNotifications(deliveredNotificationsCount);
    }
  }

  @Override
  public void goToLogin() {
    startActivity(new Intent(this, ProfileActivity.class));
  }

  @Override
  public void showNearestStoreDialog(StoreOutput nearestStore, Location location) {
    // "Switch" hands the nearest store to the presenter, and "cancel" has no action.
    AlertDialogFactory.show(this,
        getString(R.string.attention),
        getString(R.string.switch_to_nearest_store, nearestStore.getName()),
        getString(R.string.button_switch),
        getString(R.string.button_cancel),
        () -> mMenuPresenter.setNearestStore(nearestStore),
        null);
  }

  @Override
  public void showNearestTime(boolean isDelivery, int minutes) {
    // A negative value hides the label. Otherwise the minutes choose the plural form and are also
    // put into the text: with 25, the delivery or cooking template gets the plural string for 25
    // with 25 inserted.
    if (minutes < 0) {
      mNearestTime.setVisibility(View.GONE);
    } else {
      mNearestTime.setVisibility(View.VISIBLE);
      mNearestTime.setText(
          getString(isDelivery ? R.string.delivery_time : R.string.cooking_time,
              getResources().getQuantityString(R.plurals.plurals_nearest_time, minutes, minutes)
          )
      );
    }
  }
}
