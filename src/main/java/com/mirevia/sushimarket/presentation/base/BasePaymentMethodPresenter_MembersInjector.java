/*
 * Fills a payment-method presenter's server service, application settings and context fields from
 * three providers. injectMembers takes one value from each provider per call and assigns them in a
 * fixed order through the static helpers. Those helpers can also be called on their own to set one
 * field directly, without any provider.
 */
package com.mirevia.sushimarket.presentation.base;

import android.content.Context;

import com.mirevia.sushimarket.data.repository.ServerApiCoroutinesService;
import com.mirevia.sushimarket.managers.ApplicationSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The View type parameter only ties this injector to presenters whose view is a
 * BasePaymentMethodsView; nothing in the class reads it.
 */
public final class BasePaymentMethodPresenter_MembersInjector<View extends BasePaymentMethodsView> implements MembersInjector<BasePaymentMethodPresenter<View>> {
    private final Provider<ServerApiCoroutinesService> serverApiCoroutinesServiceProvider;

    private final Provider<ApplicationSettings> applicationSettingsProvider;

    private final Provider<Context> contextProvider;

    public BasePaymentMethodPresenter_MembersInjector(Provider<ServerApiCoroutinesService> serverApiCoroutinesServiceProvider,
                                                      Provider<ApplicationSettings> applicationSettingsProvider,
                                                      Provider<Context> contextProvider) {
        this.serverApiCoroutinesServiceProvider = serverApiCoroutinesServiceProvider;
        this.applicationSettingsProvider = applicationSettingsProvider;
        this.contextProvider = contextProvider;
    }

    /**
     * Static factory equal to the constructor, with View inferred at the call site.
     */
    public static <View extends BasePaymentMethodsView> MembersInjector<BasePaymentMethodPresenter<View>> create(Provider<ServerApiCoroutinesService> serverApiCoroutinesServiceProvider,
                                                                                                                Provider<ApplicationSettings> applicationSettingsProvider,
                                                                                                                Provider<Context> contextProvider) {
        return new BasePaymentMethodPresenter_MembersInjector<View>(serverApiCoroutinesServiceProvider, applicationSettingsProvider, contextProvider);
    }

    @Override
    public void injectMembers(BasePaymentMethodPresenter<View> instance) {
        // Each provider's get() runs once per presenter, so whether two presenters share the same
        // service, settings or context depends on how the providers are scoped.
        injectServerApiCoroutinesService(instance, serverApiCoroutinesServiceProvider.get());
        injectApplicationSettings(instance, applicationSettingsProvider.get());
        injectContext(instance, contextProvider.get());
    }

    /**
     * Writes the field directly, so the presenter's field must stay non-private for this helper to
     * compile.
     */
    public static <View extends BasePaymentMethodsView> void injectServerApiCoroutinesService(BasePaymentMethodPresenter<View> instance, ServerApiCoroutinesService serverApiCoroutinesService) {
        instance.serverApiCoroutinesService = serverApiCoroutinesService;
    }

    public static <View extends BasePaymentMethodsView> void injectApplicationSettings(BasePaymentMethodPresenter<View> instance, ApplicationSettings applicationSettings) {
        instance.applicationSettings = applicationSettings;
    }

    public static <View extends BasePaymentMethodsView> void injectContext(BasePaymentMethodPresenter<View> instance, Context context) {
        instance.context = context;
    }
}
