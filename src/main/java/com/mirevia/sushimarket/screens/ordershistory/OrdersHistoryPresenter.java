/*
 * Drives the order history screen: it loads the user's orders with the stored session, refreshes
 * them every 30 seconds on a timer, and lets the user cancel, delete, repeat or pay again for an
 * order. Every server call is composed with RxUtils.applySchedulers, and results reach the view
 * only through getViewState. Repeating an order is a chain that shares state in fields:
 * repeatOrder stores the order's items, an optional city lookup stores mFindCity, and
 * replaceBasket then fetches current products whose matches replace the basket. The timer starts
 * on first view attach and is cancelled in onDestroy.
 */
package com.mirevia.sushimarket.screens.ordershistory;

import android.content.Context;
import android.text.TextUtils;

import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.application.AppController;
import com.mirevia.sushimarket.core.enumerations.OrderType;
import com.mirevia.sushimarket.core.network.ServerApiService;
import com.mirevia.sushimarket.core.schemas.CityOutput;
import com.mirevia.sushimarket.core.schemas.OrderItemOutput;
import com.mirevia.sushimarket.core.schemas.OrderOutput;
import com.mirevia.sushimarket.core.schemas.ProductOutput;
import com.mirevia.sushimarket.core.schemas.StoreOutput;
import com.mirevia.sushimarket.core.schemas.requests.CancelOrderMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.GetCitiesMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.GetMyOrdersMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.GetProductsByIdsMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.RegOrderOnBankAlterPayRequest;
import com.mirevia.sushimarket.core.schemas.requests.RemoveOrderMethodRequest;
import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.managers.Basket;
import com.mirevia.sushimarket.presentation.base.BasePresenter;
import com.mirevia.sushimarket.utils.DeeplinkHelper;
import com.mirevia.sushimarket.utils.NetworkHelper;
import com.mirevia.sushimarket.utils.rx.RxUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public class OrdersHistoryPresenter extends BasePresenter<OrdersHistoryView> {

    @Inject
    ServerApiService    mServerApiService;
    @Inject
    ApplicationSettings mApplicationSettings;
    @Inject
    Basket              mBasket;
    @Inject
    Context             mContext;
    /**
     * Products returned by the last successful replaceBasket fetch; findProduct searches only this
     * array.
     */
    private ProductOutput[] mProducts;
    /**
     * Items of the order being repeated, set by repeatOrder before any city check, so getIds and
     * checkProductsInBasket always read the most recently chosen order.
     */
    private OrderItemOutput[] mReplaceProducts;
    /**
     * Reused buffer, cleared at the start of each checkProductsInBasket before it is handed to the
     * basket.
     */
    private List<Basket.OrderProduct> newProductList = new ArrayList<>();
    /**
     * Order id to open after the next non-empty history load; null or empty means none.
     */
    private String     selectedOrderId        = null;
    /**
     * Runs the periodic history refresh; it is scheduled once in onFirstViewAttach and cancelled
     * in onDestroy.
     */
    private Timer      timer                  = new Timer();
    /**
     * City found by findCityById for a repeated order; replaceCityAndBasket writes it into
     * settings.
     */
    private CityOutput mFindCity;
    /**
     * Delay and period in milliseconds, as java.util.Timer expects: 30 * 1000 = 30000, so the
     * first refresh runs 30 s after attach and then every 30 s.
     */
    private static final long TIMER_PERIOD = 30 * 1000;

    public OrdersHistoryPresenter() {
        // Fills the @Inject fields through the app component, so they are set before any other
        // method of the presenter runs.
        AppController.getComponent().inject(this);
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // Stored order info is cleared on entering the screen; within this presenter only
        // repeatPayment stores it again.
        mApplicationSettings.clearOrderInfo();
        // The first load uses the full loader rather than the pull-to-refresh indicator.
        getOrdersHistory(false);
        subscribe2PeriodicOrderHistoryUpdates();
    }

    public void setSelectedOrderId(String selectedOrderId) {
        this.selectedOrderId = selectedOrderId;
    }

    public void hideDialog() {
        getViewState().hideDialog();
    }

    /**
     * Loads the order list; fromRefresh true shows only the refresh indicator, false only the full
     * loader. The fail, list and empty panes are all hidden until the response decides which one
     * to show.
     */
    public void getOrdersHistory(boolean fromRefresh) {
        getViewState().showLoading(!fromRefresh);
        getViewState().showRefreshing(fromRefresh);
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
                                                  // A null response, a missing status or a non-ok
                                                  // status all count as a failed load and show the
                                                  // fail pane.
                                                  if (response != null && response.getStatus() != null && response.getStatus().isOk()) {
                                                      OrderOutput[] ordersHistory = response.getResult().getValues();
                                                      // The array goes to the view even when it is null or
                                                      // empty, before the panes are chosen.
                                                      getViewState().setOrdersHistory(ordersHistory);
                                                      if (ordersHistory != null && ordersHistory.length > 0) {
                                                          getViewState().showOrdersHistory(true);
                                                          getViewState().showEmptyHistory(false);
                                                          // Opens the order that came from a push: a linear
                                                          // scan finds the first order with a matching id, and
                                                          // the id is cleared afterwards whether or not it
                                                          // matched, so it triggers at most once. After an
                                                          // empty list the id is kept for the next load.
                                                          if (!TextUtils.isEmpty(selectedOrderId)) {
                                                              int selectedIndex = -1;
                                                              for (int i = 0; i < ordersHistory.length; i++) {
                                                                  if (ordersHistory[i].get_id().equals(selectedOrderId)) {
                                                                      selectedIndex = i;
                                                                      break;
                                                                  }
                                                              }
                                                              if (selectedIndex >= 0) {
                                                                  getViewState().showOrderFromPush(selectedIndex);
                                                              }
                                                              selectedOrderId = null;
                                                          }
                                                      } else {
                                                          getViewState().showOrdersHistory(false);
                                                          getViewState().showEmptyHistory(true);
                                                      }
                                                  } else {
                                                      getViewState().showFailLoad(true);
                                                  }
                                              }, e -> {
                                                  NetworkHelper.logNetworkError(e, getClass().getSimpleName());
                                                  getViewState().showLoading(false);
                                                  getViewState().showRefreshing(false);
                                                  getViewState().showFailLoad(true);
                                              }));
    }

    /**
     * Only asks the view to confirm; the request itself is sent by cancelOrder.
     */
    public void onCancelOrderClicked(OrderOutput order) {
        getViewState().showCancelOrderAlert(order);
    }

    /**
     * Cancels on the server and, on success, reports the order number and reloads the history with
     * the full loader. A supplier error shows the status message, or the supplier_error string
     * when that message is null; any other invalid response shows NetworkHelper's error text.
     */
    public void cancelOrder(OrderOutput order) {
        getViewState().showLoading(true);
        CancelOrderMethodRequest request = new CancelOrderMethodRequest();
        request.setSession(mApplicationSettings.getSession());
        request.setValueId(order.get_id());
        unSubscribeOnDestroy(mServerApiService.CancelOrderMethod(request)
                                              .compose(RxUtils.applySchedulers())
                                              .subscribe(response -> {
                                                  getViewState().showLoading(false);
                                                  if (NetworkHelper.isResponseValid(response)) {
                                                      getViewState().notifyOrderCanceledSuccess(order.getNumber());
                                                      getOrdersHistory(false);
                                                  } else if (NetworkHelper.isSupplierError(response)) {
                                                      getViewState().showCancelOrderError(response.getStatus().getMessage() != null ? response.getStatus().getMessage() : mContext.getString(R.string.supplier_error));
                                                  } else {
                                                      getViewState().showError(NetworkHelper.getErrorMessage(response));
                                                  }
                                              }, e -> {
                                                  NetworkHelper.logNetworkError(e, getClass().getSimpleName());
                                                  getViewState().showLoading(false);
                                                  getViewState().showError(R.string.server_no_connection);
                                              }));
    }

    /**
     * Removes the order by id with the same flow as cancelOrder: on success the view is told and
     * the list is reloaded.
     */
    public void deleteOrder(String orderId) {
        getViewState().showLoading(true);
        RemoveOrderMethodRequest request = new RemoveOrderMethodRequest();
        request.setSession(mApplicationSettings.getSession());
        request.setValueId(orderId);
        unSubscribeOnDestroy(mServerApiService.RemoveOrderMethod(request)
                                              .compose(RxUtils.applySchedulers())
                                              .subscribe(response -> {
                                                  getViewState().showLoading(false);
                                                  if (NetworkHelper.isResponseValid(response)) {
                                                      getViewState().notifyDeleteSuccess();
                                                      getOrdersHistory(false);
                                                  } else {
                                                      getViewState().showError(NetworkHelper.getErrorMessage(response));
                                                  }
                                              }, e -> {
                                                  NetworkHelper.logNetworkError(e, getClass().getSimpleName());
                                                  getViewState().showLoading(false);
                                                  getViewState().showError(R.string.server_no_connection);
                                              }));
    }

    /**
     * Starts repeating an order; a null order or one without a city id is ignored. If no city is
     * selected or the order's city differs, the city list is fetched so the user can confirm a
     * city switch; otherwise a non-empty basket needs confirmation before replaceBasket, and an
     * empty basket is replaced at once.
     */
    public void repeatOrder(OrderOutput order) {
        if (order != null && !TextUtils.isEmpty(order.getCityId())) {
            CityOutput city = mApplicationSettings.getCity();
            // Stored before branching because every later step of the chain, including the ones
            // reached after user confirmation, reads these items.
            mReplaceProducts = order.getItems();
            if (city == null || !order.getCityId().equals(city.get_id())) {
                getCities(order.getCityId());
            } else {
                if (mBasket.getProductsCount() != 0) {
                    getViewState().showReplaceBasket(R.string.profile_orders_history_replace_basket_product);
                } else {
                    replaceBasket();
                }
            }
        }
    }

    /**
     * Retries payment by the order's payment type: SBP opens a deeplink, SberPay registers the
     * order with the bank first, card payment opens the card screen by order id, and any other
     * type shows the order_already_paid string.
     */
    public void repeatPayment(OrderOutput order) {
        // Order info is stored even when the payment type turns out to be null and the method
        // stops with an error.
        mApplicationSettings.setOrderInfo(order, null);
        if(order.getPaymentType() == null) {
            getViewState().showError(mContext.getString(R.string.unable_repeat_payment));
            return;
        }
        switch (order.getPaymentType()) {
            case SBP:
               payWithSbp(order);
                break;
            case SBER_PAY:
                payWithSberPay(order);
                break;
            case CARD_ONLINE:
                getViewState().goToCardInfo(order.get_id());
                break;
            default:
                getViewState().showError(mContext.getString(R.string.order_already_paid));
                break;
        }
    }

    /**
     * Fetches current data for the repeated order's products in the selected city, for delivery or
     * pickup as set in settings. Nothing is sent when getIds is empty or no city with an id is
     * selected. Only an ok response with at least one product changes the basket; any other
     * outcome leaves it as is, and network errors are only logged.
     */
    public void replaceBasket() {
        String[] ids = getIds();
        CityOutput selectedCity = mApplicationSettings.getCity();
        if (ids.length != 0 && selectedCity != null && !TextUtils.isEmpty(selectedCity.get_id())) {
            GetProductsByIdsMethodRequest request = new GetProductsByIdsMethodRequest();
            request.setCityId(selectedCity.get_id());
            boolean isDelivery = mApplicationSettings.getIsDelivery();
            request.setIsForDelivery(isDelivery);
            // getIds is built again here and yields the same ids as the check above, since
            // mReplaceProducts has not changed in between.
            request.setProductIds(getIds());
            StoreOutput shop = mApplicationSettings.getUserPickupStore();
            // The pickup store is sent only for pickup and only when it belongs to the selected
            // city, so a store from another city never narrows the products.
            if (!isDelivery && shop != null && shop.getCityId().equals(selectedCity.get_id())) {
                request.setStoreId(shop.get_id());
            }
            unSubscribeOnDestroy(mServerApiService.GetProductsByIdsMethod(request)
                                                  .compose(RxUtils.applySchedulers())
                                                  .subscribe(response -> {
                                                      if (response != null && response.getStatus() != null && response.getStatus().isOk()) {
                                                          if (response.getResult().getValues() != null) {
                                                              mProducts = response.getResult().getValues();
                                                              if (mProducts.length > 0) {
                                                                  checkProductsInBasket();
                                                              }
                                                          }
                                                      }
                                                  }, e -> {
                                                      NetworkHelper.logNetworkError(e, getClass().getSimpleName());
                                                  }));
        }
    }

    /**
     * Registers the order for SberPay with the session, order id, OS name and a payment deeplink,
     * then hands the returned bank invoice id and that same deeplink to the view. An empty order
     * id stops with error_sberpay before any request.
     */
    private void payWithSberPay(OrderOutput order) {
        if(TextUtils.isEmpty(order.get_id())) {
            getViewState().showError(R.string.error_sberpay);
            return;
        }
        getViewState().showLoading(true);
        String bankRedirectUrl = DeeplinkHelper.INSTANCE.getDeeplinkForPayment(mContext, order.get_id(), order.getPaymentType());
        RegOrderOnBankAlterPayRequest request = new RegOrderOnBankAlterPayRequest();
        request.setSession(mApplicationSettings.getSession());
        request.setOrderId(order.get_id());
        request.setOs("android");
        request.setDeeplink(bankRedirectUrl);
        unSubscribeOnDestroy(mServerApiService.RegOrderOnBankAlterPayMethod(request)
                                              .compose(RxUtils.applySchedulers())
                                              .subscribe(response -> {
                                                  getViewState().showLoading(false);
                                                  if (NetworkHelper.isResponseValid(response)) {
                                                      getViewState().payWithSberPay(response.getResult().getBankInvoiceId(), bankRedirectUrl);
                                                  } else {
                                                      getViewState().showError(NetworkHelper.getErrorMessage(response));
                                                  }
                                              }, e -> {
                                                  NetworkHelper.logNetworkError(e, getClass().getSimpleName());
                                                  getViewState().showLoading(false);
                                                  getViewState().showError(R.string.server_no_connection);
                                              }));
    }

    /**
     * SBP needs no server call: the view gets the payment deeplink directly, unless the order id
     * is empty.
     */
    private void payWithSbp(OrderOutput order) {
        if(TextUtils.isEmpty(order.get_id())) {
            getViewState().showError(R.string.error_sbp);
            return;
        }
        getViewState().payWithSbp(DeeplinkHelper.INSTANCE.getDeeplinkForPayment(mContext, order.get_id(), order.getPaymentType()));
    }

    /**
     * Loads the whole city list and searches it for the order's city; invalid responses and
     * request errors are shown to the user.
     */
    private void getCities(String id) {
        GetCitiesMethodRequest getCitiesMethodRequest = new GetCitiesMethodRequest();
        unSubscribeOnDestroy(mServerApiService.GetCitiesMethod(getCitiesMethodRequest)
                                              .compose(RxUtils.applySchedulers())
                                              .subscribe(response -> {
                                                  if (NetworkHelper.isResponseValid(response)) {
                                                      CityOutput[] cities = response.getResult().getValues();
                                                      findCityById(id, cities);
                                                  } else {
                                                      getViewState().showError(NetworkHelper.getErrorMessage(response));
                                                  }
                                              }, e -> {
                                                  NetworkHelper.logNetworkError(e, getClass().getSimpleName());
                                                  getViewState().showError(R.string.server_no_connection);
                                              }));
    }

    /**
     * Keeps the first non-null city whose id equals id in mFindCity for replaceCityAndBasket and
     * asks the view to confirm switching to it by name. An empty id, a null or empty city list, or
     * no match all show the same could-not-determine-city error.
     */
    private void findCityById(String id, CityOutput[] cities) {
        boolean found = false;
        if (!TextUtils.isEmpty(id) && cities != null && cities.length > 0) {
            for (CityOutput cityOutput : cities) {
                if (cityOutput != null && id.equals(cityOutput.get_id())) {
                    found = true;
                    mFindCity = cityOutput;
                    break;
                }
            }
            if (found) {
                getViewState().showReplaceBasketAndCity(mContext.getString(R.string.profile_orders_history_replace_basket_product_and_city, mFindCity.getName()));
            } else {
                getViewState().showError(R.string.profile_orders_history_not_determine_city);
            }
        } else {
            getViewState().showError(R.string.profile_orders_history_not_determine_city);
        }
    }

    /**
     * Collects the product ids of the repeated order's items, skipping null items and empty ids
     * and keeping duplicates; for example ids a, empty, b give [a, b]. No items gives an empty
     * array, which makes replaceBasket send nothing.
     */
    private String[] getIds() {
        if (mReplaceProducts != null && mReplaceProducts.length > 0) {
            List<String> ids = new ArrayList<>();
            for (OrderItemOutput replaceValue : mReplaceProducts) {
                if (replaceValue != null && !TextUtils.isEmpty(replaceValue.getProductId())) {
                    ids.add(replaceValue.getProductId());
                }
            }
            String[] s = new String[ids.size()];
            return ids.toArray(s);
        } else {
            return new String[0];
        }
    }

    /**
     * Builds the new basket from the repeated items in their order, keeping only items whose
     * product came back from the server, then replaces the basket and opens it. Items missing from
     * the fetch are dropped without notice, so the basket can end up smaller or even empty.
     */
    private void checkProductsInBasket() {
        newProductList.clear();
        Basket.OrderProduct replaceProduct;
        ProductOutput product;
        if (mReplaceProducts != null && mReplaceProducts.length > 0) {
            for (OrderItemOutput replaceValue : mReplaceProducts) {
                product = findProduct(replaceValue.getProductId());
                if (product != null) {
                    replaceProduct = getProduct(replaceValue, product);
                    newProductList.add(replaceProduct);
                }
            }
        }
        mBasket.replaceProduct(newProductList);
        getViewState().goToBasket();
    }

    /**
     * Returns the first fetched product with this id, or null when nothing was fetched, the id is
     * empty or no product matches.
     */
    private ProductOutput findProduct(String productId) {
        ProductOutput productOutput = null;
        if (mProducts != null && !TextUtils.isEmpty(productId)) {
            for (ProductOutput product : mProducts) {
                if (productId.equals(product.getId())) {
                    productOutput = product;
                    break;
                }
            }
        }
        return productOutput;
    }

    /**
     * Turns one ordered item into a basket entry at the product's current price, using the
     * delivery flag from settings; returns null when either argument is null.
     */
    private Basket.OrderProduct getProduct(OrderItemOutput orderOutputValue, ProductOutput productOutput) {
        Basket.OrderProduct orderProduct = null;
        if (orderOutputValue != null && productOutput != null) {
            orderProduct = new Basket.OrderProduct(productOutput, mApplicationSettings.getIsDelivery());
            orderProduct.setProductId(productOutput.getId());
            if (productOutput.getPackSizes() != null && !productOutput.getPackSizes().isEmpty()) {
                // Only the first listed pack size is used.
                int packSize = productOutput.getPackSizes().get(0);
                if (packSize > 1) {
                    // Round the count up to a whole number of packs
                    int ost = orderOutputValue.getCount() % packSize;
                    // For count 5 and pack size 4: ost = 1, so the count becomes 5 - 1 + 4 = 8; a
                    // count of 8 stays 8.
                    if (ost == 0) {
                        orderProduct.setCount(orderOutputValue.getCount());
                    } else {
                        orderProduct.setCount(orderOutputValue.getCount() - ost + packSize);
                    }
                    orderProduct.setPackSize(packSize);
                } else {
                    orderProduct.setCount(orderOutputValue.getCount());
                    orderProduct.setPackSize(1);
                }
            } else {
                orderProduct.setCount(orderOutputValue.getCount());
                orderProduct.setPackSize(1);
            }
            // The price comes from the freshly fetched product, not from the old order.
            orderProduct.setPrice(productOutput.getPriceRub());
        }
        return orderProduct;
    }

    /**
     * Continues a repeat after the city switch is accepted: mFindCity becomes the selected city.
     * Delivery into a city that has delivery, or pickup from a store already in that city, goes
     * straight to replaceBasket; otherwise the store picker opens and onShopSelected continues the
     * chain.
     */
    public void replaceCityAndBasket() {
        mApplicationSettings.setCity(mFindCity);
        if (mApplicationSettings.getIsDelivery() && mApplicationSettings.getCity().getHasDelivery()) {
            replaceBasket();
        } else if (isShopSelected()) {
            replaceBasket();
        } else {
            getViewState().showStorePicker();
        }
    }

    /**
     * True only when a pickup store and a city are both set and the store's city id equals the
     * city's id.
     */
    public boolean isShopSelected() {
        StoreOutput shop = mApplicationSettings.getUserPickupStore();
        CityOutput selectedCity = mApplicationSettings.getCity();
        return shop != null && selectedCity != null && shop.getCityId().equals(selectedCity.get_id());
    }

    /**
     * Resumes the repeat chain; replaceBasket reads the newly chosen pickup store from settings.
     */
    public void onShopSelected() {
        replaceBasket();
    }

    public void openFeedBackOrderDialog(String orderId, OrderType orderType, String orderNumber) {
        getViewState().openFeedBackOrderDialog(orderId, orderType, orderNumber);
    }

    /**
     * Schedules a quiet refresh on the Timer's own thread: each tick builds a fresh request with
     * the current session and replaces the list only on an ok response, without touching the
     * loading, fail or empty panes or the pending selected order. Errors are only logged.
     */
    private void subscribe2PeriodicOrderHistoryUpdates() {
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                GetMyOrdersMethodRequest request = new GetMyOrdersMethodRequest();
                request.setSession(mApplicationSettings.getSession());
                Disposable disposable = mServerApiService.GetMyOrdersMethod(request)
                        .compose(RxUtils.applySchedulers())
                        .subscribe(response -> {
                            if (response != null && response.getStatus() != null && response.getStatus().isOk()) {
                                OrderOutput[] ordersHistory = response.getResult().getValues();
                                getViewState().setOrdersHistory(ordersHistory);
                            }
                        }, e -> NetworkHelper.logNetworkError(e, getClass().getSimpleName()));
                // Each tick's subscription goes through unSubscribeOnDestroy like every other
                // request here.
                unSubscribeOnDestroy(disposable);
            }
        }, TIMER_PERIOD, TIMER_PERIOD);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the timer discards pending ticks so no new request starts after destroy; a
        // tick already running is not interrupted.
        timer.cancel();
    }
}
