/*
 * Binds the bottom_sheet_product layout and gives typed access to its views: buttons, image and
 * text views, a RecyclerView, a NestedScrollView, several containers and a MainImageView. The
 * one-argument inflate delegates to the three-argument form, which inflates without attaching, may
 * add the root to a parent, and calls bind. bind resolves the ids in alphabetical order, from
 * activity_product_choose to text_label, and stops at the first one that is absent. A binding
 * therefore exists only when every view was found, and callers read the public fields directly.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.views.MainImageView;

/**
 * Binding for R.layout.bottom_sheet_product. It has twenty-two required child views under a
 * LinearLayout root, and every field is fixed once constructed.
 */
public final class BottomSheetProductBinding implements ViewBinding {
  /**
   * getRoot returns this with its LinearLayout type, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button activityProductChoose;

  @NonNull
  public final ImageView addButton;

  @NonNull
  public final CoordinatorLayout appbar;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final Button buttonProductConfirm;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout controlSection;

  /**
   * This is declared as plain View, so a view of any class with the divider id passes the lookup
   * with no further type check.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView favorite;

  @NonNull
  public final RecyclerView modifierGroups;

  @NonNull
  public final LinearLayout nutritionSection;

  @NonNull
  public final TextView nutritionsValues;

  @NonNull
  public final TextView productCount;

  @NonNull
  public final TextView productDescription;

  @NonNull
  public final MainImageView productImage;

  @NonNull
  public final ImageView productInfo;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final TextView productWeight;

  @NonNull
  public final ImageView removeButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textLabel;

  /**
   * The constructor is private, so instances come only from bind, and only after every argument
   * has been checked for null.
   */
  private BottomSheetProductBinding(@NonNull LinearLayout rootView,
      @NonNull Button activityProductChoose, @NonNull ImageView addButton,
      @NonNull CoordinatorLayout appbar, @NonNull ConstraintLayout bottomBar,
      @NonNull Button buttonProductConfirm, @NonNull ImageView close,
      @NonNull LinearLayout controlSection, @NonNull View divider, @NonNull ImageView favorite,
      @NonNull RecyclerView modifierGroups, @NonNull LinearLayout nutritionSection,
      @NonNull TextView nutritionsValues, @NonNull TextView productCount,
      @NonNull TextView productDescription, @NonNull MainImageView productImage,
      @NonNull ImageView productInfo, @NonNull TextView productName, @NonNull TextView productPrice,
      @NonNull TextView productWeight, @NonNull ImageView removeButton,
      @NonNull NestedScrollView scrollView, @NonNull TextView textLabel) {
    this.rootView = rootView;
    this.activityProductChoose = activityProductChoose;
    this.addButton = addButton;
    this.appbar = appbar;
    this.bottomBar = bottomBar;
    this.buttonProductConfirm = buttonProductConfirm;
    this.close = close;
    this.controlSection = controlSection;
    this.divider = divider;
    this.favorite = favorite;
    this.modifierGroups = modifierGroups;
    this.nutritionSection = nutritionSection;
    this.nutritionsValues = nutritionsValues;
    this.productCount = productCount;
    this.productDescription = productDescription;
    this.productImage = productImage;
    this.productInfo = productInfo;
    this.productName = productName;
    this.productPrice = productPrice;
    this.productWeight = productWeight;
    this.removeButton = removeButton;
    this.scrollView = scrollView;
    this.textLabel = textLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is returned detached, and its layout_
    // attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the new root rather than parent, and bind needs the
    // root. parent only supplies LayoutParams here. attachToParent true with a null parent fails
    // at addView with NullPointerException.
    View root = inflater.inflate(R.layout.bottom_sheet_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's root. ViewBindings.findChildViewById searches only below the
   * view it is given, so passing a child view or an unrelated tree makes a lookup come back null.
   */
  @NonNull
  public static BottomSheetProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With 22 checks in sequence, a layout missing both close and favorite reports close: the
    // sixth lookup breaks out before the ninth runs.
    missingId: {
      id = R.id.activity_product_choose;
      // Each step stores the id before searching. When it breaks out, id already holds the failing
      // value used for the message below.
      Button activityProductChoose = ViewBindings.findChildViewById(rootView, id);
      if (activityProductChoose == null) {
        break missingId;
      }

      id = R.id.add_button;
      ImageView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.appbar;
      CoordinatorLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.button_product_confirm;
      Button buttonProductConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonProductConfirm == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.control_section;
      LinearLayout controlSection = ViewBindings.findChildViewById(rootView, id);
      if (controlSection == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.favorite;
      ImageView favorite = ViewBindings.findChildViewById(rootView, id);
      if (favorite == null) {
        break missingId;
      }

      id = R.id.modifier_groups;
      RecyclerView modifierGroups = ViewBindings.findChildViewById(rootView, id);
      if (modifierGroups == null) {
        break missingId;
      }

      id = R.id.nutrition_section;
      LinearLayout nutritionSection = ViewBindings.findChildViewById(rootView, id);
      if (nutritionSection == null) {
        break missingId;
      }

      id = R.id.nutritions_values;
      TextView nutritionsValues = ViewBindings.findChildViewById(rootView, id);
      if (nutritionsValues == null) {
        break missingId;
      }

      id = R.id.product_count;
      TextView productCount = ViewBindings.findChildViewById(rootView, id);
      if (productCount == null) {
        break missingId;
      }

      id = R.id.product_description;
      TextView productDescription = ViewBindings.findChildViewById(rootView, id);
      if (productDescription == null) {
        break missingId;
      }

      id = R.id.product_image;
      // The result is cast to MainImageView on assignment. A view of another class under
      // product_image throws ClassCastException instead of breaking out of the block.
      MainImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_info;
      ImageView productInfo = ViewBindings.findChildViewById(rootView, id);
      if (productInfo == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_price;
      TextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.product_weight;
      TextView productWeight = ViewBindings.findChildViewById(rootView, id);
      if (productWeight == null) {
        break missingId;
      }

      id = R.id.remove_button;
      ImageView removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // The search covers every descendant of the root, not only its direct children, so views
      // nested inside other containers are found the same way.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text_label;
      TextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      // The root cast happens only here, after all lookups pass. A root that is not a LinearLayout
      // throws ClassCastException rather than the missing-view exception.
      return new BottomSheetProductBinding((LinearLayout) rootView, activityProductChoose,
          addButton, appbar, bottomBar, buttonProductConfirm, close, controlSection, divider,
          favorite, modifierGroups, nutritionSection, nutritionsValues, productCount,
          productDescription, productImage, productInfo, productName, productPrice, productWeight,
          removeButton, scrollView, textLabel);
    }
    // The id is turned into "package:type/entry" for the message, for example
    // "com.mirevia.sushimarket:id/text_label".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException even though no null was dereferenced.
    // Callers that catch by type must catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
