/*
 * Builds the ShopsComponent that injects ShopsPresenter and ShopMapFragment. The Builder collects
 * a LocationServiceModule and the app-wide AppComponent, and build() throws if either is missing.
 * ShopsComponentImpl then keeps both. Each inject call pulls dependencies on demand: the location
 * service comes from the module's factory method, while the server API, settings and cart manager
 * come from AppComponent and are checked for null before assignment.
 */
package com.mirevia.sushimarket.presentation.screens.shops;

import com.mirevia.sushimarket.di.AppComponent;
import com.mirevia.sushimarket.di.modules.services.LocationServiceModule;
import com.mirevia.sushimarket.di.modules.services.LocationServiceModule_ProvideLocationServiceFactory;
import com.mirevia.sushimarket.presentation.screens.shops.fragments.ShopMapFragment;
import com.mirevia.sushimarket.presentation.screens.shops.fragments.ShopMapFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerShopsComponent {
  private DaggerShopsComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  private static final class ShopsComponentImpl implements ShopsComponent {
    private final LocationServiceModule locationServiceModule;

    private final AppComponent appComponent;

    private final ShopsComponentImpl shopsComponentImpl = this;

    private ShopsComponentImpl(LocationServiceModule locationServiceModuleParam,
        AppComponent appComponentParam) {
      this.locationServiceModule = locationServiceModuleParam;
      this.appComponent = appComponentParam;
    }

    private ShopsPresenter injectShopsPresenter(ShopsPresenter instance) {
      // The location service is requested from the module on every injection rather than cached in
      // this component.
      ShopsPresenter_MembersInjector.injectMLocationService(instance, LocationServiceModule_ProvideLocationServiceFactory.provideLocationService(locationServiceModule));
      // checkNotNullFromComponent throws if the AppComponent provision method returns null. A
      // misconfigured parent therefore fails at injection time instead of leaving a null field.
      ShopsPresenter_MembersInjector.injectMServerApiService(instance, Preconditions.checkNotNullFromComponent(appComponent.provideServerApiService()));
      ShopsPresenter_MembersInjector.injectMApplicationSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.provideApplicationSettings()));
      ShopsPresenter_MembersInjector.injectCartManager(instance, Preconditions.checkNotNullFromComponent(appComponent.provideCartManager()));
      return instance;
    }

    @Override
    public void inject(ShopsPresenter presenter) {
      injectShopsPresenter(presenter);
    }

    /**
     * The map fragment needs only the settings object, which is fetched from AppComponent each
     * time a fragment is injected.
     */
    private ShopMapFragment injectShopMapFragment(ShopMapFragment instance) {
      ShopMapFragment_MembersInjector.injectApplicationSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.provideApplicationSettings()));
      return instance;
    }

    @Override
    public void inject(ShopMapFragment shopMapFragment) {
      injectShopMapFragment(shopMapFragment);
    }
  }

  public static final class Builder {
    private AppComponent appComponent;

    private LocationServiceModule locationServiceModule;

    private Builder() {
    }

    public Builder locationServiceModule(LocationServiceModule locationServiceModule) {
      // A null argument is rejected here by checkNotNull, before build() is reached.
      this.locationServiceModule = Preconditions.checkNotNull(locationServiceModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ShopsComponent build() {
      // Both dependencies are required. build() throws IllegalStateException naming the class if
      // either setter was never called.
      Preconditions.checkBuilderRequirement(locationServiceModule, LocationServiceModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ShopsComponentImpl(locationServiceModule, appComponent);
    }
  }
}
