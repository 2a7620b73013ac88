package com.mirevia.sushimarket.managers.addresses;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mirevia.sushimarket.core.schemas.responses.CalculateDeliveryMethodResponse;
import com.mirevia.sushimarket.managers.SharedPreferencesManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * The screens.* flow's saved delivery addresses, kept in the preferences, and which of them is the
 * default one (-1: none). addressIndexChanged tells when the default one changes; calculateDelivery
 * holds the delivery terms last worked out for an address being saved.
 */
public class ApplicationAddresses {

    private static final String ADDRESSES = "gen1_addresses";
    private static final String DEFAULT_ADDRESS_INDEX = "gen1_default_address_index";

    private final SharedPreferencesManager mPreferences;
    private final Gson mGson = new Gson();
    private final PublishSubject<Integer> mAddressIndexChanged = PublishSubject.create();
    private final List<Address> mAddresses = new ArrayList<>();
    private CalculateDeliveryMethodResponse.Result mCalculateDelivery;

    public ApplicationAddresses(SharedPreferencesManager preferences) {
        mPreferences = preferences;
        String json = preferences.get(ADDRESSES, (String) null);
        if (json != null) {
            List<Address> stored = mGson.fromJson(json, new TypeToken<List<Address>>() {}.getType());
            if (stored != null) {
                mAddresses.addAll(stored);
            }
        }
    }

    public List<Address> getAddressList() {
        return new ArrayList<>(mAddresses);
    }

    public int getAddressCount() {
        return mAddresses.size();
    }

    /**
     * Null for an index outside the list.
     */
    public Address getAddressByIndex(int index) {
        return index >= 0 && index < mAddresses.size() ? mAddresses.get(index) : null;
    }

    public int getDefaultAddressIndex() {
        return mPreferences.get(DEFAULT_ADDRESS_INDEX, -1);
    }

    public void setDefaultAddressIndex(int index) {
        mPreferences.put(DEFAULT_ADDRESS_INDEX, index);
        mAddressIndexChanged.onNext(index);
    }

    public Observable<Integer> addressIndexChanged() {
        return mAddressIndexChanged;
    }

    /**
     * Adds the address; with makeDefault it becomes the default one.
     */
    public Observable<Address> save(Address address, boolean makeDefault) {
        return Observable.fromCallable(() -> {
            mAddresses.add(address);
            store();
            if (makeDefault) {
                setDefaultAddressIndex(mAddresses.size() - 1);
            }
            return address;
        });
    }

    /**
     * Puts the address in place of the one at index.
     */
    public Observable<Address> edit(int index, Address address) {
        return Observable.fromCallable(() -> {
            mAddresses.set(index, address);
            store();
            if (index == getDefaultAddressIndex()) {
                mAddressIndexChanged.onNext(index);
            }
            return address;
        });
    }

    /**
     * Removing the default address leaves none as default; the default one after it moves up.
     */
    public void removeAddress(int index) {
        if (index < 0 || index >= mAddresses.size()) {
            return;
        }
        mAddresses.remove(index);
        store();
        int defaultIndex = getDefaultAddressIndex();
        if (defaultIndex == index) {
            setDefaultAddressIndex(-1);
        } else if (defaultIndex > index) {
            setDefaultAddressIndex(defaultIndex - 1);
        }
    }

    public CalculateDeliveryMethodResponse.Result getCalculateDelivery() {
        return mCalculateDelivery;
    }

    public void setCalculateDelivery(CalculateDeliveryMethodResponse.Result calculateDelivery) {
        mCalculateDelivery = calculateDelivery;
    }

    private void store() {
        mPreferences.put(ADDRESSES, mGson.toJson(mAddresses));
    }
}
