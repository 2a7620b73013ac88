/*
 * Assembles a SplashComponent from a LocationServiceModule and an AppComponent, both of which must
 * be handed to Builder before build() succeeds. The resulting component fills the fields of a
 * SplashPresenter or a PushDeeplinkActivity on each inject call. Most values come from
 * AppComponent provider methods, and the location service comes from the module's factory method.
 * The component keeps no instances of its own, so every inject call asks the AppComponent and the
 * module again.
 */
package com.mirevia.sushimarket.presentation.screens.splash;

import com.mirevia.sushimarket.di.AppComponent;
import com.mirevia.sushimarket.di.modules.services.LocationServiceModule;
import com.mirevia.sushimarket.di.modules.services.LocationServiceModule_ProvideLocationServiceFactory;
import com.mirevia.sushimarket.presentation.screens.PushDeeplinkActivity;
import com.mirevia.sushimarket.presentation.screens.PushDeeplinkActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerSplashComponent {
  private DaggerSplashComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  private static final class SplashComponentImpl implements SplashComponent {
    private final SplashComponentImpl splashComponentImpl = this;

    private final LocationServiceModule locationServiceModule;

    private final AppComponent appComponent;

    /**
     * Private, so the only way to obtain an instance is Builder.build(), which has already checked
     * that both arguments are present.
     */
    private SplashComponentImpl(LocationServiceModule locationServiceModuleParam,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.locationServiceModule = locationServiceModuleParam;
    }

    @Override
    public void inject(SplashPresenter presenter) {
      injectSplashPresenter(presenter);
    }

    @Override
    public void inject(PushDeeplinkActivity pushDeeplinkActivity) {
      injectPushDeeplinkActivity(pushDeeplinkActivity);
    }

    /**
     * Assigns the five presenter fields in a fixed order and returns the same instance. A failing
     * provider call leaves the fields that were set before it in place.
     */
    private SplashPresenter injectSplashPresenter(SplashPresenter instance) {
      // Each AppComponent value passes through checkNotNullFromComponent, so a null from the
      // parent component throws here instead of leaving a null field behind.
      SplashPresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(appComponent.provideContext()));
      // The location service is taken from the module's factory and is not wrapped in a component
      // null check here.
      SplashPresenter_MembersInjector.injectLocationService(instance, LocationServiceModule_ProvideLocationServiceFactory.provideLocationService(locationServiceModule));
      SplashPresenter_MembersInjector.injectApplicationSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.provideApplicationSettings()));
      // The presenter receives the coroutines flavour of the server service, while the activity
      // below receives provideServerApiService.
      SplashPresenter_MembersInjector.injectServerApiService(instance, Preconditions.checkNotNullFromComponent(appComponent.provideServerApiCoroutinesService()));
      SplashPresenter_MembersInjector.injectCartManager(instance, Preconditions.checkNotNullFromComponent(appComponent.provideCartManager()));
      return instance;
    }

    /**
     * Fills only the settings and the server service; the location module is not used for the
     * activity.
     */
    private PushDeeplinkActivity injectPushDeeplinkActivity(PushDeeplinkActivity instance) {
      PushDeeplinkActivity_MembersInjector.injectMApplicationSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.provideApplicationSettings()));
      PushDeeplinkActivity_MembersInjector.injectMServerApiService(instance, Preconditions.checkNotNullFromComponent(appComponent.provideServerApiService()));
      return instance;
    }
  }

  public static final class Builder {
    private LocationServiceModule locationServiceModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Null is rejected at once through checkNotNull. A second call replaces the module stored by
     * the first.
     */
    public Builder locationServiceModule(LocationServiceModule locationServiceModule) {
      this.locationServiceModule = Preconditions.checkNotNull(locationServiceModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws if either setter was never called, naming the missing class, so a half-configured
     * component can never be built.
     */
    public SplashComponent build() {
      Preconditions.checkBuilderRequirement(locationServiceModule, LocationServiceModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new SplashComponentImpl(locationServiceModule, appComponent);
    }
  }
}
