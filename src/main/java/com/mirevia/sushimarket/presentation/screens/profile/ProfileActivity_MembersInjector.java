/*
 * Injects a ProfileActivity across its class hierarchy from six Dagger providers. injectMembers
 * resolves each provider once per call and passes each value to the setter of the class that
 * declares the field. BaseActivity_MembersInjector sets the server API service and one settings
 * field. NavigationActivity_MembersInjector sets the second settings field, the cart manager and
 * the timer manager. The local injectPicasso sets the Picasso field. Fields are set from the base
 * class down, following the class hierarchy.
 */
package com.mirevia.sushimarket.presentation.screens.profile;

import com.mirevia.sushimarket.data.repository.ServerApiService;
import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.managers.CartManager;
import com.mirevia.sushimarket.managers.TimerManager;
import com.mirevia.sushimarket.presentation.base.BaseActivity_MembersInjector;
import com.mirevia.sushimarket.presentation.screens.navigation.NavigationActivity_MembersInjector;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileActivity_MembersInjector implements MembersInjector<ProfileActivity> {
  private final Provider<ServerApiService> mServerApiServiceProvider;

  private final Provider<ApplicationSettings> applicationSettingsProvider;

  /**
   * A second ApplicationSettings provider, separate from the one above, because two settings
   * fields sit at different levels of the hierarchy. Each field is fed from its own provider, so
   * the two can hold distinct objects when the providers are unscoped.
   */
  private final Provider<ApplicationSettings> mApplicationSettingsProvider;

  private final Provider<CartManager> cartManagerProvider;

  private final Provider<TimerManager> mTimerManagerProvider;

  private final Provider<Picasso> picassoProvider;

  public ProfileActivity_MembersInjector(Provider<ServerApiService> mServerApiServiceProvider,
      Provider<ApplicationSettings> applicationSettingsProvider,
      Provider<ApplicationSettings> mApplicationSettingsProvider,
      Provider<CartManager> cartManagerProvider, Provider<TimerManager> mTimerManagerProvider,
      Provider<Picasso> picassoProvider) {
    this.mServerApiServiceProvider = mServerApiServiceProvider;
    this.applicationSettingsProvider = applicationSettingsProvider;
    this.mApplicationSettingsProvider = mApplicationSettingsProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.mTimerManagerProvider = mTimerManagerProvider;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<ProfileActivity> create(
      Provider<ServerApiService> mServerApiServiceProvider,
      Provider<ApplicationSettings> applicationSettingsProvider,
      Provider<ApplicationSettings> mApplicationSettingsProvider,
      Provider<CartManager> cartManagerProvider, Provider<TimerManager> mTimerManagerProvider,
      Provider<Picasso> picassoProvider) {
    return new ProfileActivity_MembersInjector(mServerApiServiceProvider, applicationSettingsProvider, mApplicationSettingsProvider, cartManagerProvider, mTimerManagerProvider, picassoProvider);
  }

  @Override
  public void injectMembers(ProfileActivity instance) {
    BaseActivity_MembersInjector.injectMServerApiService(instance, mServerApiServiceProvider.get());
    BaseActivity_MembersInjector.injectApplicationSettings(instance, applicationSettingsProvider.get());
    NavigationActivity_MembersInjector.injectMApplicationSettings(instance, mApplicationSettingsProvider.get());
    NavigationActivity_MembersInjector.injectCartManager(instance, cartManagerProvider.get());
    NavigationActivity_MembersInjector.injectMTimerManager(instance, mTimerManagerProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  /**
   * Assigns only the field declared on ProfileActivity itself; inherited fields are set through
   * the base injectors.
   */
  public static void injectPicasso(ProfileActivity instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
