/*
 * Binds the recycler_view_working_time layout, whose LinearLayout root holds a weekdays label, a
 * working-time label and a divider view. The inflate overloads create the tree and pass the root
 * to bind. bind looks up the three children by ID in a fixed order, then returns a binding or
 * throws with the name of the first ID not found.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevia.sushimarket.R;

public final class RecyclerViewWorkingTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView weekdays;

  @NonNull
  public final TextView workingTime;

  /**
   * Kept as a plain View, so only generic View calls apply to it, and any widget type with this ID
   * passes the lookup.
   */
  @NonNull
  public final View workingTimeDivider;

  private RecyclerViewWorkingTimeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView weekdays, @NonNull TextView workingTime, @NonNull View workingTimeDivider) {
    this.rootView = rootView;
    this.weekdays = weekdays;
    this.workingTime = workingTime;
    this.workingTimeDivider = workingTimeDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflated without a parent, so the root's XML layout params are not resolved.
   */
  @NonNull
  public static RecyclerViewWorkingTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewWorkingTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that the return value is the row root rather than the parent. A parent
    // that is passed in still shapes the root's layout params.
    View root = inflater.inflate(R.layout.recycler_view_working_time, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is weekdays, working_time, working_time_divider. A missing working_time leaves id
   * at R.id.working_time, so the message names it and the divider is not searched.
   */
  @NonNull
  public static RecyclerViewWorkingTimeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.weekdays;
      TextView weekdays = ViewBindings.findChildViewById(rootView, id);
      if (weekdays == null) {
        break missingId;
      }

      id = R.id.working_time;
      TextView workingTime = ViewBindings.findChildViewById(rootView, id);
      if (workingTime == null) {
        break missingId;
      }

      id = R.id.working_time_divider;
      View workingTimeDivider = ViewBindings.findChildViewById(rootView, id);
      if (workingTimeDivider == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws.
      return new RecyclerViewWorkingTimeBinding((LinearLayout) rootView, weekdays, workingTime,
          workingTimeDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
