package com.mirevia.sushimarket.screens.cities;

import androidx.annotation.StringRes;
import com.mirevia.sushimarket.core.schemas.CityOutput;
import com.mirevia.sushimarket.core.schemas.Country;
import com.mirevia.sushimarket.core.schemas.StoreOutput;
import java.util.List;
import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/**
 * The city picker as CitiesPresenter drives it: countries, cities, then the order method and store.
 * The latest call of each method is kept and replayed.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface CitiesView extends MvpView {
    void showChangeCityDialog(CityOutput city);
    void hideDialog();
    void onShowLoading(boolean show);
    void showRefreshing(boolean show);
    void showListEmpty(boolean show);
    void showFailLoad(boolean isShowFailLoad);
    void setCities(List<CityOutput> cities);
    void clearCities();
    void closeActivity();
    void showShopsPicker();
    void showDeliveryMethodAlert();
    void showCityStopListDialog(String messageCountryList);
    void showSetCountry(String countryName);
    void showCountries(Country[] countries);
    void showCountySelector(boolean show);
    void showConfirmPrevShopDialog(StoreOutput shopMessage);
    void showError(@StringRes int msg);
}
