/*
 * Routes a notification payload to an app screen. Every screen change goes through
 * TaskStackBuilder, so the target activity opens on top of its declared parent stack.
 * openScreenWithNotificationPayload is the entry point: ORDER payloads go to order history, and
 * the screen-type payloads either go straight to navigateToScreen or, when limited to a delivery
 * type, are first checked against the city, order type and pickup store stored in
 * ApplicationSettings. On a mismatch a dialog asks the user to switch. Confirming writes the new
 * mode or store into ApplicationSettings and re-enters the entry point with isFromPush false, so
 * the second pass can reach the screen. productDetail needs a server fetch before the menu opens.
 */
package com.mirevia.sushimarket.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.app.TaskStackBuilder;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.core.Const;
import com.mirevia.sushimarket.core.enumerations.OrderType;
import com.mirevia.sushimarket.core.schemas.CityOutput;
import com.mirevia.sushimarket.core.schemas.NotificationPayload;
import com.mirevia.sushimarket.core.schemas.ProductOutput;
import com.mirevia.sushimarket.core.schemas.StoreOutput;
import com.mirevia.sushimarket.core.schemas.requests.GetProductsByIdsMethodRequest;
import com.mirevia.sushimarket.data.repository.ServerApiService;
import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.presentation.dialogs.AlertDialogFactory;
import com.mirevia.sushimarket.presentation.screens.cart.CartActivity;
import com.mirevia.sushimarket.presentation.screens.feedback.FeedbackActivity;
import com.mirevia.sushimarket.presentation.screens.menu.MenuActivity;
import com.mirevia.sushimarket.presentation.screens.offers.OffersActivity;
import com.mirevia.sushimarket.presentation.screens.ordersHistory.OrdersHistoryActivity;
import com.mirevia.sushimarket.utils.rx.RxUtils;

import java.util.Arrays;

import timber.log.Timber;

public class IntentHelper {
    /**
     * isFromPush is copied as an extra onto directly opened screens. It also changes routing: a
     * restricted payload opened from a push goes to the menu instead of running the match checks.
     */
    public static void openScreenWithNotificationPayload(
            NotificationPayload notificationPayload,
            ApplicationSettings applicationSettings,
            Activity activity,
            ServerApiService serverApiService,
            boolean isFromPush
    ) {
        Timber.tag(Const.TAG).i("openScreenWithNotificationPayload: " + notificationPayload);
        // Every branch below needs the activity to build intents or show dialogs, so without one
        // nothing happens.
        if (activity == null) {
            return;
        }

        // A payload with no type cannot be routed, so it falls back to the cart screen.
        if (notificationPayload == null || notificationPayload.getType() == null) {
            TaskStackBuilder.create(activity)
                    .addNextIntentWithParentStack(new Intent(activity, CartActivity.class)
                            .putExtra("isFromPush", isFromPush))
                    .startActivities();
            return;
        }

        // Any type not listed in this switch falls through and nothing is opened.
        switch (notificationPayload.getType()) {
            case ORDER:
                navigateToOrdersHistory(notificationPayload, activity, isFromPush);
                break;
            case ADMIN:
            case SUPPLIER:
            case SCREEN:
            case GIFTADDED:
            case GIFTARCHIVED:
            case GIFTEXPIRATION:
                // With no delivery-type restriction, the city and store checks are skipped
                // entirely.
                if (notificationPayload.getVisibleForDeliveryType() == null) {
                    navigateToScreen(notificationPayload, activity, serverApiService, applicationSettings, isFromPush);
                    return;
                }

                // banner alert in menu
                if (isFromPush) {
                    // The menu is opened with isFromPush fixed to true, which is the value
                    // isFromPush has on this path.
                    navigateToMenu(activity, true);
                    return;
                }

                // 1st rule - check city
                if (!isCityMatched(notificationPayload, applicationSettings)) {
                    // isCityMatched is also false when the payload lists no cities or the user has
                    // no city. In that case the alert carries an empty city name, because only the
                    // first listed city is named.
                    String city_name = "";
                    if (notificationPayload.getVisibleForCities() != null && notificationPayload.getVisibleForCities().length > 0) {
                        city_name = notificationPayload.getVisibleForCities()[0].getName();
                    }
                    showCityNotMatchedAlert(activity, city_name);
                    return;
                }
                // 2nd rule - check other
                if (isDeliveryMatched(notificationPayload, applicationSettings)) {
                    // all matched we can navigate to screen without dialogs
                    navigateToScreen(notificationPayload, activity, serverApiService, applicationSettings, false);
                    return;
                }

                // order type or store does not match -> ask the user to switch
                StoreOutput currentUserPickupStore = applicationSettings.getUserPickupStore();
                // Reached only when the city matched but the order type or pickup store did not.
                // Any delivery type other than DELIVERY or PICKUP returns without action below.
                switch (notificationPayload.getVisibleForDeliveryType()) {
                    case DELIVERY:
                        // If the user is already in delivery mode, nothing is shown and nothing is
                        // opened.
                        if (!applicationSettings.getIsDelivery()) {
                            // current user mode is PICKUP -> dont have delivery option -> show dialog
                            showDeliveryAlert(activity, notificationPayload, applicationSettings, serverApiService);
                        }
                        return;
                    case PICKUP:
                        // The target is the first listed store, or null when the list is null or
                        // empty. Arrays.asList(...).toArray() yields Object[], hence the cast.
                        StoreOutput targetStore = null;
                        if (notificationPayload.getVisibleForStores() != null) {
                            Object[] stores = Arrays.asList(notificationPayload.getVisibleForStores()).toArray();
                            if (stores.length != 0) {
                                targetStore = (StoreOutput) stores[0];
                            }
                        }
                        // already in pickup mode with the target store
                        if (!applicationSettings.getIsDelivery() && (currentUserPickupStore != null && targetStore != null && currentUserPickupStore.get_id().equals(targetStore.get_id()))) {
                            // This compares only the first listed store by _id, while
                            // isShopMatched scans the whole list.
                            return;
                        }

                        // Also reached when the user is in delivery mode. showPickupAlert then
                        // picks a different message for that case.
                        showPickupAlert(
                                activity,
                                notificationPayload,
                                targetStore,
                                applicationSettings,
                                serverApiService
                        );
                        return;
                }
                return;
        }
    }

    /**
     * The orderId extra is added only when the id is non-empty. Otherwise the history list opens
     * with no order selected.
     */
    private static void navigateToOrdersHistory(NotificationPayload notificationPayload, Activity activity, boolean isFromPush) {
        String orderId = notificationPayload.getOrderId();
        if (orderId == null || orderId.isEmpty()) {
            TaskStackBuilder.create(activity)
                    .addNextIntentWithParentStack(new Intent(activity, OrdersHistoryActivity.class)
                            .putExtra("isFromPush", isFromPush))
                    .startActivities();
        } else {
            TaskStackBuilder.create(activity)
                    .addNextIntentWithParentStack(new Intent(activity, OrdersHistoryActivity.class)
                            .putExtra("orderId", orderId)
                            .putExtra("isFromPush", isFromPush))
                    .startActivities();
        }
    }

    /**
     * Also callable from outside. A missing or empty screen id falls back to the cart, and an id
     * not matched by a case below opens nothing.
     */
    public static void navigateToScreen(
            NotificationPayload notificationPayload,
            Activity activity,
            ServerApiService serverApiService,
            ApplicationSettings applicationSettings,
            boolean isFromPush
    ) {
        if (notificationPayload == null || notificationPayload.getNotificationScreenId() == null || notificationPayload.getNotificationScreenId().isEmpty()) {
            TaskStackBuilder.create(activity)
                    .addNextIntentWithParentStack(new Intent(activity, CartActivity.class)
                            .putExtra("isFromPush", isFromPush))
                    .startActivities();
            return;
        }
        String targetScreen = notificationPayload.getNotificationScreenId();

        // targetScreen is non-null here because of the guard above, so switching on the String
        // cannot throw.
        switch (targetScreen) {
            case "shoppingCart":
                TaskStackBuilder.create(activity)
                        .addNextIntentWithParentStack(new Intent(activity, CartActivity.class)
                                .putExtra("isFromPush", isFromPush))
                        .startActivities();
                return;
            case "myOrders":
                navigateToOrdersHistory(notificationPayload, activity, isFromPush);
                return;
            case "promo":
                TaskStackBuilder.create(activity)
                        .addNextIntentWithParentStack(new Intent(activity, OffersActivity.class)
                                .putExtra("isFromPush", isFromPush))
                        .startActivities();
                return;
            case "promoDetail":
                // With an id, the offers screen receives it under OffersActivity.SELECTED_OFFER.
                // Without one, the plain offers list opens.
                String redirectActionId = notificationPayload.getRedirectActionId();
                if (redirectActionId == null || redirectActionId.isEmpty()) {
                    TaskStackBuilder.create(activity)
                            .addNextIntentWithParentStack(new Intent(activity, OffersActivity.class)
                                    .putExtra("isFromPush", isFromPush))
                            .startActivities();
                } else {
                    TaskStackBuilder.create(activity)
                            .addNextIntentWithParentStack(new Intent(activity, OffersActivity.class)
                                    .putExtra(OffersActivity.SELECTED_OFFER, redirectActionId)
                                    .putExtra("isFromPush", isFromPush))
                            .startActivities();
                }
                return;
            case "productCategory":
                String redirectCategoryId = notificationPayload.getRedirectCategoryId();
                if (redirectCategoryId == null || redirectCategoryId.isEmpty()) {
                    // Unlike promoDetail, a missing category id opens nothing at all.
                    return;
                }
                TaskStackBuilder.create(activity)
                        .addNextIntentWithParentStack(new Intent(activity, MenuActivity.class)
                                .putExtra("category_id", redirectCategoryId)
                                .putExtra("isFromPush", isFromPush))
                        .startActivities();
                return;
            case "productDetail":
                // A product must be fetched from the server first, so an empty id stops here.
                if (notificationPayload.getRedirectProductId() == null || notificationPayload.getRedirectProductId().isEmpty()) {
                    return;
                }
                navigateToProduct(notificationPayload.getRedirectProductId(), activity, serverApiService, applicationSettings, isFromPush);
                return;
            case "promocode":
                // Opens the cart with open_promocode_dialog set to true.
                TaskStackBuilder.create(activity)
                        .addNextIntentWithParentStack(new Intent(activity, CartActivity.class)
                                .putExtra("isFromPush", isFromPush)
                                .putExtra("open_promocode_dialog", true))
                        .startActivities();
                return;
            case "feedback":
                TaskStackBuilder.create(activity)
                        .addNextIntentWithParentStack(new Intent(activity, FeedbackActivity.class)
                                .putExtra("isFromPush", isFromPush))
                        .startActivities();
                return;
        }
    }

    /**
     * Requests exactly one product, filtered by the current delivery mode and city. getCity() is
     * dereferenced directly, so a city must already be set.
     */
    private static void navigateToProduct(
            String productId,
            Activity activity,
            ServerApiService serverApiService,
            ApplicationSettings applicationSettings,
            boolean isFromPush
    ) {
        GetProductsByIdsMethodRequest request = new GetProductsByIdsMethodRequest();
        request.setProductIds(new String[]{productId});
        request.setIsForDelivery(applicationSettings.getIsDelivery());
        request.setCityId(applicationSettings.getCity().get_id());

        serverApiService.GetProductsByIdsMethod(request)
                .compose(RxUtils.applySchedulers())
                .subscribe(
                        response -> {
                            // A response that fails NetworkHelper.isResponseValid is dropped with
                            // no toast. A valid response with no products shows the error toast.
                            if (NetworkHelper.isResponseValid(response)) {
                                ProductOutput[] products = response.getResult().getValues();
                                if (products == null || products.length == 0) {
                                    showErrorToast(activity);
                                    return;
                                }
                                // Only the first returned product is used.
                                ProductOutput targetProduct = products[0];
                                // The product travels to MenuActivity as a JSON string under
                                // BUNDLE_KEY_PRODUCT. An empty string means serialization failed,
                                // so the toast is shown instead.
                                String productJson = getProductJson(targetProduct);
                                if (TextUtils.isEmpty(productJson)) {
                                    showErrorToast(activity);
                                    return;
                                }
                                TaskStackBuilder.create(activity)
                                        .addNextIntentWithParentStack(new Intent(activity, MenuActivity.class)
                                                .putExtra(MenuActivity.BUNDLE_KEY_PRODUCT, productJson)
                                                .putExtra("isFromPush", isFromPush))
                                        .startActivities();
                            }
                        },
                        error -> {
                            // Network errors are only logged, tagged with the activity's simple
                            // class name. The user sees nothing.
                            if (activity != null) {
                                NetworkHelper.logNetworkError(error, activity.getClass().getSimpleName());
                            }
                        }
                );
    }

    private static void showErrorToast(Activity activity) {
        if (activity == null) {
            return;
        }
        Toast.makeText(activity, activity.getString(R.string.error), Toast.LENGTH_SHORT).show();
    }

    /**
     * Serializes with a fresh Gson. JsonParseException is turned into an empty string, which
     * navigateToProduct treats as failure; other exceptions propagate.
     */
    private static String getProductJson(ProductOutput product) {
        String productJson;
        try {
            Gson gson = new Gson();
            productJson = gson.toJson(product);
        } catch (JsonParseException e) {
            e.printStackTrace();
            productJson = "";
        }
        return productJson;
    }


    /**
     * False when the payload, its city list or the user's city is missing, or the list is empty.
     * Otherwise the result comes from an _id scan.
     */
    private static boolean isCityMatched(NotificationPayload notificationPayload, ApplicationSettings applicationSettings) {
        CityOutput userCity = applicationSettings.getCity();
        return notificationPayload != null &&
                notificationPayload.getVisibleForCities() != null &&
                notificationPayload.getVisibleForCities().length > 0 &&
                (userCity != null) &&
                isVisibleForUserCity(notificationPayload.getVisibleForCities(), applicationSettings);
    }

    /**
     * Compares _id values with equals. Example: user city _id c2 and visible cities c1, c2 give
     * true on the second element; a list without c2 gives false.
     */
    private static boolean isVisibleForUserCity(CityOutput[] cities, ApplicationSettings applicationSettings) {
        CityOutput userCity = applicationSettings.getCity();

        if (userCity == null) return false;

        for (CityOutput city : cities) {
            if (city.get_id().equals(userCity.get_id())) return true;
        }

        return false;
    }


    /**
     * DELIVERY needs the user in delivery mode. PICKUP needs pickup mode plus a store match. Any
     * other order type yields false, so the caller goes on to the switch.
     */
    private static boolean isDeliveryMatched(NotificationPayload notificationPayload, ApplicationSettings applicationSettings) {
        boolean currentOrderIsDelivery = applicationSettings.getIsDelivery();
        OrderType orderType = notificationPayload.getVisibleForDeliveryType();

        return (orderType == OrderType.DELIVERY && currentOrderIsDelivery) ||
                ((orderType == OrderType.PICKUP && !currentOrderIsDelivery) &&
                        isShopMatched(notificationPayload, applicationSettings));
    }

    /**
     * False when the payload lists no stores or the user has no pickup store. Otherwise all listed
     * stores are scanned.
     */
    private static boolean isShopMatched(NotificationPayload notificationPayload, ApplicationSettings applicationSettings) {
        StoreOutput userPickupStore = applicationSettings.getUserPickupStore();

        return (
                notificationPayload.getVisibleForStores() != null &&
                        notificationPayload.getVisibleForStores().length > 0
        )
                && (userPickupStore != null) &&
                isVisibleForUserStore(notificationPayload.getVisibleForStores(), applicationSettings);
    }

    /**
     * Example: user pickup store _id s3 and visible stores s1, s3 give true. With stores s1, s2 it
     * is false and the pickup dialog follows.
     */
    private static boolean isVisibleForUserStore(StoreOutput[] stores, ApplicationSettings applicationSettings) {
        StoreOutput userPickupStore = applicationSettings.getUserPickupStore();

        if (userPickupStore == null) return false;

        for (StoreOutput store : stores) {
            if (store.get_id().equals(userPickupStore.get_id())) return true;
        }

        return false;
    }


    /**
     * The message is the localized text, a space, then the city name. OK only closes the dialog
     * and does not change settings.
     */
    private static void showCityNotMatchedAlert(Activity activity, String city_name) {
        if (activity == null) return;

        AlertDialogFactory.show(activity,
                activity.getString(R.string.attention),
                activity.getString(R.string.alert_notification_city_not_match)
                        + " "
                        + city_name,
                activity.getString(R.string.button_ok),
                null,
                () -> {
                },
                null
        );
    }

    /**
     * The message names the target store and its address, both blank when targetStore is null. Its
     * wording depends on whether the user is currently in delivery mode. OK leads to
     * onPickupPicked; cancel does nothing.
     */
    private static void showPickupAlert(
            Activity activity,
            NotificationPayload notificationPayload,
            StoreOutput targetStore,
            ApplicationSettings applicationSettings,
            ServerApiService serverApiService
    ) {
        String storeName = "";
        String storeAddress = "";
        if (targetStore != null) {
            storeName = targetStore.getName();
            storeAddress = targetStore.getAddress();
        }

        String alertMessage;
        if (applicationSettings.getIsDelivery()) {
            alertMessage = activity.getString(
                    R.string.alert_notification_delivery_not_match,
                    storeName,
                    storeAddress
            );
        } else {
            alertMessage = activity.getString(
                    R.string.alert_notification_delivery_not_match_stores_mask,
                    storeName,
                    storeAddress
            );
        }

        AlertDialogFactory.show(activity,
                activity.getString(R.string.attention),
                alertMessage,
                activity.getString(R.string.button_ok),
                activity.getString(R.string.button_cancel),
                () -> {
                    onPickupPicked(notificationPayload, applicationSettings, activity, serverApiService);
                },
                () -> {
                }
        );
    }

    /**
     * OK leads to onDeliveryPicked; cancel leaves settings unchanged.
     */
    private static void showDeliveryAlert(
            Activity activity,
            NotificationPayload notificationPayload,
            ApplicationSettings applicationSettings,
            ServerApiService serverApiService
    ) {
        AlertDialogFactory.show(activity,
                activity.getString(R.string.attention),
                activity.getString(R.string.alert_notification_order_type_not_match),
                activity.getString(R.string.button_ok),
                activity.getString(R.string.button_cancel),
                () -> {
                    onDeliveryPicked(notificationPayload, applicationSettings, activity, serverApiService);
                },
                () -> {
                }
        );
    }

    private static void showCityHaveNoDeliveryAlert(Activity activity) {
        AlertDialogFactory.show(activity,
                activity.getString(R.string.attention),
                activity.getString(R.string.alert_delivery_unavailable),
                activity.getString(R.string.button_ok),
                null,
                () -> {
                },
                null
        );
    }

    /**
     * A city with a null or false delivery flag cannot switch to delivery, so the unavailable
     * alert is shown instead. Otherwise delivery mode is set before re-entry, so isDeliveryMatched
     * succeeds on the second pass.
     */
    private static void onDeliveryPicked(
            NotificationPayload notificationPayload,
            ApplicationSettings applicationSettings,
            Activity activity,
            ServerApiService serverApiService
    ) {
        CityOutput city = applicationSettings.getCity();

        if (city == null || city.getHasDelivery() == null || !city.getHasDelivery()) {
            showCityHaveNoDeliveryAlert(activity);
            return;
        }

        applicationSettings.setIsDelivery(true);
        openScreenWithNotificationPayload(
                notificationPayload,
                applicationSettings,
                activity,
                serverApiService,
                false
        );
    }

    /**
     * With no listed stores this returns silently. Otherwise it picks the same first store the
     * dialog named and writes pickup mode and that store before re-entry, so isShopMatched finds
     * it on the second pass.
     */
    private static void onPickupPicked(
            NotificationPayload notificationPayload,
            ApplicationSettings applicationSettings,
            Activity activity,
            ServerApiService serverApiService
    ) {
        if (notificationPayload.getVisibleForStores() == null ||
                notificationPayload.getVisibleForStores().length <= 0
        ) return;
        StoreOutput store = notificationPayload.getVisibleForStores()[0];

        applicationSettings.setIsDelivery(false);
        applicationSettings.setUserPickupStore(store);
        openScreenWithNotificationPayload(
                notificationPayload,
                applicationSettings,
                activity,
                serverApiService,
                false
        );
    }

    /**
     * Opens the menu with no category or product extra.
     */
    private static void navigateToMenu(Activity activity, boolean isFromPush) {
        TaskStackBuilder.create(activity)
                .addNextIntentWithParentStack(new Intent(activity, MenuActivity.class)
                        .putExtra("isFromPush", isFromPush))
                .startActivities();
    }
}
