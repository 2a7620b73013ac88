/*
 * Promo-code entry screen. On creation it reports an open-screen event, binds its views, and shows
 * either the code form or a not-logged-in message, depending on PromoPresenter.isLogin. Tapping
 * the ready button checks the code locally and hands it to the presenter. The presenter then
 * drives this activity through the PromoView callbacks: showLoading around the request, then
 * either a success dialog that closes the screen or an error dialog. mDialog holds whichever
 * dialog was shown last, so hidePromoDialog can cancel it.
 */
package com.mirevia.sushimarket.screens.promo;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.presentation.dialogs.AlertDialogFactory;
import com.mirevia.sushimarket.screens.base.BaseActivity;
import com.mirevia.sushimarket.utils.EnlargeAreaHelper;
import com.mirevia.sushimarket.utils.KeyboardHelper;
import com.mirevia.sushimarket.utils.UiUtils;
import com.mirevia.sushimarket.utils.YandexMetricaHelper;
import com.yandex.metrica.YandexMetrica;

import moxy.presenter.InjectPresenter;

public class PromoActivity extends BaseActivity implements PromoView {

    @InjectPresenter
    PromoPresenter mPromoPresenter;
    /**
     * Last dialog opened by showPromoError or promoEnterSuccessfully; null until one is shown.
     */
    private AlertDialog mDialog;

    @BindView(R.id.activity_promo_code_container)
    NestedScrollView mPromoContainer;

    @BindView(R.id.activity_promo_code_not_login)
    TextView mNotLogin;

    @BindView(R.id.activity_promo_code)
    EditText mPromoCode;

    @BindView(R.id.activity_promo_ready)
    Button mReady;

    @BindView(R.id.activity_promo_code_progress_bar)
    ProgressBar mProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        YandexMetrica.reportEvent(YandexMetricaHelper.OpenScreenEvent.OpenPromoScreen.getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promo);
        // Must run after setContentView and before any bound field is used, since it fills those
        // fields from the inflated layout.
        ButterKnife.bind(this);

        // Enlarge touch areas once the parents have been laid out
        View promoCodeParent = (View) mPromoCode.getParent();
        promoCodeParent.post(() -> EnlargeAreaHelper.enlargeArea(promoCodeParent, mPromoCode, 40));
        View readyParent = (View) mReady.getParent();
        readyParent.post(() -> EnlargeAreaHelper.enlargeArea(readyParent, mReady, 40));

        UiUtils.actionBar(getSupportActionBar(), R.string.activity_promo_title, R.drawable.ic_close_white);

        // A null or empty session counts as logged out. In that case the form stays hidden and the
        // ready button gets no click listener, so sendPromo cannot be reached.
        if (mPromoPresenter.isLogin()) {
            mPromoContainer.setVisibility(View.VISIBLE);
            mReady.setOnClickListener(view -> sendPromo());
        } else {
            mNotLogin.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoading(boolean show) {
        mProgressBar.setVisibility(show ? View.VISIBLE : View.GONE);

        if (show) {
            // While loading, FLAG_NOT_TOUCHABLE makes the window ignore touches, so the code
            // cannot be resent mid-request. The flag stays until showLoading(false), which the
            // presenter calls in both its result and error callbacks.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    @Override
    public void showPromoError(@StringRes int message) {
        // Resolves the resource id and reuses the String overload, so both paths show the same
        // dialog.
        showPromoError(getString(message));
    }

    @Override
    public void showPromoError(String message) {
        // Acknowledging the dialog calls the presenter's hidePromoDialog. That call comes back
        // through the view state to hidePromoDialog here, which cancels mDialog.
        mDialog = AlertDialogFactory.show(this,
                getString(R.string.attention),
                message,
                getString(R.string.button_ok),
                null, () -> mPromoPresenter.hidePromoDialog(), null);
    }

    @Override
    public void showPromoDialog(String message) {

    }

    @Override
    public void hidePromoDialog() {
        // Guards against no dialog having been shown yet and against one already dismissed.
        if (mDialog != null && mDialog.isShowing()) mDialog.cancel();
    }

    @Override
    public void promoEnterSuccessfully() {
        // The callback passed is finish, so confirming the success dialog closes the screen.
        mDialog = AlertDialogFactory.show(this,
                getString(R.string.attention),
                getString(R.string.activity_promo_enter_promo_successfully),
                getString(R.string.button_ready), null, this::finish, null);
    }

    private void sendPromo() {
        // The keyboard is hidden before validation, so it closes even when the field is empty.
        KeyboardHelper.INSTANCE.hideKeyboard(this, getWindow().getDecorView());

        String code = mPromoCode.getText().toString();

        // An empty field gets an inline error and focus, and no request or loading state follows.
        // Whitespace-only input is not empty and is sent as is.
        if (TextUtils.isEmpty(code)) {
            mPromoCode.setError(getString(R.string.required_field));
            mPromoCode.requestFocus();
            return;
        }

        mPromoPresenter.sendPromo(code);
    }
}
