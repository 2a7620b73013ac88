/*
 * Binds a date-picker bottom sheet whose RelativeLayout root holds day, month and year wheel
 * pickers and a confirm TextView. Both inflate overloads feed bind, which looks up the four
 * children by id in the order confirm, day, month, year. It builds the binding only when all four
 * are present; otherwise it throws an exception naming the first one that is absent.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.views.WheelMonthPickerTitled;
import com.mirevia.sushimarket.views.wheel.WheelDayPicker;
import com.mirevia.sushimarket.views.wheel.WheelYearPicker;

public final class BottomSheetDatePickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final WheelDayPicker dayPicker;

  /**
   * The month picker uses a different view class from the day and year pickers. If the layout
   * declares another class under month_picker, assigning the result of findChildViewById throws
   * ClassCastException instead of reaching the missing-id path.
   */
  @NonNull
  public final WheelMonthPickerTitled monthPicker;

  @NonNull
  public final WheelYearPicker yearPicker;

  private BottomSheetDatePickerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView confirm, @NonNull WheelDayPicker dayPicker,
      @NonNull WheelMonthPickerTitled monthPicker, @NonNull WheelYearPicker yearPicker) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.dayPicker = dayPicker;
    this.monthPicker = monthPicker;
    this.yearPicker = yearPicker;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still applies the parent's layout params, and the add below runs
    // only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDatePickerBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id currently being looked up. For example, if day_picker is missing, the block
    // exits with id set to day_picker, and month and year are never looked up.
    missingId: {
      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.day_picker;
      WheelDayPicker dayPicker = ViewBindings.findChildViewById(rootView, id);
      if (dayPicker == null) {
        break missingId;
      }

      id = R.id.month_picker;
      WheelMonthPickerTitled monthPicker = ViewBindings.findChildViewById(rootView, id);
      if (monthPicker == null) {
        break missingId;
      }

      id = R.id.year_picker;
      WheelYearPicker yearPicker = ViewBindings.findChildViewById(rootView, id);
      if (yearPicker == null) {
        break missingId;
      }

      // Reached only with all four views non-null. The cast requires the layout root to be a
      // RelativeLayout.
      return new BottomSheetDatePickerBinding((RelativeLayout) rootView, confirm, dayPicker,
          monthPicker, yearPicker);
    }
    // The numeric id is turned into its resource name so that the NullPointerException message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
