/*
 * Builds a MenuComponent that fills MenuPresenter's six injected fields. The builder needs both a
 * LocationServiceModule and an AppComponent: passing null to either setter throws at once, and
 * build throws if either was never set. On inject, the context, basket, server API service,
 * settings and addresses come from the AppComponent and are checked for null as they arrive. The
 * location service comes from the module.
 */
package com.mirevia.sushimarket.screens.menu;

import com.mirevia.sushimarket.application.builder.AppComponent;
import com.mirevia.sushimarket.application.builder.modules.services.LocationServiceModule;
import com.mirevia.sushimarket.application.builder.modules.services.LocationServiceModule_ProvideLocationServiceFactory;

import dagger.internal.Preconditions;

public final class DaggerMenuComponent {
  private DaggerMenuComponent() {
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
      // A null module fails here with a NullPointerException rather than later, at build.
      this.locationServiceModule = Preconditions.checkNotNull(locationServiceModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public MenuComponent build() {
      // A requirement that was never set throws an IllegalStateException naming the missing class.
      Preconditions.checkBuilderRequirement(locationServiceModule, LocationServiceModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new MenuComponentImpl(locationServiceModule, appComponent);
    }
  }

  private static final class MenuComponentImpl implements MenuComponent {
    private final LocationServiceModule locationServiceModule;

    private final AppComponent appComponent;

    private final MenuComponentImpl menuComponentImpl = this;

    private MenuComponentImpl(LocationServiceModule locationServiceModuleParam,
        AppComponent appComponentParam) {
      this.locationServiceModule = locationServiceModuleParam;
      this.appComponent = appComponentParam;
    }

    @Override
    public void inject(MenuPresenter activityModule) {
      injectMenuPresenter(activityModule);
    }

    /**
     * Writes in order: context, basket, location service, server API service, settings, addresses.
     * A null from the AppComponent throws partway, leaving the later fields unset. Each call asks
     * the AppComponent and the module again, so this component caches no value.
     */
    private MenuPresenter injectMenuPresenter(MenuPresenter instance) {
      MenuPresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(appComponent.provideContext()));
      MenuPresenter_MembersInjector.injectBasket(instance, Preconditions.checkNotNullFromComponent(appComponent.provideBasket()));
      MenuPresenter_MembersInjector.injectLocationService(instance, LocationServiceModule_ProvideLocationServiceFactory.provideLocationService(locationServiceModule));
      MenuPresenter_MembersInjector.injectServerApiService(instance, Preconditions.checkNotNullFromComponent(appComponent.provideServerApiService()));
      MenuPresenter_MembersInjector.injectApplicationSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.provideApplicationSettings()));
      MenuPresenter_MembersInjector.injectApplicationAddresses(instance, Preconditions.checkNotNullFromComponent(appComponent.provideApplicationAddresses()));
      return instance;
    }
  }
}
