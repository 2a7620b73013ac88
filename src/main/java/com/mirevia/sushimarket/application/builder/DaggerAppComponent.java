/*
 * Builds the app's shared object graph and fills dependencies into activities, presenters,
 * adapters and helpers. A Builder collects module objects, requires only the ContextModule, and
 * creates a default for every other module left unset. It then passes them to a private component
 * implementation. That implementation creates one chain of providers, ordered so each factory
 * receives the providers it needs: it starts at the Android Context and ends at the server API
 * service, Picasso, the basket and other managers. Most providers keep the first object they
 * produce, so every class injected through one component shares those objects. The public inject
 * overloads copy them into fields through per-class member injectors, superclass fields first.
 */
package com.mirevia.sushimarket.application.builder;

import android.content.Context;
import android.content.SharedPreferences;

import com.jakewharton.picasso.OkHttp3Downloader;
import com.mirevia.sushimarket.application.builder.modules.analytics.FirebaseAnalyticsModule;
import com.mirevia.sushimarket.application.builder.modules.api.ApiModule;
import com.mirevia.sushimarket.application.builder.modules.api.ApiModule_ProvideServerApiFactory;
import com.mirevia.sushimarket.application.builder.modules.api.ServerApiModule;
import com.mirevia.sushimarket.application.builder.modules.api.ServerApiModule_ProvideServerApiServiceFactory;
import com.mirevia.sushimarket.application.builder.modules.context.ContextModule;
import com.mirevia.sushimarket.application.builder.modules.context.ContextModule_ProvideContextFactory;
import com.mirevia.sushimarket.application.builder.modules.managers.ApplicationAddressesModule;
import com.mirevia.sushimarket.application.builder.modules.managers.ApplicationAddressesModule_ProvideApplicationAddressesFactory;
import com.mirevia.sushimarket.application.builder.modules.managers.ApplicationSettingsModule;
import com.mirevia.sushimarket.application.builder.modules.managers.ApplicationSettingsModule_ProvideApplicationSettingsFactory;
import com.mirevia.sushimarket.application.builder.modules.managers.BasketModule;
import com.mirevia.sushimarket.application.builder.modules.managers.BasketModule_ProvideBasketFactory;
import com.mirevia.sushimarket.application.builder.modules.managers.FavoritesModule;
import com.mirevia.sushimarket.application.builder.modules.managers.FavoritesModule_ProvideBasketFactory;
import com.mirevia.sushimarket.application.builder.modules.managers.TimerModule;
import com.mirevia.sushimarket.application.builder.modules.managers.TimerModule_ProvideTimerManagerFactory;
import com.mirevia.sushimarket.application.builder.modules.network.OkHttpClientModule;
import com.mirevia.sushimarket.application.builder.modules.network.OkHttpClientModule_ProvideCacheFactory;
import com.mirevia.sushimarket.application.builder.modules.network.OkHttpClientModule_ProvideFileFactory;
import com.mirevia.sushimarket.application.builder.modules.network.OkHttpClientModule_ProvideHttpLoggingInterceptorFactory;
import com.mirevia.sushimarket.application.builder.modules.network.OkHttpClientModule_ProvideOkHttpClientFactory;
import com.mirevia.sushimarket.application.builder.modules.network.RetrofitModule;
import com.mirevia.sushimarket.application.builder.modules.network.RetrofitModule_ProvideConverterFactoryFactory;
import com.mirevia.sushimarket.application.builder.modules.network.RetrofitModule_ProvideRetrofitBuilderFactory;
import com.mirevia.sushimarket.application.builder.modules.network.RetrofitModule_ProvideRetrofitFactory;
import com.mirevia.sushimarket.application.builder.modules.network.RetrofitModule_ProvideRxAdapterFactory;
import com.mirevia.sushimarket.application.builder.modules.picasso.PicassoModule;
import com.mirevia.sushimarket.application.builder.modules.picasso.PicassoModule_ProvideOkHttp3DownloaderFactory;
import com.mirevia.sushimarket.application.builder.modules.picasso.PicassoModule_ProvidePicassoFactory;
import com.mirevia.sushimarket.application.builder.modules.preferences.SharedPreferencesModule;
import com.mirevia.sushimarket.application.builder.modules.preferences.SharedPreferencesModule_ProvideSharedPreferencesFactory;
import com.mirevia.sushimarket.application.builder.modules.preferences.SharedPreferencesModule_ProvideSharedPreferencesManagerFactory;
import com.mirevia.sushimarket.controllers.basketcontroller.BasketControllerPresenter;
import com.mirevia.sushimarket.controllers.basketcontroller.BasketControllerPresenter_MembersInjector;
import com.mirevia.sushimarket.core.network.ServerApi;
import com.mirevia.sushimarket.core.network.ServerApiService;
import com.mirevia.sushimarket.presentation.dialogs.AlertDialogFactory;
import com.mirevia.sushimarket.presentation.dialogs.AlertDialogFactory_MembersInjector;
import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.managers.ApplicationSettings_MembersInjector;
import com.mirevia.sushimarket.managers.Basket;
import com.mirevia.sushimarket.managers.FavoritesManager;
import com.mirevia.sushimarket.managers.SharedPreferencesManager;
import com.mirevia.sushimarket.managers.TimerManager;
import com.mirevia.sushimarket.managers.addresses.ApplicationAddresses;
import com.mirevia.sushimarket.screens.about.AboutActivity;
import com.mirevia.sushimarket.screens.about.AboutActivity_MembersInjector;
import com.mirevia.sushimarket.screens.addressmap.AddressMapPresenter;
import com.mirevia.sushimarket.screens.addressmap.AddressMapPresenter_MembersInjector;
import com.mirevia.sushimarket.screens.base.BaseActivity;
import com.mirevia.sushimarket.screens.base.BaseActivity_MembersInjector;
import com.mirevia.sushimarket.screens.cart.CartActivity;
import com.mirevia.sushimarket.screens.cart.CartActivity_MembersInjector;
import com.mirevia.sushimarket.screens.cart.CartPresenter;
import com.mirevia.sushimarket.screens.cart.CartPresenter_MembersInjector;
import com.mirevia.sushimarket.screens.cart.adapters.AdditionalProductAdapter;
import com.mirevia.sushimarket.screens.cart.adapters.AdditionalProductAdapter_MembersInjector;
import com.mirevia.sushimarket.screens.cart.adapters.BasketAdapter;
import com.mirevia.sushimarket.screens.cart.adapters.BasketAdapter_MembersInjector;
import com.mirevia.sushimarket.screens.cities.CitiesPresenter;
import com.mirevia.sushimarket.screens.cities.CitiesPresenter_MembersInjector;
import com.mirevia.sushimarket.screens.cities.adapter.CityAdapter;
import com.mirevia.sushimarket.screens.cities.adapter.CityAdapter_MembersInjector;
import com.mirevia.sushimarket.screens.confirmation.ConfirmationPresenter;
import com.mirevia.sushimarket.screens.confirmation.ConfirmationPresenter_MembersInjector;
import com.mirevia.sushimarket.screens.deleteaccount.DeleteAccountPresenter;
import com.mirevia.sushimarket.screens.deleteaccount.DeleteAccountPresenter_MembersInjector;
import com.mirevia.sushimarket.screens.devpanel.DevPresenter;
import com.mirevia.sushimarket.screens.devpanel.DevPresenter_MembersInjector;
import com.mirevia.sushimarket.screens.favorites.FavoritesActivity;
import com.mirevia.sushimarket.screens.favorites.FavoritesActivity_MembersInjector;
import com.mirevia.sushimarket.screens.favorites.FavoritesPresenter;
import com.mirevia.sushimarket.screens.favorites.FavoritesPresenter_MembersInjector;
import com.mirevia.sushimarket.screens.favorites.adapters.FavoritesAdapter;
import com.mirevia.sushimarket.screens.favorites.adapters.FavoritesAdapter_MembersInjector;
import com.mirevia.sushimarket.screens.feedback.FeedbackPresenter;
import com.mirevia.sushimarket.screens.feedback.FeedbackPresenter_MembersInjector;
import com.mirevia.sushimarket.screens.feedback.adapters.FeedbackHowToChangeAdapter;
import com.mirevia.sushimarket.screens.invitefriend.InviteFriendActivity;
import com.mirevia.sushimarket.screens.invitefriend.InviteFriendActivity_MembersInjector;
import com.mirevia.sushimarket.screens.invitefriend.InviteFriendPresenter;
import com.mirevia.sushimarket.screens.invitefriend.InviteFriendPresenter_MembersInjector;
import com.mirevia.sushimarket.screens.login.LoginPresenter;
import com.mirevia.sushimarket.screens.login.LoginPresenter_MembersInjector;
import com.mirevia.sushimarket.screens.menu.MenuActivity;
import com.mirevia.sushimarket.screens.menu.MenuActivity_MembersInjector;
import com.mirevia.sushimarket.screens.menu.OffersSlideAdapter;
import com.mirevia.sushimarket.screens.menu.OffersSlideAdapter_MembersInjector;
import com.mirevia.sushimarket.screens.menu.categories.CategoriesPresenter;
import com.mirevia.sushimarket.screens.menu.categories.CategoriesPresenter_MembersInjector;
import com.mirevia.sushimarket.screens.navigation.NavigationActivity;
import com.mirevia.sushimarket.screens.navigation.NavigationActivity_MembersInjector;
import com.mirevia.sushimarket.screens.notifications.NotificationAdapter;
import com.mirevia.sushimarket.screens.notifications.NotificationAdapter_MembersInjector;
import com.mirevia.sushimarket.screens.notifications.NotificationsPresenter;
import com.mirevia.sushimarket.screens.notifications.NotificationsPresenter_MembersInjector;
import com.mirevia.sushimarket.screens.offers.OffersActivity;
import com.mirevia.sushimarket.screens.offers.OffersActivity_MembersInjector;
import com.mirevia.sushimarket.screens.offers.OffersPresenter;
import com.mirevia.sushimarket.screens.offers.OffersPresenter_MembersInjector;
import com.mirevia.sushimarket.screens.ordering.CardPaymentActivity;
import com.mirevia.sushimarket.screens.ordering.CardPaymentActivity_MembersInjector;
import com.mirevia.sushimarket.screens.ordering.CardPaymentPresenter;
import com.mirevia.sushimarket.screens.ordering.CardPaymentPresenter_MembersInjector;
import com.mirevia.sushimarket.screens.ordering.OnlinePaymentConfirmationPresenter;
import com.mirevia.sushimarket.screens.ordering.OnlinePaymentConfirmationPresenter_MembersInjector;
import com.mirevia.sushimarket.screens.ordering.OrderingActivity;
import com.mirevia.sushimarket.screens.ordering.OrderingPresenter;
import com.mirevia.sushimarket.screens.ordering.OrderingPresenter_MembersInjector;
import com.mirevia.sushimarket.screens.ordering.adapters.AddressesAdapter;
import com.mirevia.sushimarket.screens.ordering.adapters.AddressesAdapter_MembersInjector;
import com.mirevia.sushimarket.screens.ordering.adapters.BankAdapter;
import com.mirevia.sushimarket.screens.ordering.adapters.BankAdapter_MembersInjector;
import com.mirevia.sushimarket.screens.ordering.dialogs.address.AddEditAddressPresenter;
import com.mirevia.sushimarket.screens.ordering.dialogs.address.AddEditAddressPresenter_MembersInjector;
import com.mirevia.sushimarket.screens.ordering.dialogs.addresses.AddressesPresenter;
import com.mirevia.sushimarket.screens.ordering.dialogs.addresses.AddressesPresenter_MembersInjector;
import com.mirevia.sushimarket.screens.ordering.dialogs.paymentMethods.PaymentMethodsPresenter;
import com.mirevia.sushimarket.screens.ordering.dialogs.paymentMethods.PaymentMethodsPresenter_MembersInjector;
import com.mirevia.sushimarket.screens.ordershistory.OrdersHistoryPresenter;
import com.mirevia.sushimarket.screens.ordershistory.OrdersHistoryPresenter_MembersInjector;
import com.mirevia.sushimarket.screens.ordershistory.adapters.OrderHistoryProductsAdapter;
import com.mirevia.sushimarket.screens.ordershistory.adapters.OrderHistoryProductsAdapter_MembersInjector;
import com.mirevia.sushimarket.screens.ordershistory.adapters.OrdersHistoryAdapter;
import com.mirevia.sushimarket.screens.ordershistory.adapters.OrdersHistoryAdapter_MembersInjector;
import com.mirevia.sushimarket.screens.productdetails.ProductDetailBottomSheet;
import com.mirevia.sushimarket.screens.productdetails.ProductDetailBottomSheet_MembersInjector;
import com.mirevia.sushimarket.screens.productdetails.ProductDetailsActivity;
import com.mirevia.sushimarket.screens.productdetails.ProductDetailsActivity_MembersInjector;
import com.mirevia.sushimarket.screens.productdetails.ProductDetailsPresenter;
import com.mirevia.sushimarket.screens.productdetails.ProductDetailsPresenter_MembersInjector;
import com.mirevia.sushimarket.screens.products.ProductsPresenter;
import com.mirevia.sushimarket.screens.products.ProductsPresenter_MembersInjector;
import com.mirevia.sushimarket.screens.products.adapter.ProductPresenter;
import com.mirevia.sushimarket.screens.products.adapter.ProductsAdapter;
import com.mirevia.sushimarket.screens.products.adapter.ProductsAdapter_MembersInjector;
import com.mirevia.sushimarket.screens.profile.ProfileActivity;
import com.mirevia.sushimarket.screens.profile.ProfileActivity_MembersInjector;
import com.mirevia.sushimarket.screens.profile.ProfilePresenter;
import com.mirevia.sushimarket.screens.profile.ProfilePresenter_MembersInjector;
import com.mirevia.sushimarket.screens.profileedit.ProfileEditPresenter;
import com.mirevia.sushimarket.screens.profileedit.ProfileEditPresenter_MembersInjector;
import com.mirevia.sushimarket.screens.promo.PromoPresenter;
import com.mirevia.sushimarket.screens.promo.PromoPresenter_MembersInjector;
import com.mirevia.sushimarket.screens.registration.RegistrationPresenter;
import com.mirevia.sushimarket.screens.registration.RegistrationPresenter_MembersInjector;
import com.mirevia.sushimarket.screens.shops.adapters.ShopAdapter;
import com.mirevia.sushimarket.screens.shops.adapters.ShopAdapter_MembersInjector;
import com.mirevia.sushimarket.services.CloudMessagingService;
import com.mirevia.sushimarket.utils.YandexMetricaHelper;
import com.mirevia.sushimarket.utils.YandexMetricaHelper_MembersInjector;
import com.mirevia.sushimarket.views.threeDS.Crypt.Sber.CryptCardSber;
import com.mirevia.sushimarket.views.threeDS.Crypt.Sber.CryptCardSber_MembersInjector;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Holds no state of its own. The only way to get a component is builder() followed by
 * Builder.build(), which returns the AppComponent interface and keeps the implementing class
 * hidden.
 */
public final class DaggerAppComponent {
  /**
   * Private and empty, so the outer class is never instantiated and only scopes the Builder and
   * the implementation.
   */
  private DaggerAppComponent() {
  }

  /**
   * Each call returns a new Builder with every module field null, so modules set on one Builder
   * never reach another.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects module objects for one or more build() calls. build() writes the defaults it creates
   * back into these fields. A second build() on the same Builder therefore reuses every module
   * object from the first, while the new component still wraps its own caching providers.
   */
  public static final class Builder {
    /**
     * Each module field stays null until its setter is called. build() replaces any field still
     * null with a new default module, except contextModule, which has no default.
     */
    private ServerApiModule serverApiModule;

    private ContextModule contextModule;

    private ApiModule apiModule;

    private RetrofitModule retrofitModule;

    private OkHttpClientModule okHttpClientModule;

    private ApplicationSettingsModule applicationSettingsModule;

    private SharedPreferencesModule sharedPreferencesModule;

    private TimerModule timerModule;

    private BasketModule basketModule;

    private PicassoModule picassoModule;

    private ApplicationAddressesModule applicationAddressesModule;

    private FavoritesModule favoritesModule;

    /**
     * Private so a Builder comes only from DaggerAppComponent.builder().
     */
    private Builder() {
    }

    /**
     * The one module without a default. It is the source of the Context behind the cache File, the
     * SharedPreferences, Picasso and many injected fields. A null argument makes checkNotNull
     * throw NullPointerException before the field changes. Calling the setter twice keeps the
     * second module.
     */
    public Builder contextModule(ContextModule contextModule) {
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }

    /**
     * Optional. If left unset, build() creates a ServerApiModule, whose one job here is turning
     * the cached ServerApi into the ServerApiService that most screens receive.
     */
    public Builder serverApiModule(ServerApiModule serverApiModule) {
      this.serverApiModule = Preconditions.checkNotNull(serverApiModule);
      return this;
    }

    /**
     * Optional. The ApiModule turns the shared Retrofit into the ServerApi that ServerApiModule
     * then wraps.
     */
    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    /**
     * Optional. This one RetrofitModule object backs four bindings: the converter factory, the
     * RxJava2 call adapter factory, the Retrofit.Builder and the finished Retrofit.
     */
    public Builder retrofitModule(RetrofitModule retrofitModule) {
      this.retrofitModule = Preconditions.checkNotNull(retrofitModule);
      return this;
    }

    /**
     * Optional. The same OkHttpClientModule object provides the cache File, the Cache, the logging
     * interceptor and the OkHttpClient, so swapping it in changes all four bindings together.
     */
    public Builder okHttpClientModule(OkHttpClientModule okHttpClientModule) {
      this.okHttpClientModule = Preconditions.checkNotNull(okHttpClientModule);
      return this;
    }

    /**
     * Optional. Its ApplicationSettings is built from the SharedPreferencesManager and then feeds
     * the OkHttpClient, Retrofit and Basket bindings as well as most injected classes.
     */
    public Builder applicationSettingsModule(
        ApplicationSettingsModule applicationSettingsModule) {
      this.applicationSettingsModule = Preconditions.checkNotNull(applicationSettingsModule);
      return this;
    }

    /**
     * Optional. It supplies both the SharedPreferences obtained through the Context and the
     * SharedPreferencesManager built on them. Settings, addresses, basket and favorites all depend
     * on that manager.
     */
    public Builder sharedPreferencesModule(SharedPreferencesModule sharedPreferencesModule) {
      this.sharedPreferencesModule = Preconditions.checkNotNull(sharedPreferencesModule);
      return this;
    }

    /**
     * Optional. TimerModule's factory receives no other provider, so its TimerManager depends on
     * nothing else in this graph.
     */
    public Builder timerModule(TimerModule timerModule) {
      this.timerModule = Preconditions.checkNotNull(timerModule);
      return this;
    }

    /**
     * Optional. The Basket it produces is built from both the SharedPreferencesManager and
     * ApplicationSettings.
     */
    public Builder basketModule(BasketModule basketModule) {
      this.basketModule = Preconditions.checkNotNull(basketModule);
      return this;
    }

    /**
     * Optional. PicassoModule builds an OkHttp3Downloader over the shared OkHttpClient and a
     * Picasso that uses the Context and that downloader.
     */
    public Builder picassoModule(PicassoModule picassoModule) {
      this.picassoModule = Preconditions.checkNotNull(picassoModule);
      return this;
    }

    /**
     * Optional. ApplicationAddresses is built from the SharedPreferencesManager alone.
     */
    public Builder applicationAddressesModule(
        ApplicationAddressesModule applicationAddressesModule) {
      this.applicationAddressesModule = Preconditions.checkNotNull(applicationAddressesModule);
      return this;
    }

    /**
     * Optional. The FavoritesManager binding is built from the SharedPreferencesManager alone.
     */
    public Builder favoritesModule(FavoritesModule favoritesModule) {
      this.favoritesModule = Preconditions.checkNotNull(favoritesModule);
      return this;
    }

    /**
     * Accepts the module only to reject null. Nothing is stored, so passing it changes nothing in
     * what build() returns; a null argument still throws NullPointerException.
     */
    @Deprecated
    public Builder firebaseAnalyticsModule(FirebaseAnalyticsModule firebaseAnalyticsModule) {
      Preconditions.checkNotNull(firebaseAnalyticsModule);
      return this;
    }

    /**
     * Validates and completes the module set, then creates the component. The wrapped providers
     * are lazy, so cached objects come into existence at their first get(), not here.
     */
    public AppComponent build() {
      // Throws IllegalStateException naming ContextModule when contextModule was never set. The
      // check runs before any default is assigned, so a failing build() leaves the other fields as
      // they were.
      Preconditions.checkBuilderRequirement(contextModule, ContextModule.class);
      // Each still-null optional module gets a fresh default, stored back into the Builder. A
      // later build() on this Builder sees these as already set and passes the same module objects
      // again.
      if (serverApiModule == null) {
        this.serverApiModule = new ServerApiModule();
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (retrofitModule == null) {
        this.retrofitModule = new RetrofitModule();
      }
      if (okHttpClientModule == null) {
        this.okHttpClientModule = new OkHttpClientModule();
      }
      if (applicationSettingsModule == null) {
        this.applicationSettingsModule = new ApplicationSettingsModule();
      }
      if (sharedPreferencesModule == null) {
        this.sharedPreferencesModule = new SharedPreferencesModule();
      }
      if (timerModule == null) {
        this.timerModule = new TimerModule();
      }
      if (basketModule == null) {
        this.basketModule = new BasketModule();
      }
      if (picassoModule == null) {
        this.picassoModule = new PicassoModule();
      }
      if (applicationAddressesModule == null) {
        this.applicationAddressesModule = new ApplicationAddressesModule();
      }
      if (favoritesModule == null) {
        this.favoritesModule = new FavoritesModule();
      }
      // Arguments are positional and must match the constructor's parameter order. The component
      // keeps no module fields; the modules survive only inside the factories created in
      // initialize().
      return new AppComponentImpl(contextModule, serverApiModule, apiModule, retrofitModule, okHttpClientModule, applicationSettingsModule, sharedPreferencesModule, timerModule, basketModule, picassoModule, applicationAddressesModule, favoritesModule);
    }
  }

  /**
   * Owns one set of providers per build() call. Objects from DoubleCheck-wrapped providers are
   * shared by every injection done through this instance, but a component from another build()
   * keeps its own cache.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Not wrapped in DoubleCheck, so each get() runs the module method again. Within this
     * component only the Cache factory reads it.
     */
    private Provider<File> provideFileProvider;

    /**
     * Cached Context that is the root of the graph: the File, SharedPreferences, Picasso and many
     * injected classes take it from here.
     */
    private Provider<Context> provideContextProvider;

    /**
     * Unscoped like the File provider. Its only consumer here is the OkHttpClient factory, whose
     * own result is cached.
     */
    private Provider<Cache> provideCacheProvider;

    /**
     * Unscoped. Its only consumer here is the OkHttpClient factory.
     */
    private Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptorProvider;

    /**
     * One cached settings object per component. It is also an input to the OkHttpClient, Retrofit
     * and Basket bindings, so all of them and every injected class see the same
     * ApplicationSettings.
     */
    private Provider<ApplicationSettings> provideApplicationSettingsProvider;

    private Provider<SharedPreferences> provideSharedPreferencesProvider;

    /**
     * Cached manager over the shared SharedPreferences. ApplicationSettings, ApplicationAddresses,
     * Basket and the favorites manager are all built from this single object.
     */
    private Provider<SharedPreferencesManager> provideSharedPreferencesManagerProvider;

    /**
     * Single cached client shared by Retrofit, through the Retrofit.Builder, and by Picasso,
     * through the OkHttp3Downloader. API calls and image downloads therefore use the same client
     * object.
     */
    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<Converter.Factory> provideConverterFactoryProvider;

    private Provider<RxJava2CallAdapterFactory> provideRxAdapterProvider;

    /**
     * Cached builder that already holds the client, converter factory and RxJava2 adapter. Every
     * get() returns this same builder object.
     */
    private Provider<Retrofit.Builder> provideRetrofitBuilderProvider;

    /**
     * Built from the cached builder plus ApplicationSettings. ProfilePresenter and
     * FeedbackPresenter receive this very object, the same one the ServerApi was created from.
     */
    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<ServerApi> provideServerApiProvider;

    /**
     * Top of the network chain and the object most injected classes receive for server calls. It
     * wraps the cached ServerApi.
     */
    private Provider<ServerApiService> provideServerApiServiceProvider;

    private Provider<ApplicationAddresses> provideApplicationAddressesProvider;

    /**
     * Downloader over the shared OkHttpClient. Picasso is its only consumer in this component.
     */
    private Provider<OkHttp3Downloader> provideOkHttp3DownloaderProvider;

    private Provider<Picasso> providePicassoProvider;

    /**
     * One Basket per component. Activities, presenters and adapters that receive it all hold the
     * same object, so a change made through one is made on the object the others see.
     */
    private Provider<Basket> provideBasketProvider;

    /**
     * Shared by the NavigationActivity family, LoginPresenter and ConfirmationPresenter, so all of
     * them hold the same TimerManager object.
     */
    private Provider<TimerManager> provideTimerManagerProvider;

    /**
     * FavoritesManager shared by ProductsAdapter, FavoritesPresenter and ProductDetailsPresenter.
     */
    private Provider<FavoritesManager> provideFavoritesManagerProvider;

    /**
     * Self-reference passed to ProfileEditPresenter. That presenter receives the whole component
     * rather than a single dependency.
     */
    private final AppComponentImpl appComponentImpl = this;

    /**
     * Delegates all setup to initialize(). After it returns every provider field is non-null, and
     * the provide and inject methods rely on that.
     */
    private AppComponentImpl(ContextModule contextModuleParam,
        ServerApiModule serverApiModuleParam, ApiModule apiModuleParam,
        RetrofitModule retrofitModuleParam, OkHttpClientModule okHttpClientModuleParam,
        ApplicationSettingsModule applicationSettingsModuleParam,
        SharedPreferencesModule sharedPreferencesModuleParam, TimerModule timerModuleParam,
        BasketModule basketModuleParam, PicassoModule picassoModuleParam,
        ApplicationAddressesModule applicationAddressesModuleParam,
        FavoritesModule favoritesModuleParam) {

      initialize(contextModuleParam, serverApiModuleParam, apiModuleParam, retrofitModuleParam, okHttpClientModuleParam, applicationSettingsModuleParam, sharedPreferencesModuleParam, timerModuleParam, basketModuleParam, picassoModuleParam, applicationAddressesModuleParam, favoritesModuleParam);

    }

    /**
     * Statement order is a rule here. Each factory captures the provider field values at the
     * moment it is created, so a provider must be assigned before any line that passes it. Moving
     * the File line above the Context line, for example, would hand the File factory a null
     * reference.
     */
    private void initialize(final ContextModule contextModuleParam,
        final ServerApiModule serverApiModuleParam, final ApiModule apiModuleParam,
        final RetrofitModule retrofitModuleParam, final OkHttpClientModule okHttpClientModuleParam,
        final ApplicationSettingsModule applicationSettingsModuleParam,
        final SharedPreferencesModule sharedPreferencesModuleParam,
        final TimerModule timerModuleParam, final BasketModule basketModuleParam,
        final PicassoModule picassoModuleParam,
        final ApplicationAddressesModule applicationAddressesModuleParam,
        final FavoritesModule favoritesModuleParam) {
      // The ContextModule decides which Context is returned. Caching it means every later binding
      // and injected field reads one Context object.
      this.provideContextProvider = DoubleCheck.provider(ContextModule_ProvideContextFactory.create(contextModuleParam));
      // Derives the cache File from the Context. The provider is unscoped, so the module method
      // runs once per request.
      this.provideFileProvider = OkHttpClientModule_ProvideFileFactory.create(okHttpClientModuleParam, provideContextProvider);
      // The Cache is built on the File. It is unscoped too, but its only reader is the
      // OkHttpClient factory.
      this.provideCacheProvider = OkHttpClientModule_ProvideCacheFactory.create(okHttpClientModuleParam, provideFileProvider);
      // The logging interceptor needs nothing but the module.
      this.provideHttpLoggingInterceptorProvider = OkHttpClientModule_ProvideHttpLoggingInterceptorFactory.create(okHttpClientModuleParam);
      // Preferences chain: SharedPreferences from the Context, then the manager, then
      // ApplicationSettings. All three are cached, so settings and every other manager share one
      // SharedPreferencesManager object.
      this.provideSharedPreferencesProvider = DoubleCheck.provider(SharedPreferencesModule_ProvideSharedPreferencesFactory.create(sharedPreferencesModuleParam, provideContextProvider));
      this.provideSharedPreferencesManagerProvider = DoubleCheck.provider(SharedPreferencesModule_ProvideSharedPreferencesManagerFactory.create(sharedPreferencesModuleParam, provideSharedPreferencesProvider));
      this.provideApplicationSettingsProvider = DoubleCheck.provider(ApplicationSettingsModule_ProvideApplicationSettingsFactory.create(applicationSettingsModuleParam, provideSharedPreferencesManagerProvider));
      // The point where preferences and networking meet. Because the client factory takes
      // ApplicationSettings, the first request for the client also creates the preferences chain
      // if nothing has done so yet.
      this.provideOkHttpClientProvider = DoubleCheck.provider(OkHttpClientModule_ProvideOkHttpClientFactory.create(okHttpClientModuleParam, provideCacheProvider, provideHttpLoggingInterceptorProvider, provideApplicationSettingsProvider));
      // The converter factory and the RxJava2 adapter factory depend only on the RetrofitModule,
      // and both are cached.
      this.provideConverterFactoryProvider = DoubleCheck.provider(RetrofitModule_ProvideConverterFactoryFactory.create(retrofitModuleParam));
      this.provideRxAdapterProvider = DoubleCheck.provider(RetrofitModule_ProvideRxAdapterFactory.create(retrofitModuleParam));
      // Combines the client, converter and call adapter into one cached builder. Reordering would
      // leave any of these three still null when captured.
      this.provideRetrofitBuilderProvider = DoubleCheck.provider(RetrofitModule_ProvideRetrofitBuilderFactory.create(retrofitModuleParam, provideOkHttpClientProvider, provideConverterFactoryProvider, provideRxAdapterProvider));
      // ApplicationSettings reaches Retrofit here as well as through the client.
      this.provideRetrofitProvider = DoubleCheck.provider(RetrofitModule_ProvideRetrofitFactory.create(retrofitModuleParam, provideRetrofitBuilderProvider, provideApplicationSettingsProvider));
      // ServerApi is created from the cached Retrofit. ServerApiModule then wraps it into the
      // ServerApiService, so each component has exactly one of each.
      this.provideServerApiProvider = DoubleCheck.provider(ApiModule_ProvideServerApiFactory.create(apiModuleParam, provideRetrofitProvider));
      this.provideServerApiServiceProvider = DoubleCheck.provider(ServerApiModule_ProvideServerApiServiceFactory.create(serverApiModuleParam, provideServerApiProvider));
      // Addresses come from the shared SharedPreferencesManager and need nothing from the network
      // side.
      this.provideApplicationAddressesProvider = DoubleCheck.provider(ApplicationAddressesModule_ProvideApplicationAddressesFactory.create(applicationAddressesModuleParam, provideSharedPreferencesManagerProvider));
      // Picasso's downloader reuses the cached OkHttpClient. The first image request therefore
      // creates the client, and its Cache and preferences chain, if no API call has already done
      // so.
      this.provideOkHttp3DownloaderProvider = DoubleCheck.provider(PicassoModule_ProvideOkHttp3DownloaderFactory.create(picassoModuleParam, provideOkHttpClientProvider));
      this.providePicassoProvider = DoubleCheck.provider(PicassoModule_ProvidePicassoFactory.create(picassoModuleParam, provideContextProvider, provideOkHttp3DownloaderProvider));
      // The Basket needs both the preferences manager and ApplicationSettings, so both must be
      // assigned above this line.
      this.provideBasketProvider = DoubleCheck.provider(BasketModule_ProvideBasketFactory.create(basketModuleParam, provideSharedPreferencesManagerProvider, provideApplicationSettingsProvider));
      // TimerManager has no inputs beyond its module.
      this.provideTimerManagerProvider = DoubleCheck.provider(TimerModule_ProvideTimerManagerFactory.create(timerModuleParam));
      // Favorites are built from the same SharedPreferencesManager as settings, addresses and the
      // basket.
      this.provideFavoritesManagerProvider = DoubleCheck.provider(FavoritesModule_ProvideBasketFactory.create(favoritesModuleParam, provideSharedPreferencesManagerProvider));
    }

    /**
     * Returns the cached Context. The first call makes the ContextModule produce it.
     */
    @Override
    public Context provideContext() {
      return provideContextProvider.get();
    }

    /**
     * The first call walks the whole chain. ServerApiService needs ServerApi, which needs
     * Retrofit, which needs the builder and ApplicationSettings. The builder needs the
     * OkHttpClient, which needs the Cache, File, interceptor and ApplicationSettings, and
     * ApplicationSettings needs the manager, SharedPreferences and Context. Later calls return the
     * cached service and touch none of these.
     */
    @Override
    public ServerApiService provideServerApiService() {
      return provideServerApiServiceProvider.get();
    }

    /**
     * Returns the settings object that the network chain and injected classes also use, creating
     * SharedPreferences and the manager on first call.
     */
    @Override
    public ApplicationSettings provideApplicationSettings(){
      return provideApplicationSettingsProvider.get();
    }

    /**
     * Returns the same ApplicationAddresses that the address-related presenters and
     * AddressesAdapter receive.
     */
    @Override
    public ApplicationAddresses provideApplicationAddresses() {
      return provideApplicationAddressesProvider.get();
    }

    /**
     * The first call creates the downloader and, if needed, the OkHttpClient and its preferences
     * chain, then caches Picasso for this component.
     */
    @Override
    public Picasso providePicasso() {
      return providePicassoProvider.get();
    }

    /**
     * Returns the Basket cached by this component; classes that get it through injection hold this
     * very object.
     */
    @Override
    public Basket provideBasket() {
      return provideBasketProvider.get();
    }

    /**
     * Each public inject forwards to a private helper that returns the instance; the returned
     * value is dropped here. The overload is chosen by the argument's static type at compile time.
     */
    @Override
    public void inject(NavigationActivity navigationActivity) {
      injectNavigationActivity(navigationActivity);
    }

    /**
     * CartActivity can be passed to the BaseActivity and NavigationActivity injectors in its
     * helper only because it is a subclass of both.
     */
    @Override
    public void inject(CartActivity cartActivity) {
      injectCartActivity(cartActivity);
    }

    @Override
    public void inject(AboutActivity aboutActivity) {
      injectAboutActivity(aboutActivity);
    }

    /**
     * OrderingActivity has no member injector of its own in this component, so only its
     * BaseActivity fields get set.
     */
    @Override
    public void inject(OrderingActivity orderingActivity) {
      injectOrderingActivity(orderingActivity);
    }

    @Override
    public void inject(MenuActivity menuActivity) {
      injectMenuActivity(menuActivity);
    }

    /**
     * The presenters filled here are not activities, so their helpers call only their own member
     * injector, with no superclass step.
     */
    @Override
    public void inject(CategoriesPresenter categoriesPresenter) {
      injectCategoriesPresenter(categoriesPresenter);
    }

    @Override
    public void inject(OffersPresenter offersPresenter) {
      injectOffersPresenter(offersPresenter);
    }

    @Override
    public void inject(ProfilePresenter profilePresenter) {
      injectProfilePresenter(profilePresenter);
    }

    @Override
    public void inject(CartPresenter cartPresenter) {
      injectCartPresenter(cartPresenter);
    }

    @Override
    public void inject(PromoPresenter promoPresenter) {
      injectPromoPresenter(promoPresenter);
    }

    @Override
    public void inject(FeedbackPresenter feedbackPresenter) {
      injectFeedbackPresenter(feedbackPresenter);
    }

    @Override
    public void inject(CitiesPresenter citiesPresenter) {
      injectCitiesPresenter(citiesPresenter);
    }

    @Override
    public void inject(ProductsPresenter productsPresenter) {
      injectProductsPresenter(productsPresenter);
    }

    @Override
    public void inject(ProductsAdapter productsAdapter) {
      injectProductsAdapter(productsAdapter);
    }

    @Override
    public void inject(BankAdapter bankAdapter) {
      injectBankAdapter(bankAdapter);
    }

    @Override
    public void inject(OffersSlideAdapter offersSlideAdapter) {
      injectOffersSlideAdapter(offersSlideAdapter);
    }

    @Override
    public void inject(PaymentMethodsPresenter paymentMethodsPresenter) {
      injectPaymentMethodsPresenter(paymentMethodsPresenter);
    }

    @Override
    public void inject(ProductDetailsActivity productDetailsActivity) {
      injectProductDetailsActivity(productDetailsActivity);
    }

    @Override
    public void inject(OrderingPresenter orderingPresenter) {
      injectOrderingPresenter(orderingPresenter);
    }

    @Override
    public void inject(OnlinePaymentConfirmationPresenter onlinePaymentConfirmationPresenter) {
      injectOnlinePaymentConfirmationPresenter(onlinePaymentConfirmationPresenter);
    }

    @Override
    public void inject(BasketControllerPresenter basketControllerPresenter) {
      injectBasketControllerPresenter(basketControllerPresenter);
    }

    @Override
    public void inject(ProfileEditPresenter profileEditPresenter) {
      injectProfileEditPresenter(profileEditPresenter);
    }

    @Override
    public void inject(OrdersHistoryPresenter ordersHistoryPresenter) {
      injectOrdersHistoryPresenter(ordersHistoryPresenter);
    }

    @Override
    public void inject(FavoritesPresenter favoritesPresenter) {
      injectFavoritesPresenter(favoritesPresenter);
    }

    @Override
    public void inject(AddressesPresenter addressesPresenter) {
      injectAddressesPresenter(addressesPresenter);
    }

    @Override
    public void inject(AddressMapPresenter addressMapPresenter) {
      injectAddressMapPresenter(addressMapPresenter);
    }

    @Override
    public void inject(OffersActivity offersActivity) {
      injectOffersActivity(offersActivity);
    }

    @Override
    public void inject(BasketAdapter basketAdapter) {
      injectBasketAdapter(basketAdapter);
    }

    @Override
    public void inject(AdditionalProductAdapter additionalProductAdapter) {
      injectAdditionalProductAdapter(additionalProductAdapter);
    }

    @Override
    public void inject(RegistrationPresenter registrationPresenter) {
      injectRegistrationPresenter(registrationPresenter);
    }

    @Override
    public void inject(ProductDetailsPresenter productDetailsPresenter) {
      injectProductDetailsPresenter(productDetailsPresenter);
    }

    @Override
    public void inject(LoginPresenter loginPresenter) {
      injectLoginPresenter(loginPresenter);
    }

    @Override
    public void inject(ConfirmationPresenter confirmationPresenter) {
      injectConfirmationPresenter(confirmationPresenter);
    }

    @Override
    public void inject(FavoritesActivity favoritesActivity) {
      injectFavoritesActivity(favoritesActivity);
    }

    @Override
    public void inject(FavoritesAdapter favoritesAdapter) {
      injectFavoritesAdapter(favoritesAdapter);
    }

    @Override
    public void inject(OrderHistoryProductsAdapter orderHistoryProductsAdapter) {
      injectOrderHistoryProductsAdapter(orderHistoryProductsAdapter);
    }

    @Override
    public void inject(OrdersHistoryAdapter ordersHistoryAdapter) {
      injectOrdersHistoryAdapter(ordersHistoryAdapter);
    }

    @Override
    public void inject(OrdersHistoryAdapter.OrderHistoryHolder orderHistoryHolder) {
    }

    @Override
    public void inject(AddEditAddressPresenter addEditAddressPresenter) {
      injectAddEditAddressPresenter(addEditAddressPresenter);
    }

    @Override
    public void inject(AddressesAdapter addressesAdapter) {
      injectAddressesAdapter(addressesAdapter);
    }

    @Override
    public void inject(InviteFriendPresenter inviteFriendPresenter) {
      injectInviteFriendPresenter(inviteFriendPresenter);
    }

    @Override
    public void inject(InviteFriendActivity inviteFriendActivity) {
      injectInviteFriendActivity(inviteFriendActivity);
    }

    @Override
    public void inject(CityAdapter cityAdapter) {
      injectCityAdapter(cityAdapter);
    }

    @Override
    public void inject(FeedbackHowToChangeAdapter feedbackHowToChangeAdapter) {
    }

    @Override
    public void inject(ProfileActivity profileActivity) {
      injectProfileActivity(profileActivity);
    }

    @Override
    public void inject(ShopAdapter shopAdapter) {
      injectShopAdapter(shopAdapter);
    }

    @Override
    public void inject(NotificationsPresenter notificationsPresenter) {
      injectNotificationsPresenter(notificationsPresenter);
    }

    @Override
    public void inject(CloudMessagingService cloudMessagingService) {
      injectCloudMessagingService(cloudMessagingService);
    }

    @Override
    public void inject(CardPaymentActivity cardPaymentActivity) {
      injectCardPaymentActivity(cardPaymentActivity);
    }

    @Override
    public void inject(CardPaymentPresenter cardPaymentPresenter) {
      injectCardPaymentPresenter(cardPaymentPresenter);
    }

    @Override
    public void inject(NotificationAdapter notificationAdapter) {
      injectNotificationAdapter(notificationAdapter);
    }

    /**
     * Only the two BaseActivity fields are set here. Overloads are picked at compile time, so
     * passing a CartActivity through a BaseActivity-typed reference lands here and leaves its
     * NavigationActivity and CartActivity fields unset.
     */
    @Override
    public void inject(BaseActivity baseActivity) {
      injectBaseActivity(baseActivity);
    }

    @Override
    public void inject(YandexMetricaHelper yandexMetricaHelper) {
      injectYandexMetricaHelper(yandexMetricaHelper);
    }

    @Override
    public void inject(ProductPresenter productPresenter) {
    }

    @Override
    public void inject(DevPresenter devPresenter) {
      injectDevPresenter(devPresenter);
    }

    @Override
    public void inject(DeleteAccountPresenter deleteAccountPresenter) {
      injectDeleteAccountPresenter(deleteAccountPresenter);
    }

    @Override
    public void inject(ProductDetailBottomSheet productDetailBottomSheet) {
      injectProductDetailBottomSheet(productDetailBottomSheet);
    }

    @Override
    public void inject(CryptCardSber cryptCardSber) {
      injectCryptCardSber(cryptCardSber);
    }

    @Override
    public void inject(AlertDialogFactory fragment) {
      injectAlertDialogFactory(fragment);
    }

    /**
     * Works on whatever ApplicationSettings is passed in, which may or may not be the instance
     * provideApplicationSettings() returns; only its context field is set.
     */
    @Override
    public void inject(ApplicationSettings settings) {
      injectApplicationSettings(settings);
    }

    /**
     * Fills BaseActivity's fields first, then NavigationActivity's. This base-first order repeats
     * in every helper for a subclass. Both ApplicationSettings writes receive the one cached
     * object, so the two fields refer to the same settings.
     */
    private NavigationActivity injectNavigationActivity(NavigationActivity instance) {
      BaseActivity_MembersInjector.injectMServerApiService(instance, provideServerApiServiceProvider.get());
      BaseActivity_MembersInjector.injectMApplicationSettings(instance, provideApplicationSettingsProvider.get());
      NavigationActivity_MembersInjector.injectMApplicationSettings(instance, provideApplicationSettingsProvider.get());
      NavigationActivity_MembersInjector.injectMBasket(instance, provideBasketProvider.get());
      NavigationActivity_MembersInjector.injectMTimerManager(instance, provideTimerManagerProvider.get());
      return instance;
    }

    /**
     * Three ApplicationSettings writes, one per class level, all receive the same cached instance.
     * CartActivity adds no other dependency beyond what NavigationActivity already gets.
     */
    private CartActivity injectCartActivity(CartActivity instance) {
      BaseActivity_MembersInjector.injectMServerApiService(instance, provideServerApiServiceProvider.get());
      BaseActivity_MembersInjector.injectMApplicationSettings(instance, provideApplicationSettingsProvider.get());
      NavigationActivity_MembersInjector.injectMApplicationSettings(instance, provideApplicationSettingsProvider.get());
      NavigationActivity_MembersInjector.injectMBasket(instance, provideBasketProvider.get());
      NavigationActivity_MembersInjector.injectMTimerManager(instance, provideTimerManagerProvider.get());
      CartActivity_MembersInjector.injectMApplicationSettings(instance, provideApplicationSettingsProvider.get());
      return instance;
    }

    /**
     * AboutActivity extends BaseActivity but not NavigationActivity, so it gets no Basket or
     * TimerManager, only the server service and settings.
     */
    private AboutActivity injectAboutActivity(AboutActivity instance) {
      BaseActivity_MembersInjector.injectMServerApiService(instance, provideServerApiServiceProvider.get());
      BaseActivity_MembersInjector.injectMApplicationSettings(instance, provideApplicationSettingsProvider.get());
      AboutActivity_MembersInjector.injectMApplicationSettings(instance, provideApplicationSettingsProvider.get());
      return instance;
    }

    /**
     * Same two calls as injectBaseActivity, typed for OrderingActivity.
     */
    private OrderingActivity injectOrderingActivity(OrderingActivity instance) {
      BaseActivity_MembersInjector.injectMServerApiService(instance, provideServerApiServiceProvider.get());
      BaseActivity_MembersInjector.injectMApplicationSettings(instance, provideApplicationSettingsProvider.get());
      return instance;
    }

    /**
     * MenuActivity repeats the NavigationActivity sequence and adds one more ApplicationSettings
     * write, again the same cached instance.
     */
    private MenuActivity injectMenuActivity(MenuActivity instance) {
      BaseActivity_MembersInjector.injectMServerApiService(instance, provideServerApiServiceProvider.get());
      BaseActivity_MembersInjector.injectMApplicationSettings(instance, provideApplicationSettingsProvider.get());
      NavigationActivity_MembersInjector.injectMApplicationSettings(instance, provideApplicationSettingsProvider.get());
      NavigationActivity_MembersInjector.injectMBasket(instance, provideBasketProvider.get());
      NavigationActivity_MembersInjector.injectMTimerManager(instance, provideTimerManagerProvider.get());
      MenuActivity_MembersInjector.injectMApplicationSettings(instance, provideApplicationSettingsProvider.get());
      return instance;
    }

    /**
     * Each presenter helper takes its dependencies straight from the cached providers. Presenters
     * injected at different times through this component hold identical settings and service
     * objects.
     */
    private CategoriesPresenter injectCategoriesPresenter(CategoriesPresenter instance) {
      CategoriesPresenter_MembersInjector.injectMApplicationSettings(instance, provideApplicationSettingsProvider.get());
      CategoriesPresenter_MembersInjector.injectMServerApiService(instance, provideServerApiServiceProvider.get());
      return instance;
    }

    private OffersPresenter injectOffersPresenter(OffersPresenter instance) {
      OffersPresenter_MembersInjector.injectMApplicationSettings(instance, provideApplicationSettingsProvider.get());
      OffersPresenter_MembersInjector.injectMServerApiService(instance, provideServerApiServiceProvider.get());
      return instance;
    }

    /**
     * One of the two classes handed the Retrofit object itself. It is the same cached Retrofit the
     * ServerApi was built from, so both paths share one client.
     */
    private ProfilePresenter injectProfilePresenter(ProfilePresenter instance) {
      ProfilePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
      ProfilePresenter_MembersInjector.injectMApplicationSettings(instance, provideApplicationSettingsProvider.get());
      ProfilePresenter_MembersInjector.injectRetrofit(instance, provideRetrofitProvider.get());
      ProfilePresenter_MembersInjector.injectMServerApiService(instance, provideServerApiServiceProvider.get());
      return instance;
    }

    /**
     * Gets the shared Basket. CartPresenter therefore works on the same object that the navigation
     * activities, BasketAdapter and the ordering presenters hold.
     */
    private CartPresenter injectCartPresenter(CartPresenter instance) {
      CartPresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
      CartPresenter_MembersInjector.injectMBasket(instance, provideBasketProvider.get());
      CartPresenter_MembersInjector.injectMApplicationSettings(instance, provideApplicationSettingsProvider.get());
      CartPresenter_MembersInjector.injectMServerApiService(instance, provideServerApiServiceProvider.get());
      return instance;
    }

    private PromoPresenter injectPromoPresenter(PromoPresenter instance) {
      PromoPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
      PromoPresenter_MembersInjector.injectMApplicationSettings(instance, provideApplicationSettingsProvider.get());
      PromoPresenter_MembersInjector.injectMServerApiService(instance, provideServerApiServiceProvider.get());
      return instance;
    }

    /**
     * The second class that receives Retrofit directly, alongside the ServerApiService built on
     * it.
     */
    private FeedbackPresenter injectFeedbackPresenter(FeedbackPresenter instance) {
      FeedbackPresenter_MembersInjector.injectApplicationSettings(instance, provideApplicationSettingsProvider.get());
      FeedbackPresenter_MembersInjector.injectServerApiService(instance, provideServerApiServiceProvider.get());
      FeedbackPresenter_MembersInjector.injectRetrofit(instance, provideRetrofitProvider.get());
      FeedbackPresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
      return instance;
    }

    /**
     * CitiesPresenter is one of six classes given the cached ApplicationAddresses. The others are
     * OrderingPresenter, AddressesPresenter, AddressMapPresenter, AddEditAddressPresenter and
     * AddressesAdapter, so all six read the same addresses object.
     */
    private CitiesPresenter injectCitiesPresenter(CitiesPresenter instance) {
      CitiesPresenter_MembersInjector.injectMServerApiService(instance, provideServerApiServiceProvider.get());
      CitiesPresenter_MembersInjector.injectMApplicationSettings(instance, provideApplicationSettingsProvider.get());
      CitiesPresenter_MembersInjector.injectMApplicationAddresses(instance, provideApplicationAddressesProvider.get());
      CitiesPresenter_MembersInjector.injectMBasket(instance, provideBasketProvider.get());
      return instance;
    }

    /**
     * Receives only settings and the server service, no Context.
     */
    private ProductsPresenter injectProductsPresenter(ProductsPresenter instance) {
      ProductsPresenter_MembersInjector.injectMApplicationSettings(instance, provideApplicationSettingsProvider.get());
      ProductsPresenter_MembersInjector.injectMServerApiService(instance, provideServerApiServiceProvider.get());
      return instance;
    }

    /**
     * One of three classes that receive the shared FavoritesManager, together with
     * FavoritesPresenter and ProductDetailsPresenter. It also takes Picasso for images.
     */
    private ProductsAdapter injectProductsAdapter(ProductsAdapter instance) {
      ProductsAdapter_MembersInjector.injectMContext(instance, provideContextProvider.get());
      ProductsAdapter_MembersInjector.injectMPicasso(instance, providePicassoProvider.get());
      ProductsAdapter_MembersInjector.injectMFavoritesManager(instance, provideFavoritesManagerProvider.get());
      ProductsAdapter_MembersInjector.injectMApplicationSettings(instance, provideApplicationSettingsProvider.get());
      return instance;
    }

    /**
     * Picasso is the only field filled. The first BankAdapter injected may therefore be what
     * creates Picasso and the OkHttpClient under it.
     */
    private BankAdapter injectBankAdapter(BankAdapter instance) {
      BankAdapter_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
      return instance;
    }

    /**
     * Needs the Context plus Picasso, and no settings.
     */
    private OffersSlideAdapter injectOffersSlideAdapter(OffersSlideAdapter instance) {
      OffersSlideAdapter_MembersInjector.injectMContext(instance, provideContextProvider.get());
      OffersSlideAdapter_MembersInjector.injectMPicasso(instance, providePicassoProvider.get());
      return instance;
    }

    /**
     * Gets Context, settings, server service and the shared Basket.
     */
    private PaymentMethodsPresenter injectPaymentMethodsPresenter(
        PaymentMethodsPresenter instance) {
      PaymentMethodsPresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
      PaymentMethodsPresenter_MembersInjector.injectApplicationSettings(instance, provideApplicationSettingsProvider.get());
      PaymentMethodsPresenter_MembersInjector.injectServerApiService(instance, provideServerApiServiceProvider.get());
      PaymentMethodsPresenter_MembersInjector.injectBasket(instance, provideBasketProvider.get());
      return instance;
    }

    /**
     * Base fields first, then Picasso and a second ApplicationSettings write with the same cached
     * object.
     */
    private ProductDetailsActivity injectProductDetailsActivity(
        ProductDetailsActivity instance) {
      BaseActivity_MembersInjector.injectMServerApiService(instance, provideServerApiServiceProvider.get());
      BaseActivity_MembersInjector.injectMApplicationSettings(instance, provideApplicationSettingsProvider.get());
      ProductDetailsActivity_MembersInjector.injectMPicasso(instance, providePicassoProvider.get());
      ProductDetailsActivity_MembersInjector.injectMApplicationSettings(instance, provideApplicationSettingsProvider.get());
      return instance;
    }

    /**
     * Receives five shared objects: Context, settings, addresses, server service and Basket. That
     * is the widest set among the presenters here.
     */
    private OrderingPresenter injectOrderingPresenter(OrderingPresenter instance) {
      OrderingPresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
      OrderingPresenter_MembersInjector.injectApplicationSettings(instance, provideApplicationSettingsProvider.get());
      OrderingPresenter_MembersInjector.injectApplicationAddresses(instance, provideApplicationAddressesProvider.get());
      OrderingPresenter_MembersInjector.injectServerApiService(instance, provideServerApiServiceProvider.get());
      OrderingPresenter_MembersInjector.injectBasket(instance, provideBasketProvider.get());
      return instance;
    }

    /**
     * Same four dependencies as PaymentMethodsPresenter, including the shared Basket.
     */
    private OnlinePaymentConfirmationPresenter injectOnlinePaymentConfirmationPresenter(
        OnlinePaymentConfirmationPresenter instance) {
      OnlinePaymentConfirmationPresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
      OnlinePaymentConfirmationPresenter_MembersInjector.injectApplicationSettings(instance, provideApplicationSettingsProvider.get());
      OnlinePaymentConfirmationPresenter_MembersInjector.injectServerApiService(instance, provideServerApiServiceProvider.get());
      OnlinePaymentConfirmationPresenter_MembersInjector.injectBasket(instance, provideBasketProvider.get());
      return instance;
    }

    /**
     * Basket and settings only.
     */
    private BasketControllerPresenter injectBasketControllerPresenter(
        BasketControllerPresenter instance) {
      BasketControllerPresenter_MembersInjector.injectMBasket(instance, provideBasketProvider.get());
      BasketControllerPresenter_MembersInjector.injectMApplicationSettings(instance, provideApplicationSettingsProvider.get());
      return instance;
    }

    /**
     * Unlike the other helpers, it also hands over the component itself. The presenter can then
     * request any provided object or run injection later, instead of receiving fixed objects only.
     */
    private ProfileEditPresenter injectProfileEditPresenter(ProfileEditPresenter instance) {
      ProfileEditPresenter_MembersInjector.injectApplicationSettings(instance, provideApplicationSettingsProvider.get());
      ProfileEditPresenter_MembersInjector.injectServerApiService(instance, provideServerApiServiceProvider.get());
      // appComponentImpl is this same component, so anything it provides afterwards comes from the
      // same caches as the other fields set here.
      ProfileEditPresenter_MembersInjector.injectAppContext(instance, appComponentImpl);
      return instance;
    }

    /**
     * The Basket it receives is the same object CartPresenter and the ordering presenters hold.
     */
    private OrdersHistoryPresenter injectOrdersHistoryPresenter(OrdersHistoryPresenter instance) {
      OrdersHistoryPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
      OrdersHistoryPresenter_MembersInjector.injectMApplicationSettings(instance, provideApplicationSettingsProvider.get());
      OrdersHistoryPresenter_MembersInjector.injectMServerApiService(instance, provideServerApiServiceProvider.get());
      OrdersHistoryPresenter_MembersInjector.injectMBasket(instance, provideBasketProvider.get());
      return instance;
    }

    /**
     * Gets both the shared Basket and the shared FavoritesManager, plus settings and the server
     * service.
     */
    private FavoritesPresenter injectFavoritesPresenter(FavoritesPresenter instance) {
      FavoritesPresenter_MembersInjector.injectMBasket(instance, provideBasketProvider.get());
      FavoritesPresenter_MembersInjector.injectMFavoritesManager(instance, provideFavoritesManagerProvider.get());
      FavoritesPresenter_MembersInjector.injectMApplicationSettings(instance, provideApplicationSettingsProvider.get());
      FavoritesPresenter_MembersInjector.injectMServerService(instance, provideServerApiServiceProvider.get());
      return instance;
    }

    /**
     * Reads the shared addresses object without any server service.
     */
    private AddressesPresenter injectAddressesPresenter(AddressesPresenter instance) {
      AddressesPresenter_MembersInjector.injectApplicationAddresses(instance, provideApplicationAddressesProvider.get());
      AddressesPresenter_MembersInjector.injectApplicationSettings(instance, provideApplicationSettingsProvider.get());
      return instance;
    }

    /**
     * One of the two presenters in this component that receive no ApplicationSettings,
     * RegistrationPresenter being the other. It takes the server service, addresses and Basket.
     */
    private AddressMapPresenter injectAddressMapPresenter(AddressMapPresenter instance) {
      AddressMapPresenter_MembersInjector.injectServerApiService(instance, provideServerApiServiceProvider.get());
      AddressMapPresenter_MembersInjector.injectApplicationAddresses(instance, provideApplicationAddressesProvider.get());
      AddressMapPresenter_MembersInjector.injectBasket(instance, provideBasketProvider.get());
      return instance;
    }

    /**
     * After the NavigationActivity fields it adds only Picasso.
     */
    private OffersActivity injectOffersActivity(OffersActivity instance) {
      BaseActivity_MembersInjector.injectMServerApiService(instance, provideServerApiServiceProvider.get());
      BaseActivity_MembersInjector.injectMApplicationSettings(instance, provideApplicationSettingsProvider.get());
      NavigationActivity_MembersInjector.injectMApplicationSettings(instance, provideApplicationSettingsProvider.get());
      NavigationActivity_MembersInjector.injectMBasket(instance, provideBasketProvider.get());
      NavigationActivity_MembersInjector.injectMTimerManager(instance, provideTimerManagerProvider.get());
      OffersActivity_MembersInjector.injectMPicasso(instance, providePicassoProvider.get());
      return instance;
    }

    /**
     * The adapter shares the Basket with CartPresenter and the other Basket holders, and also gets
     * Context, Picasso and settings.
     */
    private BasketAdapter injectBasketAdapter(BasketAdapter instance) {
      BasketAdapter_MembersInjector.injectMContext(instance, provideContextProvider.get());
      BasketAdapter_MembersInjector.injectMPicasso(instance, providePicassoProvider.get());
      BasketAdapter_MembersInjector.injectMBasket(instance, provideBasketProvider.get());
      BasketAdapter_MembersInjector.injectMApplicationSettings(instance, provideApplicationSettingsProvider.get());
      return instance;
    }

    /**
     * Settings and Picasso only.
     */
    private AdditionalProductAdapter injectAdditionalProductAdapter(
        AdditionalProductAdapter instance) {
      AdditionalProductAdapter_MembersInjector.injectApplicationSettings(instance, provideApplicationSettingsProvider.get());
      AdditionalProductAdapter_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
      return instance;
    }

    /**
     * Gets no ApplicationSettings, only the Context and the server service.
     */
    private RegistrationPresenter injectRegistrationPresenter(RegistrationPresenter instance) {
      RegistrationPresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
      RegistrationPresenter_MembersInjector.injectServerApiService(instance, provideServerApiServiceProvider.get());
      return instance;
    }

    private ProductDetailsPresenter injectProductDetailsPresenter(
        ProductDetailsPresenter instance) {
      ProductDetailsPresenter_MembersInjector.injectMApplicationSettings(instance, provideApplicationSettingsProvider.get());
      ProductDetailsPresenter_MembersInjector.injectMFavoritesManager(instance, provideFavoritesManagerProvider.get());
      ProductDetailsPresenter_MembersInjector.injectMServerApiService(instance, provideServerApiServiceProvider.get());
      return instance;
    }

    /**
     * Shares TimerManager with ConfirmationPresenter and the NavigationActivity family.
     */
    private LoginPresenter injectLoginPresenter(LoginPresenter instance) {
      LoginPresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
      LoginPresenter_MembersInjector.injectServerApiService(instance, provideServerApiServiceProvider.get());
      LoginPresenter_MembersInjector.injectApplicationSettings(instance, provideApplicationSettingsProvider.get());
      LoginPresenter_MembersInjector.injectTimerManager(instance, provideTimerManagerProvider.get());
      return instance;
    }

    /**
     * Also receives the shared TimerManager, so it and LoginPresenter hold one timer object.
     */
    private ConfirmationPresenter injectConfirmationPresenter(ConfirmationPresenter instance) {
      ConfirmationPresenter_MembersInjector.injectMServerApiService(instance, provideServerApiServiceProvider.get());
      ConfirmationPresenter_MembersInjector.injectMApplicationSettings(instance, provideApplicationSettingsProvider.get());
      ConfirmationPresenter_MembersInjector.injectTimerManager(instance, provideTimerManagerProvider.get());
      return instance;
    }

    /**
     * Picasso and settings only.
     */
    private FavoritesAdapter injectFavoritesAdapter(FavoritesAdapter instance) {
      FavoritesAdapter_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
      FavoritesAdapter_MembersInjector.injectApplicationSettings(instance, provideApplicationSettingsProvider.get());
      return instance;
    }

    /**
     * After the NavigationActivity fields it adds Picasso and another write of the same
     * ApplicationSettings.
     */
    private FavoritesActivity injectFavoritesActivity(FavoritesActivity instance) {
      BaseActivity_MembersInjector.injectMServerApiService(instance, provideServerApiServiceProvider.get());
      BaseActivity_MembersInjector.injectMApplicationSettings(instance, provideApplicationSettingsProvider.get());
      NavigationActivity_MembersInjector.injectMApplicationSettings(instance, provideApplicationSettingsProvider.get());
      NavigationActivity_MembersInjector.injectMBasket(instance, provideBasketProvider.get());
      NavigationActivity_MembersInjector.injectMTimerManager(instance, provideTimerManagerProvider.get());
      FavoritesActivity_MembersInjector.injectMPicasso(instance, providePicassoProvider.get());
      FavoritesActivity_MembersInjector.injectMApplicationSettings(instance, provideApplicationSettingsProvider.get());
      return instance;
    }

    /**
     * Picasso, Context and settings, in that order; order does not matter because each value comes
     * from its own cached provider.
     */
    private OrderHistoryProductsAdapter injectOrderHistoryProductsAdapter(
        OrderHistoryProductsAdapter instance) {
      OrderHistoryProductsAdapter_MembersInjector.injectMPicasso(instance, providePicassoProvider.get());
      OrderHistoryProductsAdapter_MembersInjector.injectMContext(instance, provideContextProvider.get());
      OrderHistoryProductsAdapter_MembersInjector.injectMApplicationSettings(instance, provideApplicationSettingsProvider.get());
      return instance;
    }

    /**
     * Context and settings only.
     */
    private OrdersHistoryAdapter injectOrdersHistoryAdapter(OrdersHistoryAdapter instance) {
      OrdersHistoryAdapter_MembersInjector.injectMContext(instance, provideContextProvider.get());
      OrdersHistoryAdapter_MembersInjector.injectMApplicationSettings(instance, provideApplicationSettingsProvider.get());
      return instance;
    }

    /**
     * Same addresses, server service and Basket as OrderingPresenter, minus the Context.
     */
    private AddEditAddressPresenter injectAddEditAddressPresenter(
        AddEditAddressPresenter instance) {
      AddEditAddressPresenter_MembersInjector.injectApplicationSettings(instance, provideApplicationSettingsProvider.get());
      AddEditAddressPresenter_MembersInjector.injectApplicationAddresses(instance, provideApplicationAddressesProvider.get());
      AddEditAddressPresenter_MembersInjector.injectServerApiService(instance, provideServerApiServiceProvider.get());
      AddEditAddressPresenter_MembersInjector.injectBasket(instance, provideBasketProvider.get());
      return instance;
    }

    /**
     * Shares the addresses object with the address presenters.
     */
    private AddressesAdapter injectAddressesAdapter(AddressesAdapter instance) {
      AddressesAdapter_MembersInjector.injectApplicationAddresses(instance, provideApplicationAddressesProvider.get());
      AddressesAdapter_MembersInjector.injectApplicationSettings(instance, provideApplicationSettingsProvider.get());
      return instance;
    }

    /**
     * Settings and server service only.
     */
    private InviteFriendPresenter injectInviteFriendPresenter(InviteFriendPresenter instance) {
      InviteFriendPresenter_MembersInjector.injectMApplicationSettings(instance, provideApplicationSettingsProvider.get());
      InviteFriendPresenter_MembersInjector.injectMServerService(instance, provideServerApiServiceProvider.get());
      return instance;
    }

    /**
     * Extends BaseActivity only, so it adds Picasso to the two base fields.
     */
    private InviteFriendActivity injectInviteFriendActivity(InviteFriendActivity instance) {
      BaseActivity_MembersInjector.injectMServerApiService(instance, provideServerApiServiceProvider.get());
      BaseActivity_MembersInjector.injectMApplicationSettings(instance, provideApplicationSettingsProvider.get());
      InviteFriendActivity_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
      return instance;
    }

    /**
     * Settings only.
     */
    private CityAdapter injectCityAdapter(CityAdapter instance) {
      CityAdapter_MembersInjector.injectApplicationSettings(instance, provideApplicationSettingsProvider.get());
      return instance;
    }

    /**
     * NavigationActivity fields first, then Picasso.
     */
    private ProfileActivity injectProfileActivity(ProfileActivity instance) {
      BaseActivity_MembersInjector.injectMServerApiService(instance, provideServerApiServiceProvider.get());
      BaseActivity_MembersInjector.injectMApplicationSettings(instance, provideApplicationSettingsProvider.get());
      NavigationActivity_MembersInjector.injectMApplicationSettings(instance, provideApplicationSettingsProvider.get());
      NavigationActivity_MembersInjector.injectMBasket(instance, provideBasketProvider.get());
      NavigationActivity_MembersInjector.injectMTimerManager(instance, provideTimerManagerProvider.get());
      ProfileActivity_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
      return instance;
    }

    /**
     * Settings only.
     */
    private ShopAdapter injectShopAdapter(ShopAdapter instance) {
      ShopAdapter_MembersInjector.injectMApplicationSettings(instance, provideApplicationSettingsProvider.get());
      return instance;
    }

    /**
     * Settings and the server service.
     */
    private NotificationsPresenter injectNotificationsPresenter(
        NotificationsPresenter instance) {
      NotificationsPresenter_MembersInjector.injectMApplicationSettings(instance, provideApplicationSettingsProvider.get());
      NotificationsPresenter_MembersInjector.injectMServerApiService(instance, provideServerApiServiceProvider.get());
      return instance;
    }

    private CloudMessagingService injectCloudMessagingService(
        CloudMessagingService instance) {
      // The current CloudMessagingService has no injected fields left to fill.
      return instance;
    }

    /**
     * Base fields first, then its own ApplicationSettings field with the same cached instance.
     */
    private CardPaymentActivity injectCardPaymentActivity(CardPaymentActivity instance) {
      BaseActivity_MembersInjector.injectMServerApiService(instance, provideServerApiServiceProvider.get());
      BaseActivity_MembersInjector.injectMApplicationSettings(instance, provideApplicationSettingsProvider.get());
      CardPaymentActivity_MembersInjector.injectApplicationSettings(instance, provideApplicationSettingsProvider.get());
      return instance;
    }

    /**
     * Context, settings and server service.
     */
    private CardPaymentPresenter injectCardPaymentPresenter(CardPaymentPresenter instance) {
      CardPaymentPresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
      CardPaymentPresenter_MembersInjector.injectApplicationSettings(instance, provideApplicationSettingsProvider.get());
      CardPaymentPresenter_MembersInjector.injectServerApiService(instance, provideServerApiServiceProvider.get());
      return instance;
    }

    /**
     * Picasso only.
     */
    private NotificationAdapter injectNotificationAdapter(NotificationAdapter instance) {
      NotificationAdapter_MembersInjector.injectMPicasso(instance, providePicassoProvider.get());
      return instance;
    }

    /**
     * The same two calls open every helper for a BaseActivity subclass.
     */
    private BaseActivity injectBaseActivity(BaseActivity instance) {
      BaseActivity_MembersInjector.injectMServerApiService(instance, provideServerApiServiceProvider.get());
      BaseActivity_MembersInjector.injectMApplicationSettings(instance, provideApplicationSettingsProvider.get());
      return instance;
    }

    /**
     * Settings only.
     */
    private YandexMetricaHelper injectYandexMetricaHelper(YandexMetricaHelper instance) {
      YandexMetricaHelper_MembersInjector.injectApplicationSettings(instance, provideApplicationSettingsProvider.get());
      return instance;
    }

    /**
     * Settings only; no server service.
     */
    private DevPresenter injectDevPresenter(DevPresenter instance) {
      DevPresenter_MembersInjector.injectApplicationSettings(instance, provideApplicationSettingsProvider.get());
      return instance;
    }

    /**
     * Settings and the server service.
     */
    private DeleteAccountPresenter injectDeleteAccountPresenter(
        DeleteAccountPresenter instance) {
      DeleteAccountPresenter_MembersInjector.injectApplicationSettings(instance, provideApplicationSettingsProvider.get());
      DeleteAccountPresenter_MembersInjector.injectServerApiService(instance, provideServerApiServiceProvider.get());
      return instance;
    }

    /**
     * Picasso and settings, from the same caches the screens use.
     */
    private ProductDetailBottomSheet injectProductDetailBottomSheet(
        ProductDetailBottomSheet instance) {
      ProductDetailBottomSheet_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
      ProductDetailBottomSheet_MembersInjector.injectApplicationSettings(instance, provideApplicationSettingsProvider.get());
      return instance;
    }

    /**
     * Only the cached Context is given.
     */
    private CryptCardSber injectCryptCardSber(CryptCardSber instance) {
      CryptCardSber_MembersInjector.injectContext(instance, provideContextProvider.get());
      return instance;
    }

    /**
     * Only the shared Picasso is given.
     */
    private AlertDialogFactory injectAlertDialogFactory(AlertDialogFactory instance) {
      AlertDialogFactory_MembersInjector.injectMPicasso(instance, providePicassoProvider.get());
      return instance;
    }

    /**
     * Fills the context field of the given settings object from the cached Context provider.
     */
    private ApplicationSettings injectApplicationSettings(ApplicationSettings instance) {
      ApplicationSettings_MembersInjector.injectMAppContext(instance, provideContextProvider.get());
      return instance;
    }
  }
}
