/*
 * Binds the bottom_sheet_feedback_send_finish layout, whose root is a LinearLayout, to three
 * buttons: a plain close Button and two MaterialButton fields. inflate creates the layout and
 * passes it to bind. bind checks the three ids in declaration order and throws
 * NullPointerException naming the first one not found.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.mirevia.sushimarket.R;

public final class BottomSheetFeedbackSendFinishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button close;

  @NonNull
  public final MaterialButton sendFeedback2gis;

  @NonNull
  public final MaterialButton sendFeedbackYandexMap;

  private BottomSheetFeedbackSendFinishBinding(@NonNull LinearLayout rootView,
      @NonNull Button close, @NonNull MaterialButton sendFeedback2gis,
      @NonNull MaterialButton sendFeedbackYandexMap) {
    this.rootView = rootView;
    this.close = close;
    this.sendFeedback2gis = sendFeedback2gis;
    this.sendFeedbackYandexMap = sendFeedbackYandexMap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFeedbackSendFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root with no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFeedbackSendFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root comes back unattached here. Attaching, when asked for, is a separate addView
    // call that needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_feedback_send_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFeedbackSendFinishBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first null. With close present but send_feedback_yandex_map absent, id
    // ends as R.id.send_feedback_yandex_map, and that name is the one reported.
    missingId: {
      id = R.id.close;
      Button close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.send_feedback_2gis;
      MaterialButton sendFeedback2gis = ViewBindings.findChildViewById(rootView, id);
      if (sendFeedback2gis == null) {
        break missingId;
      }

      id = R.id.send_feedback_yandex_map;
      MaterialButton sendFeedbackYandexMap = ViewBindings.findChildViewById(rootView, id);
      if (sendFeedbackYandexMap == null) {
        break missingId;
      }

      // The LinearLayout cast requires the layout's root to be of that type. It is reached only
      // after all three buttons are found.
      return new BottomSheetFeedbackSendFinishBinding((LinearLayout) rootView, close,
          sendFeedback2gis, sendFeedbackYandexMap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
