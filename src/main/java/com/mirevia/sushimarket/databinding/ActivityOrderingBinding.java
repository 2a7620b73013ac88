/*
 * Gives typed access to every view in the ordering screen's layout, so callers need no
 * findViewById calls or casts of their own. The inflate overloads build the view tree from
 * R.layout.activity_ordering and pass its root to bind. bind looks up each required id under that
 * root, stops at the first one that is absent, and otherwise passes all results to the private
 * constructor in a single call. One child is wrapped in its own RecyclerViewPaymentMethodBinding
 * rather than kept as a plain view. The resulting object holds only references, and each of them
 * is fixed once construction ends.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.views.ShimmerView;
import com.mirevia.sushimarket.views.TopBarView;

import tech.galdania.uicomponents.segmentedButton.SegmentedButton;
import tech.galdania.uicomponents.segmentedButton.SegmentedButtonGroup;

public final class ActivityOrderingBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the view it receives to
   * CoordinatorLayout before storing it here.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView activityOrderingDeliveryPrice;

  @NonNull
  public final TextView activityOrderingDeliveryPriceTitle;

  /**
   * Declared as MaterialCardView, so the view with this id must be that class or a subclass;
   * otherwise bind fails with ClassCastException where it assigns the lookup result.
   */
  @NonNull
  public final MaterialCardView activityOrderingDeliveryTypeContainer;

  @NonNull
  public final TextView activityOrderingDiscountPrice;

  @NonNull
  public final TextView activityOrderingDiscountPriceTitle;

  @NonNull
  public final NestedScrollView activityOrderingForm;

  @NonNull
  public final TextView activityOrderingOrderPrice;

  @NonNull
  public final TextView activityOrderingPaymentMethod;

  @NonNull
  public final TextView activityOrderingSummaryPrice;

  @NonNull
  public final TextView activityOrderingSummaryPriceTitle;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView addressChevron;

  @NonNull
  public final ConstraintLayout addressContainer;

  @NonNull
  public final TextView addressTitle;

  /**
   * A second CoordinatorLayout nested inside the root. It is looked up by its own id like any
   * other child and is separate from rootView.
   */
  @NonNull
  public final CoordinatorLayout blockChangeDeliveryType;

  @NonNull
  public final TextView buttonAnotherTime;

  /**
   * Not a view but a nested binding. bind finds the view with id button_payment_method and wraps
   * it, so its children are reached through the fields of this object.
   */
  @NonNull
  public final RecyclerViewPaymentMethodBinding buttonPaymentMethod;

  @NonNull
  public final CoordinatorLayout buttonsContainer;

  @NonNull
  public final FrameLayout containerTime;

  @NonNull
  public final ConstraintLayout containerTimeEmpty;

  @NonNull
  public final Button createOrder;

  /**
   * Looked up by its own id under the root, as pickup is, rather than taken from
   * deliveryTypeGroup. This class records no link between the two buttons and the group.
   */
  @NonNull
  public final SegmentedButton delivery;

  @NonNull
  public final SegmentedButtonGroup deliveryTypeGroup;

  @NonNull
  public final LinearLayout errorTime;

  @NonNull
  public final TextView getPayCheckButton;

  @NonNull
  public final ImageView iconTimeEmpty;

  /**
   * Only the RecyclerView itself is bound; this class sets no adapter or layout manager on it or
   * on activityOrderingPaymentMethodList.
   */
  @NonNull
  public final RecyclerView listTime;

  @NonNull
  public final TextView paycheckEmailNote;

  @NonNull
  public final LinearLayout paymentMethodContainer;

  @NonNull
  public final TextView paymentMethodError;

  @NonNull
  public final SegmentedButton pickup;

  @NonNull
  public final TableLayout priceContainer;

  @NonNull
  public final TextView priceTitle;

  /**
   * One of two separate ProgressBar fields; nearestTimeProgressBar further down is found under a
   * different id and is not tied to this one.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CardView sberPayButton;

  @NonNull
  public final LinearLayout sbpButton;

  /**
   * The three ShimmerFrameLayout fields are the library type imported above, while shimmerViewTime
   * is the app's own ShimmerView. Code that starts or stops the effect must use the API of each
   * type.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewOrderPrice;

  @NonNull
  public final ShimmerFrameLayout shimmerViewPaymentMethod;

  @NonNull
  public final ShimmerFrameLayout shimmerViewSummaryPrice;

  @NonNull
  public final ShimmerView shimmerViewTime;

  @NonNull
  public final SwitchMaterial switchSaveCard;

  @NonNull
  public final TextView textErrorTime;

  @NonNull
  public final TextView textTimeEmpty;

  @NonNull
  public final TextView titleTime;

  /**
   * The app's own TopBarView. It is found by id and cast like the platform widgets, so the layout
   * must declare exactly this class or a subclass.
   */
  @NonNull
  public final TopBarView topBar;

  /**
   * The fields from here to timeTypeTitle follow the same rules as those above. In both the
   * constructor and the call in bind, they come after topBar in this order.
   */
  @NonNull
  public final RecyclerView activityOrderingPaymentMethodList;

  @NonNull
  public final TextView deliveryAddress;

  @NonNull
  public final LinearLayout deliveryAddressContainer;

  @NonNull
  public final Button googlePayButton;

  @NonNull
  public final ProgressBar nearestTimeProgressBar;

  @NonNull
  public final TextView pickupTimeDesc;

  @NonNull
  public final TextView pickupTimeValue;

  @NonNull
  public final TextView stopListZone;

  @NonNull
  public final TextView storeAddress;

  @NonNull
  public final LinearLayout storeAddressContainer;

  @NonNull
  public final LinearLayout timeTypeContainer;

  @NonNull
  public final TextView timeTypeTitle;

  /**
   * Parameters are positional and many share the type TextView. Reordering either this list or the
   * call in bind still compiles but silently puts views into the wrong fields.
   */
  private ActivityOrderingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView activityOrderingDeliveryPrice,
      @NonNull TextView activityOrderingDeliveryPriceTitle,
      @NonNull MaterialCardView activityOrderingDeliveryTypeContainer,
      @NonNull TextView activityOrderingDiscountPrice,
      @NonNull TextView activityOrderingDiscountPriceTitle,
      @NonNull NestedScrollView activityOrderingForm,
      @NonNull TextView activityOrderingOrderPrice,
      @NonNull TextView activityOrderingPaymentMethod,
      @NonNull TextView activityOrderingSummaryPrice,
      @NonNull TextView activityOrderingSummaryPriceTitle, @NonNull TextView address,
      @NonNull ImageView addressChevron, @NonNull ConstraintLayout addressContainer,
      @NonNull TextView addressTitle, @NonNull CoordinatorLayout blockChangeDeliveryType,
      @NonNull TextView buttonAnotherTime,
      @NonNull RecyclerViewPaymentMethodBinding buttonPaymentMethod,
      @NonNull CoordinatorLayout buttonsContainer, @NonNull FrameLayout containerTime,
      @NonNull ConstraintLayout containerTimeEmpty, @NonNull Button createOrder,
      @NonNull SegmentedButton delivery, @NonNull SegmentedButtonGroup deliveryTypeGroup,
      @NonNull LinearLayout errorTime, @NonNull TextView getPayCheckButton,
      @NonNull ImageView iconTimeEmpty, @NonNull RecyclerView listTime,
      @NonNull TextView paycheckEmailNote, @NonNull LinearLayout paymentMethodContainer,
      @NonNull TextView paymentMethodError, @NonNull SegmentedButton pickup,
      @NonNull TableLayout priceContainer, @NonNull TextView priceTitle,
      @NonNull ProgressBar progressBar, @NonNull CardView sberPayButton,
      @NonNull LinearLayout sbpButton, @NonNull ShimmerFrameLayout shimmerViewOrderPrice,
      @NonNull ShimmerFrameLayout shimmerViewPaymentMethod,
      @NonNull ShimmerFrameLayout shimmerViewSummaryPrice, @NonNull ShimmerView shimmerViewTime,
      @NonNull SwitchMaterial switchSaveCard, @NonNull TextView textErrorTime,
      @NonNull TextView textTimeEmpty, @NonNull TextView titleTime, @NonNull TopBarView topBar, @NonNull RecyclerView activityOrderingPaymentMethodList, @NonNull TextView deliveryAddress, @NonNull LinearLayout deliveryAddressContainer, @NonNull Button googlePayButton, @NonNull ProgressBar nearestTimeProgressBar, @NonNull TextView pickupTimeDesc, @NonNull TextView pickupTimeValue, @NonNull TextView stopListZone, @NonNull TextView storeAddress, @NonNull LinearLayout storeAddressContainer, @NonNull LinearLayout timeTypeContainer, @NonNull TextView timeTypeTitle) {
    // Each argument goes straight into its field with no checks, because bind has already ruled
    // out null for all of them. No listeners or state are set up here; behaviour is attached by
    // the caller afterwards.
    this.rootView = rootView;
    this.activityOrderingDeliveryPrice = activityOrderingDeliveryPrice;
    this.activityOrderingDeliveryPriceTitle = activityOrderingDeliveryPriceTitle;
    this.activityOrderingDeliveryTypeContainer = activityOrderingDeliveryTypeContainer;
    this.activityOrderingDiscountPrice = activityOrderingDiscountPrice;
    this.activityOrderingDiscountPriceTitle = activityOrderingDiscountPriceTitle;
    this.activityOrderingForm = activityOrderingForm;
    this.activityOrderingOrderPrice = activityOrderingOrderPrice;
    this.activityOrderingPaymentMethod = activityOrderingPaymentMethod;
    this.activityOrderingSummaryPrice = activityOrderingSummaryPrice;
    this.activityOrderingSummaryPriceTitle = activityOrderingSummaryPriceTitle;
    this.address = address;
    this.addressChevron = addressChevron;
    this.addressContainer = addressContainer;
    this.addressTitle = addressTitle;
    this.blockChangeDeliveryType = blockChangeDeliveryType;
    this.buttonAnotherTime = buttonAnotherTime;
    this.buttonPaymentMethod = buttonPaymentMethod;
    this.buttonsContainer = buttonsContainer;
    this.containerTime = containerTime;
    this.containerTimeEmpty = containerTimeEmpty;
    this.createOrder = createOrder;
    this.delivery = delivery;
    this.deliveryTypeGroup = deliveryTypeGroup;
    this.errorTime = errorTime;
    this.getPayCheckButton = getPayCheckButton;
    this.iconTimeEmpty = iconTimeEmpty;
    this.listTime = listTime;
    this.paycheckEmailNote = paycheckEmailNote;
    this.paymentMethodContainer = paymentMethodContainer;
    this.paymentMethodError = paymentMethodError;
    this.pickup = pickup;
    this.priceContainer = priceContainer;
    this.priceTitle = priceTitle;
    this.progressBar = progressBar;
    this.sberPayButton = sberPayButton;
    this.sbpButton = sbpButton;
    this.shimmerViewOrderPrice = shimmerViewOrderPrice;
    this.shimmerViewPaymentMethod = shimmerViewPaymentMethod;
    this.shimmerViewSummaryPrice = shimmerViewSummaryPrice;
    this.shimmerViewTime = shimmerViewTime;
    this.switchSaveCard = switchSaveCard;
    this.textErrorTime = textErrorTime;
    this.textTimeEmpty = textTimeEmpty;
    this.titleTime = titleTime;
    this.topBar = topBar;
    this.activityOrderingPaymentMethodList = activityOrderingPaymentMethodList;
    this.deliveryAddress = deliveryAddress;
    this.deliveryAddressContainer = deliveryAddressContainer;
    this.googlePayButton = googlePayButton;
    this.nearestTimeProgressBar = nearestTimeProgressBar;
    this.pickupTimeDesc = pickupTimeDesc;
    this.pickupTimeValue = pickupTimeValue;
    this.stopListZone = stopListZone;
    this.storeAddress = storeAddress;
    this.storeAddressContainer = storeAddressContainer;
    this.timeTypeContainer = timeTypeContainer;
    this.timeTypeTitle = timeTypeTitle;
  }

  /**
   * Narrows the View return type of ViewBinding to CoordinatorLayout, so callers get the concrete
   * type without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment. With no parent the inflater cannot build layout params
   * for the root, so the root's parent-dependent layout_ attributes are not applied.
   */
  @NonNull
  public static ActivityOrderingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. When it is true, parent.addView runs on
   * parent, and a null parent throws NullPointerException there.
   */
  @NonNull
  public static ActivityOrderingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflater returns the layout's own root rather than
    // parent, and bind needs that root as its rootView. A non-null parent still supplies layout
    // params for the root. Attachment, when requested, is done by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_ordering, parent, false);
    if (attachToParent) {
      // The root is added before bind runs. If a required view is missing, the root is therefore
      // already inside parent when the exception is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree, not only one produced by inflate. The tree's root must be a
   * CoordinatorLayout, and the tree must contain every id below with a compatible class; any other
   * tree ends in an exception and never in a partly filled binding.
   */
  @NonNull
  public static ActivityOrderingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing ends in an exception.
    int id;
    // Every failed check breaks out of this labeled block, which skips the return and falls
    // through to the lines after it, with id still holding the value just tried. Example: if every
    // lookup succeeds up to address_chevron and that one returns null, id equals
    // R.id.address_chevron when the block exits, and the views after it are never checked.
    missingId: {
      // id is assigned before each lookup, not passed inline, so that the exit path can report it.
      // A new lookup added without assigning id first would report the name of the previous view.
      id = R.id.activity_ordering_delivery_price;
      // The result type of findChildViewById is inferred from the variable. A view with this id
      // but an incompatible class therefore fails here with ClassCastException instead of
      // producing null.
      TextView activityOrderingDeliveryPrice = ViewBindings.findChildViewById(rootView, id);
      if (activityOrderingDeliveryPrice == null) {
        break missingId;
      }

      id = R.id.activity_ordering_delivery_price_title;
      TextView activityOrderingDeliveryPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityOrderingDeliveryPriceTitle == null) {
        break missingId;
      }

      id = R.id.activity_ordering_delivery_type_container;
      MaterialCardView activityOrderingDeliveryTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityOrderingDeliveryTypeContainer == null) {
        break missingId;
      }

      id = R.id.activity_ordering_discount_price;
      TextView activityOrderingDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (activityOrderingDiscountPrice == null) {
        break missingId;
      }

      id = R.id.activity_ordering_discount_price_title;
      TextView activityOrderingDiscountPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityOrderingDiscountPriceTitle == null) {
        break missingId;
      }

      id = R.id.activity_ordering_form;
      NestedScrollView activityOrderingForm = ViewBindings.findChildViewById(rootView, id);
      if (activityOrderingForm == null) {
        break missingId;
      }

      id = R.id.activity_ordering_order_price;
      TextView activityOrderingOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (activityOrderingOrderPrice == null) {
        break missingId;
      }

      id = R.id.activity_ordering_payment_method;
      TextView activityOrderingPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (activityOrderingPaymentMethod == null) {
        break missingId;
      }

      id = R.id.activity_ordering_summary_price;
      TextView activityOrderingSummaryPrice = ViewBindings.findChildViewById(rootView, id);
      if (activityOrderingSummaryPrice == null) {
        break missingId;
      }

      id = R.id.activity_ordering_summary_price_title;
      TextView activityOrderingSummaryPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityOrderingSummaryPriceTitle == null) {
        break missingId;
      }

      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address_chevron;
      ImageView addressChevron = ViewBindings.findChildViewById(rootView, id);
      if (addressChevron == null) {
        break missingId;
      }

      id = R.id.address_container;
      ConstraintLayout addressContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressContainer == null) {
        break missingId;
      }

      id = R.id.address_title;
      TextView addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.block_change_delivery_type;
      CoordinatorLayout blockChangeDeliveryType = ViewBindings.findChildViewById(rootView, id);
      if (blockChangeDeliveryType == null) {
        break missingId;
      }

      id = R.id.button_another_time;
      TextView buttonAnotherTime = ViewBindings.findChildViewById(rootView, id);
      if (buttonAnotherTime == null) {
        break missingId;
      }

      id = R.id.button_payment_method;
      // Held as a plain View because only its presence is checked at this point; the typed
      // wrapping is the next step.
      View buttonPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (buttonPaymentMethod == null) {
        break missingId;
      }
      // RecyclerViewPaymentMethodBinding.bind receives this view as its own root and does its work
      // now, before any of the remaining ids here are tried. The constructor stores its result,
      // not the raw view.
      RecyclerViewPaymentMethodBinding binding_buttonPaymentMethod = RecyclerViewPaymentMethodBinding.bind(buttonPaymentMethod);

      id = R.id.buttons_container;
      CoordinatorLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.container_time;
      FrameLayout containerTime = ViewBindings.findChildViewById(rootView, id);
      if (containerTime == null) {
        break missingId;
      }

      id = R.id.container_time_empty;
      ConstraintLayout containerTimeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (containerTimeEmpty == null) {
        break missingId;
      }

      id = R.id.create_order;
      Button createOrder = ViewBindings.findChildViewById(rootView, id);
      if (createOrder == null) {
        break missingId;
      }

      id = R.id.delivery;
      SegmentedButton delivery = ViewBindings.findChildViewById(rootView, id);
      if (delivery == null) {
        break missingId;
      }

      // The group is checked between delivery and pickup. The order of these blocks only decides
      // which id is reported when several are missing; it does not affect how the fields are
      // filled.
      id = R.id.delivery_type_group;
      SegmentedButtonGroup deliveryTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTypeGroup == null) {
        break missingId;
      }

      id = R.id.error_time;
      LinearLayout errorTime = ViewBindings.findChildViewById(rootView, id);
      if (errorTime == null) {
        break missingId;
      }

      id = R.id.get_pay_check_button;
      TextView getPayCheckButton = ViewBindings.findChildViewById(rootView, id);
      if (getPayCheckButton == null) {
        break missingId;
      }

      id = R.id.icon_time_empty;
      ImageView iconTimeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (iconTimeEmpty == null) {
        break missingId;
      }

      id = R.id.list_time;
      RecyclerView listTime = ViewBindings.findChildViewById(rootView, id);
      if (listTime == null) {
        break missingId;
      }

      id = R.id.paycheck_email_note;
      TextView paycheckEmailNote = ViewBindings.findChildViewById(rootView, id);
      if (paycheckEmailNote == null) {
        break missingId;
      }

      id = R.id.payment_method_container;
      LinearLayout paymentMethodContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodContainer == null) {
        break missingId;
      }

      id = R.id.payment_method_error;
      TextView paymentMethodError = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodError == null) {
        break missingId;
      }

      id = R.id.pickup;
      SegmentedButton pickup = ViewBindings.findChildViewById(rootView, id);
      if (pickup == null) {
        break missingId;
      }

      id = R.id.price_container;
      TableLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      id = R.id.price_title;
      TextView priceTitle = ViewBindings.findChildViewById(rootView, id);
      if (priceTitle == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sber_pay_button;
      CardView sberPayButton = ViewBindings.findChildViewById(rootView, id);
      if (sberPayButton == null) {
        break missingId;
      }

      id = R.id.sbp_button;
      LinearLayout sbpButton = ViewBindings.findChildViewById(rootView, id);
      if (sbpButton == null) {
        break missingId;
      }

      id = R.id.shimmer_view_order_price;
      ShimmerFrameLayout shimmerViewOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewOrderPrice == null) {
        break missingId;
      }

      id = R.id.shimmer_view_payment_method;
      ShimmerFrameLayout shimmerViewPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewPaymentMethod == null) {
        break missingId;
      }

      id = R.id.shimmer_view_summary_price;
      ShimmerFrameLayout shimmerViewSummaryPrice = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewSummaryPrice == null) {
        break missingId;
      }

      id = R.id.shimmer_view_time;
      ShimmerView shimmerViewTime = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewTime == null) {
        break missingId;
      }

      id = R.id.switch_save_card;
      SwitchMaterial switchSaveCard = ViewBindings.findChildViewById(rootView, id);
      if (switchSaveCard == null) {
        break missingId;
      }

      id = R.id.text_error_time;
      TextView textErrorTime = ViewBindings.findChildViewById(rootView, id);
      if (textErrorTime == null) {
        break missingId;
      }

      id = R.id.text_time_empty;
      TextView textTimeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textTimeEmpty == null) {
        break missingId;
      }

      id = R.id.title_time;
      TextView titleTime = ViewBindings.findChildViewById(rootView, id);
      if (titleTime == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // From here on the lookups follow the same pattern. Each block must still assign id, look
      // the view up and break on null, or the error message would name the wrong view.
      id = R.id.activity_ordering_payment_method_list;
      RecyclerView activityOrderingPaymentMethodList = ViewBindings.findChildViewById(rootView, id);
      if (activityOrderingPaymentMethodList == null) {
        break missingId;
      }

      id = R.id.delivery_address;
      TextView deliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddress == null) {
        break missingId;
      }

      id = R.id.delivery_address_container;
      LinearLayout deliveryAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddressContainer == null) {
        break missingId;
      }

      id = R.id.google_pay_button;
      Button googlePayButton = ViewBindings.findChildViewById(rootView, id);
      if (googlePayButton == null) {
        break missingId;
      }

      id = R.id.nearest_time_progress_bar;
      ProgressBar nearestTimeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (nearestTimeProgressBar == null) {
        break missingId;
      }

      id = R.id.pickup_time_desc;
      TextView pickupTimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (pickupTimeDesc == null) {
        break missingId;
      }

      id = R.id.pickup_time_value;
      TextView pickupTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (pickupTimeValue == null) {
        break missingId;
      }

      id = R.id.stop_list_zone;
      TextView stopListZone = ViewBindings.findChildViewById(rootView, id);
      if (stopListZone == null) {
        break missingId;
      }

      id = R.id.store_address;
      TextView storeAddress = ViewBindings.findChildViewById(rootView, id);
      if (storeAddress == null) {
        break missingId;
      }

      id = R.id.store_address_container;
      LinearLayout storeAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (storeAddressContainer == null) {
        break missingId;
      }

      id = R.id.time_type_container;
      LinearLayout timeTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeTypeContainer == null) {
        break missingId;
      }

      id = R.id.time_type_title;
      TextView timeTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeTypeTitle == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded. A tree that has every id but a root
      // of another class therefore fails here with ClassCastException rather than with the
      // missing-view message. Arguments must stay in the constructor's parameter order, and
      // binding_buttonPaymentMethod, not the raw view, fills the buttonPaymentMethod slot.
      return new ActivityOrderingBinding((CoordinatorLayout) rootView,
          activityOrderingDeliveryPrice, activityOrderingDeliveryPriceTitle,
          activityOrderingDeliveryTypeContainer, activityOrderingDiscountPrice,
          activityOrderingDiscountPriceTitle, activityOrderingForm, activityOrderingOrderPrice,
          activityOrderingPaymentMethod, activityOrderingSummaryPrice,
          activityOrderingSummaryPriceTitle, address, addressChevron, addressContainer, addressTitle,
          blockChangeDeliveryType, buttonAnotherTime, binding_buttonPaymentMethod, buttonsContainer,
          containerTime, containerTimeEmpty, createOrder, delivery, deliveryTypeGroup,
          errorTime, getPayCheckButton, iconTimeEmpty, listTime, paycheckEmailNote,
          paymentMethodContainer, paymentMethodError, pickup, priceContainer, priceTitle,
          progressBar, sberPayButton, sbpButton, shimmerViewOrderPrice,
          shimmerViewPaymentMethod, shimmerViewSummaryPrice, shimmerViewTime, switchSaveCard,
          textErrorTime, textTimeEmpty, titleTime, topBar, activityOrderingPaymentMethodList, deliveryAddress, deliveryAddressContainer, googlePayButton, nearestTimeProgressBar, pickupTimeDesc, pickupTimeValue, stopListZone, storeAddress, storeAddressContainer, timeTypeContainer, timeTypeTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name made of
    // package, type and entry, so for the earlier example the message ends in id/address_chevron,
    // which can be traced in the layout more easily than the number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so bind never yields a binding with missing fields. No
    // object exists at this point, because the constructor has not run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
