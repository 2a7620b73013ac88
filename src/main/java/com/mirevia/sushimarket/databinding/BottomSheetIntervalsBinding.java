/*
 * Gives typed access to the bottom_sheet_intervals layout. Its LinearLayout root holds a top bar,
 * an error container with its text, and two RecyclerView and ShimmerView pairs named for date and
 * time. inflate builds the view tree and then calls bind. bind looks up the seven ids one after
 * another and stops with NullPointerException naming the first missing one, so every field of a
 * returned binding is non-null. The fields are final and the constructor is private, so each
 * instance reflects exactly one bind call.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.views.ShimmerView;
import com.mirevia.sushimarket.views.TopBarView;

public final class BottomSheetIntervalsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerError;

  @NonNull
  public final RecyclerView recyclerDate;

  @NonNull
  public final RecyclerView recyclerTime;

  @NonNull
  public final ShimmerView shimmerViewDate;

  @NonNull
  public final ShimmerView shimmerViewTime;

  @NonNull
  public final TextView textError;

  @NonNull
  public final TopBarView topBar;

  private BottomSheetIntervalsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerError, @NonNull RecyclerView recyclerDate,
      @NonNull RecyclerView recyclerTime, @NonNull ShimmerView shimmerViewDate,
      @NonNull ShimmerView shimmerViewTime, @NonNull TextView textError,
      @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.containerError = containerError;
    this.recyclerDate = recyclerDate;
    this.recyclerTime = recyclerTime;
    this.shimmerViewDate = shimmerViewDate;
    this.shimmerViewTime = shimmerViewTime;
    this.textError = textError;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetIntervalsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetIntervalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned View is the layout root. The addView below
    // attaches it when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_intervals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetIntervalsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the current lookup, so the code after this block can name whichever view was
    // missing.
    missingId: {
      id = R.id.container_error;
      LinearLayout containerError = ViewBindings.findChildViewById(rootView, id);
      if (containerError == null) {
        break missingId;
      }

      id = R.id.recycler_date;
      RecyclerView recyclerDate = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDate == null) {
        break missingId;
      }

      id = R.id.recycler_time;
      RecyclerView recyclerTime = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTime == null) {
        break missingId;
      }

      // The shimmer views are checked after both recyclers. If recycler_time is absent, the
      // shimmer ids are never looked up and the error names recycler_time.
      id = R.id.shimmer_view_date;
      ShimmerView shimmerViewDate = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewDate == null) {
        break missingId;
      }

      id = R.id.shimmer_view_time;
      ShimmerView shimmerViewTime = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewTime == null) {
        break missingId;
      }

      id = R.id.text_error;
      TextView textError = ViewBindings.findChildViewById(rootView, id);
      if (textError == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only once all seven lookups succeed. rootView must be a LinearLayout for the cast
      // to work.
      return new BottomSheetIntervalsBinding((LinearLayout) rootView, containerError, recyclerDate,
          recyclerTime, shimmerViewDate, shimmerViewTime, textError, topBar);
    }
    // Turns the id left by the break into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
