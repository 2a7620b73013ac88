/*
 * Lets the user pick a city within a country, with a search filter, pull-to-refresh, empty and
 * failed-load placeholders and a country picker in the action bar title, and then continues to
 * shop or address selection. Taps, menu events and bottom-sheet callbacks go to mCitiesPresenter,
 * which drives the screen back through CitiesView methods such as setCities, showChangeCityDialog
 * or showShopsPicker. showMenu sets mShowMenu and invalidateOptionsMenu makes onCreateOptionsMenu
 * reread it. Results from ShopsActivity and AddressActivity return through onActivityResult,
 * matched by request code.
 */
package com.mirevia.sushimarket.presentation.screens.cities;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.core.schemas.AddressOutput;
import com.mirevia.sushimarket.core.schemas.CityOutput;
import com.mirevia.sushimarket.core.schemas.Country;
import com.mirevia.sushimarket.core.schemas.StoreOutput;
import com.mirevia.sushimarket.presentation.adapters.CityAdapter;
import com.mirevia.sushimarket.presentation.adapters.utils.WrapContentLinearLayoutManager;
import com.mirevia.sushimarket.presentation.base.BaseActivity;
import com.mirevia.sushimarket.presentation.dialogs.AlertDialogFactory;
import com.mirevia.sushimarket.presentation.dialogs.CountryBottomSheet;
import com.mirevia.sushimarket.presentation.screens.address.AddressActivity;
import com.mirevia.sushimarket.presentation.screens.addresses.AddressesBottomSheet;
import com.mirevia.sushimarket.screens.shops.ShopsActivity;
import com.mirevia.sushimarket.utils.UiUtils;
import com.mirevia.sushimarket.utils.YandexMetricaHelper;
import com.mirevia.sushimarket.utils.analytics.enumerations.AnalyticsScreen;
import com.yandex.metrica.YandexMetrica;

import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class CitiesActivity extends BaseActivity implements CitiesView,
        CountryBottomSheet.CountryCallback, AddressesBottomSheet.AddressesCallback {

  @BindView(R.id.activity_cities_progressbar)
  ProgressBar mProgressBar;
  @BindView(R.id.activity_cities_refresh_layout)
  SwipeRefreshLayout mSwipeRefreshLayout;
  @BindView(R.id.activity_cities_recycler_view)
  RecyclerView mRecyclerView;
  @BindView(R.id.activity_cities_empty_list)
  TextView mEmptyList;
  @BindView(R.id.activity_cities_fail_load)
  TextView mFailLoad;

  /**
   * Starts false, so the search item stays hidden until setCities has filled the list;
   * getCountries turns it off again while reloading.
   */
  private boolean mShowMenu = false;
  /**
   * Inflated in onCreate and placed in the action bar, so methods that read it must not run before
   * onCreate.
   */
  private View countryView;

  /**
   * Created once with the activity and reused for every country pick.
   */
  private final CountryBottomSheet countryBottomSheet =  CountryBottomSheet
          .getInstance(true);

  /**
   * Filled by CitiesActivity$$PresentersBinder.bind and never assigned in this class.
   */
  @InjectPresenter
  CitiesPresenter mCitiesPresenter;

  private CityAdapter mAdapter = new CityAdapter(new ArrayList<>());
  private AlertDialog mDialog;
  private AddressesBottomSheet addressesBottomSheet;

  private CityAdapter.OnCityChangeListener mOnCityChangeListener =
    new CityAdapter.OnCityChangeListener() {
      @Override
      public void onCityChangeListener(CityOutput cityOutput) {
        mCitiesPresenter.onCitySelected(cityOutput);
      }
    };

  @Override
  public AnalyticsScreen getAnalyticsScreen() {
    return null;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {

    YandexMetrica.reportEvent(YandexMetricaHelper.OpenScreenEvent.OpenCitiesScreen.getIdentifier());

    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_cities);
    // Must follow setContentView, because the views bound here are looked up in the content just
    // set; every view field is null before this call.
    ButterKnife.bind(this);

    // A swipe passes true while the placeholder taps below pass false, so the presenter can tell
    // the two kinds of reload apart.
    mSwipeRefreshLayout.setOnRefreshListener(() -> getCountries(true));

    countryView = LayoutInflater.from(this).inflate(R.layout.window_title, null);
    UiUtils.actionBar(getSupportActionBar(), R.drawable.ic_close_big, countryView);

    mAdapter.setOnCityChangeListener(mOnCityChangeListener);
    mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
    // With no item animator, list changes such as filtering and clearing appear at once, without
    // change animations.
    mRecyclerView.setItemAnimator(null);
    mRecyclerView.setAdapter(mAdapter);

    mEmptyList.setOnClickListener(view -> {
      getCountries(false);
    });

    mFailLoad.setOnClickListener(view -> {
      getCountries(false);
    });
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.activity_cities_menu, menu);

    MenuItem item = menu.findItem(R.id.activity_cities_search);
    // Runs again after every invalidateOptionsMenu, so visibility follows the value of mShowMenu
    // at that moment.
    item.setVisible(mShowMenu);

    SearchView searchView = (SearchView) item.getActionView();
    searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
      @Override
      public boolean onQueryTextSubmit(String query) {
        // Submit only drops focus, which hides the keyboard; filtering has already happened in
        // onQueryTextChange.
        searchView.clearFocus();
        return true;
      }

      @Override
      public boolean onQueryTextChange(String newText) {
        if (mAdapter != null) mAdapter.getFilter().filter(newText);
        // Every keystroke refilters the adapter; returning false leaves the SearchView free to run
        // its default handling.
        return false;
      }
    });

    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      // The presenter is told before super runs, so the base class's own handling of the home
      // button still applies afterwards.
      mCitiesPresenter.setPreviousCountry();
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void showChangeCityDialog(CityOutput city) {
    // Kept in mDialog so hideDialog can cancel it. OK sets the city, and cancel asks the presenter
    // to hide the dialog.
    mDialog = AlertDialogFactory.show(this,
      getString(R.string.attention),
      getString(R.string.activity_cities_attention_for_change_city),
      getString(R.string.button_ok),
      getString(R.string.button_cancel),
      () -> mCitiesPresenter.setCity(city),
      () -> mCitiesPresenter.hideDialog());
  }

  @Override
  public void hideDialog() {
    // Does nothing when no dialog has been made yet or it is no longer showing.
    if (mDialog != null && mDialog.isShowing()) {
      mDialog.cancel();
    }
  }

  @Override
  public void onShowLoading(boolean show) {
    mProgressBar.setVisibility(show ? View.VISIBLE : View.GONE);
  }

  @Override
  public void showRefreshing(boolean show) {
    mSwipeRefreshLayout.setRefreshing(show);
  }

  @Override
  public void showListEmpty(boolean show) {
    mEmptyList.setVisibility(show ? View.VISIBLE : View.GONE);
  }

  @Override
  public void showFailLoad(boolean show) {
    mFailLoad.setVisibility(show ? View.VISIBLE : View.GONE);
  }

  @Override
  public void setCities(List<CityOutput> cities) {
    mAdapter.setCities(cities);
    int positionSelectItem = mAdapter.positionSelectItem();
    // Only a position above 0 scrolls. A selected city at index 7 scrolls to row 7, while index 0
    // is already at the top and any negative result is skipped.
    if (positionSelectItem > 0) mRecyclerView.getLayoutManager().scrollToPosition(positionSelectItem);

    showMenu(true);
  }

  @Override
  public void clearCities() {
    if (mAdapter != null) {
      // Discards cached item views before the adapter is emptied, so rows built for the old list
      // are not reused.
      mRecyclerView.getRecycledViewPool().clear();
      mAdapter.clear();
    }
  }

  private void getCountries(boolean showRefresh) {
    // Hides search first so filtering cannot run on a list that is about to be reloaded; setCities
    // shows it again.
    showMenu(false);
    mCitiesPresenter.getCountries(showRefresh);
  }

  private void showMenu(boolean show) {
    mShowMenu = show;
    invalidateOptionsMenu();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // 300: shop picker, 200: address screen
    if (requestCode == 300) {
      // resultCode and data are ignored and the presenter decides. If no shop is selected, a toast
      // appears and ShopsActivity opens again, so the user keeps returning to the picker until a
      // shop is chosen.
      if (mCitiesPresenter.isShopSelected()) closeActivity();
      else {
        Toast.makeText(this, getString(R.string.alert_please_select_store), Toast.LENGTH_SHORT).show();
        showShopsPicker();
      }
    } else if (requestCode == 200) {
      // If the addresses bottom sheet is still open, it is only dismissed, allowing state loss.
      // The presenter hears that an address was chosen only when no sheet is open.
      if (addressesBottomSheet != null && addressesBottomSheet.isAdded())
        addressesBottomSheet.dismissAllowingStateLoss();
      else mCitiesPresenter.onAddressSelected();
    }
  }

  @Override
  public void closeActivity() {
    finish();
  }

  @Override
  public void showShopsPicker() {
    Intent intent = new Intent(this, ShopsActivity.class);
    intent.putExtra("is_changing_delivery_method", true);
    intent.putExtra("is_close_after_pick", true);
    this.startActivityForResult(intent, 300);
  }

  @Override
  public void showAddressesPicker(boolean isAuthorized) {
    if (isAuthorized) {

      // A sheet that is already open is left as is rather than stacking a second one. Users who
      // are not authorized get AddressActivity under request code 200 instead.
      if (addressesBottomSheet != null && addressesBottomSheet.isAdded()) return;

      addressesBottomSheet = AddressesBottomSheet.newInstance(false);
      addressesBottomSheet.show(getSupportFragmentManager(), "AddressesBottomSheet");

    } else startActivityForResult(new Intent(this, AddressActivity.class), 200);
  }

  @Override
  public void showToast(int messageId) {
    Toast.makeText(this, getString(messageId), Toast.LENGTH_SHORT).show();
  }

  @Override
  public void showDeliveryMethodAlert() {
    AlertDialogFactory.showDeliveryMethodAlert(this, getString(R.string.attention),
            getString(R.string.alert_pick_delivery_method), deliveryMethod -> {
      mCitiesPresenter.onDeliveryMethodPicked(deliveryMethod);
    });
  }

  @Override
  public void showCityStopListDialog(String onStopReason) {
    // OK passes true to setOrderType and the self-pickup button passes false. The dialog is kept
    // in mDialog so hideDialog can close it.
    mDialog = AlertDialogFactory.show(this, getString(R.string.attention),
            onStopReason, getString(R.string.button_ok),
            getString(R.string.button_pick_order_by_self),
            () -> {
              mCitiesPresenter.setOrderType(true);
            }, () -> {
              mCitiesPresenter.setOrderType(false);
            });
  }

  @Override
  public void showSetCountry(String name) {
    ((TextView) countryView.findViewById(R.id.country)).setText(name);
  }

  @Override
  public void showCountries(List<Country> countries) {
    countryBottomSheet.setCountryList(countries);
    // The list is always replaced, but show runs only when the sheet is not already added, so a
    // repeated call does not add it a second time.
    if (!countryBottomSheet.isAdded())
      countryBottomSheet.show(getSupportFragmentManager(), countryBottomSheet.getTag());
  }

  @Override
  public void onValueSelected(Country country) {
    ((TextView) countryView.findViewById(R.id.country)).setText(country.getName());
    mCitiesPresenter.setCountry(country);
    countryBottomSheet.dismiss();
  }

  @Override
  public void showCountySelector(boolean show) {
      // When shown, the title opens the country picker on tap and gets a down chevron. When
      // hidden, the click listener and all compound drawables are removed, so the title becomes
      // plain text.
      if (show) {
        countryView.setOnClickListener(view -> mCitiesPresenter.showCountryPicker());
        ((TextView)countryView.findViewById(R.id.country))
                .setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                        R.drawable.ic_chevron_down, 0);
      } else {
        countryView.setOnClickListener(null);
        ((TextView)countryView.findViewById(R.id.country))
                .setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
      }
  }

  @Override
  public void showConfirmPrevShopDialog(StoreOutput store) {
    String name = store.getName();
    String address = store.getAddress();

    // The store's name and address are joined with a comma for the message, e.g. Central and Main
    // St 1 become "Central, Main St 1". This dialog is not kept in mDialog, so hideDialog does not
    // close it.
    AlertDialogFactory.show(this, getString(R.string.attention),
            getString(R.string.pickup_method_confirmation_alert, name + ", " + address),
            getString(R.string.button_choose_other_shop), getString(R.string.button_yes),
            () -> {
              mCitiesPresenter.onStoreSelectClicked();
            }, () -> {
              mCitiesPresenter.onConfirmPickupShop(store);
            });
  }

  @Override
  public void showError(int message) {
    error(getString(message));
  }

  private void error(String message) {
    // OK retries the shop list check and cancel finishes the activity.
    AlertDialogFactory.show(this, getString(R.string.attention),
            message, getString(R.string.button_ok),
            getString(R.string.button_cancel),
            () -> {
              mCitiesPresenter.onRetryShopListCheck();
            }, this::finish);
  }

  @Override
  public void onAddressPicked(AddressOutput address) {
    // Only the fact that an address was picked reaches the presenter; the AddressOutput itself is
    // not passed on.
    mCitiesPresenter.onAddressSelected();
  }

  @Override
  public void goToNewAddress(AddressOutput address) {
    // Opens AddressActivity under request code 200, so on return onActivityResult dismisses the
    // addresses sheet if it is still open.
    startActivityForResult(new Intent(this, AddressActivity.class), 200);
  }
}
