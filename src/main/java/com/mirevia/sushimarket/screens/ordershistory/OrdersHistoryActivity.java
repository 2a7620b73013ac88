/*
 * Shows the user's past orders in a RecyclerView and acts as the view for OrdersHistoryPresenter.
 * The presenter loads the orders and decides the state, then calls the methods here to toggle the
 * list, the empty and failure labels, the progress bar and the refresh spinner, to raise dialogs,
 * or to start payment, feedback, cart and store screens. User input goes back to the presenter:
 * label taps, swipe refresh, dialog buttons, and row actions from the adapter, which is handed the
 * same presenter. onCreate wires these listeners and forwards an order id from a push payload or
 * an intent extra so the presenter can select that order. Store picking repeats through
 * onActivityResult until the presenter reports a shop.
 */
package com.mirevia.sushimarket.screens.ordershistory;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.core.cloudmessage.Payload;
import com.mirevia.sushimarket.core.enumerations.OrderType;
import com.mirevia.sushimarket.core.schemas.OrderOutput;
import com.mirevia.sushimarket.presentation.dialogs.AlertDialogFactory;
import com.mirevia.sushimarket.screens.cart.CartActivity;
import com.mirevia.sushimarket.presentation.screens.feedback.FeedbackActivity;
import com.mirevia.sushimarket.screens.navigation.NavigationActivity;
import com.mirevia.sushimarket.screens.ordering.CardPaymentActivity;
import com.mirevia.sushimarket.screens.ordershistory.adapters.OrdersHistoryAdapter;
import com.mirevia.sushimarket.screens.shops.ShopsActivity;
import com.mirevia.sushimarket.utils.DeeplinkHelper;
import com.mirevia.sushimarket.utils.UiUtils;
import com.mirevia.sushimarket.utils.YandexMetricaHelper;
import com.yandex.metrica.YandexMetrica;

import java.util.Arrays;

import moxy.presenter.InjectPresenter;

import sberpay.sdk.sberpaysdk.domain.SberbankOnlineManager;

/**
 * Screen Profile -> OrdersHistory
 * Activity is a recycler view container for orders history elements
 */

public class OrdersHistoryActivity extends NavigationActivity implements OrdersHistoryView {

    /**
     * This is the intent extra key that onCreate reads. A caller puts an order id under it to have
     * that order selected when the screen opens.
     */
    public static final String ORDER_ID = "orderId";

    /**
     * Assigned through OrdersHistoryActivity$$PresentersBinder.bind, whose providePresenter
     * creates a new OrdersHistoryPresenter.
     */
    @InjectPresenter
    OrdersHistoryPresenter mOrdersHistoryPresenter;

    @BindView(R.id.activity_orders_history_recycler)
    RecyclerView recycler;

    @BindView(R.id.activity_orders_history_empty_list)
    TextView mEmptyList;

    @BindView(R.id.activity_orders_history_fail_load)
    TextView mFailLoad;

    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;

    @BindView(R.id.activity_orders_history_swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;


    /**
     * Created in onCreate with the presenter, so row actions reach the presenter directly.
     * setOrdersHistory replaces its data.
     */
    private OrdersHistoryAdapter mAdapter;
    /**
     * Holds the last dialog opened with AlertDialogFactory.show, so that hideDialog can cancel it.
     * The dialog from showCancelOrderAlert is not stored here.
     */
    private AlertDialog mAlertDialog;

    /**
     * Used only by payWithSberPay.
     */
    SberbankOnlineManager sberbankOnlineManager =new SberbankOnlineManager();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The screen-open event is reported before super.onCreate runs.
        YandexMetrica.reportEvent(YandexMetricaHelper.OpenScreenEvent.OpenOrdersHistoryScreen.getName());
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this call, and every view access below comes after
        // it.
        ButterKnife.bind(this);
        UiUtils.actionBar(getSupportActionBar(), R.string.profile_orders_history_title, R.drawable.ic_back);

        recycler.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new OrdersHistoryAdapter(mOrdersHistoryPresenter);
        recycler.setAdapter(mAdapter);
        // Tapping the empty-list or failure label reloads with false, while a swipe passes true.
        // The flag tells the presenter whether the reload came from a pull-to-refresh.
        mEmptyList.setOnClickListener(view -> {
            mOrdersHistoryPresenter.getOrdersHistory(false);
        });

        mFailLoad.setOnClickListener(view -> {
            mOrdersHistoryPresenter.getOrdersHistory(false);
        });

        mSwipeRefreshLayout.setOnRefreshListener(() -> mOrdersHistoryPresenter.getOrdersHistory(true));

        // The push payload is checked first and the ORDER_ID extra second. If both carry an id,
        // the extra wins because setSelectedOrderId is called last with it.
        if (getIntent()!=null && getIntent().getSerializableExtra("payload") instanceof Payload) {
            String orderId = ((Payload) getIntent().getSerializableExtra("payload")).getOrderId();
            if (!TextUtils.isEmpty(orderId))
                mOrdersHistoryPresenter.setSelectedOrderId(orderId);
        }
        String orderId = getIntent().getStringExtra(ORDER_ID);
        if(!TextUtils.isEmpty(orderId))
            mOrdersHistoryPresenter.setSelectedOrderId(orderId);

        // The callback is enabled (true), so every back press just finishes this screen.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {


            @Override
            public void handleOnBackPressed() {
                finish();
            }
        });
    }

    @Override
    public void hideDialog() {
        // mAlertDialog is null until the first dialog is shown. A dialog that was already
        // dismissed is not cancelled again.
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.cancel();
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_orders_history;
    }

    @Override
    public void showEmptyHistory(boolean show) {
        mEmptyList.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showOrdersHistory(boolean show) {
        recycler.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setOrdersHistory(OrderOutput[] orders) {
        // Arrays.asList wraps the array as a fixed-size list for the adapter.
        mAdapter.setData(Arrays.asList(orders));
    }

    @Override
    public void showLoading(boolean show) {
        mProgressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showError(String message) {
        // Repeat reloads without the spinner and then hides the dialog. Cancel only hides it. Both
        // actions go through the presenter.
        mAlertDialog = AlertDialogFactory.show(this,
                getString(R.string.attention),
                message,
                getString(R.string.button_repeat), getString(R.string.button_cancel),
                () -> {
                    mOrdersHistoryPresenter.getOrdersHistory(false);
                    mOrdersHistoryPresenter.hideDialog();
                }, () -> {
                    mOrdersHistoryPresenter.hideDialog();
                });
    }

    @Override
    public void showCancelOrderError(String message) {
        // This dialog has a single OK button with no negative action. OK only hides the dialog.
        mAlertDialog = AlertDialogFactory.show(this,
                getString(R.string.attention),
                message,
                getString(R.string.button_ok), null,
                () -> {
                    mOrdersHistoryPresenter.hideDialog();
                }, null);
    }

    @Override
    public void openFeedBackOrderDialog(String orderId, OrderType deliveryType, String storeId) {
        // FeedbackActivity receives the order, the store and the delivery type. The delivery type
        // is passed as its identifier, not as the enum value.
        Intent intent = new Intent(this, FeedbackActivity.class);
        intent.putExtra("feedback_product", true);
        intent.putExtra("order_id", orderId);
        intent.putExtra("shop_id", storeId);
        intent.putExtra("delivery_type", deliveryType.getIdentifier());
        startActivity(intent);
    }

    @Override
    public void goToCardInfo(String orderId) {
        Intent intent = new Intent(this, CardPaymentActivity.class);
        intent.putExtra("order_id", orderId);
        startActivity(intent);
    }

    @Override
    public void payWithSberPay(String orderId ,String sberPayDownloadUrl) {
        // The download URL is opened through DeeplinkHelper, and then the manager is also asked to
        // open the payment for orderId, so both are started in sequence.
        Uri uri = Uri.parse(sberPayDownloadUrl);
        startActivity(DeeplinkHelper.INSTANCE.getIntentForPayment(this, uri));
        sberbankOnlineManager.openSberbankOnline(OrdersHistoryActivity.this,orderId);
    }

    @Override
    public void payWithSbp(String qucikPayResponse) {
        Uri uri = Uri.parse(qucikPayResponse);
        startActivity(DeeplinkHelper.INSTANCE.getIntentForPayment(this, uri));
    }

    @Override
    public void notifyDeleteSuccess() {
        Toast.makeText(recycler.getContext(), R.string.order_history_remove_success, Toast.LENGTH_SHORT).show();
        // No new data is passed in here. The whole list is redrawn from whatever the adapter
        // currently holds.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * This overload takes a string resource id and shows a short toast, whereas showError(String)
     * opens a retry dialog.
     */
    @Override
    public void showError(int message) {
        Toast.makeText(recycler.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showReplaceBasket(int message) {
        // OK replaces the basket through the presenter and then hides the dialog. Cancel only
        // hides it.
        mAlertDialog = AlertDialogFactory.show(this,
                getString(R.string.attention),
                getString(message),
                getString(R.string.button_ok),
                getString(R.string.button_cancel),
                () -> {
                    mOrdersHistoryPresenter.replaceBasket();
                    mOrdersHistoryPresenter.hideDialog();
                },
                () -> {
                    mOrdersHistoryPresenter.hideDialog();
                });
    }

    @Override
    public void showReplaceBasketAndCity(String message) {
        // Unlike showReplaceBasket, OK here calls only replaceCityAndBasket. Only Cancel calls
        // hideDialog.
        mAlertDialog = AlertDialogFactory.show(this,
                getString(R.string.attention),
                message,
                getString(R.string.button_ok),
                getString(R.string.button_cancel),
                () -> {
                    mOrdersHistoryPresenter.replaceCityAndBasket();
                },
                () -> {
                    mOrdersHistoryPresenter.hideDialog();
                });
    }

    @Override
    public void goToBasket() {
        startActivity(new Intent(this, CartActivity.class));
    }

    @Override
    public void showFailLoad(boolean show) {
        mFailLoad.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showRefreshing(boolean isRefreshing) {
        mSwipeRefreshLayout.setRefreshing(isRefreshing);
    }

    @Override
    public int getNavigationMenuItemId() {
        return R.id.action_profile;
    }

    /**
     * The position is an adapter index. The order is expanded first and then scrolled into view,
     * and the scroll is skipped if no layout manager is set.
     */
    @Override
    public void showOrderFromPush(int position) {
        mAdapter.expandOrder(position);
        if (recycler.getLayoutManager() != null) {
            recycler.getLayoutManager().scrollToPosition(position);
        }
    }

    @Override
    public void showCancelOrderAlert(OrderOutput output) {
        // This dialog is not kept in mAlertDialog, and the "No" button has no action. Confirming
        // hands the whole OrderOutput to the presenter.
        AlertDialogFactory.showDesigned(this,
                getString(R.string.cancel_order_alert_title),
                getString(R.string.cancel_order_phone_question),
                getString(R.string.button_cancel_order),
                getString(R.string.button_no),
                () -> {
                    mOrdersHistoryPresenter.cancelOrder(output);
                },
                null);
    }

    @Override
    public void showStorePicker() {
        Intent intent = new Intent(this, ShopsActivity.class);
        intent.putExtra("is_changing_delivery_method", true);
        intent.putExtra("is_close_after_pick", true);
        // The picker is started for a result with SHOP_ACTIVITY_CODE so that onActivityResult can
        // check the choice.
        startActivityForResult(intent, OrdersHistoryActivity.SHOP_ACTIVITY_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode and data are ignored, and the selection is read from the presenter instead.
        // With no shop chosen, the user is warned and the picker reopens, so this repeats until a
        // shop is selected.
        if (requestCode == OrdersHistoryActivity.SHOP_ACTIVITY_CODE) {
            if (mOrdersHistoryPresenter.isShopSelected()) {
                mOrdersHistoryPresenter.onShopSelected();
            } else {
                Toast.makeText(this, getString(R.string.alert_please_select_store), Toast.LENGTH_LONG).show();
                showStorePicker();
            }
        }
    }

    @Override
    public void notifyOrderCanceledSuccess(String orderId) {
        // There is no title, and the OK button has no action. The order id is inserted into the
        // mask_order_cancelled format string.
        mAlertDialog = AlertDialogFactory.show(this,
                null,
                getString(R.string.mask_order_cancelled, orderId),
                getString(R.string.button_ok),
                null,
                null,
                null);
    }

    /**
     * The request code used by showStorePicker. It only has to match the check in
     * onActivityResult.
     */
    private static final int SHOP_ACTIVITY_CODE = 753;
}
