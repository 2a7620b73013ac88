/*
 * Stores the app's user and session settings through SharedPreferencesManager, with object values
 * kept as Gson JSON and the rest as plain values. Changes to city, delivery mode, session, profile
 * and delivery address are broadcast through RxJava subjects, which callers reach via the
 * *Changed() methods. Several setters cascade: choosing a different city clears the delivery
 * address and sets the currency. Choosing delivery or pickup updates a repeat counter and a
 * selection date, and these decide whether a delivery-method alert is shown. Order info and the
 * last location live only in memory, while the injected context supplies locale, resources and
 * currency labels.
 */
package com.mirevia.sushimarket.managers;

import android.content.Context;
import android.content.res.Resources;
import android.location.Location;
import android.text.TextUtils;

import androidx.core.os.ConfigurationCompat;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.mirevia.sushimarket.Application;
import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.core.Const;
import com.mirevia.sushimarket.core.enumerations.CounterStatus;
import com.mirevia.sushimarket.core.enumerations.CurrencyType;
import com.mirevia.sushimarket.core.schemas.AddressEnvelope;
import com.mirevia.sushimarket.core.schemas.AddressOutput;
import com.mirevia.sushimarket.core.schemas.CityOutput;
import com.mirevia.sushimarket.core.schemas.Country;
import com.mirevia.sushimarket.core.schemas.Mask;
import com.mirevia.sushimarket.core.schemas.OrderAlert;
import com.mirevia.sushimarket.core.schemas.OrderOutput;
import com.mirevia.sushimarket.core.schemas.Profile;
import com.mirevia.sushimarket.core.schemas.StoreOutput;
import com.mirevia.sushimarket.core.schemas.responses.CreateOrderMethodResponse;
import com.mirevia.sushimarket.utils.DateTimeHelper;
import com.mirevia.sushimarket.utils.LocaleHelper;
import com.mirevia.sushimarket.utils.NetworkHelper;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import javax.inject.Inject;

public class ApplicationSettings {

    /**
     * Keys under which each value is kept in preferences; changing a key string makes values
     * already saved under the old key unreachable, since reads then fall back to their defaults.
     */
    private static final String DEVICE_UUID = "device_uuid";
    private static final String USER_PICKUP_SHOP = "user_pickup_shop";
    private static final String USER_DELIVERY_ADDRESS = "user_delivery_address";
    private static final String REPEAT_DELIVERY_METHOD_COUNTER = "repeat_delivery_method_counter";
    private static final String LAST_DELIVERY_METHOD_SELECTION_DATE = "last_delivery_method_selection_date";
    private static final String ORDER_ID = "order_id";
    private static final String SESSION = "session";
    private static final String USER_PROFILE = "user_profile";
    private static final String USER_IS_DELIVERY = "user_is_delivery";
    private static final String USER_CITY = "user_city";
    private static final String CURRENCY = "currency";
    private static final String USER_COUNTRY = "user_country";
    private static final String FIRST_RUN = "first_run";
    private static final String COUNTRY_LIST_MODIFIED_DATE = "country_list_modified_date";
    private static final String TOKEN = "token";
    private static final String MASKS = "masks";
    private static final String ADDRESS_VERSION_KEY = "address_version_key";
    private static final String SBP_BANKS = "sbp_banks";
    private static final String UNREAD_NOTIFICATIONS_COUNT = "unread_notifications_count";
    private static final String DEV_USE_LOCAL_HOST = "dev_use_local_host";
    private static final String DEV_LOCAL_HOST = "dev_local_host";

    /**
     * Compared with the stored ADDRESS_VERSION_KEY value in the constructor; raising it clears the
     * saved delivery address once, on the next construction.
     */
    private static final int ADDRESS_VERSION = 2;

    /**
     * Package-visible so the members injector can assign it directly; used for resources, locale
     * and currency labels.
     */
    @Inject
    Context mAppContext;

    private SharedPreferencesManager mSharedPreferences;
    private Gson mGson;

    /**
     * Publish subjects deliver only to observers subscribed when onNext runs, so late subscribers
     * miss earlier changes; the delivery subject is a behavior subject and replays its latest
     * value, though it holds nothing until setIsDelivery is first called.
     */
    private PublishSubject<CityOutput> mCitySubject = PublishSubject.create();
    private BehaviorSubject<Boolean> mIsDeliverySubject = BehaviorSubject.create();
    private PublishSubject<String> mSessionSubject = PublishSubject.create();
    private PublishSubject<Profile> mProfileSubject = PublishSubject.create();
    private PublishSubject<AddressEnvelope> mAddressSubject = PublishSubject.create();

    /**
     * Held in memory only, so it is null after clearOrderInfo or in a new process until
     * setOrderInfo runs.
     */
    private CreateOrderMethodResponse.Result mPaymentOrderInfo;

    /**
     * The last location fix, in memory only like the order info above.
     */
    private Location mLastLocation;

    public ApplicationSettings(SharedPreferencesManager sharedPreferences, Gson gson) {
        // Injects mAppContext first so the field is set before any method that reads it can run.
        Application.getComponent().inject(this);

        this.mSharedPreferences = sharedPreferences;
        this.mGson = gson;

        // custom migration
        if (mSharedPreferences.get(ADDRESS_VERSION_KEY, 1) < ADDRESS_VERSION) {
            // A missing key reads as 1, so settings with no recorded version count as old and have
            // their saved address cleared before the current version is written.
            resetUserDeliveryAddress();
            mSharedPreferences.put(ADDRESS_VERSION_KEY, ADDRESS_VERSION);
        }
    }

    public Observable<CityOutput> cityChanged() {
        return mCitySubject;
    }

    /**
     * Replays the latest delivery flag to new subscribers, but emits nothing until setIsDelivery
     * has run in this process, even if a value is stored.
     */
    public Observable<Boolean> deliveryChanged() {
        return mIsDeliverySubject;
    }

    public Observable<String> sessionChanged() {
        return mSessionSubject;
    }

    public Observable<Profile> profileChanged() {
        return mProfileSubject;
    }

    /**
     * Emits an envelope on every address set or reset; a reset sends an envelope wrapping null.
     */
    public Observable<AddressEnvelope> addressChanged() {
        return mAddressSubject;
    }

    /**
     * A plain selection resets the repeat counter, so needShowDeliveryMethodAlert returns true
     * afterwards.
     */
    public void setIsDelivery(boolean isDelivery) {
        setIsDelivery(isDelivery, CounterStatus.RESET);
    }

    /**
     * Reads the previous mode before writing so INCREMENT can compare. Example: pickup stored with
     * counter 1; selecting pickup again with INCREMENT makes the counter 2 and stamps today, while
     * selecting delivery instead deletes the counter so it reads 0. RESET clears the counter
     * without touching the date.
     */
    public void setIsDelivery(boolean isDelivery, CounterStatus counterStatus) {
        boolean previousIsDelivery = getIsDelivery();
        mSharedPreferences.put(USER_IS_DELIVERY, isDelivery);
        mIsDeliverySubject.onNext(isDelivery);
        switch (counterStatus) {
            case INCREMENT:
                if (isDelivery == previousIsDelivery) {
                    incrementDeliveryMethodCounter();
                } else {
                    resetDeliveryMethodCounter();
                }
                setLastDeliveryMethodSelectionDate(new Date());
                break;
            case RESET:
                resetDeliveryMethodCounter();
                break;
        }
    }

    /**
     * Defaults to pickup (false) when nothing is stored.
     */
    public boolean getIsDelivery() {
        return mSharedPreferences.get(USER_IS_DELIVERY, false);
    }

    /**
     * Returns the stored local host string, possibly empty, when the local-host flag is on;
     * otherwise the fixed gateway address.
     */
    public String getHost() {
        if (useLocalHost()) {
            return mSharedPreferences.get(DEV_LOCAL_HOST, "");
        }
        return "https://app-gateway.example";
    }

    public boolean useLocalHost() {
        return mSharedPreferences.get(DEV_USE_LOCAL_HOST, false);
    }

    /**
     * Writes both values together; the host string is kept even when the flag is off, so turning
     * the flag back on reuses it.
     */
    public void setHost(boolean useLocalHost, String localHost) {
        mSharedPreferences.put(DEV_USE_LOCAL_HOST, useLocalHost);
        mSharedPreferences.put(DEV_LOCAL_HOST, localHost);
    }

    /**
     * Ignores null. The address is cleared when no city was stored or the id differs (compared
     * ignoring case). Then the city is written and the currency is set from it, using RUB when the
     * city has none. Only then is the city emitted, so subscribers already see the new currency
     * and empty address.
     */
    public void setCity(CityOutput city) {
        if (city != null) {
            try {
                CityOutput currentCity = getCity();
                if (currentCity == null || !city.get_id().equalsIgnoreCase(currentCity.get_id())) {
                    resetUserDeliveryAddress();
                }

                mSharedPreferences.put(USER_CITY, mGson.toJson(city));

                CurrencyType type = city.getCurrency() != null ? city.getCurrency() : CurrencyType.RUB;
                setCurrency(type.getIdentifier());

                mCitySubject.onNext(city);
            } catch (JsonParseException e) {
                NetworkHelper.logParsingError(e, getClass().getSimpleName());
                e.printStackTrace();
            }
        }
    }

    public void setToken(String token) {
        mSharedPreferences.put(TOKEN, token);
    }

    /**
     * Returns an empty string, not null, when no token is stored.
     */
    public String getToken() {
        return mSharedPreferences.get(TOKEN, "");
    }

    /**
     * Deletes the city and clears the address; unlike setCity it emits nothing on the city
     * subject, though the address reset still emits.
     */
    public void resetCity() {
        mSharedPreferences.delete(USER_CITY);
        resetUserDeliveryAddress();
    }

    /**
     * An absent key reads as an empty string, for which Gson returns null, so null means either no
     * stored city or unparsable JSON.
     */
    public CityOutput getCity() {
        try {
            return mGson.fromJson(mSharedPreferences.get(USER_CITY, ""), CityOutput.class);
        } catch (JsonParseException e) {
            NetworkHelper.logParsingError(e, getClass().getSimpleName());
            e.printStackTrace();
            return null;
        }
    }

    public void resetUserPickupStore() {
        mSharedPreferences.delete(USER_PICKUP_SHOP);
    }

    /**
     * Ignores null, so resetUserPickupStore is the way to clear the stored store.
     */
    public void setUserPickupStore(StoreOutput shop) {
        if (shop != null) {
            try {
                mSharedPreferences.put(USER_PICKUP_SHOP, mGson.toJson(shop));
            } catch (JsonParseException e) {
                NetworkHelper.logParsingError(e, getClass().getSimpleName());
            }
        }
    }

    public StoreOutput getUserPickupStore() {
        try {
            return mGson.fromJson(mSharedPreferences.get(USER_PICKUP_SHOP, ""), StoreOutput.class);
        } catch (JsonParseException e) {
            NetworkHelper.logParsingError(e, getClass().getSimpleName());
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A null address stores a null string rather than deleting the key; in both cases an envelope
     * wrapping the address is emitted, so subscribers see null as a cleared address.
     */
    public void setUserDeliveryAddress(AddressOutput address) {
        try {
            if (address == null) {
                mSharedPreferences.put(USER_DELIVERY_ADDRESS, (String) null);
            } else {
                mSharedPreferences.put(USER_DELIVERY_ADDRESS, mGson.toJson(address));
            }

            AddressEnvelope envelope = new AddressEnvelope(address);
            mAddressSubject.onNext(envelope);
        } catch (JsonParseException e) {
            NetworkHelper.logParsingError(e, getClass().getSimpleName());
            e.printStackTrace();
        }
    }

    /**
     * Null when unset or when the stored JSON no longer parses.
     */
    public AddressOutput getUserDeliveryAddress() {
        try {
            return mGson.fromJson(mSharedPreferences.get(USER_DELIVERY_ADDRESS, ""), AddressOutput.class);
        } catch (JsonParseException e) {
            NetworkHelper.logParsingError(e, getClass().getSimpleName());
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Deletes the key and emits an envelope wrapping null; used by city changes, resetCity and the
     * constructor's migration.
     */
    public void resetUserDeliveryAddress() {
        mSharedPreferences.delete(USER_DELIVERY_ADDRESS);

        AddressEnvelope envelope = new AddressEnvelope(null);
        mAddressSubject.onNext(envelope);
    }

    public void setDeviceUuid(String deviceUuid) {
        mSharedPreferences.put(DEVICE_UUID, deviceUuid);
    }

    public String getDeviceUuid() {
        return mSharedPreferences.get(DEVICE_UUID, "");
    }

    /**
     * Stored as text formatted by DateTimeHelper for the current locale, and parsed back with the
     * locale current at read time.
     */
    public void setCountryListModifiedDate(Date date) {
        Locale locale = LocaleHelper.getCurrentLocale(mAppContext.getResources());
        mSharedPreferences.put(COUNTRY_LIST_MODIFIED_DATE, DateTimeHelper.getDate(date, locale));
    }

    /**
     * Falls back to the current time when no date parses, so a missing date reads as just updated.
     */
    public Calendar getCountryListModifiedDate() {
        Locale locale = LocaleHelper.getCurrentLocale(mAppContext.getResources());
        String rawDate = mSharedPreferences.get(COUNTRY_LIST_MODIFIED_DATE, "");
        Date date = DateTimeHelper.getDate(rawDate, locale);

        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }

        return calendar;
    }

    /**
     * Example: a date modified eight days ago gives a difference over 7 × 24 × 60 × 60 × 1000 =
     * 604,800,000 ms, so true; with no stored date the difference is about zero and it returns
     * false.
     */
    public boolean isNeedCountryListUpdate() {
        Calendar currentDate = Calendar.getInstance();
        Calendar modifiedDate = getCountryListModifiedDate();
        long difference = currentDate.getTimeInMillis() - modifiedDate.getTimeInMillis();
        // 7 days in milliseconds
        return difference >= 7L * 24 * 60 * 60 * 1000;
    }

    /**
     * Ignores null, so a stored country is only ever replaced here; while one is stored,
     * getCurrencyValue uses its sign.
     */
    public void setCountry(Country country) {
        if (country != null) {
            try {
                mSharedPreferences.put(USER_COUNTRY, mGson.toJson(country));
            } catch (JsonParseException e) {
                NetworkHelper.logParsingError(e, getClass().getSimpleName());
            }
        }
    }

    public Country getCountry() {
        try {
            return mGson.fromJson(mSharedPreferences.get(USER_COUNTRY, ""), Country.class);
        } catch (JsonParseException e) {
            NetworkHelper.logParsingError(e, getClass().getSimpleName());
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Null when no masks were stored.
     */
    public Mask[] getMasks() {
        return mGson.fromJson(mSharedPreferences.get(MASKS, ""), Mask[].class);
    }

    /**
     * Ignores null, so stored masks are only ever replaced.
     */
    public void setMasks(Mask[] array) {
        if (array != null) {
            mSharedPreferences.put(MASKS, mGson.toJson(array));
        }
    }

    /**
     * Takes a currency identifier string, as setCity passes from CurrencyType.getIdentifier;
     * getCurrencyType maps it back with CurrencyType.from.
     */
    public void setCurrency(String currency) {
        mSharedPreferences.put(CURRENCY, currency);
    }

    public String getCurrency() {
        return getCurrencyValue(getCurrencyType());
    }

    /**
     * Defaults to the RUB identifier when unset.
     */
    public CurrencyType getCurrencyType() {
        String identifier = mSharedPreferences.get(CURRENCY, CurrencyType.RUB.getIdentifier());
        return CurrencyType.from(identifier);
    }

    /**
     * A stored country's sign takes precedence over the currency type. Otherwise TRY and KZT map
     * to their string labels, and every other type, or null, maps to the ruble label.
     */
    public String getCurrencyValue(CurrencyType currencyType) {
        if (getCountry() != null) {
            return getCountry().getCurrencySignUnicode();

        } else if (currencyType != null) {
            switch (currencyType) {
                case TRY:
                    return mAppContext.getString(R.string.lira_hint);
                case KZT:
                    return mAppContext.getString(R.string.tenge_hint);
                case RUB:
                default:
                    return mAppContext.getString(R.string.rub_hint);
            }
        } else {
            return mAppContext.getString(R.string.rub_hint);
        }
    }

    /**
     * A null profile deletes the stored one without emitting, so profile subscribers are not
     * notified of the removal.
     */
    public void setProfile(Profile profile) {
        if (profile != null) {
            try {
                mSharedPreferences.put(USER_PROFILE, mGson.toJson(profile));
                mProfileSubject.onNext(profile);
            } catch (JsonParseException e) {
                NetworkHelper.logParsingError(e, getClass().getSimpleName());
                e.printStackTrace();
            }
        } else {
            mSharedPreferences.delete(USER_PROFILE);
        }
    }

    public Profile getProfile() {
        try {
            return mGson.fromJson(mSharedPreferences.get(USER_PROFILE, ""), Profile.class);
        } catch (JsonParseException e) {
            NetworkHelper.logParsingError(e, getClass().getSimpleName());
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Stores and emits the value as given; isAuthorized treats an empty session as not authorized.
     */
    public void setSession(String session) {
        mSharedPreferences.put(SESSION, session);
        mSessionSubject.onNext(session);
    }

    public void setUnreadNotifications(int count) {
        mSharedPreferences.put(UNREAD_NOTIFICATIONS_COUNT, count);
    }

    public String getSession() {
        return mSharedPreferences.get(SESSION, "");
    }

    /**
     * True only when the stored session is non-null and non-empty.
     */
    public boolean isAuthorized() {
        String session = getSession();
        return session != null && !session.isEmpty();
    }

    public void setFirstRun(boolean firstRun) {
        mSharedPreferences.put(FIRST_RUN, firstRun);
    }

    /**
     * True until setFirstRun(false) is stored.
     */
    public Boolean getFirstRun() {
        return mSharedPreferences.get(FIRST_RUN, true);
    }

    /**
     * Reads the configuration from system resources, not the app context, so it reflects the
     * device's first locale; returns that locale's language code in lower case.
     */
    public String getLang() {
        return ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration())
                .get(0).getLanguage().toLowerCase();
    }

    /**
     * Lazily creates and stores a random UUID, so repeated calls return the same id until
     * clearOrderId or an empty setOrderId deletes it; the next call then makes a new one.
     */
    public String getOrderId() {
        String orderId = mSharedPreferences.get(ORDER_ID, "");
        if (TextUtils.isEmpty(orderId)) {
            orderId = UUID.randomUUID().toString();
            setOrderId(orderId);
        }
        return orderId;
    }

    public void setOrderId(String orderId) {
        if (TextUtils.isEmpty(orderId)) {
            mSharedPreferences.delete(ORDER_ID);
        } else {
            mSharedPreferences.put(ORDER_ID, orderId);
        }
    }

    public void clearOrderId() {
        setOrderId(null);
    }

    /**
     * Clears only the in-memory order info; the stored order id is separate.
     */
    public void clearOrderInfo() {
        mPaymentOrderInfo = null;
    }

    /**
     * Builds a fresh result holding both parts; either may be null.
     */
    public void setOrderInfo(OrderOutput orderOutput, OrderAlert orderAlert) {
        CreateOrderMethodResponse.Result paymentOrderInfo = new CreateOrderMethodResponse.Result();
        paymentOrderInfo.setOrderOutput(orderOutput);
        paymentOrderInfo.setOrderAlert(orderAlert);
        mPaymentOrderInfo = paymentOrderInfo;
    }

    public CreateOrderMethodResponse.Result getOrderInfo() {
        return mPaymentOrderInfo;
    }

    public void setLastDeliveryMethodSelectionDate(Date date) {
        Locale locale = LocaleHelper.getCurrentLocale(mAppContext.getResources());
        mSharedPreferences.put(LAST_DELIVERY_METHOD_SELECTION_DATE, DateTimeHelper.getDate(date, locale));
    }

    /**
     * Falls back to now when no date parses, so an unset date looks like a selection made this
     * moment.
     */
    public Date getLastDeliveryMethodSelectionDate() {
        Locale locale = LocaleHelper.getCurrentLocale(mAppContext.getResources());
        String rawDate = mSharedPreferences.get(LAST_DELIVERY_METHOD_SELECTION_DATE, "");
        Date date = DateTimeHelper.getDate(rawDate, locale);
        return date != null ? date : new Date();
    }

    /**
     * A missing counter reads as 0, so the first increment stores 1.
     */
    public void incrementDeliveryMethodCounter() {
        int counter = getDeliveryMethodCounter();
        mSharedPreferences.put(REPEAT_DELIVERY_METHOD_COUNTER, counter + 1);
    }

    /**
     * Deleting rather than writing 0 works because getDeliveryMethodCounter defaults to 0.
     */
    public void resetDeliveryMethodCounter() {
        mSharedPreferences.delete(REPEAT_DELIVERY_METHOD_COUNTER);
    }

    public int getDeliveryMethodCounter() {
        return mSharedPreferences.get(REPEAT_DELIVERY_METHOD_COUNTER, 0);
    }

    /**
     * Shows the alert while fewer than two repeat selections are counted, or once 30 days
     * (2,592,000,000 ms) have passed since the last INCREMENT selection. Example: counter 3 with
     * the last selection 10 days ago gives false; counter 3 with 31 days gives true.
     */
    public boolean needShowDeliveryMethodAlert() {
        int counter = getDeliveryMethodCounter();
        long lastDate = getLastDeliveryMethodSelectionDate().getTime();
        long currentDate = new Date().getTime();

        // 30 days in milliseconds
        long thirtyDays = 60L * 60 * 1000 * 24 * 30;

        return counter < 2 || (currentDate - lastDate) >= thirtyDays;
    }

    /**
     * Puts the new bank first, so the list runs most recent first, and replaceDuplicate drops any
     * older copy further back. Example with a cap of at least two: stored [A, B] and saving B
     * gives [B, A, B], then [B, A]. Relies on getSbpBanks returning a mutable list for add(0, …).
     */
    public void saveSbpBank(String bank) {
        List<String> banks = getSbpBanks();
        banks.add(0, bank);

        banks = replaceDuplicate(banks);

        Gson gson = new Gson();
        String banksString = gson.toJson(banks);
        mSharedPreferences.put(SBP_BANKS, banksString);
    }

    /**
     * Copies from the front, skipping values already copied, and stops at the third item. For
     * example, [B, A, C, D] becomes [B, A, C].
     */
    private List<String> replaceDuplicate(List<String> input) {
        // The constructor argument only sizes the backing array; the cap is enforced by the
        // counter below.
        final List<String> updated = new ArrayList<>(Const.MAX_NUMBER_SAVED_SBP_BANKS);
        int counter = 0;

        for (String bank : input) {
            if (updated.contains(bank)) {
                continue;
            } else {
                updated.add(bank);
            }

            // Counts only items actually added, so skipped duplicates do not use up the cap.
            counter++;
            if (counter == Const.MAX_NUMBER_SAVED_SBP_BANKS) {
                break;
            }
        }

        return updated;
    }

    /**
     * Returns a new empty list when nothing is stored or the JSON fails to parse; any Exception is
     * caught, not just Gson's.
     */
    public List<String> getSbpBanks() {
        String result = mSharedPreferences.get(SBP_BANKS, "");
        if (result == null || result.isEmpty()) {
            return new ArrayList<>();
        }

        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the List<String> type so Gson builds a list of
        // strings.
        Type type = new TypeToken<List<String>>() {
        }.getType();

        try {
            return gson.fromJson(result, type);

        } catch (Exception e) {
            NetworkHelper.logParsingError(e, getClass().getSimpleName());
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public void setLastLocation(Location location) {
        mLastLocation = location;
    }

    public Location getLastLocation() {
        return mLastLocation;
    }
}
