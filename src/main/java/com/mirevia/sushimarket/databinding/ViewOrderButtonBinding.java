/*
 * Binds the view_order_button layout: a LinearLayout root holding an image, a progress bar and a
 * text label. Both inflate forms build the tree and hand the root to bind. bind finds the three
 * children by ID in order, then returns a binding with all of them or throws, naming the first ID
 * that was absent.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevia.sushimarket.R;

public final class ViewOrderButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView orderButtonImage;

  /**
   * Held alongside the image and text, so callers can switch between the progress bar and the
   * other two views on one binding without searching again.
   */
  @NonNull
  public final ProgressBar orderButtonProgressBar;

  @NonNull
  public final TextView orderButtonText;

  private ViewOrderButtonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView orderButtonImage, @NonNull ProgressBar orderButtonProgressBar,
      @NonNull TextView orderButtonText) {
    this.rootView = rootView;
    this.orderButtonImage = orderButtonImage;
    this.orderButtonProgressBar = orderButtonProgressBar;
    this.orderButtonText = orderButtonText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without a parent, so the root's layout params from XML are not applied.
   */
  @NonNull
  public static ViewOrderButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that LayoutInflater hands back the button root itself; the optional
    // attach follows as a separate step.
    View root = inflater.inflate(R.layout.view_order_button, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks order_button_image, then order_button_progress_bar, then order_button_text. If the
   * progress bar is missing, id holds R.id.order_button_progress_bar at the break, the text is
   * never searched, and the message names the progress bar.
   */
  @NonNull
  public static ViewOrderButtonBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.order_button_image;
      ImageView orderButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (orderButtonImage == null) {
        break missingId;
      }

      id = R.id.order_button_progress_bar;
      // The implicit cast means a view with this ID that is not a ProgressBar throws
      // ClassCastException rather than being reported missing.
      ProgressBar orderButtonProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (orderButtonProgressBar == null) {
        break missingId;
      }

      id = R.id.order_button_text;
      TextView orderButtonText = ViewBindings.findChildViewById(rootView, id);
      if (orderButtonText == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new ViewOrderButtonBinding((LinearLayout) rootView, orderButtonImage,
          orderButtonProgressBar, orderButtonText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
