/*
 * Injects an InviteFriendActivity. The two fields it inherits from BaseActivity are set through
 * BaseActivity_MembersInjector's static setters, and its own picasso field is set by
 * injectPicasso. Each injectMembers call queries each provider once, in the order API service,
 * settings, Picasso, so the base fields are assigned before the subclass field.
 */
package com.mirevia.sushimarket.screens.invitefriend;

import com.mirevia.sushimarket.core.network.ServerApiService;
import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.screens.base.BaseActivity_MembersInjector;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InviteFriendActivity_MembersInjector implements MembersInjector<InviteFriendActivity> {
  // This and the next provider supply fields declared in BaseActivity, not in
  // InviteFriendActivity.
  private final Provider<ServerApiService> mServerApiServiceProvider;

  private final Provider<ApplicationSettings> mApplicationSettingsProvider;

  private final Provider<Picasso> picassoProvider;

  public InviteFriendActivity_MembersInjector(
      Provider<ServerApiService> mServerApiServiceProvider,
      Provider<ApplicationSettings> mApplicationSettingsProvider,
      Provider<Picasso> picassoProvider) {
    this.mServerApiServiceProvider = mServerApiServiceProvider;
    this.mApplicationSettingsProvider = mApplicationSettingsProvider;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<InviteFriendActivity> create(
      Provider<ServerApiService> mServerApiServiceProvider,
      Provider<ApplicationSettings> mApplicationSettingsProvider,
      Provider<Picasso> picassoProvider) {
    return new InviteFriendActivity_MembersInjector(mServerApiServiceProvider, mApplicationSettingsProvider, picassoProvider);
  }

  @Override
  public void injectMembers(InviteFriendActivity instance) {
    // Hands inherited fields to the base class's static setters instead of assigning them here.
    BaseActivity_MembersInjector.injectMServerApiService(instance, mServerApiServiceProvider.get());
    BaseActivity_MembersInjector.injectMApplicationSettings(instance, mApplicationSettingsProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  // Writes the package-visible field directly; it can be called alone to replace only the Picasso
  // instance.
  public static void injectPicasso(InviteFriendActivity instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
