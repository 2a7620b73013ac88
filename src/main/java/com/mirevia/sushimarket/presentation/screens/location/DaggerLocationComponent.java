/*
 * Builds the location screen's component, which fills a LocationPresenter's LocationService. The
 * builder must receive both a LocationServiceModule and an AppComponent before build. inject then
 * asks the module for a service and writes it into the presenter.
 */
package com.mirevia.sushimarket.presentation.screens.location;

import com.mirevia.sushimarket.di.AppComponent;
import com.mirevia.sushimarket.di.modules.services.LocationServiceModule;
import com.mirevia.sushimarket.di.modules.services.LocationServiceModule_ProvideLocationServiceFactory;

import dagger.internal.Preconditions;

public final class DaggerLocationComponent {
  private DaggerLocationComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  private static final class LocationComponentImpl implements LocationComponent {
    private final LocationServiceModule locationServiceModule;

    private final LocationComponentImpl locationComponentImpl = this;

    LocationComponentImpl(LocationServiceModule locationServiceModule, AppComponent appComponent) {
      this.locationServiceModule = locationServiceModule;
    }

    @Override
    public void inject(LocationPresenter presenter) {
      injectLocationPresenter(presenter);
    }

    private LocationPresenter injectLocationPresenter(LocationPresenter instance) {
      // Calls the module's provider method on every inject, with no caching here, so each
      // presenter receives whatever the module returns at that moment.
      LocationPresenter_MembersInjector.injectLocationService(instance, LocationServiceModule_ProvideLocationServiceFactory.provideLocationService(locationServiceModule));
      return instance;
    }
  }

  public static final class Builder {
    private LocationServiceModule locationServiceModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder locationServiceModule(LocationServiceModule locationServiceModule) {
      // A null argument is rejected at once with a NullPointerException instead of failing later
      // in build.
      this.locationServiceModule = Preconditions.checkNotNull(locationServiceModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public LocationComponent build() {
      // Throws IllegalStateException naming the missing type if either setter was never called.
      Preconditions.checkBuilderRequirement(locationServiceModule, LocationServiceModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new LocationComponentImpl(locationServiceModule, appComponent);
    }
  }
}
