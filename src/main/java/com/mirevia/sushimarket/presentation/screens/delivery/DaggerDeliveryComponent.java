/*
 * Builds the delivery screen's component from a location service module and an app-wide component,
 * then uses it to inject a DeliveryConditionsPresenter. The builder collects both inputs, and
 * build checks that both were supplied before it creates the component. inject takes the
 * presenter's settings manager and server API service from the app component, and its location
 * service from the module.
 */
package com.mirevia.sushimarket.presentation.screens.delivery;

import com.mirevia.sushimarket.di.AppComponent;
import com.mirevia.sushimarket.di.modules.services.LocationServiceModule;
import com.mirevia.sushimarket.di.modules.services.LocationServiceModule_ProvideLocationServiceFactory;

import dagger.internal.Preconditions;

public final class DaggerDeliveryComponent {
  private DaggerDeliveryComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  private static final class DeliveryComponentImpl implements DeliveryComponent {
    private final DeliveryComponentImpl deliveryComponentImpl = this;

    private final LocationServiceModule locationServiceModule;

    private final AppComponent appComponent;

    DeliveryComponentImpl(LocationServiceModule locationServiceModuleParam,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.locationServiceModule = locationServiceModuleParam;

    }

    @Override
    public void inject(DeliveryConditionsPresenter presenter) {
      injectDeliveryConditionsPresenter(presenter);
    }

    private DeliveryConditionsPresenter injectDeliveryConditionsPresenter(
        DeliveryConditionsPresenter instance) {
      // checkNotNullFromComponent throws if the app component returns null for this binding or the
      // next one. So this path cannot leave the presenter with a null settings manager or server
      // API service.
      DeliveryConditionsPresenter_MembersInjector.injectSettingsManager(instance, Preconditions.checkNotNullFromComponent(appComponent.provideSettingsManager()));
      DeliveryConditionsPresenter_MembersInjector.injectServerApiService(instance, Preconditions.checkNotNullFromComponent(appComponent.provideServerApiCoroutinesService()));
      // The location service is taken from the module on every inject call, and nothing here keeps
      // it between calls. Two presenters may therefore get different instances unless the module
      // itself returns the same one.
      DeliveryConditionsPresenter_MembersInjector.injectLocationService(instance, LocationServiceModule_ProvideLocationServiceFactory.provideLocationService(locationServiceModule));
      return instance;
    }
  }

  public static final class Builder {
    private LocationServiceModule locationServiceModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder locationServiceModule(LocationServiceModule locationServiceModule) {
      this.locationServiceModule = Preconditions.checkNotNull(locationServiceModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both setters reject null at once, and build rejects any input that was never set. A
     * half-configured builder therefore fails here rather than when a presenter is injected.
     */
    public DeliveryComponent build() {
      Preconditions.checkBuilderRequirement(locationServiceModule, LocationServiceModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DeliveryComponentImpl(locationServiceModule, appComponent);
    }
  }
}
