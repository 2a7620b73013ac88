/*
 * Builds the object graph for the delivery screen. A Builder collects an AppComponent and a
 * LocationServiceModule, and build() wraps them in a private implementation whose inject method
 * fills a DeliveryPresenter. Settings and the server API service come from the AppComponent. The
 * location service is asked from the module on each injection, and nothing is cached between
 * inject calls.
 */
package com.mirevia.sushimarket.screens.delivery;

import com.mirevia.sushimarket.application.builder.AppComponent;
import com.mirevia.sushimarket.application.builder.modules.services.LocationServiceModule;
import com.mirevia.sushimarket.application.builder.modules.services.LocationServiceModule_ProvideLocationServiceFactory;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "rawtypes",
    "unchecked"
})
public final class DaggerDeliveryComponent {
  private DaggerDeliveryComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  private static final class DeliveryComponentImpl implements DeliveryComponent {
    private final LocationServiceModule locationServiceModule;

    private final DeliveryComponentImpl deliveryComponentImpl = this;

    private final AppComponent appComponent;

    private DeliveryComponentImpl(LocationServiceModule locationServiceModuleParam,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.locationServiceModule = locationServiceModuleParam;
    }

    @Override
    public void inject(DeliveryPresenter presenter) {
      injectDeliveryPresenter(presenter);
    }

    private DeliveryPresenter injectDeliveryPresenter(DeliveryPresenter instance) {
      // checkNotNullFromComponent throws at once if the AppComponent returns null, rather than
      // leaving the presenter with a null field that fails later.
      DeliveryPresenter_MembersInjector.injectApplicationSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.provideApplicationSettings()));
      DeliveryPresenter_MembersInjector.injectServerApiService(instance, Preconditions.checkNotNullFromComponent(appComponent.provideServerApiService()));
      // The factory calls into the module on each injection, so whether two presenters get one
      // shared location service is up to the module method.
      DeliveryPresenter_MembersInjector.injectLocationService(instance, LocationServiceModule_ProvideLocationServiceFactory.provideLocationService(locationServiceModule));
      return instance;
    }
  }

  public static final class Builder {
    private LocationServiceModule locationServiceModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder locationServiceModule(LocationServiceModule locationServiceModule) {
      // A null argument throws here at the setter call, which points at the faulty caller more
      // directly than a failure inside build().
      this.locationServiceModule = Preconditions.checkNotNull(locationServiceModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public DeliveryComponent build() {
      // Both dependencies are required: if either setter was never called, build() throws
      // IllegalStateException naming the missing class instead of returning a half-wired graph.
      Preconditions.checkBuilderRequirement(locationServiceModule, LocationServiceModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DeliveryComponentImpl(locationServiceModule, appComponent);
    }
  }
}
