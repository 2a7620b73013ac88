/*
 * Binds the basket_badge layout, a FrameLayout root with a single TextView for the badge count.
 * Both inflate() overloads end in bind(), which finds basket_badge_count by ID. It either returns
 * a binding holding that view or throws a NullPointerException whose message carries that ID's
 * resource name.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevia.sushimarket.R;

public final class BasketBadgeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView basketBadgeCount;

  private BasketBadgeBinding(@NonNull FrameLayout rootView, @NonNull TextView basketBadgeCount) {
    this.rootView = rootView;
    this.basketBadgeCount = basketBadgeCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasketBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasketBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false as attachToRoot so the returned view is the FrameLayout itself, then adds it to
    // parent only when asked. The parent must be non-null in that case.
    View root = inflater.inflate(R.layout.basket_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasketBadgeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.basket_badge_count;
      TextView basketBadgeCount = ViewBindings.findChildViewById(rootView, id);
      if (basketBadgeCount == null) {
        break missingId;
      }

      // Casting the root to FrameLayout fails with ClassCastException if bind() is given any other
      // view type.
      return new BasketBadgeBinding((FrameLayout) rootView, basketBadgeCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
