/*
 * Supplies an InviteFriendActivity with its dependencies. The two fields it inherits from the base
 * activity class are set through BaseActivity_MembersInjector, and the Picasso field is set here.
 * The three providers are fixed at construction and queried on every injectMembers call.
 */
package com.mirevia.sushimarket.presentation.screens.inviteFriend;

import com.mirevia.sushimarket.data.repository.ServerApiService;
import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.presentation.base.BaseActivity_MembersInjector;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteFriendActivity_MembersInjector implements MembersInjector<InviteFriendActivity> {
  private final Provider<ServerApiService> mServerApiServiceProvider;

  private final Provider<ApplicationSettings> applicationSettingsProvider;

  private final Provider<Picasso> picassoProvider;

  public InviteFriendActivity_MembersInjector(Provider<ServerApiService> mServerApiServiceProvider,
      Provider<ApplicationSettings> applicationSettingsProvider, Provider<Picasso> picassoProvider) {
    this.mServerApiServiceProvider = mServerApiServiceProvider;
    this.applicationSettingsProvider = applicationSettingsProvider;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<InviteFriendActivity> create(
      Provider<ServerApiService> mServerApiServiceProvider,
      Provider<ApplicationSettings> applicationSettingsProvider, Provider<Picasso> picassoProvider) {
    return new InviteFriendActivity_MembersInjector(mServerApiServiceProvider, applicationSettingsProvider, picassoProvider);
  }

  @Override
  public void injectMembers(InviteFriendActivity instance) {
    // Inherited fields go through the base class injector, so the same assignment logic serves
    // every activity built on that base. They are set before the activity's own Picasso field.
    BaseActivity_MembersInjector.injectMServerApiService(instance, mServerApiServiceProvider.get());
    BaseActivity_MembersInjector.injectApplicationSettings(instance, applicationSettingsProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  /**
   * Writes the field directly and can be called on its own, without the providers.
   */
  public static void injectPicasso(InviteFriendActivity instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
