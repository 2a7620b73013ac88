/*
 * Drives the cart screen. Each time a view attaches, it listens for delivery-method changes and
 * asks the server to validate the basket for the current city, delivery mode and, for pickup in
 * the same city, the pickup store. The reply fills the product, additional-product and packaging
 * arrays that later steps read: the basket is compared with them, the shown list is filtered, the
 * sum with packaging is stored in the basket, and gifts are grouped and one is chosen. Continuing
 * the order refreshes the city and, for pickup, the store from the server before stop-list checks
 * choose between a dialog and the ordering screen.
 */
package com.mirevia.sushimarket.screens.cart;

import android.content.Context;
import android.text.TextUtils;

import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.application.AppController;
import com.mirevia.sushimarket.core.network.ServerApiService;
import com.mirevia.sushimarket.core.schemas.CityOutput;
import com.mirevia.sushimarket.core.schemas.GiftOutput;
import com.mirevia.sushimarket.core.schemas.OrderItemOutput;
import com.mirevia.sushimarket.core.schemas.ProductOutput;
import com.mirevia.sushimarket.core.schemas.StoreOutput;
import com.mirevia.sushimarket.core.schemas.requests.GetCityByIdMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.GetStoreByIdMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.ValidateOrderMethodRequest;
import com.mirevia.sushimarket.core.schemas.responses.GetCityByIdMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.GetStoreByIdMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.ValidateOrderMethodResponse;
import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.managers.Basket;
import com.mirevia.sushimarket.presentation.base.BasePresenter;
import com.mirevia.sushimarket.screens.cart.models.Gift;
import com.mirevia.sushimarket.utils.NetworkHelper;
import com.mirevia.sushimarket.utils.YandexMetricaHelper;
import com.mirevia.sushimarket.utils.rx.RxUtils;
import com.yandex.metrica.YandexMetrica;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

public class CartPresenter extends BasePresenter<CartView> {

    /**
     * The injected fields are filled by the inject call in the constructor and are used by every
     * method below.
     */
    @Inject
    Basket mBasket;
    @Inject
    ServerApiService mServerApiService;
    @Inject
    ApplicationSettings mApplicationSettings;
    @Inject
    Context context;

    /**
     * Set from the latest validation reply; each stays null before the first reply or when the
     * reply has no such list.
     */
    private ProductOutput[] additionalProducts, validatedProducts;
    private OrderItemOutput[] mPackaging;

    /**
     * These four lists are cleared at the start of every basket check and passed to the basket;
     * replaceBasket and onContinueOrderClicked read them afterwards.
     */
    private List<Basket.OrderProduct> newProductList = new CopyOnWriteArrayList<>();
    private List<String> priceChangeProductList = new CopyOnWriteArrayList<>();
    private List<Basket.OrderProduct> notAvailableProducts = new CopyOnWriteArrayList<>();
    private List<Basket.OrderProduct> productsToRemove = new CopyOnWriteArrayList<>();

    /**
     * Subscription to delivery-method changes; disposed on detach and subscribed again on the next
     * attach.
     */
    private Disposable deliveryMethodUpdateDisposable = null;

    public CartPresenter() {
        // Injection has to run here, before attachView or any public method touches the injected
        // fields.
        AppController.getComponent().inject(this);
    }

    @Override public void attachView(CartView view) {
        super.attachView(view);
        // Every attach, not only the first, re-validates the basket, with loading shown until the
        // reply or the missing-city branch turns it off.
        setDeliveryMethodUpdateListener();
        getViewState().showLoading(true);
        validateOrder();
    }

    @Override public void detachView(CartView view) {
        super.detachView(view);
        removeDeliveryMethodUpdateListener();
    }

    @Override public void onFirstViewAttach() {
        super.onFirstViewAttach();
        // The ready button starts disabled on the first attach only; later attaches leave its
        // state to the view state.
        getViewState().enableReady(false);
    }

    public void hideCartDialog() {
        getViewState().hideCartDialog();
    }

    public void showGiftDialog(GiftOutput giftOutput) {
        getViewState().showGiftDialog(giftOutput);
    }

    /**
     * True when the chosen mode's place is on the stop list: delivery with the city on stop, or
     * pickup with the pickup store on stop. A null object or null flag counts as not on stop.
     * goToOrdering uses the same test.
     */
    public boolean isDisabledDoneButton() {

        CityOutput cityOutput = mApplicationSettings.getCity();
        StoreOutput storeOutput = mApplicationSettings.getUserPickupStore();

        return (
                mApplicationSettings.getIsDelivery() &&
                        cityOutput != null &&
                        cityOutput.getIsOnStop() != null &&
                        cityOutput.getIsOnStop()) || (
                !mApplicationSettings.getIsDelivery() &&
                        storeOutput != null &&
                        storeOutput.getIsOnStop() != null &&
                        storeOutput.getIsOnStop()
        );
    }

    public int getProductsCountInBasket() {
        return mBasket.getProductsCount();
    }

    public void clearBasket() {
        // Validation runs again after clearing so the screen and the packaging sum follow the
        // emptied basket.
        mBasket.clear();
        validateOrder();
    }

    public void clearBasketAlert() {
        getViewState().showClearBasket();
    }

    /*
     * Когда продукты есть в корзине, пользователю нужно
     * разрешить удалить все элементы.
     * Кнопка "Удалить" активна, когда в корзине есть элементы.
     */
    public void requestClearButtonVisibility() {
        getViewState().showDelete(mBasket.orderProductCount() > 0);
    }

    public boolean isDelivery() {
        return mApplicationSettings.getIsDelivery();
    }


    private void setDeliveryMethodUpdateListener() {
        // Subscribes only when there is no live subscription, so attaching twice without a detach
        // does not add a second listener. Every emission re-validates, whatever the boolean value.
        if (deliveryMethodUpdateDisposable == null || deliveryMethodUpdateDisposable.isDisposed()) {
            deliveryMethodUpdateDisposable = mApplicationSettings
                    .deliveryChanged()
                    .subscribe(aBoolean -> {
                        validateOrder();
                    });
            // Also registered for disposal when the presenter is destroyed.
            unSubscribeOnDestroy(deliveryMethodUpdateDisposable);
        }
    }

    private void removeDeliveryMethodUpdateListener() {
        if (deliveryMethodUpdateDisposable != null) {
            // The disposable is left non-null but disposed, which the check in
            // setDeliveryMethodUpdateListener treats as needing a new subscription.
            deliveryMethodUpdateDisposable.dispose();
        }
    }

    public void validateOrder() {
        CityOutput cityOutput = mApplicationSettings.getCity();
        if (cityOutput != null) {
            String token = mApplicationSettings.getSession();
            // An empty session is sent as null.
            token = TextUtils.isEmpty(token) ? null : token;

            ValidateOrderMethodRequest request = new ValidateOrderMethodRequest();
            request.setSession(token);
            request.setCityId(cityOutput.get_id());
            request.setIsForDelivery(isDelivery());
            request.setItems(mBasket.getValidateOrderItems());

            boolean inCity = false;

            Observable<ValidateOrderMethodResponse> serverRequest = mServerApiService.ValidateOrderMethod(request);

            StoreOutput storeOutput = mApplicationSettings.getUserPickupStore();

            // The store id is added only in pickup mode and only when the pickup store belongs to
            // the selected city; otherwise the request has no store.
            if (!mApplicationSettings.getIsDelivery() && storeOutput != null) {
                inCity = storeOutput.getCityId().equals(cityOutput.get_id());
                if (inCity) {
                    request.setStoreId(storeOutput.get_id());
                }
            }

            unSubscribeOnDestroy(serverRequest
                    .compose(RxUtils.applySchedulers())
                    .subscribe(validateOrderMethodResponse -> {
                        getViewState().showLoading(false);
                        // A reply is accepted when its status is ok or its error is
                        // "order_not_allowed"; a missing reply or status, or any other error,
                        // shows the failure state and hides the data.
                        if (validateOrderMethodResponse == null ||
                                validateOrderMethodResponse.getStatus() == null ||
                                !(validateOrderMethodResponse.getStatus().isOk() || validateOrderMethodResponse.getStatus().getError().equals("order_not_allowed"))) {
                            getViewState().showFailLoad(true);
                            getViewState().showDataContainer(false);
                            return;
                        }

                        // toArray keeps a missing list as null, which the filters and sum below
                        // treat as empty.
                        validatedProducts = toArray(validateOrderMethodResponse.getResult().getProducts(), new ProductOutput[0]);
                        additionalProducts = toArray(validateOrderMethodResponse.getResult().getAdditionalProducts(), new ProductOutput[0]);
                        mPackaging = toArray(validateOrderMethodResponse.getResult().getPackagingItems(), new OrderItemOutput[0]);
                        // The basket is compared with the reply before the list is shown; this may
                        // open the change dialog or replace the basket at once.
                        checkProductsInBasket();
                        boolean onlyAdditional = onlyAdditionalProducts();
                        // When every validated product is additional, only stopped products are
                        // removed so the list is not left empty; otherwise additional products are
                        // removed too and offered separately below.
                        if (onlyAdditional) {
                            getViewState().setProducts(removeStopProduct());
                        } else {
                            getViewState().setProducts(removeAdditionalAndStopProduct());
                        }

                        // Additional products are offered separately only when there are regular
                        // products; otherwise the view gets null.
                        getViewState().setAdditionalProducts(
                                (validatedProducts != null && validatedProducts.length > 0 &&
                                        !onlyAdditional) ?
                                        additionalProducts :
                                        null);

                        getViewState().setPackagingItems(mPackaging);

                        // The basket sum plus the truncated packaging sum, e.g. 1000.0 + 17 gives
                        // 1017.0. It is stored in the basket before checkGifts, which compares
                        // gift minimums with it.
                        Double summaryValue = mBasket.orderSummary() + sumPack(mPackaging);
                        mBasket.setOrderSummaryWithPackaging(summaryValue);
                        getViewState().showSum(summaryValue);
                        getViewState().showFailLoad(false);
                        getViewState().showDataContainer(true);

                        getViewState().setGiftProducts(
                                checkGifts(toArray(validateOrderMethodResponse.getResult().getGifts(), new GiftOutput[0])));
                        try {
                            // Reports the packaging items as a begin-checkout event.
                            YandexMetrica.reportECommerce(new YandexMetricaHelper().beginCheckoutEventForItems(
                                    validateOrderMethodResponse.getResult().getPackagingItems()
                            ));
                        } catch (Exception e) {
                            // Analytics errors are ignored
                        }
                    }, throwable -> {
                        // A network error shows the same failure state as a rejected reply.
                        NetworkHelper.logNetworkError(throwable, getClass().getSimpleName());
                        getViewState().showLoading(false);
                        getViewState().showFailLoad(true);
                        getViewState().showDataContainer(false);
                    }));
        } else {
            // Without a city nothing is sent and the loading state is switched off.
            getViewState().showLoading(false);
            getViewState().showCartDialog(R.string.activity_ordering_city_is_empty);
        }
    }

    /**
     * Adds price times count for each packaging item, skipping null items. Each step
     * truncates to int: 10 + 2.5 × 3 gives 17, not 17.5.
     */
    private Integer sumPack(OrderItemOutput[] packaging) {
        int number = 0;
        // A null or empty packaging array adds 0.
        if (packaging != null && packaging.length > 0) {
            for (OrderItemOutput itemOutput : packaging) {
                if (itemOutput != null) {
                    number = (int) (number + itemOutput.getProductPriceRub() * itemOutput.getCount());
                }
            }
        }
        return number;
    }

    /**
     * True only for a non-empty array whose every product is additional; for example [additional,
     * regular] gives false, and a null or empty array gives false.
     */
    private boolean onlyAdditionalProducts() {
        if (validatedProducts != null &&
                validatedProducts.length > 0) {
            for (ProductOutput productOutput : validatedProducts) {
                if (!productOutput.getIsAdditional()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Copies into a copy-on-write list because its iterator walks a snapshot, so removing entries
     * inside the loop is allowed. Null entries are kept, and a null or empty array gives null.
     */
    private ProductOutput[] removeAdditionalAndStopProduct() {
        if (validatedProducts != null &&
                validatedProducts.length > 0) {
            List<ProductOutput> temp = new CopyOnWriteArrayList<>();
            Collections.addAll(temp, validatedProducts);
            for (ProductOutput productOutput : temp) {
                if (productOutput != null && (productOutput.getIsAdditional() || productOutput.getIsOnStop())) {
                    temp.remove(productOutput);
                }
            }

            return temp.toArray(new ProductOutput[0]);
        }
        return null;
    }

    /**
     * Same as removeAdditionalAndStopProduct, but additional products are kept and only stopped
     * ones are removed.
     */
    private ProductOutput[] removeStopProduct() {
        if (validatedProducts != null &&
                validatedProducts.length > 0) {
            List<ProductOutput> temp = new CopyOnWriteArrayList<>();
            Collections.addAll(temp, validatedProducts);
            for (ProductOutput productOutput : temp) {
                if (productOutput != null && productOutput.getIsOnStop()) {
                    temp.remove(productOutput);
                }
            }

            return temp.toArray(new ProductOutput[0]);
        }
        return null;
    }

    /**
     * The reply's lists as the arrays this presenter keeps; an absent list stays null.
     */
    private static <T> T[] toArray(List<T> list, T[] empty) {
        return list == null ? null : list.toArray(empty);
    }

    /**
     * Groups the server's gifts by id and picks the basket's gift. Ids are matched without regard
     * to case, so [A, a, B] becomes [A×2, B×1]; gifts with a null or empty id are never merged.
     * The selection keeps the already selected gift if the sum with packaging reaches its minimum.
     * Otherwise it prefers the user's choice, or else the auto-added gift with the lowest rank.
     * The candidate is set only if the sum reaches its minimum.
     */
    private List<Gift> checkGifts(GiftOutput[] giftOutputs) {

        List<Gift> result = new ArrayList<>();

        // No gifts from the server means the basket's gift is cleared and the view gets an empty
        // list.
        if (giftOutputs == null || giftOutputs.length < 1) {
            mBasket.setGift(null);
            return result;
        }

        for (GiftOutput giftFromServer : giftOutputs) {
            // The flag is an AtomicBoolean because the lambda below can only capture effectively
            // final variables, yet it must report a match.
            AtomicBoolean isFound = new AtomicBoolean(false);
            result.forEach(gift -> {
                if (gift != null && !TextUtils.isEmpty(gift.getGiftOutput().getId()) &&
                        giftFromServer != null && !TextUtils.isEmpty(giftFromServer.getId())) {
                    if (gift.getGiftOutput().getId().equalsIgnoreCase(giftFromServer.getId())) {
                        isFound.set(true);
                        gift.setCount(gift.getCount() + 1);
                    }
                }
            });
            if (!isFound.get()) {
                result.add(new Gift(giftFromServer, 1));
            }
        }

        String userSelectedGiftId = mBasket.getUserSelectedGiftId();
        String selectedGiftId = mBasket.getSelectedGiftId();

        boolean foundGift = false;
        GiftOutput autoUpdateGift = null;
        double minSum = 0.d;
        // Starts at the largest int so the first auto-added gift with any smaller rank becomes the
        // candidate.
        int rank = Integer.MAX_VALUE;

        for (Gift gift : result) {
            double minSumTemp = gift.getGiftOutput().getMinOrderSum();
            // The selected gift is kept and the search stops when the sum reaches its minimum;
            // below the minimum the basket's gift is cleared and the search goes on for a
            // replacement.
            if (selectedGiftId != null && !TextUtils.isEmpty(selectedGiftId)) {
                if (selectedGiftId.equals(gift.getGiftOutput().getId())) {
                    if (mBasket.getOrderSummaryWithPackaging() >= minSumTemp) {
                        foundGift = true;
                        break;
                    }
                    else {
                        mBasket.setGift(null);
                    }
                }
            }

            // A gift the user picked ends the search as the candidate, so auto-added gifts after
            // it in the list are not considered.
            if (userSelectedGiftId != null && !TextUtils.isEmpty(userSelectedGiftId)) {
                if (userSelectedGiftId.equals(gift.getGiftOutput().getId())) {
                    autoUpdateGift = gift.getGiftOutput();
                    minSum = minSumTemp;
                    break;
                }
            }

            // Among auto-added gifts, a lower rank wins. For example, with a sum of 1500, B (rank
            // 2, min 1000) then C (rank 1, min 2000) makes C the candidate, and since 1500 < 2000
            // the gift is set to null.
            if (gift.getGiftOutput().getAddAutomatically()) {
                if (gift.getGiftOutput().getRank() < rank) {
                    autoUpdateGift = gift.getGiftOutput();
                    minSum = minSumTemp;
                    rank = gift.getGiftOutput().getRank();
                }
            }
        }

        // Runs only when the selected gift was not kept; the candidate is applied only if its own
        // minimum is met.
        if (!foundGift) {
            if (autoUpdateGift != null && mBasket.getOrderSummaryWithPackaging() >= minSum) {
                mBasket.setGift(autoUpdateGift);
            }
            else {
                mBasket.setGift(null);
            }
        }
        return result;
    }

    private void checkProductsInBasket() {
        // The lists are emptied first so nothing from the previous reply is carried into this
        // check.
        clear();
        double compare = mBasket
                .checkProductsInBasket(newProductList, priceChangeProductList,
                        notAvailableProducts, productsToRemove,
                        validatedProducts, mPackaging,
                        mApplicationSettings.getIsDelivery());
        // A result of -1 means nothing needs confirming, so the basket is updated at once; any
        // other value is shown to the user, and the public replaceBasket and cancelReplaceBasket
        // act on the same lists later.
        if (compare != -1) {
            getViewState().showChangeProducts(compare);
        } else {
            replaceBasket();
        }
    }

    private void clear() {
        newProductList.clear();
        priceChangeProductList.clear();
        notAvailableProducts.clear();
        productsToRemove.clear();
    }

    public void replaceBasket() {
        // Uses the lists filled by the last basket check, so it must follow checkProductsInBasket.
        mBasket.replaceProduct(newProductList);
        mBasket.removeAllNotAvailableOrderProduct(productsToRemove);
        mBasket.addAllNotAvailableOrderProduct(notAvailableProducts);
    }

    public void cancelReplaceBasket() {
        // Switches the mode: pickup becomes delivery when the city offers delivery; in every other
        // case the mode is set to pickup. The city is read only in pickup mode and must then be
        // set.
        if ((!isDelivery()) && mApplicationSettings.getCity().getHasDelivery()) {
            mApplicationSettings.setIsDelivery(true);
        } else {
            mApplicationSettings.setIsDelivery(false);
        }
    }

    public void onContinueOrderClicked(boolean isDelivery) {
        // For delivery, when additional products were offered but none in the new product list is
        // additional, the offer dialog is shown instead of continuing; an empty new list also
        // shows the dialog.
        if (isDelivery && additionalProducts != null && additionalProducts.length != 0) {
            boolean additionalIn = false;
            for (Basket.OrderProduct orderProduct : newProductList) {
                if (orderProduct.isAdditional()) {
                    additionalIn = true;
                    break;
                }
            }
            if (!additionalIn){
                getViewState().showAdditionalDialog(List.of(additionalProducts));
                getViewState().showLoading(false);
                return;
            }
        }
        updateCity();
    }

    /**
     * Reloads the selected city before ordering; delivery then goes to the stop checks, while
     * pickup first reloads the store.
     */
    private void updateCity() {
        CityOutput cityOutput = mApplicationSettings.getCity();

        if (cityOutput == null) {
            getViewState().showLoading(false);
            getViewState().showCartDialog(R.string.activity_ordering_city_is_empty);
            return;
        }

        getViewState().showLoading(true);

        GetCityByIdMethodRequest request = new GetCityByIdMethodRequest();
        request.setCityId(cityOutput.get_id());
        unSubscribeOnDestroy(mServerApiService.GetCityByIdMethod(request)
                .compose(RxUtils.applySchedulers())
                .subscribe(getCityByIdMethodResponse -> {
                    // An invalid reply shows the server error dialog and stops the flow with
                    // loading off.
                    if (NetworkHelper.isResponseValid(getCityByIdMethodResponse)) {
                        mApplicationSettings.setCity(getCityByIdMethodResponse.getResult().getValue());
                        if (mApplicationSettings.getIsDelivery()) {
                            goToOrdering();
                        } else {
                            updateStore();
                        }
                    } else {
                        getViewState().showCartDialog(R.string.server_internal);
                        getViewState().showLoading(false);
                    }
                }, throwable -> {
                    NetworkHelper.logNetworkError(throwable, getClass().getSimpleName());
                    getViewState().showCartDialog(R.string.server_no_connection);
                    getViewState().showLoading(false);
                }));
    }

    private void updateStore() {
        // Reloads the pickup store; without one the user is asked to pick a shop.
        StoreOutput storeOutput = mApplicationSettings.getUserPickupStore();

        if (storeOutput == null) {
            getViewState().showLoading(false);
            getViewState().showCartDialog(R.string.alert_pick_shop);
            return;
        }

        getViewState().showLoading(true);
        GetStoreByIdMethodRequest request = new GetStoreByIdMethodRequest();
        request.setStoreId(storeOutput.get_id());
        unSubscribeOnDestroy(mServerApiService.GetStoreByIdMethod(request)
                .compose(RxUtils.applySchedulers())
                .subscribe(response -> {
                    if (NetworkHelper.isResponseValid(response)) {
                        mApplicationSettings.setUserPickupStore(response.getResult().getValue());
                        goToOrdering();
                    } else {
                        getViewState().showCartDialog(R.string.server_no_connection);
                        getViewState().showLoading(false);
                    }
                }, throwable -> {
                    NetworkHelper.logNetworkError(throwable, getClass().getSimpleName());
                    getViewState().showCartDialog(R.string.server_no_connection);
                    getViewState().showLoading(false);
                }));
    }

    private void goToOrdering() {
        // Loading is switched off first because every branch below ends the flow.
        getViewState().showLoading(false);

        CityOutput cityOutput = mApplicationSettings.getCity();
        StoreOutput storeOutput = mApplicationSettings.getUserPickupStore();

        if (mApplicationSettings.getIsDelivery() &&
                cityOutput != null &&
                cityOutput.getIsOnStop() != null &&
                cityOutput.getIsOnStop()) {
            getViewState().showCityStopListDialog(cityOutput.getOnStopReason());
        } else if (!mApplicationSettings.getIsDelivery() &&
                storeOutput != null &&
                storeOutput.getIsOnStop() != null &&
                storeOutput.getIsOnStop()) {

            boolean hasAlternativeStores = false;
            // Other stores are offered only when the city reports more than one store; a null
            // count means none.
            if (cityOutput != null && cityOutput.getStoresCount() != null) {
                hasAlternativeStores = cityOutput.getStoresCount() > 1;
            }

            getViewState().showStoreStopListDialog(storeOutput.getOnStopReason(), hasAlternativeStores);
        } else {
            // Reached only when the chosen mode's city or store is not on the stop list.
            getViewState().goToOrdering();
        }
    }
}
