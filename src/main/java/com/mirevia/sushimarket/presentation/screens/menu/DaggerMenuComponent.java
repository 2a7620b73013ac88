/*
 * Assembles the menu component. Builder collects a LocationServiceModule and an AppComponent; it
 * rejects null arguments and refuses to build while either one is unset. The built component
 * injects a MenuPresenter's fields: context, cart manager, both server services and settings come
 * from AppComponent, each checked non-null, and the location service comes from the module's
 * factory.
 */
package com.mirevia.sushimarket.presentation.screens.menu;

import com.mirevia.sushimarket.di.AppComponent;
import com.mirevia.sushimarket.di.modules.services.LocationServiceModule;
import com.mirevia.sushimarket.di.modules.services.LocationServiceModule_ProvideLocationServiceFactory;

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
      // A null module throws at the moment it is set, not later at build.
      this.locationServiceModule = Preconditions.checkNotNull(locationServiceModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public MenuComponent build() {
      // Each requirement check throws if its setter was never called, so both parts are mandatory.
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
      this.appComponent = appComponentParam;
      this.locationServiceModule = locationServiceModuleParam;
    }

    @Override
    public void inject(MenuPresenter presenter) {
      // Each call re-runs every injection step on the presenter it is given.
      injectMenuPresenter(presenter);
    }

    private MenuPresenter injectMenuPresenter(MenuPresenter instance) {
      // Steps run in order, so a null from any AppComponent provider throws partway through and
      // leaves the earlier fields already set.
      MenuPresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(appComponent.provideContext()));
      MenuPresenter_MembersInjector.injectCartManager(instance, Preconditions.checkNotNullFromComponent(appComponent.provideCartManager()));
      // The location service is built from the module rather than taken from AppComponent, and no
      // null check is applied to it here.
      MenuPresenter_MembersInjector.injectLocationService(instance, LocationServiceModule_ProvideLocationServiceFactory.provideLocationService(locationServiceModule));
      MenuPresenter_MembersInjector.injectServerApiService(instance, Preconditions.checkNotNullFromComponent(appComponent.provideServerApiService()));
      MenuPresenter_MembersInjector.injectServerApiCoroutinesService(instance, Preconditions.checkNotNullFromComponent(appComponent.provideServerApiCoroutinesService()));
      MenuPresenter_MembersInjector.injectApplicationSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.provideApplicationSettings()));
      return instance;
    }
  }
}
