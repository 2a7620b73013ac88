/*
 * Injects four dependencies into a BasePaymentMethodPresenter: the server API service, the
 * settings manager, the cart manager and an Android Context. The class is generic over the
 * presenter's view type, so one injector shape serves any view that extends
 * BasePaymentMethodsView. create takes the four providers in a fixed order and the private
 * constructor keeps them. injectMembers then reads each provider once and routes the value through
 * the matching static setter, in the same order as the constructor arguments.
 */
package com.mirevia.sushimarket.presentation.base.paymentMethod;

import android.content.Context;

import com.mirevia.sushimarket.data.repository.ServerApiCoroutinesService;
import com.mirevia.sushimarket.managers.CartManager;
import com.mirevia.sushimarket.managers.SettingsManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BasePaymentMethodPresenter_MembersInjector<View extends BasePaymentMethodsView> implements MembersInjector<BasePaymentMethodPresenter<View>> {
  private final Provider<ServerApiCoroutinesService> serverApiServiceProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<CartManager> cartManagerProvider;

  private final Provider<Context> contextProvider;

  /**
   * Each provider is kept as given and queried only when injectMembers runs, so building the
   * injector creates no dependency.
   */
  private BasePaymentMethodPresenter_MembersInjector(
      Provider<ServerApiCoroutinesService> serverApiServiceProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<CartManager> cartManagerProvider, Provider<Context> contextProvider) {
    this.serverApiServiceProvider = serverApiServiceProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(BasePaymentMethodPresenter<View> instance) {
    injectServerApiService(instance, serverApiServiceProvider.get());
    injectSettingsManager(instance, settingsManagerProvider.get());
    injectCartManager(instance, cartManagerProvider.get());
    // Context comes last, so if an earlier provider throws, context keeps whatever value it held
    // before the call.
    injectContext(instance, contextProvider.get());
  }

  public static <View extends BasePaymentMethodsView> MembersInjector<BasePaymentMethodPresenter<View>> create(
      Provider<ServerApiCoroutinesService> serverApiServiceProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<CartManager> cartManagerProvider, Provider<Context> contextProvider) {
    // The explicit <View> ties the new injector to the caller's view type, so the result matches
    // MembersInjector<BasePaymentMethodPresenter<View>> without an unchecked cast.
    return new BasePaymentMethodPresenter_MembersInjector<View>(serverApiServiceProvider, settingsManagerProvider, cartManagerProvider, contextProvider);
  }

  public static <View extends BasePaymentMethodsView> void injectServerApiService(
      BasePaymentMethodPresenter<View> instance, ServerApiCoroutinesService serverApiService) {
    instance.serverApiService = serverApiService;
  }

  public static <View extends BasePaymentMethodsView> void injectSettingsManager(
      BasePaymentMethodPresenter<View> instance, SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }

  public static <View extends BasePaymentMethodsView> void injectCartManager(
      BasePaymentMethodPresenter<View> instance, CartManager cartManager) {
    instance.cartManager = cartManager;
  }

  public static <View extends BasePaymentMethodsView> void injectContext(
      BasePaymentMethodPresenter<View> instance, Context context) {
    instance.context = context;
  }
}
