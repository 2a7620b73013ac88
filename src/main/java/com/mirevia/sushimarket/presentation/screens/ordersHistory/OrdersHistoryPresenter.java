/*
 * Drives the orders-history screen: it loads the user's orders and switches the view between
 * loading, refresh, empty and failure states, cancels orders, retries online payment and rebuilds
 * the cart from a past order. Repeating an order spans several calls joined by fields: repeatOrder
 * saves the items, then replaces the cart at once, asks for confirmation, or looks up the order's
 * city, and replaceCityAndCart or onShopSelected later finish through replaceCart. Each request
 * runs through RxUtils.applySchedulers and is registered with unSubscribeOnDestroy. A background
 * poll also refreshes the list.
 */
package com.mirevia.sushimarket.presentation.screens.ordersHistory;

import android.content.Context;
import android.text.TextUtils;

import com.mirevia.sushimarket.Application;
import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.core.enumerations.OrderType;
import com.mirevia.sushimarket.core.enumerations.PaymentMethod;
import com.mirevia.sushimarket.core.schemas.CityOutput;
import com.mirevia.sushimarket.core.schemas.GetOptionOutput;
import com.mirevia.sushimarket.core.schemas.OrderItemOutput;
import com.mirevia.sushimarket.core.schemas.OrderOutput;
import com.mirevia.sushimarket.core.schemas.StoreOutput;
import com.mirevia.sushimarket.core.schemas.requests.CancelOrderRequest;
import com.mirevia.sushimarket.core.schemas.requests.GetCitiesMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.GetMyOrdersMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.GetOptionsRequest;
import com.mirevia.sushimarket.core.schemas.requests.GetProductsByIdsMethodRequest;
import com.mirevia.sushimarket.data.repository.ServerApiService;
import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.managers.CartManager;
import com.mirevia.sushimarket.presentation.base.BasePresenter;
import com.mirevia.sushimarket.utils.NetworkHelper;
import com.mirevia.sushimarket.utils.rx.RxUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class OrdersHistoryPresenter extends BasePresenter<OrdersHistoryView> {

    /**
     * Used twice by the poll: as the wait before the first request and as the pause after each
     * completed request.
     */
    private static final long TIMER_PERIOD_SEC = 30L;

    @Inject
    Context mContext;
    @Inject
    ApplicationSettings mApplicationSettings;
    @Inject
    ServerApiService mServerApiService;
    @Inject
    CartManager cartManager;

    /**
     * Items of the order being repeated, saved by repeatOrder and read by getIds when replaceCart
     * runs, possibly only after a confirmation dialog or a city switch.
     */
    private OrderItemOutput[] mReplaceProducts;
    /**
     * City found for an order placed in another city, set by findCityById and written into
     * settings by replaceCityAndCart.
     */
    private CityOutput mFindCity;
    /**
     * Order id to open once the history loads; cleared after the first non-empty load whether or
     * not a match was found, so it opens at most once.
     */
    private String selectedOrderId = null;

    /**
     * Injection runs in the constructor, so the injected fields are set before onFirstViewAttach
     * starts any request.
     */
    public OrdersHistoryPresenter() {
        Application.getComponent()
                .inject(this);
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();

        // Saved order info is cleared on entry; repeatPayment writes it again when a payment is
        // retried.
        mApplicationSettings.clearOrderInfo();

        getOptions();
        // The first load uses the full loader rather than the refresh spinner. The poll started
        // next sends its first request only after its delay.
        getOrdersHistory(false);
        subscribe2PeriodicOrderHistoryUpdates();
    }

    // ----------------------- public methods ------------------------------------------------------
    public void setSelectedOrderId(String orderId) {
        this.selectedOrderId = orderId;
    }

    public void hideDialog() {
        getViewState().hideDialog();
    }

    /**
     * isRefresh picks the indicator: true shows the pull-to-refresh spinner, false the full
     * loader. All result views are hidden first, so only this request's outcome is shown.
     */
    public void getOrdersHistory(boolean isRefresh) {
        getViewState().showLoading(!isRefresh);
        getViewState().showRefreshing(isRefresh);
        getViewState().showFailLoad(false);
        getViewState().showOrdersHistory(false);
        getViewState().showEmptyHistory(false);

        GetMyOrdersMethodRequest request = new GetMyOrdersMethodRequest();
        request.setSession(mApplicationSettings.getSession());

        unSubscribeOnDestroy(mServerApiService.GetMyOrdersMethod(request)
                .compose(RxUtils.applySchedulers())
                .subscribe(response -> {
                    getViewState().showLoading(false);
                    getViewState().showRefreshing(false);
                    if (response != null && response.getStatus() != null && response.getStatus()
                            .isOk()) {
                        // The array goes to the view even when it is null or empty, before the
                        // list or empty state is chosen.
                        OrderOutput[] modifierGroupOutputs = response.getResult()
                                .getValues();
                        getViewState().setOrdersHistory(modifierGroupOutputs);
                        if (modifierGroupOutputs != null && modifierGroupOutputs.length > 0) {
                            getViewState().showOrdersHistory(true);
                            getViewState().showEmptyHistory(false);
                            // Finds the index of the first order whose id equals selectedOrderId;
                            // for orders with ids a, b, c and a selected id of b,
                            // showOrderFromPush receives 1. With no match, no order is opened.
                            if (!TextUtils.isEmpty(selectedOrderId)) {
                                int selectedId = -1;
                                for (int i = 0; i < modifierGroupOutputs.length; i++) {
                                    if (modifierGroupOutputs[i].get_id().equals(selectedOrderId)) {
                                        selectedId = i;
                                        break;
                                    }
                                }
                                if (selectedId >= 0) {
                                    getViewState().showOrderFromPush(selectedId);
                                }
                                selectedOrderId = null;
                            }
                        } else {
                            getViewState().showOrdersHistory(false);
                            getViewState().showEmptyHistory(true);
                        }
                    } else {
                        // A null response, a missing status or a non-OK status all end in the
                        // failure state.
                        getViewState().showFailLoad(true);
                    }
                }, throwable -> {
                    // Network errors are logged and end in the same failure state as a bad
                    // response.
                    NetworkHelper.logNetworkError(throwable, getClass().getSimpleName());

                    getViewState().showLoading(false);
                    getViewState().showRefreshing(false);
                    getViewState().showFailLoad(true);
                }));
    }

    // -------------------------- canceling the order ----------------------------------------------
    public void onCancelOrderClicked(OrderOutput order) {
        getViewState().showCancelOrderAlert(order);
    }

    /**
     * Shows the loader, then on success reports the order number and reloads the history with the
     * full loader. A supplier error shows the server's message, or the supplier_error string when
     * it has none. Other invalid responses show NetworkHelper's error text, and a network failure
     * shows the no-connection string.
     */
    public void cancelOrder(OrderOutput order) {
        getViewState().showLoading(true);
        CancelOrderRequest cancelOrderRequest = new CancelOrderRequest(order.get_id());

        unSubscribeOnDestroy(mServerApiService.CancelOrderMethod(cancelOrderRequest)
                .compose(RxUtils.applySchedulers())
                .subscribe(response -> {
                    getViewState().showLoading(false);
                    if (NetworkHelper.isResponseValid(response)) {
                        getViewState().notifyOrderCanceledSuccess(order.getNumber());
                        getOrdersHistory(false);
                    } else if (NetworkHelper.isSupplierError(response)) {
                        if (response.getStatus()
                                .getMessage() != null) {
                            getViewState().showCancelOrderError(response.getStatus()
                                    .getMessage());
                        } else {
                            getViewState().showCancelOrderError(mContext.getString(R.string.supplier_error));
                        }
                    } else {
                        getViewState().showError(NetworkHelper.getErrorMessage(response));
                    }
                }, throwable -> {
                    NetworkHelper.logNetworkError(throwable, getClass().getSimpleName());

                    getViewState().showLoading(false);
                    getViewState().showError(R.string.server_no_connection);
                }));
    }

    // -------------------------- repeat order ----------------------------------------------
    public void repeatOrder(OrderOutput order) {
        if (order != null && !TextUtils.isEmpty(order.getCityId())) {
            CityOutput cityOutput = mApplicationSettings.getCity();
            // Saved before branching, because the cart replacement later reads these items even
            // after a dialog or a city lookup.
            mReplaceProducts = order.getItems();
            if (cityOutput != null && order.getCityId()
                    .equals(cityOutput.get_id())) {
                if (cartManager.getProductsCount() == 0) {
                    replaceCart();
                } else {
                    getViewState().showReplaceCart(R.string.profile_orders_history_replace_cart_product);
                }
            } else {
                getCities(order.getCityId());
            }
        }
    }

    /**
     * Saves the order as the current order info, with a null second argument, before any check, so
     * it is stored even when the retry is refused. Only SBP, SBER_PAY and CARD_ONLINE payments go
     * to processPayment; any other type shows the already-paid message, and a missing type shows
     * the cannot-repeat message.
     */
    public void repeatPayment(OrderOutput order) {
        mApplicationSettings.setOrderInfo(order, null);
        if (order.getPaymentType() == null) {
            getViewState().showError(mContext.getString(R.string.unable_repeat_payment));
            return;
        }
        switch (order.getPaymentType()) {
            case SBP:
            case SBER_PAY:
            case CARD_ONLINE:
                getViewState().processPayment(new PaymentMethod.BasePayment(order.getPaymentType()), order, null);
                break;
            default:
                getViewState().showError(mContext.getString(R.string.order_already_paid));
        }
    }


    /**
     * Sends nothing unless the saved items yield at least one product id and a current city with
     * an id is set. The request carries the city, the delivery flag and the ids, plus the pickup
     * store only when pickup is chosen and the saved store belongs to this city.
     */
    public void replaceCart() {
        String[] ids = getIds();
        CityOutput cityOutput = mApplicationSettings.getCity();
        if (ids.length != 0 && cityOutput != null && !TextUtils.isEmpty(cityOutput.get_id())) {
            GetProductsByIdsMethodRequest request = new GetProductsByIdsMethodRequest();
            request.setCityId(cityOutput.get_id());
            boolean isDelivery = mApplicationSettings.getIsDelivery();
            request.setIsForDelivery(isDelivery);
            request.setProductIds(getIds());
            StoreOutput storeOutput = mApplicationSettings.getUserPickupStore();
            if (!isDelivery && storeOutput != null && storeOutput.getCityId()
                    .equals(cityOutput.get_id())) {
                request.setStoreId(storeOutput.get_id());
            }
            unSubscribeOnDestroy(mServerApiService.GetProductsByIdsMethod(request)
                    .compose(RxUtils.applySchedulers())
                    .subscribe(response -> {
                        // Only a non-empty product list changes anything: the cart is replaced
                        // using both the server's products and the original order items, and the
                        // view then opens the cart. Empty or bad responses give the user no
                        // message, and network errors are only logged.
                        if (response != null && response.getStatus() != null && response.getStatus()
                                .isOk() && response.getResult()
                                .getValues() != null) {
                            List productInCart = List.of(response.getResult()
                                    .getValues());
                            if (!productInCart.isEmpty()) {
                                cartManager.replaceCart(productInCart, Arrays.asList(mReplaceProducts));
                                getViewState().goToCart(); // go to the basket
                            }
                        }
                    }, throwable -> NetworkHelper.logNetworkError(throwable, getClass().getSimpleName())));
        }
    }

    // -------------------------- Determining the city of the order ----------------------------------------------
    private void getCities(String cityId) {
        GetCitiesMethodRequest request = new GetCitiesMethodRequest();
        unSubscribeOnDestroy(mServerApiService.GetCitiesMethod(request)
                .compose(RxUtils.applySchedulers())
                .subscribe(response -> {
                    if (NetworkHelper.isResponseValid(response)) {
                        findCityById(cityId, response.getResult()
                                .getValues());
                    } else {
                        getViewState().showError(NetworkHelper.getErrorMessage(response));
                    }
                }, throwable -> {
                    NetworkHelper.logNetworkError(throwable, getClass().getSimpleName());
                    getViewState().showError(R.string.server_no_connection);
                }));
    }

    /**
     * Takes the first non-null city whose id equals cityId, stores it, and asks the user to switch
     * to it and replace the cart, naming the city. A blank id, a null or empty list, or no match
     * all show the cannot-determine-city error.
     */
    private void findCityById(String cityId, CityOutput[] cities) {
        if (!TextUtils.isEmpty(cityId) && cities != null && cities.length > 0) {
            for (CityOutput cityOutput : cities) {
                if (cityOutput != null && cityId.equals(cityOutput.get_id())) {
                    mFindCity = cityOutput;
                    getViewState().showReplaceCartAndCity(mContext.getString(R.string.profile_orders_history_replace_cart_product_and_city,
                            mFindCity.getName()));
                    return;
                }
            }
            getViewState().showError(R.string.profile_orders_history_not_determine_city);
        } else {
            getViewState().showError(R.string.profile_orders_history_not_determine_city);
        }
    }

    /**
     * Collects product ids from the saved items in their order, skipping null items and blank ids;
     * items with ids p1, null and an empty string give [p1]. Returns an empty array when no items
     * are saved.
     */
    private String[] getIds() {
        String[] ids = new String[0];
        if (mReplaceProducts != null && mReplaceProducts.length > 0) {
            List<String> disheByIds = new ArrayList<>();
            for (OrderItemOutput dishe : mReplaceProducts) {
                if (dishe != null && !TextUtils.isEmpty(dishe.getProductId())) {
                    disheByIds.add(dishe.getProductId());
                }
            }
            ids = disheByIds.toArray(new String[disheByIds.size()]);
        }
        return ids;
    }


    /**
     * Applies the found city first, so the checks below and replaceCart use it. Delivery to a city
     * that offers delivery, or pickup with a saved store in that city, goes straight to
     * replaceCart. Otherwise the store picker opens, and onShopSelected resumes the flow.
     */
    public void replaceCityAndCart() {
        mApplicationSettings.setCity(mFindCity);
        if (mApplicationSettings.getIsDelivery() && mApplicationSettings.getCity()
                .getHasDelivery()) {
            replaceCart();
        } else if (isShopSelected()) {
            replaceCart();
        } else {
            getViewState().showStorePicker();
        }
    }

    /**
     * True only when a pickup store and a city are both saved and the store's city id equals the
     * city's id.
     */
    public boolean isShopSelected() {
        StoreOutput storeOutput = mApplicationSettings.getUserPickupStore();
        CityOutput cityOutput = mApplicationSettings.getCity();
        return storeOutput != null && cityOutput != null && storeOutput.getCityId()
                .equals(cityOutput.get_id());
    }

    public void onShopSelected() {
        replaceCart();
    }


    public void openFeedBackOrderDialog(String orderId, OrderType deliveryType, String storeId) {
        getViewState().openFeedBackOrderDialog(orderId, deliveryType, storeId);
    }

    /**
     * Each option's value goes to setOptionsDate in array order, so with several options the view
     * receives every one in turn. Invalid responses are ignored, and network errors are only
     * logged.
     */
    public void getOptions() {
        GetOptionsRequest request = new GetOptionsRequest();
        request.setSession(mApplicationSettings.getSession());
        unSubscribeOnDestroy(mServerApiService.GetOptionsMethod(request)
                .compose(RxUtils.applySchedulers())
                .subscribe(response -> {
                    if (NetworkHelper.isResponseValid(response)) {
                        GetOptionOutput[] options = response.getResult()
                                .getValues();
                        if (options != null) {
                            for (GetOptionOutput option : options) {
                                getViewState().setOptionsDate(option.getValue());
                            }
                        }
                    }
                }, throwable -> NetworkHelper.logNetworkError(throwable, getClass().getSimpleName())));
    }

    // ----------------------- Orders data update ----------------------
    private void subscribe2PeriodicOrderHistoryUpdates() {
        GetMyOrdersMethodRequest request = new GetMyOrdersMethodRequest();
        request.setSession(mApplicationSettings.getSession());
        unSubscribeOnDestroy(this.mServerApiService.GetMyOrdersMethod(request)
                .compose(RxUtils.applySchedulers())
                .delaySubscription(TIMER_PERIOD_SEC, TimeUnit.SECONDS)
                .repeatWhen(completed -> completed.delay(TIMER_PERIOD_SEC, TimeUnit.SECONDS))
                .retryWhen(errors -> errors.doOnNext(throwable -> NetworkHelper.logNetworkError(throwable, getClass().getSimpleName())))
                .subscribe(response -> {
                            if (response != null && response.getStatus() != null && response.getStatus()
                                    .isOk()) {
                                OrderOutput[] ordersOutput = response.getResult()
                                        .getValues();
                                getViewState().setOrdersHistory(ordersOutput);
                            }
                        },
                        throwable -> NetworkHelper.logNetworkError(throwable, getClass().getSimpleName())));
    }
}
