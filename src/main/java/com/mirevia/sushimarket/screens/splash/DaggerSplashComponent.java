/*
 * Builds the concrete SplashComponent. Callers set a LocationServiceModule and the parent
 * AppComponent on the Builder, then build creates a SplashComponentImpl that holds both. Its
 * inject methods fill SplashPresenter and PushDeeplinkActivity field by field through their
 * MembersInjector static methods. Each dependency is drawn from the module or the parent component
 * at injection time, so nothing is cached between injections in this class.
 */
package com.mirevia.sushimarket.screens.splash;

import com.mirevia.sushimarket.application.builder.AppComponent;
import com.mirevia.sushimarket.application.builder.modules.services.LocationServiceModule;
import com.mirevia.sushimarket.application.builder.modules.services.LocationServiceModule_ProvideLocationServiceFactory;
import com.mirevia.sushimarket.screens.PushDeeplinkActivity;
import com.mirevia.sushimarket.screens.PushDeeplinkActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerSplashComponent {
  private DaggerSplashComponent() {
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
      // A null argument is rejected as soon as it is set, while a setter that was never called is
      // caught later by build.
      this.locationServiceModule = Preconditions.checkNotNull(locationServiceModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SplashComponent build() {
      // Both requirements are checked before construction, so build throws, naming the missing
      // module or component class, if either setter was skipped.
      Preconditions.checkBuilderRequirement(locationServiceModule, LocationServiceModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new SplashComponentImpl(locationServiceModule, appComponent);
    }
  }

  private static final class SplashComponentImpl implements SplashComponent {
    private final LocationServiceModule locationServiceModule;

    private final AppComponent appComponent;

    private final SplashComponentImpl splashComponentImpl = this;

    private SplashComponentImpl(LocationServiceModule locationServiceModuleParam,
        AppComponent appComponentParam) {
      this.locationServiceModule = locationServiceModuleParam;
      this.appComponent = appComponentParam;
    }

    @Override
    public void inject(SplashPresenter splashPresenter) {
      injectSplashPresenter(splashPresenter);
    }

    @Override
    public void inject(PushDeeplinkActivity pushDeeplinkActivity) {
      injectPushDeeplinkActivity(pushDeeplinkActivity);
    }

    private SplashPresenter injectSplashPresenter(SplashPresenter instance) {
      // The location service is obtained from the module on every injection, while settings, API
      // service and basket come from AppComponent. checkNotNullFromComponent fails if the parent
      // component returns null for any of them.
      SplashPresenter_MembersInjector.injectMLocationService(instance, LocationServiceModule_ProvideLocationServiceFactory.provideLocationService(locationServiceModule));
      SplashPresenter_MembersInjector.injectMApplicationSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.provideApplicationSettings()));
      SplashPresenter_MembersInjector.injectMServerApiService(instance, Preconditions.checkNotNullFromComponent(appComponent.provideServerApiService()));
      SplashPresenter_MembersInjector.injectMBasket(instance, Preconditions.checkNotNullFromComponent(appComponent.provideBasket()));
      return instance;
    }

    private PushDeeplinkActivity injectPushDeeplinkActivity(PushDeeplinkActivity instance) {
      // The deeplink activity receives only the settings and the API service and never a location
      // service.
      PushDeeplinkActivity_MembersInjector.injectMApplicationSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.provideApplicationSettings()));
      PushDeeplinkActivity_MembersInjector.injectMServerApiService(instance, Preconditions.checkNotNullFromComponent(appComponent.provideServerApiService()));
      return instance;
    }
  }
}
