/*
 * Makes a Moxy dialog fragment appear as a Material bottom sheet by building a BottomSheetDialog
 * from the fragment's context and theme.
 */
package com.mirevia.sushimarket.screens.base;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import moxy.MvpAppCompatDialogFragment;

public class MvpAppCompatBottomSheetDialogFragment extends MvpAppCompatDialogFragment {

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new BottomSheetDialog(getContext(), getTheme());
    }
}
