/*
 * Lets the user pick a city, and optionally a country, from a searchable list, acting as the view
 * for CitiesPresenter. Taps, refreshes, retries and dialog choices go to the presenter, which
 * drives loading, empty, failure and dialog states back through the CitiesView methods. The search
 * item stays hidden while a load runs and reappears when setCities delivers data. When a store is
 * needed, ShopsActivity is started for a result, and the screen closes only once the presenter
 * reports a shop selected.
 */
package com.mirevia.sushimarket.screens.cities;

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
import com.mirevia.sushimarket.core.schemas.CityOutput;
import com.mirevia.sushimarket.core.schemas.Country;
import com.mirevia.sushimarket.core.schemas.StoreOutput;
import com.mirevia.sushimarket.presentation.dialogs.AlertDialogFactory;
import com.mirevia.sushimarket.dialogs.SetCountryBottomSheetDialog;
import com.mirevia.sushimarket.screens.base.BaseActivity;
import com.mirevia.sushimarket.screens.cities.adapter.CityAdapter;
import com.mirevia.sushimarket.screens.shops.ShopsActivity;
import com.mirevia.sushimarket.utils.UiUtils;
import com.mirevia.sushimarket.utils.YandexMetricaHelper;
import com.mirevia.sushimarket.views.NpaLinearLayoutManager;
import com.yandex.metrica.YandexMetrica;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class CitiesActivity extends BaseActivity implements CitiesView {

	private AlertDialog mDialog;

	/**
	 * Read by onCreateOptionsMenu to show or hide the search item, and changed only through
	 * showMenu, which also rebuilds the menu.
	 */
	private boolean mShowMenu = false;

	@InjectPresenter
	CitiesPresenter mCitiesPresenter;

	/**
	 * Created with an empty list when the field is initialised and never reassigned in this class.
	 */
	private CityAdapter mAdapter = new CityAdapter(new ArrayList<>());
	private SetCountryBottomSheetDialog countryBottomSheetDialog;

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
	 * Request code matched in onActivityResult to pick out the store picker's result.
	 */
	private static final int SHOP_ACTIVITY_CODE = 753;
	private View countryView;

	private CityAdapter.OnCityChangeListener mOnCityChangeListener = new CityAdapter.OnCityChangeListener() {
		@Override
		public void onCityChangeListener(CityOutput city) {
			mCitiesPresenter.onCitySelected(city);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The open-screen event is reported before super.onCreate, so it is sent on every
		// creation, including recreation from saved state.
		YandexMetrica.reportEvent(YandexMetricaHelper.OpenScreenEvent.OpenCitiesScreen.getName());
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cities);
		ButterKnife.bind(this);

		// Pull-to-refresh passes true, while the empty and failure labels below retry with false,
		// letting the presenter tell the two kinds of load apart.
		mSwipeRefreshLayout.setOnRefreshListener(() -> getCities(true));

		// The title view is inflated without a parent and placed in the action bar; it is kept in
		// a field because later calls rewrite its country label and click listener.
		countryView = LayoutInflater.from(this).inflate(R.layout.window_title, null);
		UiUtils.actionBar(getSupportActionBar(), R.drawable.ic_close_white, countryView);

		mAdapter.setOnCityChangeListener(mOnCityChangeListener);
		mRecyclerView.setLayoutManager(new NpaLinearLayoutManager(this));
		mRecyclerView.setItemAnimator(null);
		mRecyclerView.setAdapter(mAdapter);

		mEmptyList.setOnClickListener(view -> getCities(false));

		mFailLoad.setOnClickListener(view -> getCities(false));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.activity_cities_menu, menu);
		MenuItem searchItem = menu.findItem(R.id.activity_cities_search);
		// With mShowMenu starting false, the search item stays hidden until the first setCities
		// call.
		searchItem.setVisible(mShowMenu);
		SearchView searchView = (SearchView) searchItem.getActionView();
		searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextSubmit(String query) {
				// Submitting only drops focus, because filtering already ran as the text changed.
				searchView.clearFocus();
				return true;
			}

			@Override
			public boolean onQueryTextChange(String newText) {
				if (mAdapter != null) {
					mAdapter.getFilter().filter(newText);
				}
				return false;
			}
		});
		return super.onCreateOptionsMenu(menu);
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				// The home button, shown as a close icon, asks the presenter to restore the
				// previous country before the superclass handles the tap.
				mCitiesPresenter.setPreviousCountry();
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void showChangeCityDialog(CityOutput city) {
		// Kept so hideDialog can cancel it; OK commits the city and cancel asks the presenter to
		// hide the dialog.
		mDialog = AlertDialogFactory.show(
				this,
				getString(R.string.attention),
				getString(R.string.activity_cities_attention_for_change_city),
				getString(R.string.button_ok),
				getString(R.string.button_cancel),
				() -> mCitiesPresenter.setCity(city),
				() -> mCitiesPresenter.hideDialog()
				);
	}

	@Override
	public void hideDialog() {
		if (mDialog != null && mDialog.isShowing()) {
			mDialog.cancel();
		}
	}

	@Override
	public void onShowLoading(boolean show) {
		mProgressBar.setVisibility((show) ? View.VISIBLE : View.GONE);
	}

	@Override
	public void showRefreshing(boolean show) {
		mSwipeRefreshLayout.setRefreshing(show);
	}

	@Override
	public void showListEmpty(boolean show) {
		mEmptyList.setVisibility((show) ? View.VISIBLE : View.GONE);
	}

	@Override
	public void showFailLoad(boolean isShowFailLoad) {
		mFailLoad.setVisibility((isShowFailLoad) ? View.VISIBLE : View.GONE);
	}

	@Override
	public void setCities(List<CityOutput> cities) {
		mAdapter.setCities(cities);
		// A position of 0 or below causes no scroll, so a selection in the first row leaves the
		// list where it is.
		int position = mAdapter.positionSelectItem();
		if (position > 0) {
			mRecyclerView.getLayoutManager().scrollToPosition(position);
		}
		showMenu(true);
	}

	@Override
	public void clearCities() {
		if (mAdapter != null) {
			// Emptying the recycled pool before the data keeps row views built for the old list
			// from being reused.
			mRecyclerView.getRecycledViewPool().clear();
			mAdapter.clear();
		}
	}

	private void getCities(boolean isRefresh) {
		showMenu(false);
		mCitiesPresenter.getCities(isRefresh);
	}

	private void showMenu(boolean showMenu) {
		mShowMenu = showMenu;
		invalidateOptionsMenu();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Closes if the presenter reports a shop selected; otherwise it shows a toast and reopens
		// the picker, so the user returns there until a store is chosen.
		if (requestCode == SHOP_ACTIVITY_CODE) {
			if (mCitiesPresenter.isShopSelected()) {
				closeActivity();
			} else {
				Toast.makeText(this, getString(R.string.alert_please_select_store), Toast.LENGTH_SHORT).show();
				showShopsPicker();
			}
		}
	}

	@Override
	public void closeActivity() {
		finish();
	}

	@Override
	public void showShopsPicker() {
		Intent shopsIntent = new Intent(this, ShopsActivity.class);
		shopsIntent.putExtra("is_changing_delivery_method", true);
		shopsIntent.putExtra("is_close_after_pick", true);
		startActivityForResult(shopsIntent, SHOP_ACTIVITY_CODE);
	}

	@Override
	public void showDeliveryMethodAlert() {
		AlertDialogFactory.showDeliveryMethodAlert(this,
				getString(R.string.attention),
				getString(R.string.alert_pick_delivery_method),
				deliveryType -> mCitiesPresenter.onDeliveryMethodPicked(deliveryType));
	}

	@Override
	public void showCityStopListDialog(String messageCountryList) {
		// OK sets the order type with true and the pick-up button with false.
		mDialog = AlertDialogFactory.show(
				this,
				getString(R.string.attention),
				messageCountryList,
				getString(R.string.button_ok),
				getString(R.string.button_pick_order_by_self),
				() -> mCitiesPresenter.setOrderType(true),
				() -> mCitiesPresenter.setOrderType(false)
		);
	}

	@Override
	public void showSetCountry(String countryName) {
		TextView textView = countryView.findViewById(R.id.country);
		textView.setText(countryName);
	}

	@Override
	public void showCountries(Country[] countries) {
		// The sheet is built once from the first countries array; later calls reuse it and ignore
		// any new array.
		if (countryBottomSheetDialog == null) {
			countryBottomSheetDialog = new SetCountryBottomSheetDialog();
			countryBottomSheetDialog.setCountryList(Arrays.asList(countries));
			countryBottomSheetDialog.setCountryAction(country -> {
				TextView textView = countryView.findViewById(R.id.country);
				textView.setText(country.getName());
				mCitiesPresenter.setCountry(country);
				countryBottomSheetDialog.dismiss();
				return null;
			});
		}
		// Shows the sheet only when it is not already attached, so repeated calls do not add it
		// twice.
		if (!countryBottomSheetDialog.isAdded()) {
			countryBottomSheetDialog.show(getSupportFragmentManager(), countryBottomSheetDialog.getTag());
		}
	}

	@Override
	public void showCountySelector(boolean show) {
		// Makes the title a country picker, clickable with a chevron at the end, or inert with no
		// drawable.
		if (show) {
			countryView.setOnClickListener(view -> mCitiesPresenter.showCountryPicker());
			TextView textView = countryView.findViewById(R.id.country);
			textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_chevron_down, 0);
		} else {
			countryView.setOnClickListener(null);
			TextView textView = countryView.findViewById(R.id.country);
			textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
		}
	}

	@Override
	public void showConfirmPrevShopDialog(StoreOutput shopMessage) {
		String message = shopMessage.getName() + ", " + shopMessage.getAddress();
		// This dialog is not kept in mDialog, so hideDialog cannot close it; choose-other-shop
		// runs onStoreSelectClicked and yes confirms the shown store.
		AlertDialogFactory.show(this,
				getString(R.string.attention),
				getString(R.string.pickup_method_confirmation_alert, message),
				getString(R.string.button_choose_other_shop),
				getString(R.string.button_yes),
				() -> mCitiesPresenter.onStoreSelectClicked(), () -> mCitiesPresenter.onConfirmPickupShop(shopMessage));
	}

	@Override
	public void showError(int msg) {
		error(getString(msg));
	}

	/**
	 * OK retries the store list check through the presenter and cancel finishes the activity; like
	 * the pickup dialog, it is not stored in mDialog.
	 */
	private void error(String msg) {
		AlertDialogFactory.show(this,
				getString(R.string.attention),
				msg,
				getString(R.string.button_ok),
				getString(R.string.button_cancel),
				() -> mCitiesPresenter.onRetryShopListCheck(),
				this::finish);
	}

}
