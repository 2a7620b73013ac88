/*
 * Declares the calls a cities presenter makes on its screen: country and city lists, loading,
 * empty and failure states, dialogs, pickers, messages and closing. The interface-wide
 * AddToEndSingleStrategy keeps the latest call of each method for replay. The two SkipStrategy
 * methods reach only the views attached at call time.
 */
package com.mirevia.sushimarket.presentation.screens.cities;

import androidx.annotation.StringRes;

import com.mirevia.sushimarket.core.schemas.CityOutput;
import com.mirevia.sushimarket.core.schemas.Country;
import com.mirevia.sushimarket.core.schemas.StoreOutput;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface CitiesView extends MvpView {
    void showCountySelector(boolean isShow);

    void showCountries(List<Country> countries);

    void showSetCountry(String countryName);

    void showChangeCityDialog(CityOutput city);

    void hideDialog();

    void onShowLoading(boolean isShow);

    void showRefreshing(boolean isShow);

    void showListEmpty(boolean isShow);

    void setCities(List<CityOutput> cities);

    void clearCities();

    void showFailLoad(boolean isShow);

    @StateStrategyType(SkipStrategy.class)
    void showShopsPicker();

    void showAddressesPicker(boolean isAuthorized);

    /**
     * resId is a string resource id, enforced by the StringRes lint check.
     */
    void showToast(@StringRes int resId);

    void closeActivity();

    void showDeliveryMethodAlert();

    @StateStrategyType(SkipStrategy.class)
    void showConfirmPrevShopDialog(StoreOutput store);

    void showError(@StringRes int resId);

    void showCityStopListDialog(String onStopReason);
}
