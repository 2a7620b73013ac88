/*
 * Builds the Dagger graph for the shops screen. The Builder collects a LocationServiceModule and
 * the AppComponent, and build() wraps them in ShopsComponentImpl. Each inject call writes fields
 * on a ShopsPresenter or a ShopMapFragment, taking the location service from the module and the
 * other values from the AppComponent's provision methods. The component caches nothing, so every
 * injection asks the module and the AppComponent again.
 */
package com.mirevia.sushimarket.screens.shops;

import com.mirevia.sushimarket.application.builder.AppComponent;
import com.mirevia.sushimarket.application.builder.modules.services.LocationServiceModule;
import com.mirevia.sushimarket.application.builder.modules.services.LocationServiceModule_ProvideLocationServiceFactory;
import com.mirevia.sushimarket.ShopMapFragment;
import com.mirevia.sushimarket.ShopMapFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerShopsComponent {
  private DaggerShopsComponent() {
  }

  public static Builder builder() {
    return new Builder();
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
     * Both setters must be called before build(). The setters reject null arguments, and
     * checkBuilderRequirement throws an IllegalStateException naming the missing class if either
     * field is still unset.
     */
    public ShopsComponent build() {
      Preconditions.checkBuilderRequirement(locationServiceModule, LocationServiceModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ShopsComponentImpl(locationServiceModule, appComponent);
    }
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

    @Override
    public void inject(ShopsPresenter shopsPresenter) {
      injectShopsPresenter(shopsPresenter);
    }

    @Override
    public void inject(ShopMapFragment shopMapFragment) {
      injectShopMapFragment(shopMapFragment);
    }

    private ShopsPresenter injectShopsPresenter(ShopsPresenter instance) {
      // The location service comes from the module's factory method on every call. Each
      // AppComponent value is passed through checkNotNullFromComponent, which throws if the
      // provision method returns null.
      ShopsPresenter_MembersInjector.injectMLocationService(instance, LocationServiceModule_ProvideLocationServiceFactory.provideLocationService(locationServiceModule));
      ShopsPresenter_MembersInjector.injectMServerApiService(instance, Preconditions.checkNotNullFromComponent(appComponent.provideServerApiService()));
      ShopsPresenter_MembersInjector.injectMApplicationSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.provideApplicationSettings()));
      ShopsPresenter_MembersInjector.injectMBasket(instance, Preconditions.checkNotNullFromComponent(appComponent.provideBasket()));
      return instance;
    }

    /**
     * The map fragment gets only ApplicationSettings from this graph; ShopsActivity passes it the
     * presenter and its flags through ShopMapFragment.getInstance.
     */
    private ShopMapFragment injectShopMapFragment(ShopMapFragment instance) {
      ShopMapFragment_MembersInjector.injectMApplicationSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.provideApplicationSettings()));
      return instance;
    }
  }
}
