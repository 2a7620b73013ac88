/*
 * Builds the app's dependency graph with Dagger and hands out its objects. A Builder collects
 * module instances, and AppComponentImpl wires one Provider per dependency. The provide and inject
 * methods then serve objects from those providers. Building the component only links the
 * providers, so nothing is created until a get() reaches it. DoubleCheck-wrapped providers create
 * their object once and return it for the component's life, while the unwrapped ones call their
 * factory on every get(). The network chain runs Context, cache file, Cache, OkHttpClient,
 * Retrofit.Builder, Retrofit, then the API interfaces and services, and the same cached
 * OkHttpClient also feeds the Picasso downloader.
 */
package com.mirevia.sushimarket.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.jakewharton.picasso.OkHttp3Downloader;
import com.mirevia.sushimarket.controllers.cartController.CartControllerPresenter;
import com.mirevia.sushimarket.controllers.cartController.CartControllerPresenter_MembersInjector;
import com.mirevia.sushimarket.core.providers.StringProvider;
import com.mirevia.sushimarket.data.api.FeedbackApi;
import com.mirevia.sushimarket.data.api.ServerApi;
import com.mirevia.sushimarket.data.api.ServerApiCoroutines;
import com.mirevia.sushimarket.data.api.api.AuthApi;
import com.mirevia.sushimarket.data.database.AppDatabase;
import com.mirevia.sushimarket.data.repository.CartRepository;
import com.mirevia.sushimarket.data.repository.FeedbackRepository;
import com.mirevia.sushimarket.data.repository.ServerApiCoroutinesService;
import com.mirevia.sushimarket.data.repository.ServerApiService;
import com.mirevia.sushimarket.di.modules.api.ApiModule;
import com.mirevia.sushimarket.di.modules.api.ApiModule_ProvideAuthApiFactory;
import com.mirevia.sushimarket.di.modules.api.ApiModule_ProvideMultipartMethodsApiFactory;
import com.mirevia.sushimarket.di.modules.api.ApiModule_ProvideServerApiCoroutinesFactory;
import com.mirevia.sushimarket.di.modules.api.ApiModule_ProvideServerApiFactory;
import com.mirevia.sushimarket.di.modules.api.ServerApiModule;
import com.mirevia.sushimarket.di.modules.api.ServerApiModule_ProvideServerApiServiceCoroutinesFactory;
import com.mirevia.sushimarket.di.modules.api.ServerApiModule_ProvideServerApiServiceFactory;
import com.mirevia.sushimarket.di.modules.context.AppModule;
import com.mirevia.sushimarket.di.modules.context.AppModule_ProvideApplicationFactory;
import com.mirevia.sushimarket.di.modules.context.AppModule_ProvideContextFactory;
import com.mirevia.sushimarket.di.modules.context.AppModule_ProvideStringProviderFactory;
import com.mirevia.sushimarket.di.modules.context.ContextModule;
import com.mirevia.sushimarket.di.modules.database.RoomModule;
import com.mirevia.sushimarket.di.modules.database.RoomModule_ProvideCartRepositoryFactory;
import com.mirevia.sushimarket.di.modules.database.RoomModule_ProvideDatabaseFactory;
import com.mirevia.sushimarket.di.modules.managers.ApplicationSettingsModule;
import com.mirevia.sushimarket.di.modules.managers.ApplicationSettingsModule_ProvideApplicationSettingsFactory;
import com.mirevia.sushimarket.di.modules.managers.CartModule;
import com.mirevia.sushimarket.di.modules.managers.CartModule_ProvideCartManagerFactory;
import com.mirevia.sushimarket.di.modules.managers.DeviceUUIDModule;
import com.mirevia.sushimarket.di.modules.managers.DeviceUUIDModule_ProvideDeviceUUIDFactory;
import com.mirevia.sushimarket.di.modules.managers.FavoritesModule;
import com.mirevia.sushimarket.di.modules.managers.FavoritesModule_ProvideFavoritesFactory;
import com.mirevia.sushimarket.di.modules.managers.RepositoryModule;
import com.mirevia.sushimarket.di.modules.managers.RepositoryModule_ProvideFeedbackRepositoryFactory;
import com.mirevia.sushimarket.di.modules.managers.SettingsManagerModule;
import com.mirevia.sushimarket.di.modules.managers.SettingsManagerModule_ProvideSettingsManagerFactory;
import com.mirevia.sushimarket.di.modules.managers.TimerModule;
import com.mirevia.sushimarket.di.modules.managers.TimerModule_ProvideTimerManagerCoroutinesFactory;
import com.mirevia.sushimarket.di.modules.managers.TimerModule_ProvideTimerManagerFactory;
import com.mirevia.sushimarket.di.modules.network.OkHttpClientModule;
import com.mirevia.sushimarket.di.modules.network.OkHttpClientModule_ProvideCacheFactory;
import com.mirevia.sushimarket.di.modules.network.OkHttpClientModule_ProvideFileFactory;
import com.mirevia.sushimarket.di.modules.network.OkHttpClientModule_ProvideHttpLoggingInterceptorFactory;
import com.mirevia.sushimarket.di.modules.network.OkHttpClientModule_ProvideOkHttpClientFactory;
import com.mirevia.sushimarket.di.modules.network.RetrofitModule;
import com.mirevia.sushimarket.di.modules.network.RetrofitModule_ProvideConverterFactoryFactory;
import com.mirevia.sushimarket.di.modules.network.RetrofitModule_ProvideRetrofitBuilderFactory;
import com.mirevia.sushimarket.di.modules.network.RetrofitModule_ProvideRetrofitFactory;
import com.mirevia.sushimarket.di.modules.network.RetrofitModule_ProvideRxAdapterFactory;
import com.mirevia.sushimarket.di.modules.parser.ParserModule;
import com.mirevia.sushimarket.di.modules.parser.ParserModule_ProvideGsonFactory;
import com.mirevia.sushimarket.di.modules.picasso.PicassoModule;
import com.mirevia.sushimarket.di.modules.picasso.PicassoModule_ProvideOkHttp3DownloaderFactory;
import com.mirevia.sushimarket.di.modules.picasso.PicassoModule_ProvidePicassoFactory;
import com.mirevia.sushimarket.di.modules.preferences.SharedPreferencesModule;
import com.mirevia.sushimarket.di.modules.preferences.SharedPreferencesModule_ProvideSharedPreferencesFactory;
import com.mirevia.sushimarket.di.modules.preferences.SharedPreferencesModule_ProvideSharedPreferencesManagerFactory;
import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.managers.ApplicationSettings_MembersInjector;
import com.mirevia.sushimarket.managers.CartManager;
import com.mirevia.sushimarket.managers.FavoritesManager;
import com.mirevia.sushimarket.managers.SettingsManager;
import com.mirevia.sushimarket.managers.SharedPreferencesManager;
import com.mirevia.sushimarket.managers.TimerManager;
import com.mirevia.sushimarket.managers.TimerManagerCoroutines;
import com.mirevia.sushimarket.presentation.adapters.AdditionalProductHorizontalAdapter;
import com.mirevia.sushimarket.presentation.adapters.AdditionalProductVerticalAdapter;
import com.mirevia.sushimarket.presentation.adapters.AdditionalProductVerticalAdapter_MembersInjector;
import com.mirevia.sushimarket.presentation.adapters.CartAdapter;
import com.mirevia.sushimarket.presentation.adapters.CartAdapter_MembersInjector;
import com.mirevia.sushimarket.presentation.adapters.CityAdapter;
import com.mirevia.sushimarket.presentation.adapters.CityAdapter_MembersInjector;
import com.mirevia.sushimarket.presentation.adapters.ModifierAdapter;
import com.mirevia.sushimarket.presentation.adapters.ModifierAdapter_MembersInjector;
import com.mirevia.sushimarket.presentation.adapters.ModifierGroupAdapter;
import com.mirevia.sushimarket.presentation.adapters.ModifierGroupAdapter_MembersInjector;
import com.mirevia.sushimarket.presentation.adapters.NotificationAdapter;
import com.mirevia.sushimarket.presentation.adapters.NotificationAdapter_MembersInjector;
import com.mirevia.sushimarket.presentation.adapters.OffersSlideAdapter;
import com.mirevia.sushimarket.presentation.adapters.OffersSlideAdapter_MembersInjector;
import com.mirevia.sushimarket.presentation.adapters.ProductAdapter;
import com.mirevia.sushimarket.presentation.adapters.ProductAdapter_MembersInjector;
import com.mirevia.sushimarket.presentation.adapters.ShopAdapter;
import com.mirevia.sushimarket.presentation.adapters.ShopAdapter_MembersInjector;
import com.mirevia.sushimarket.presentation.base.BaseActivity;
import com.mirevia.sushimarket.presentation.base.BaseActivity_MembersInjector;
import com.mirevia.sushimarket.presentation.base.BaseBottomSheetWhite;
import com.mirevia.sushimarket.presentation.base.ViewModelFactory;
import com.mirevia.sushimarket.presentation.base.ViewModelFactory_Factory;
import com.mirevia.sushimarket.presentation.base.mvp.MvpAppCompatBottomSheet;
import com.mirevia.sushimarket.presentation.base.paymentMethod.BasePaymentMethodPresenter_MembersInjector;
import com.mirevia.sushimarket.presentation.dialogs.AlertDialogFactory;
import com.mirevia.sushimarket.presentation.dialogs.AlertDialogFactory_MembersInjector;
import com.mirevia.sushimarket.presentation.screens.PushDeeplinkActivity;
import com.mirevia.sushimarket.presentation.screens.PushDeeplinkActivity_MembersInjector;
import com.mirevia.sushimarket.presentation.screens.about.AboutActivity;
import com.mirevia.sushimarket.presentation.screens.address.AddressPresenter;
import com.mirevia.sushimarket.presentation.screens.address.AddressPresenter_MembersInjector;
import com.mirevia.sushimarket.presentation.screens.addressEdit.AddressEditPresenter;
import com.mirevia.sushimarket.presentation.screens.addressEdit.AddressEditPresenter_MembersInjector;
import com.mirevia.sushimarket.presentation.screens.addresses.AddressesPresenter;
import com.mirevia.sushimarket.presentation.screens.addresses.AddressesPresenter_MembersInjector;
import com.mirevia.sushimarket.presentation.screens.authorization.authMethod.AuthMethodViewModel;
import com.mirevia.sushimarket.presentation.screens.authorization.authMethod.AuthMethodViewModel_Factory;
import com.mirevia.sushimarket.presentation.screens.authorization.phoneInput.PhoneInputViewModel;
import com.mirevia.sushimarket.presentation.screens.authorization.phoneInput.PhoneInputViewModel_Factory;
import com.mirevia.sushimarket.presentation.screens.authorization.profileSetup.ProfileSetupViewModel;
import com.mirevia.sushimarket.presentation.screens.authorization.profileSetup.ProfileSetupViewModel_Factory;
import com.mirevia.sushimarket.presentation.screens.authorization.smsVerification.SmsVerificationViewModel;
import com.mirevia.sushimarket.presentation.screens.authorization.smsVerification.SmsVerificationViewModel_Factory;
import com.mirevia.sushimarket.presentation.screens.authorizationOld.confirmation.ConfirmationPresenter;
import com.mirevia.sushimarket.presentation.screens.authorizationOld.confirmation.ConfirmationPresenter_MembersInjector;
import com.mirevia.sushimarket.presentation.screens.authorizationOld.login.LoginPresenter;
import com.mirevia.sushimarket.presentation.screens.authorizationOld.login.LoginPresenter_MembersInjector;
import com.mirevia.sushimarket.presentation.screens.authorizationOld.registration.RegistrationPresenter;
import com.mirevia.sushimarket.presentation.screens.authorizationOld.registration.RegistrationPresenter_MembersInjector;
import com.mirevia.sushimarket.presentation.screens.bonuses.BonusesPresenter;
import com.mirevia.sushimarket.presentation.screens.bonuses.BonusesPresenter_MembersInjector;
import com.mirevia.sushimarket.presentation.screens.cart.CartActivity;
import com.mirevia.sushimarket.presentation.screens.cart.CartPresenter;
import com.mirevia.sushimarket.presentation.screens.cart.CartPresenter_MembersInjector;
import com.mirevia.sushimarket.presentation.screens.cities.CitiesPresenter;
import com.mirevia.sushimarket.presentation.screens.cities.CitiesPresenter_MembersInjector;
import com.mirevia.sushimarket.presentation.screens.deleteAccount.DeleteAccountPresenter;
import com.mirevia.sushimarket.presentation.screens.deleteAccount.DeleteAccountPresenter_MembersInjector;
import com.mirevia.sushimarket.presentation.screens.devPanel.DevPresenter;
import com.mirevia.sushimarket.presentation.screens.devPanel.DevPresenter_MembersInjector;
import com.mirevia.sushimarket.presentation.screens.favorites.FavoritesActivity;
import com.mirevia.sushimarket.presentation.screens.favorites.FavoritesActivity_MembersInjector;
import com.mirevia.sushimarket.presentation.screens.favorites.FavoritesPresenter;
import com.mirevia.sushimarket.presentation.screens.favorites.FavoritesPresenter_MembersInjector;
import com.mirevia.sushimarket.presentation.screens.feedback.FeedbackPresenter;
import com.mirevia.sushimarket.presentation.screens.feedback.FeedbackPresenter_MembersInjector;
import com.mirevia.sushimarket.presentation.screens.feedback.FeedbackViewModel;
import com.mirevia.sushimarket.presentation.screens.feedback.FeedbackViewModel_Factory;
import com.mirevia.sushimarket.presentation.screens.intervals.IntervalsPresenter;
import com.mirevia.sushimarket.presentation.screens.intervals.IntervalsPresenter_MembersInjector;
import com.mirevia.sushimarket.presentation.screens.inviteFriend.InviteFriendPresenter;
import com.mirevia.sushimarket.presentation.screens.inviteFriend.InviteFriendPresenter_MembersInjector;
import com.mirevia.sushimarket.presentation.screens.map.MapPresenter;
import com.mirevia.sushimarket.presentation.screens.map.MapPresenter_MembersInjector;
import com.mirevia.sushimarket.presentation.screens.map.base.BaseMapPresenter_MembersInjector;
import com.mirevia.sushimarket.presentation.screens.map.delivery.DeliveryPresenter;
import com.mirevia.sushimarket.presentation.screens.map.delivery.DeliveryPresenter_MembersInjector;
import com.mirevia.sushimarket.presentation.screens.map.pickup.PickupPresenter;
import com.mirevia.sushimarket.presentation.screens.map.pickup.PickupPresenter_MembersInjector;
import com.mirevia.sushimarket.presentation.screens.menu.MenuActivity;
import com.mirevia.sushimarket.presentation.screens.menu.MenuActivity_MembersInjector;
import com.mirevia.sushimarket.presentation.screens.menu.MenuPresenter;
import com.mirevia.sushimarket.presentation.screens.menu.MenuPresenter_MembersInjector;
import com.mirevia.sushimarket.presentation.screens.menu.categories.CategoriesPresenter;
import com.mirevia.sushimarket.presentation.screens.menu.categories.CategoriesPresenter_MembersInjector;
import com.mirevia.sushimarket.presentation.screens.myCard.MyCardPresenter;
import com.mirevia.sushimarket.presentation.screens.myCard.MyCardPresenter_MembersInjector;
import com.mirevia.sushimarket.presentation.screens.navigation.NavigationActivity;
import com.mirevia.sushimarket.presentation.screens.navigation.NavigationActivity_MembersInjector;
import com.mirevia.sushimarket.presentation.screens.notifications.NotificationsPresenter;
import com.mirevia.sushimarket.presentation.screens.notifications.NotificationsPresenter_MembersInjector;
import com.mirevia.sushimarket.presentation.screens.offers.OffersPresenter;
import com.mirevia.sushimarket.presentation.screens.offers.OffersPresenter_MembersInjector;
import com.mirevia.sushimarket.presentation.screens.order.details.OrderDetailsViewModel;
import com.mirevia.sushimarket.presentation.screens.order.details.OrderDetailsViewModel_Factory;
import com.mirevia.sushimarket.presentation.screens.order.history.OrderHistoryViewModel;
import com.mirevia.sushimarket.presentation.screens.order.history.OrderHistoryViewModel_Factory;
import com.mirevia.sushimarket.presentation.screens.ordering.cardPayment.CardPaymentActivity;
import com.mirevia.sushimarket.presentation.screens.ordering.cardPayment.CardPaymentPresenter;
import com.mirevia.sushimarket.presentation.screens.ordering.cardPayment.CardPaymentPresenter_MembersInjector;
import com.mirevia.sushimarket.presentation.screens.ordering.onlinePaymentConfirmation.OnlinePaymentConfirmationPresenter;
import com.mirevia.sushimarket.presentation.screens.ordering.onlinePaymentConfirmation.OnlinePaymentConfirmationPresenter_MembersInjector;
import com.mirevia.sushimarket.presentation.screens.ordering.ordering.OrderingPresenter;
import com.mirevia.sushimarket.presentation.screens.ordering.payment.PaymentPresenter;
import com.mirevia.sushimarket.presentation.screens.ordering.payment.PaymentPresenter_MembersInjector;
import com.mirevia.sushimarket.presentation.screens.ordering.paymentStatus.PaymentStatusPresenter;
import com.mirevia.sushimarket.presentation.screens.ordering.paymentStatus.PaymentStatusPresenter_MembersInjector;
import com.mirevia.sushimarket.presentation.screens.ordersHistory.OrdersHistoryPresenter;
import com.mirevia.sushimarket.presentation.screens.ordersHistory.OrdersHistoryPresenter_MembersInjector;
import com.mirevia.sushimarket.presentation.screens.paymentMethods.PaymentMethodsPresenter;
import com.mirevia.sushimarket.presentation.screens.productDetails.ProductDetailBottomSheet;
import com.mirevia.sushimarket.presentation.screens.productDetails.ProductDetailBottomSheet_MembersInjector;
import com.mirevia.sushimarket.presentation.screens.productDetails.ProductDetailsPresenter;
import com.mirevia.sushimarket.presentation.screens.productDetails.ProductDetailsPresenter_MembersInjector;
import com.mirevia.sushimarket.presentation.screens.products.ProductsPresenter;
import com.mirevia.sushimarket.presentation.screens.products.ProductsPresenter_MembersInjector;
import com.mirevia.sushimarket.presentation.screens.profile.ProfilePresenter;
import com.mirevia.sushimarket.presentation.screens.profile.ProfilePresenter_MembersInjector;
import com.mirevia.sushimarket.presentation.screens.profileEdit.ProfileEditPresenter;
import com.mirevia.sushimarket.presentation.screens.profileEdit.ProfileEditPresenter_MembersInjector;
import com.mirevia.sushimarket.presentation.screens.promo.PromoPresenter;
import com.mirevia.sushimarket.presentation.screens.promo.PromoPresenter_MembersInjector;
import com.mirevia.sushimarket.presentation.screens.qrCodeScanner.QrCodeScannerPresenter;
import com.mirevia.sushimarket.presentation.screens.qrCodeScanner.QrCodeScannerPresenter_MembersInjector;
import com.mirevia.sushimarket.presentation.screens.repeatOrder.RepeatOrderPresenter;
import com.mirevia.sushimarket.presentation.screens.repeatOrder.RepeatOrderPresenter_MembersInjector;
import com.mirevia.sushimarket.presentation.screens.sbpBankList.SbpBankListPresenter;
import com.mirevia.sushimarket.presentation.screens.sbpBankList.SbpBankListPresenter_MembersInjector;
import com.mirevia.sushimarket.presentation.screens.splash.SplashPresenter;
import com.mirevia.sushimarket.presentation.screens.splash.SplashPresenter_MembersInjector;
import com.mirevia.sushimarket.utils.CloudMessagingHelper;
import com.mirevia.sushimarket.utils.CloudMessagingHelper_MembersInjector;
import com.mirevia.sushimarket.utils.GalvenorUtils;
import com.mirevia.sushimarket.utils.GalvenorUtils_Factory;
import com.mirevia.sushimarket.utils.YandexMetricaHelper;
import com.mirevia.sushimarket.utils.YandexMetricaHelper_MembersInjector;
import com.mirevia.sushimarket.views.threeDS.Crypt.Sber.CryptCardSber;
import com.mirevia.sushimarket.views.threeDS.Crypt.Sber.CryptCardSber_MembersInjector;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.io.File;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import tech.telvimex.deviceid.DeviceUUID;

/**
 * Silences the unchecked and raw-type warnings raised by the raw Provider field holding the view
 * model map and by the (Provider) casts that put typed view model providers into that map.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent {
  // Private, so no instance of the outer class exists; the graph is reached only through builder()
  // and the component it returns.
  private DaggerAppComponent() {
  }

  // Returns a new Builder on every call. Builders share no state, so two builders produce two
  // independent graphs, each with its own cached singletons such as its own OkHttpClient and
  // CartManager.
  public static Builder builder() {
    return new Builder();
  }

  // Collects module instances before the graph is built. Every setter rejects null with the
  // NullPointerException thrown by checkNotNull and overwrites any value set earlier. Only the
  // AppModule is required; build() fills every other missing module with a new default instance.
  public static final class Builder {
    /**
     * Required module: build() throws while this is still null. It is set either by appModule or
     * by contextModule, and whichever of the two is called last wins.
     */
    private AppModule appModule;

    /**
     * This and the module fields below stay null until their setter runs. build() then substitutes
     * a no-argument instance, so a setter is needed only to supply a module object other than the
     * default.
     */
    private ServerApiModule serverApiModule;

    private ApiModule apiModule;

    private RetrofitModule retrofitModule;

    private OkHttpClientModule okHttpClientModule;

    private SettingsManagerModule settingsManagerModule;

    private SharedPreferencesModule sharedPreferencesModule;

    private ParserModule parserModule;

    private DeviceUUIDModule deviceUUIDModule;

    private TimerModule timerModule;

    private CartModule cartModule;

    private RoomModule roomModule;

    private PicassoModule picassoModule;

    private RepositoryModule repositoryModule;

    /**
     * Private; instances come only from DaggerAppComponent.builder().
     */
    private Builder() {
    }

    /**
     * Stores the module that supplies Context, Application and StringProvider. A later call,
     * including one made through contextModule, replaces it.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Its instance turns ServerApi into ServerApiService, and ServerApiCoroutines plus AuthApi
     * into ServerApiCoroutinesService.
     */
    public Builder serverApiModule(ServerApiModule serverApiModule) {
      this.serverApiModule = Preconditions.checkNotNull(serverApiModule);
      return this;
    }

    /**
     * Its instance creates the ServerApi, ServerApiCoroutines, AuthApi and FeedbackApi interfaces,
     * all from the one cached Retrofit.
     */
    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    /**
     * Its instance builds the converter factory, the RxJava 2 call adapter, the Retrofit.Builder
     * and the Retrofit. Each of these is cached once it is first requested.
     */
    public Builder retrofitModule(RetrofitModule retrofitModule) {
      this.retrofitModule = Preconditions.checkNotNull(retrofitModule);
      return this;
    }

    /**
     * Its instance supplies the cache file, the Cache, the logging interceptor and the
     * OkHttpClient; of these, only the client is cached.
     */
    public Builder okHttpClientModule(OkHttpClientModule okHttpClientModule) {
      this.okHttpClientModule = Preconditions.checkNotNull(okHttpClientModule);
      return this;
    }

    public Builder settingsManagerModule(SettingsManagerModule settingsManagerModule) {
      this.settingsManagerModule = Preconditions.checkNotNull(settingsManagerModule);
      return this;
    }

    /**
     * Its instance supplies both the SharedPreferences and the SharedPreferencesManager built on
     * them; both are cached.
     */
    public Builder sharedPreferencesModule(SharedPreferencesModule sharedPreferencesModule) {
      this.sharedPreferencesModule = Preconditions.checkNotNull(sharedPreferencesModule);
      return this;
    }

    /**
     * The component keeps this module as a field after construction, because several injections
     * call its Gson method directly instead of going through a provider.
     */
    public Builder parserModule(ParserModule parserModule) {
      this.parserModule = Preconditions.checkNotNull(parserModule);
      return this;
    }

    public Builder deviceUUIDModule(DeviceUUIDModule deviceUUIDModule) {
      this.deviceUUIDModule = Preconditions.checkNotNull(deviceUUIDModule);
      return this;
    }

    /**
     * Its instance supplies both TimerManager and TimerManagerCoroutines; each is cached
     * separately, so they are two independent objects.
     */
    public Builder timerModule(TimerModule timerModule) {
      this.timerModule = Preconditions.checkNotNull(timerModule);
      return this;
    }

    public Builder cartModule(CartModule cartModule) {
      this.cartModule = Preconditions.checkNotNull(cartModule);
      return this;
    }

    /**
     * Its instance supplies the AppDatabase and the CartRepository that reads it; both are cached.
     */
    public Builder roomModule(RoomModule roomModule) {
      this.roomModule = Preconditions.checkNotNull(roomModule);
      return this;
    }

    public Builder picassoModule(PicassoModule picassoModule) {
      this.picassoModule = Preconditions.checkNotNull(picassoModule);
      return this;
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    /**
     * Application builds the graph on its ContextModule: its context (the
     * application) stands for the AppModule.
     */
    public Builder contextModule(ContextModule contextModule) {
      // The cast requires provideContext() to return an Application; any other Context type makes
      // this line throw ClassCastException. A null contextModule throws NullPointerException
      // before provideContext runs. The new AppModule replaces one set earlier through
      // appModule().
      return appModule(new AppModule((Application) Preconditions.checkNotNull(contextModule).provideContext()));
    }

    /**
     * Throws IllegalStateException when neither appModule nor contextModule was called. The
     * defaults are written back into the builder's fields, so a second build() reuses the same
     * module objects but still returns a new component with its own caches.
     */
    public AppComponent build() {
      // Runs before any default is filled in, so a missing AppModule fails at once and leaves the
      // other fields as they were.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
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
      if (settingsManagerModule == null) {
        this.settingsManagerModule = new SettingsManagerModule();
      }
      if (sharedPreferencesModule == null) {
        this.sharedPreferencesModule = new SharedPreferencesModule();
      }
      if (parserModule == null) {
        this.parserModule = new ParserModule();
      }
      if (deviceUUIDModule == null) {
        this.deviceUUIDModule = new DeviceUUIDModule();
      }
      if (timerModule == null) {
        this.timerModule = new TimerModule();
      }
      if (cartModule == null) {
        this.cartModule = new CartModule();
      }
      if (roomModule == null) {
        this.roomModule = new RoomModule();
      }
      if (picassoModule == null) {
        this.picassoModule = new PicassoModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      // ApplicationSettingsModule and FavoritesModule are not passed here. The component creates
      // them itself in initialize2, so the builder cannot replace them.
      return new AppComponentImpl(appModule, serverApiModule, apiModule, retrofitModule, okHttpClientModule, settingsManagerModule, sharedPreferencesModule, parserModule, deviceUUIDModule, timerModule, cartModule, roomModule, picassoModule, repositoryModule);
    }
  }

  // Holds one Provider field per binding. Each field is assigned once during construction and then
  // only read by the provide and inject methods. The fields cannot be final, because Java allows
  // final fields to be assigned only in constructors or initializers, not in the initialize
  // methods.
  private static final class AppComponentImpl implements AppComponent {
    private final AppComponentImpl appComponentImpl = this;

    /**
     * The only module kept after construction. provideGson and the QrCodeScanner, Menu, Pickup and
     * CloudMessaging injections call the Gson module method on it directly, each time they run.
     */
    private final ParserModule parserModule;

    /**
     * Cached: every consumer in the graph receives the one Context the AppModule returns.
     */
    Provider<Context> provideContextProvider;

    /**
     * Not cached. In this class only the OkHttpClient factory reads it, and that factory runs
     * once, so one Cache is built per component.
     */
    Provider<Cache> provideCacheProvider;

    /**
     * Not cached; read only by the Cache factory, when the OkHttpClient is first built.
     */
    Provider<File> provideFileProvider;

    /**
     * Not cached; read only while the cached OkHttpClient is being built, so one interceptor is
     * made per component.
     */
    Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptorProvider;

    /**
     * Cached, and the most widely shared object here. The HTTP client, Retrofit, the cart manager,
     * the feedback and auth view models and most presenters and adapters all receive this same
     * instance.
     */
    Provider<SettingsManager> provideSettingsManagerProvider;

    /**
     * Cached. Read by the OkHttpClient factory, and again on each injection of the authorization
     * ConfirmationPresenter, to build the GalvenorUtils made there.
     */
    Provider<DeviceUUID> provideDeviceUUIDProvider;

    /**
     * Cached. This one client backs both Retrofit and the Picasso downloader, so network calls and
     * image loads go through the same OkHttpClient instance.
     */
    Provider<OkHttpClient> provideOkHttpClientProvider;

    /**
     * Cached. It is built from the unscoped Gson provider, so it keeps whatever Gson that single
     * call returned.
     */
    Provider<Converter.Factory> provideConverterFactoryProvider;

    Provider<RxJava2CallAdapterFactory> provideRxAdapterProvider;

    Provider<ServerApi> provideServerApiProvider;

    /**
     * Cached. The Retrofit factory reads this builder once; later reads of provideRetrofitProvider
     * return the Retrofit already made.
     */
    Provider<Retrofit.Builder> provideRetrofitBuilderProvider;

    /**
     * Cached, so the module builds Retrofit from the builder and SettingsManager only once.
     * Anything it reads from SettingsManager is read at that first call, and later settings
     * changes do not rebuild it.
     */
    Provider<Retrofit> provideRetrofitProvider;

    /**
     * Cached service over ServerApi. It lands in fields named ServerApiService, MServerApiService,
     * MServerService or ServerApiServiceOld, depending on the target.
     */
    Provider<ServerApiService> provideServerApiServiceProvider;

    /**
     * Cached; built from the same Retrofit as ServerApi, and used only to build the coroutine
     * service.
     */
    Provider<ServerApiCoroutines> provideServerApiCoroutinesProvider;

    /**
     * Cached; built from the same Retrofit, and used only together with ServerApiCoroutines to
     * build the coroutine service.
     */
    Provider<AuthApi> provideAuthApiProvider;

    /**
     * Cached. Most injectServerApiService calls below receive this coroutine service rather than
     * ServerApiService, so a field's name alone does not show which of the two services a target
     * gets.
     */
    Provider<ServerApiCoroutinesService> provideServerApiServiceCoroutinesProvider;

    /**
     * Cached; built from the shared Context, and read only by the SharedPreferencesManager
     * factory.
     */
    Provider<SharedPreferences> provideSharedPreferencesProvider;

    /**
     * Not cached: each get() calls the ParserModule method again. The converter factory,
     * SharedPreferencesManager, ApplicationSettings and favorites consumers are each cached
     * themselves, so each makes one call of its own.
     */
    Provider<Gson> provideGsonProvider;

    /**
     * Cached. SettingsManager, ApplicationSettings and the favorites manager all receive this one
     * instance, so all three work through the same SharedPreferencesManager.
     */
    Provider<SharedPreferencesManager> provideSharedPreferencesManagerProvider;

    /**
     * Cached; wraps the shared OkHttpClient for Picasso.
     */
    Provider<OkHttp3Downloader> provideOkHttp3DownloaderProvider;

    /**
     * Cached; built from the shared Context and the downloader. AlertDialogFactory,
     * FavoritesActivity, ProductDetailBottomSheet and NotificationAdapter all receive this same
     * Picasso.
     */
    Provider<Picasso> providePicassoProvider;

    /**
     * Cached; the only consumer of the database provider, and itself read only by the CartManager
     * factory.
     */
    Provider<CartRepository> provideCartRepositoryProvider;

    /**
     * Cached, so the database object is opened through its module once per component.
     */
    Provider<AppDatabase> provideDatabaseProvider;

    /**
     * Cached. Every presenter, adapter and activity that receives a CartManager holds the same
     * instance.
     */
    Provider<CartManager> provideCartManagerProvider;

    /**
     * Cached FeedbackApi, created from the same Retrofit as the other API interfaces.
     */
    Provider<FeedbackApi> provideMultipartMethodsApiProvider;

    /**
     * Cached; combines the shared Context with FeedbackApi, and is read only by the
     * FeedbackViewModel factory.
     */
    Provider<FeedbackRepository> provideFeedbackRepositoryProvider;

    /**
     * Not cached: each get() builds a new FeedbackViewModel. The other six view model providers
     * below behave the same way.
     */
    Provider<FeedbackViewModel> feedbackViewModelProvider;

    /**
     * Cached; a separate provider from the Context one, read only by the FeedbackViewModel
     * factory.
     */
    Provider<Application> provideApplicationProvider;

    /**
     * Cached; read by the order and authorization view model factories.
     */
    Provider<StringProvider> provideStringProvider;

    Provider<OrderDetailsViewModel> orderDetailsViewModelProvider;

    Provider<OrderHistoryViewModel> orderHistoryViewModelProvider;

    Provider<AuthMethodViewModel> authMethodViewModelProvider;

    /**
     * Cached. PhoneInputViewModel and SmsVerificationViewModel instances therefore share one
     * TimerManagerCoroutines.
     */
    Provider<TimerManagerCoroutines> provideTimerManagerCoroutinesProvider;

    Provider<PhoneInputViewModel> phoneInputViewModelProvider;

    Provider<ProfileSetupViewModel> profileSetupViewModelProvider;

    Provider<SmsVerificationViewModel> smsVerificationViewModelProvider;

    /**
     * Cached. The navigation-type activities and both Login and Confirmation presenter families
     * share this single TimerManager.
     */
    Provider<TimerManager> provideTimerManagerProvider;

    /**
     * Raw type holding the MapProviderFactory. Its get() returns a map from ViewModel class to the
     * providers above, not to built view models.
     */
    Provider mapOfClassOfAndProviderOfViewModelProvider;

    /**
     * Cached; every caller of viewModelFactory() gets the same factory over the same provider map.
     */
    Provider<ViewModelFactory> viewModelFactoryProvider;

    /**
     * Cached; built from SharedPreferencesManager and Gson. It is shared by the provide method and
     * every injection that writes ApplicationSettings.
     */
    Provider<ApplicationSettings> provideApplicationSettingsProvider;

    /**
     * Cached; built from SharedPreferencesManager and Gson. FavoritesPresenter and
     * ProductDetailsPresenter receive this same instance.
     */
    Provider<FavoritesManager> provideFavoritesProvider;

    /**
     * Keeps only parserModule as a field; every other module is used just while the providers are
     * wired. initialize must run before initialize2, because the factories in initialize2 capture
     * providers assigned in initialize, such as the Application, SettingsManager, Retrofit and
     * coroutine service providers.
     */
    AppComponentImpl(AppModule appModuleParam, ServerApiModule serverApiModuleParam,
        ApiModule apiModuleParam, RetrofitModule retrofitModuleParam,
        OkHttpClientModule okHttpClientModuleParam,
        SettingsManagerModule settingsManagerModuleParam,
        SharedPreferencesModule sharedPreferencesModuleParam, ParserModule parserModuleParam,
        DeviceUUIDModule deviceUUIDModuleParam, TimerModule timerModuleParam,
        CartModule cartModuleParam, RoomModule roomModuleParam, PicassoModule picassoModuleParam,
        RepositoryModule repositoryModuleParam) {
      this.parserModule = parserModuleParam;
      initialize(appModuleParam, serverApiModuleParam, apiModuleParam, retrofitModuleParam, okHttpClientModuleParam, settingsManagerModuleParam, sharedPreferencesModuleParam, parserModuleParam, deviceUUIDModuleParam, timerModuleParam, cartModuleParam, roomModuleParam, picassoModuleParam, repositoryModuleParam);
      initialize2(appModuleParam, serverApiModuleParam, apiModuleParam, retrofitModuleParam, okHttpClientModuleParam, settingsManagerModuleParam, sharedPreferencesModuleParam, parserModuleParam, deviceUUIDModuleParam, timerModuleParam, cartModuleParam, roomModuleParam, picassoModuleParam, repositoryModuleParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppModule appModuleParam, final ServerApiModule serverApiModuleParam,
        final ApiModule apiModuleParam, final RetrofitModule retrofitModuleParam,
        final OkHttpClientModule okHttpClientModuleParam,
        final SettingsManagerModule settingsManagerModuleParam,
        final SharedPreferencesModule sharedPreferencesModuleParam,
        final ParserModule parserModuleParam, final DeviceUUIDModule deviceUUIDModuleParam,
        final TimerModule timerModuleParam, final CartModule cartModuleParam,
        final RoomModule roomModuleParam, final PicassoModule picassoModuleParam,
        final RepositoryModule repositoryModuleParam) {
      // Assigned first, because the file, preferences, device id, Picasso, database and string
      // factories all capture it. Each create() stores the Provider reference it is given, so a
      // field still null at that moment would be stored as null and fail on the first get().
      this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(appModuleParam));
      // The file comes before the Cache, since the Cache factory captures provideFileProvider at
      // creation.
      this.provideFileProvider = OkHttpClientModule_ProvideFileFactory.create(okHttpClientModuleParam, provideContextProvider);
      this.provideCacheProvider = OkHttpClientModule_ProvideCacheFactory.create(okHttpClientModuleParam, provideFileProvider);
      // Has no provider inputs, so its position only matters relative to the OkHttpClient factory
      // below.
      this.provideHttpLoggingInterceptorProvider = OkHttpClientModule_ProvideHttpLoggingInterceptorFactory.create(okHttpClientModuleParam);
      this.provideSharedPreferencesProvider = DoubleCheck.provider(SharedPreferencesModule_ProvideSharedPreferencesFactory.create(sharedPreferencesModuleParam, provideContextProvider));
      // Gson must exist before the SharedPreferencesManager and converter factories that capture
      // it.
      this.provideGsonProvider = ParserModule_ProvideGsonFactory.create(parserModuleParam);
      this.provideSharedPreferencesManagerProvider = DoubleCheck.provider(SharedPreferencesModule_ProvideSharedPreferencesManagerFactory.create(sharedPreferencesModuleParam, provideSharedPreferencesProvider, provideGsonProvider));
      // Assigned before the OkHttpClient, Retrofit and CartManager factories, which all take the
      // SettingsManager provider.
      this.provideSettingsManagerProvider = DoubleCheck.provider(SettingsManagerModule_ProvideSettingsManagerFactory.create(settingsManagerModuleParam, provideSharedPreferencesManagerProvider));
      this.provideDeviceUUIDProvider = DoubleCheck.provider(DeviceUUIDModule_ProvideDeviceUUIDFactory.create(deviceUUIDModuleParam, provideContextProvider));
      // Takes the cache, logging interceptor, SettingsManager and DeviceUUID providers, all
      // assigned above; their order among themselves does not matter.
      this.provideOkHttpClientProvider = DoubleCheck.provider(OkHttpClientModule_ProvideOkHttpClientFactory.create(okHttpClientModuleParam, provideCacheProvider, provideHttpLoggingInterceptorProvider, provideSettingsManagerProvider, provideDeviceUUIDProvider));
      this.provideConverterFactoryProvider = DoubleCheck.provider(RetrofitModule_ProvideConverterFactoryFactory.create(retrofitModuleParam, provideGsonProvider));
      this.provideRxAdapterProvider = DoubleCheck.provider(RetrofitModule_ProvideRxAdapterFactory.create(retrofitModuleParam));
      // Built from the cached client, converter factory and RxJava 2 adapter, so all three must be
      // assigned first.
      this.provideRetrofitBuilderProvider = DoubleCheck.provider(RetrofitModule_ProvideRetrofitBuilderFactory.create(retrofitModuleParam, provideOkHttpClientProvider, provideConverterFactoryProvider, provideRxAdapterProvider));
      // Takes SettingsManager as well as the builder, so the Retrofit module can read settings at
      // its single build.
      this.provideRetrofitProvider = DoubleCheck.provider(RetrofitModule_ProvideRetrofitFactory.create(retrofitModuleParam, provideRetrofitBuilderProvider, provideSettingsManagerProvider));
      this.provideServerApiProvider = DoubleCheck.provider(ApiModule_ProvideServerApiFactory.create(apiModuleParam, provideRetrofitProvider));
      // ServerApi must be assigned first, since this service factory captures its provider.
      this.provideServerApiServiceProvider = DoubleCheck.provider(ServerApiModule_ProvideServerApiServiceFactory.create(serverApiModuleParam, provideServerApiProvider));
      this.provideServerApiCoroutinesProvider = DoubleCheck.provider(ApiModule_ProvideServerApiCoroutinesFactory.create(apiModuleParam, provideRetrofitProvider));
      this.provideAuthApiProvider = DoubleCheck.provider(ApiModule_ProvideAuthApiFactory.create(apiModuleParam, provideRetrofitProvider));
      // Needs both the ServerApiCoroutines and AuthApi providers assigned just above. Dependents
      // later in the code, such as the view models and most presenters, read this field.
      this.provideServerApiServiceCoroutinesProvider = DoubleCheck.provider(ServerApiModule_ProvideServerApiServiceCoroutinesFactory.create(serverApiModuleParam, provideServerApiCoroutinesProvider, provideAuthApiProvider));
      this.provideOkHttp3DownloaderProvider = DoubleCheck.provider(PicassoModule_ProvideOkHttp3DownloaderFactory.create(picassoModuleParam, provideOkHttpClientProvider));
      // The downloader must already exist, so Picasso is created on top of the shared
      // OkHttpClient.
      this.providePicassoProvider = DoubleCheck.provider(PicassoModule_ProvidePicassoFactory.create(picassoModuleParam, provideContextProvider, provideOkHttp3DownloaderProvider));
      this.provideDatabaseProvider = DoubleCheck.provider(RoomModule_ProvideDatabaseFactory.create(roomModuleParam, provideContextProvider));
      // The database provider is assigned on the line before, because the repository factory
      // captures it.
      this.provideCartRepositoryProvider = DoubleCheck.provider(RoomModule_ProvideCartRepositoryFactory.create(roomModuleParam, provideDatabaseProvider));
      // CartManager is built from the cart repository and SettingsManager. Both must be assigned
      // above this line.
      this.provideCartManagerProvider = DoubleCheck.provider(CartModule_ProvideCartManagerFactory.create(cartModuleParam, provideCartRepositoryProvider, provideSettingsManagerProvider));
      // Assigned here, in initialize, because the FeedbackViewModel factory in initialize2
      // captures it.
      this.provideApplicationProvider = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(appModuleParam));
    }

    @SuppressWarnings("unchecked")
    private void initialize2(final AppModule appModuleParam, final ServerApiModule serverApiModuleParam,
        final ApiModule apiModuleParam, final RetrofitModule retrofitModuleParam,
        final OkHttpClientModule okHttpClientModuleParam,
        final SettingsManagerModule settingsManagerModuleParam,
        final SharedPreferencesModule sharedPreferencesModuleParam,
        final ParserModule parserModuleParam, final DeviceUUIDModule deviceUUIDModuleParam,
        final TimerModule timerModuleParam, final CartModule cartModuleParam,
        final RoomModule roomModuleParam, final PicassoModule picassoModuleParam,
        final RepositoryModule repositoryModuleParam) {
      // Reads provideRetrofitProvider, set in initialize, so this method must run second.
      this.provideMultipartMethodsApiProvider = DoubleCheck.provider(ApiModule_ProvideMultipartMethodsApiFactory.create(apiModuleParam, provideRetrofitProvider));
      // The repository factory captures the Context provider and the FeedbackApi provider assigned
      // on the line above.
      this.provideFeedbackRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideFeedbackRepositoryFactory.create(repositoryModuleParam, provideContextProvider, provideMultipartMethodsApiProvider));
      // Unscoped factory: each get() makes a new view model from the cached Application,
      // SettingsManager and FeedbackRepository.
      this.feedbackViewModelProvider = FeedbackViewModel_Factory.create(provideApplicationProvider, provideSettingsManagerProvider, provideFeedbackRepositoryProvider);
      // Assigned before the order and authorization view model factories, which all capture it.
      this.provideStringProvider = DoubleCheck.provider(AppModule_ProvideStringProviderFactory.create(appModuleParam, provideContextProvider));
      // Each get() yields a new OrderDetailsViewModel over the cached string provider, coroutine
      // service, SettingsManager and CartManager; the history view model below takes the same
      // four.
      this.orderDetailsViewModelProvider = OrderDetailsViewModel_Factory.create(provideStringProvider, provideServerApiServiceCoroutinesProvider, provideSettingsManagerProvider, provideCartManagerProvider);
      this.orderHistoryViewModelProvider = OrderHistoryViewModel_Factory.create(provideStringProvider, provideServerApiServiceCoroutinesProvider, provideSettingsManagerProvider, provideCartManagerProvider);
      // AuthMethodViewModel takes the raw Context provider as well as the StringProvider, both
      // cached.
      this.authMethodViewModelProvider = AuthMethodViewModel_Factory.create(provideContextProvider, provideStringProvider, provideSettingsManagerProvider, provideServerApiServiceCoroutinesProvider);
      // Assigned before the PhoneInput and SmsVerification factories, which capture it.
      this.provideTimerManagerCoroutinesProvider = DoubleCheck.provider(TimerModule_ProvideTimerManagerCoroutinesFactory.create(timerModuleParam));
      this.phoneInputViewModelProvider = PhoneInputViewModel_Factory.create(provideStringProvider, provideSettingsManagerProvider, provideServerApiServiceCoroutinesProvider, provideTimerManagerCoroutinesProvider);
      // Takes only SettingsManager and the coroutine service, both assigned in initialize.
      this.profileSetupViewModelProvider = ProfileSetupViewModel_Factory.create(provideSettingsManagerProvider, provideServerApiServiceCoroutinesProvider);
      this.smsVerificationViewModelProvider = SmsVerificationViewModel_Factory.create(provideContextProvider, provideStringProvider, provideSettingsManagerProvider, provideServerApiServiceCoroutinesProvider, provideTimerManagerCoroutinesProvider);
      // Built only after all seven view model providers are assigned, because the map copies their
      // current field values.
      this.mapOfClassOfAndProviderOfViewModelProvider = mapOfClassOfAndProviderOfViewModelBuilder(appModuleParam, serverApiModuleParam, apiModuleParam, retrofitModuleParam, okHttpClientModuleParam, settingsManagerModuleParam, sharedPreferencesModuleParam, parserModuleParam, deviceUUIDModuleParam, timerModuleParam, cartModuleParam, roomModuleParam, picassoModuleParam, repositoryModuleParam);
      // Must follow the map assignment, since the factory captures
      // mapOfClassOfAndProviderOfViewModelProvider.
      this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
      // No inputs; read only by the inject methods, never by another factory.
      this.provideTimerManagerProvider = DoubleCheck.provider(TimerModule_ProvideTimerManagerFactory.create(timerModuleParam));
      // A new ApplicationSettingsModule is made here on each component construction; the builder
      // has no setter for it.
      this.provideApplicationSettingsProvider = DoubleCheck.provider(ApplicationSettingsModule_ProvideApplicationSettingsFactory.create(new ApplicationSettingsModule(), provideSharedPreferencesManagerProvider, provideGsonProvider));
      // Same pattern: FavoritesModule is created inline and cannot be supplied from outside.
      this.provideFavoritesProvider = DoubleCheck.provider(FavoritesModule_ProvideFavoritesFactory.create(new FavoritesModule(), provideSharedPreferencesManagerProvider, provideGsonProvider));
    }

    /**
     * The fourteen module parameters are passed in but never read; only the view model provider
     * fields feed the map.
     */
    @SuppressWarnings("unchecked")
    MapProviderFactory<Class<? extends ViewModel>, ViewModel> mapOfClassOfAndProviderOfViewModelBuilder(
        AppModule appModuleParam, ServerApiModule serverApiModuleParam, ApiModule apiModuleParam,
        RetrofitModule retrofitModuleParam, OkHttpClientModule okHttpClientModuleParam,
        SettingsManagerModule settingsManagerModuleParam,
        SharedPreferencesModule sharedPreferencesModuleParam, ParserModule parserModuleParam,
        DeviceUUIDModule deviceUUIDModuleParam, TimerModule timerModuleParam,
        CartModule cartModuleParam, RoomModule roomModuleParam, PicassoModule picassoModuleParam,
        RepositoryModule repositoryModuleParam) {
      // Sized for exactly the seven puts below. Each (Provider) cast drops the concrete view model
      // type so the entry fits Provider<ViewModel>. Adding a view model means a new put, a larger
      // size and a provider assigned before initialize2 calls this method.
      return MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(7)
          .put(FeedbackViewModel.class, (Provider) feedbackViewModelProvider)
          .put(OrderDetailsViewModel.class, (Provider) orderDetailsViewModelProvider)
          .put(OrderHistoryViewModel.class, (Provider) orderHistoryViewModelProvider)
          .put(AuthMethodViewModel.class, (Provider) authMethodViewModelProvider)
          .put(PhoneInputViewModel.class, (Provider) phoneInputViewModelProvider)
          .put(ProfileSetupViewModel.class, (Provider) profileSetupViewModelProvider)
          .put(SmsVerificationViewModel.class, (Provider) smsVerificationViewModelProvider)
          .build();
    }

    @Override
    public Context provideContext() {
      // Returns the one cached Context. The first call, or the first factory that needs it,
      // triggers the AppModule method.
      return provideContextProvider.get();
    }

    @Override
    public ServerApiService provideServerApiService() {
      // Returns the cached ServerApiService. It is a different object from the coroutine service
      // returned by the next method.
      return provideServerApiServiceProvider.get();
    }

    @Override
    public ServerApiCoroutinesService provideServerApiCoroutinesService() {
      // Returns the cached ServerApiCoroutinesService. The first call may build the whole network
      // chain, from cache file to Retrofit.
      return provideServerApiServiceCoroutinesProvider.get();
    }

    @Override
    public SettingsManager provideSettingsManager() {
      // Returns the cached SettingsManager. The first call builds SharedPreferences, Gson and
      // SharedPreferencesManager on the way.
      return provideSettingsManagerProvider.get();
    }

    @Override
    public Picasso providePicasso() {
      // Returns the cached Picasso. The first call builds the shared OkHttpClient if nothing has
      // yet.
      return providePicassoProvider.get();
    }

    @Override
    public CartManager provideCartManager() {
      // Returns the cached CartManager. The first call opens the database through RoomModule.
      return provideCartManagerProvider.get();
    }

    @Override
    public ApplicationSettings provideApplicationSettings() {
      // Returns the cached ApplicationSettings that every injected ApplicationSettings field also
      // receives.
      return provideApplicationSettingsProvider.get();
    }

    @Override
    public void inject(ApplicationSettings applicationSettings) {
      // Sets only the app context field of the instance passed in. That instance need not be the
      // cached one returned by provideApplicationSettings.
      ApplicationSettings_MembersInjector.injectMAppContext(applicationSettings, provideContextProvider.get());
    }

    @Override
    public void inject(YandexMetricaHelper helper) {
      // Gives the helper the cached ApplicationSettings, the same instance the presenters receive.
      YandexMetricaHelper_MembersInjector.injectApplicationSettings(helper, provideApplicationSettingsProvider.get());
    }

    /**
     * This overload writes no fields: GalvenorUtils takes its members through its constructor.
     */
    @Override
    public void inject(GalvenorUtils galvenorUtils) {
    }

    @Override
    public void inject(AlertDialogFactory alertDialogFactory) {
      // Writes only the shared Picasso into the dialog factory.
      AlertDialogFactory_MembersInjector.injectMPicasso(alertDialogFactory, providePicassoProvider.get());
    }

    @Override
    public void inject(OnlinePaymentConfirmationPresenter presenter) {
      // Gets ServerApiService, unlike most presenters here, which receive the coroutine service.
      OnlinePaymentConfirmationPresenter_MembersInjector.injectContext(presenter, provideContextProvider.get());
      OnlinePaymentConfirmationPresenter_MembersInjector.injectApplicationSettings(presenter, provideApplicationSettingsProvider.get());
      OnlinePaymentConfirmationPresenter_MembersInjector.injectServerApiService(presenter, provideServerApiServiceProvider.get());
    }

    @Override
    public void inject(AddressPresenter presenter) {
      AddressPresenter_MembersInjector.injectContext(presenter, provideContextProvider.get());
      AddressPresenter_MembersInjector.injectApplicationSettings(presenter, provideApplicationSettingsProvider.get());
      AddressPresenter_MembersInjector.injectCartManager(presenter, provideCartManagerProvider.get());
      // The field named ServerApiService here is filled from the coroutine service provider, not
      // from provideServerApiServiceProvider.
      AddressPresenter_MembersInjector.injectServerApiService(presenter, provideServerApiServiceCoroutinesProvider.get());
    }

    @Override
    public void inject(OrdersHistoryPresenter presenter) {
      // Fills four fields: Context, ApplicationSettings, the non-coroutine ServerApiService and
      // the shared CartManager.
      OrdersHistoryPresenter_MembersInjector.injectMContext(presenter, provideContextProvider.get());
      OrdersHistoryPresenter_MembersInjector.injectMApplicationSettings(presenter, provideApplicationSettingsProvider.get());
      OrdersHistoryPresenter_MembersInjector.injectMServerApiService(presenter, provideServerApiServiceProvider.get());
      OrdersHistoryPresenter_MembersInjector.injectCartManager(presenter, provideCartManagerProvider.get());
    }

    @Override
    public void inject(CitiesPresenter presenter) {
      // Writes the non-coroutine service and ApplicationSettings first, then the shared
      // CartManager; no Context is injected.
      CitiesPresenter_MembersInjector.injectMServerApiService(presenter, provideServerApiServiceProvider.get());
      CitiesPresenter_MembersInjector.injectMApplicationSettings(presenter, provideApplicationSettingsProvider.get());
      CitiesPresenter_MembersInjector.injectCartManager(presenter, provideCartManagerProvider.get());
    }

    @Override
    public void inject(FavoritesPresenter presenter) {
      // Receives the cached FavoritesManager. ProductDetailsPresenter holds the same instance.
      FavoritesPresenter_MembersInjector.injectMFavoritesManager(presenter, provideFavoritesProvider.get());
      FavoritesPresenter_MembersInjector.injectMApplicationSettings(presenter, provideApplicationSettingsProvider.get());
      FavoritesPresenter_MembersInjector.injectMServerService(presenter, provideServerApiServiceProvider.get());
    }

    @Override
    public void inject(FavoritesActivity activity) {
      // Runs the NavigationActivity injection first, then adds Picasso and ApplicationSettings. A
      // change to injectNavigationActivity therefore also reaches this activity.
      injectNavigationActivity(activity);
      FavoritesActivity_MembersInjector.injectMPicasso(activity, providePicassoProvider.get());
      FavoritesActivity_MembersInjector.injectMApplicationSettings(activity, provideApplicationSettingsProvider.get());
    }

    @Override
    public void inject(ProductDetailBottomSheet bottomSheet) {
      // Only Picasso is written; the sheet gets no SettingsManager or server service here.
      ProductDetailBottomSheet_MembersInjector.injectPicasso(bottomSheet, providePicassoProvider.get());
    }

    @Override
    public void inject(ShopAdapter adapter) {
      // Only ApplicationSettings is written into this adapter.
      ShopAdapter_MembersInjector.injectMApplicationSettings(adapter, provideApplicationSettingsProvider.get());
    }

    /**
     * Fully qualified because the ConfirmationPresenter imported above comes from
     * authorizationOld. Java picks this overload or inject(ConfirmationPresenter) by the
     * argument's static type.
     */
    @Override
    public void inject(com.mirevia.sushimarket.presentation.screens.authorization.confirmation.ConfirmationPresenter presenter) {
      com.mirevia.sushimarket.presentation.screens.authorization.confirmation.ConfirmationPresenter_MembersInjector.injectContext(presenter, provideContextProvider.get());
      com.mirevia.sushimarket.presentation.screens.authorization.confirmation.ConfirmationPresenter_MembersInjector.injectServerApiService(presenter, provideServerApiServiceCoroutinesProvider.get());
      com.mirevia.sushimarket.presentation.screens.authorization.confirmation.ConfirmationPresenter_MembersInjector.injectApplicationSettings(presenter, provideApplicationSettingsProvider.get());
      com.mirevia.sushimarket.presentation.screens.authorization.confirmation.ConfirmationPresenter_MembersInjector.injectTimerManager(presenter, provideTimerManagerProvider.get());
      // A new GalvenorUtils is built on every call, from the cached ApplicationSettings and
      // DeviceUUID, so presenters never share one.
      com.mirevia.sushimarket.presentation.screens.authorization.confirmation.ConfirmationPresenter_MembersInjector.injectGalvenor(presenter, GalvenorUtils_Factory.newInstance(provideApplicationSettingsProvider.get(), provideDeviceUUIDProvider.get()));
    }

    @Override
    public void inject(FeedbackPresenter presenter) {
      FeedbackPresenter_MembersInjector.injectApplicationSettings(presenter, provideApplicationSettingsProvider.get());
      FeedbackPresenter_MembersInjector.injectServerApiService(presenter, provideServerApiServiceProvider.get());
      // Also receives the cached Retrofit itself, the same object the API interfaces are created
      // from.
      FeedbackPresenter_MembersInjector.injectRetrofit(presenter, provideRetrofitProvider.get());
      FeedbackPresenter_MembersInjector.injectContext(presenter, provideContextProvider.get());
    }

    /**
     * Fully qualified for the same reason as the confirmation overload: the imported
     * LoginPresenter is the authorizationOld one.
     */
    @Override
    public void inject(com.mirevia.sushimarket.presentation.screens.authorization.login.LoginPresenter presenter) {
      com.mirevia.sushimarket.presentation.screens.authorization.login.LoginPresenter_MembersInjector.injectContext(presenter, provideContextProvider.get());
      com.mirevia.sushimarket.presentation.screens.authorization.login.LoginPresenter_MembersInjector.injectServerApiService(presenter, provideServerApiServiceCoroutinesProvider.get());
      com.mirevia.sushimarket.presentation.screens.authorization.login.LoginPresenter_MembersInjector.injectApplicationSettings(presenter, provideApplicationSettingsProvider.get());
      // Gets the shared TimerManager, the same instance that the navigation activities and the
      // other login and confirmation presenters hold.
      com.mirevia.sushimarket.presentation.screens.authorization.login.LoginPresenter_MembersInjector.injectTimerManager(presenter, provideTimerManagerProvider.get());
    }

    @Override
    public void inject(BonusesPresenter presenter) {
      // Context, coroutine service and ApplicationSettings; no CartManager.
      BonusesPresenter_MembersInjector.injectContext(presenter, provideContextProvider.get());
      BonusesPresenter_MembersInjector.injectServerApiService(presenter, provideServerApiServiceCoroutinesProvider.get());
      BonusesPresenter_MembersInjector.injectApplicationSettings(presenter, provideApplicationSettingsProvider.get());
    }

    @Override
    public void inject(QrCodeScannerPresenter presenter) {
      QrCodeScannerPresenter_MembersInjector.injectContext(presenter, provideContextProvider.get());
      // Gson comes from a direct module call rather than provideGsonProvider, so it is a separate
      // call from those the cached consumers made.
      QrCodeScannerPresenter_MembersInjector.injectGson(presenter, ParserModule_ProvideGsonFactory.provideGson(parserModule));
      QrCodeScannerPresenter_MembersInjector.injectServerApiService(presenter, provideServerApiServiceCoroutinesProvider.get());
      QrCodeScannerPresenter_MembersInjector.injectApplicationSettings(presenter, provideApplicationSettingsProvider.get());
    }

    @Override
    public Gson provideGson() {
      // Calls the module method directly on each request. Whether callers share a Gson therefore
      // depends only on ParserModule.
      return ParserModule_ProvideGsonFactory.provideGson(parserModule);
    }

    @Override
    public ViewModelProvider.Factory viewModelFactory() {
      // Returns the cached ViewModelFactory. It holds view model providers, not instances, so each
      // view model is built only when the factory asks for one.
      return viewModelFactoryProvider.get();
    }

    /**
     * Writes nothing; calling it leaves the instance unchanged.
     */
    @Override
    public void inject(SettingsManager settings) {
    }

    @Override
    public void inject(CryptCardSber cryptCardSber) {
      // This and the public inject methods below delegate to a private helper that writes the
      // fields and returns the same instance. Callers ignore the returned value.
      injectCryptCardSber(cryptCardSber);
    }

    @Override
    public void inject(PushDeeplinkActivity activity) {
      // Delegates to a helper that writes only SettingsManager.
      injectPushDeeplinkActivity(activity);
    }

    @Override
    public void inject(NavigationActivity activity) {
      // NavigationActivity's fields are written in the helper, which FavoritesActivity's injection
      // also reuses.
      injectNavigationActivity(activity);
    }

    @Override
    public void inject(CartActivity activity) {
      injectCartActivity(activity);
    }

    @Override
    public void inject(AboutActivity activity) {
      injectAboutActivity(activity);
    }

    @Override
    public void inject(MenuActivity activity) {
      injectMenuActivity(activity);
    }

    @Override
    public void inject(SplashPresenter presenter) {
      // The splash presenter's fields are written in injectSplashPresenter below.
      injectSplashPresenter(presenter);
    }

    @Override
    public void inject(MenuPresenter presenter) {
      injectMenuPresenter(presenter);
    }

    @Override
    public void inject(MapPresenter presenter) {
      injectMapPresenter(presenter);
    }

    @Override
    public void inject(CategoriesPresenter presenter) {
      injectCategoriesPresenter(presenter);
    }

    @Override
    public void inject(OffersPresenter presenter) {
      injectOffersPresenter(presenter);
    }

    @Override
    public void inject(ProfilePresenter presenter) {
      injectProfilePresenter(presenter);
    }

    @Override
    public void inject(CartPresenter presenter) {
      injectCartPresenter(presenter);
    }

    @Override
    public void inject(PromoPresenter presenter) {
      injectPromoPresenter(presenter);
    }

    @Override
    public void inject(ProductsPresenter presenter) {
      injectProductsPresenter(presenter);
    }

    @Override
    public void inject(ProductAdapter adapter) {
      injectProductAdapter(adapter);
    }

    /**
     * Writes nothing, unlike the vertical adapter's injection, which writes a SettingsManager.
     */
    @Override
    public void inject(AdditionalProductHorizontalAdapter adapter) {
    }

    @Override
    public void inject(ModifierAdapter adapter) {
      injectModifierAdapter(adapter);
    }

    @Override
    public void inject(ModifierGroupAdapter adapter) {
      injectModifierGroupAdapter(adapter);
    }

    @Override
    public void inject(OffersSlideAdapter adapter) {
      injectOffersSlideAdapter(adapter);
    }

    @Override
    public void inject(PaymentMethodsPresenter presenter) {
      injectPaymentMethodsPresenter(presenter);
    }

    @Override
    public void inject(OrderingPresenter presenter) {
      injectOrderingPresenter(presenter);
    }

    @Override
    public void inject(IntervalsPresenter presenter) {
      injectIntervalsPresenter(presenter);
    }

    @Override
    public void inject(PaymentStatusPresenter presenter) {
      injectPaymentStatusPresenter(presenter);
    }

    @Override
    public void inject(CartControllerPresenter presenter) {
      injectCartControllerPresenter(presenter);
    }

    @Override
    public void inject(ProfileEditPresenter presenter) {
      injectProfileEditPresenter(presenter);
    }

    @Override
    public void inject(AddressesPresenter presenter) {
      injectAddressesPresenter(presenter);
    }

    @Override
    public void inject(RepeatOrderPresenter presenter) {
      injectRepeatOrderPresenter(presenter);
    }

    @Override
    public void inject(CartAdapter adapter) {
      injectCartAdapter(adapter);
    }

    @Override
    public void inject(AdditionalProductVerticalAdapter adapter) {
      injectAdditionalProductVerticalAdapter(adapter);
    }

    @Override
    public void inject(RegistrationPresenter presenter) {
      injectRegistrationPresenter(presenter);
    }

    @Override
    public void inject(ProductDetailsPresenter presenter) {
      injectProductDetailsPresenter(presenter);
    }

    /**
     * Writes nothing into the bottom sheet.
     */
    @Override
    public void inject(BaseBottomSheetWhite bottomSheet) {
    }

    @Override
    public void inject(LoginPresenter presenter) {
      // This overload takes the authorizationOld LoginPresenter imported above; its fields are
      // written in injectLoginPresenter.
      injectLoginPresenter(presenter);
    }

    @Override
    public void inject(ConfirmationPresenter presenter) {
      // Takes the authorizationOld ConfirmationPresenter; its fields are written in
      // injectConfirmationPresenter.
      injectConfirmationPresenter(presenter);
    }

    @Override
    public void inject(DeliveryPresenter presenter) {
      injectDeliveryPresenter(presenter);
    }

    @Override
    public void inject(PickupPresenter presenter) {
      injectPickupPresenter(presenter);
    }

    @Override
    public void inject(AddressEditPresenter presenter) {
      injectAddressEditPresenter(presenter);
    }

    @Override
    public void inject(InviteFriendPresenter presenter) {
      injectInviteFriendPresenter(presenter);
    }

    @Override
    public void inject(CityAdapter adapter) {
      injectCityAdapter(adapter);
    }

    @Override
    public void inject(NotificationsPresenter notificationsPresenter) {
      injectNotificationsPresenter(notificationsPresenter);
    }

    @Override
    public void inject(CardPaymentActivity cardPaymentActivity) {
      injectCardPaymentActivity(cardPaymentActivity);
    }

    @Override
    public void inject(PaymentPresenter presenter) {
      injectPaymentPresenter(presenter);
    }

    @Override
    public void inject(CardPaymentPresenter cardPaymentPresenter) {
      injectCardPaymentPresenter(cardPaymentPresenter);
    }

    @Override
    public void inject(SbpBankListPresenter presenter) {
      injectSbpBankListPresenter(presenter);
    }

    @Override
    public void inject(NotificationAdapter notificationAdapter) {
      injectNotificationAdapter(notificationAdapter);
    }

    /**
     * Writes nothing into the bottom sheet.
     */
    @Override
    public void inject(MvpAppCompatBottomSheet bottomSheet) {
    }

    @Override
    public void inject(BaseActivity baseActivity) {
      // Writes the same two fields that every activity injection here writes first.
      injectBaseActivity(baseActivity);
    }

    @Override
    public void inject(CloudMessagingHelper helper) {
      injectCloudMessagingHelper(helper);
    }

    @Override
    public void inject(DevPresenter devPresenter) {
      injectDevPresenter(devPresenter);
    }

    @Override
    public void inject(MyCardPresenter presenter) {
      injectMyCardPresenter(presenter);
    }

    @Override
    public void inject(DeleteAccountPresenter presenter) {
      injectDeleteAccountPresenter(presenter);
    }

    private CryptCardSber injectCryptCardSber(CryptCardSber instance) {
      // Writes only the cached Context.
      CryptCardSber_MembersInjector.injectContext(instance, provideContextProvider.get());
      return instance;
    }

    private PushDeeplinkActivity injectPushDeeplinkActivity(PushDeeplinkActivity instance) {
      // Writes only SettingsManager. Unlike the other activities here, it gets no BaseActivity
      // fields.
      PushDeeplinkActivity_MembersInjector.injectSettingsManager(instance, provideSettingsManagerProvider.get());
      return instance;
    }

    /**
     * Writes BaseActivity's two fields, then NavigationActivity's. SettingsManager is written into
     * both layers, and because its provider is cached, both get the same instance.
     */
    private NavigationActivity injectNavigationActivity(NavigationActivity instance) {
      BaseActivity_MembersInjector.injectServerApiService(instance, provideServerApiServiceCoroutinesProvider.get());
      BaseActivity_MembersInjector.injectSettingsManager(instance, provideSettingsManagerProvider.get());
      NavigationActivity_MembersInjector.injectSettingsManager(instance, provideSettingsManagerProvider.get());
      NavigationActivity_MembersInjector.injectCartManager(instance, provideCartManagerProvider.get());
      NavigationActivity_MembersInjector.injectMTimerManager(instance, provideTimerManagerProvider.get());
      return instance;
    }

    /**
     * Repeats the NavigationActivity field writes line for line instead of calling
     * injectNavigationActivity. A change to that helper must be copied here and into
     * injectMenuActivity by hand.
     */
    private CartActivity injectCartActivity(CartActivity instance) {
      BaseActivity_MembersInjector.injectServerApiService(instance, provideServerApiServiceCoroutinesProvider.get());
      BaseActivity_MembersInjector.injectSettingsManager(instance, provideSettingsManagerProvider.get());
      NavigationActivity_MembersInjector.injectSettingsManager(instance, provideSettingsManagerProvider.get());
      NavigationActivity_MembersInjector.injectCartManager(instance, provideCartManagerProvider.get());
      NavigationActivity_MembersInjector.injectMTimerManager(instance, provideTimerManagerProvider.get());
      return instance;
    }

    /**
     * Writes only the two BaseActivity fields, with no cart or timer manager.
     */
    private AboutActivity injectAboutActivity(AboutActivity instance) {
      BaseActivity_MembersInjector.injectServerApiService(instance, provideServerApiServiceCoroutinesProvider.get());
      BaseActivity_MembersInjector.injectSettingsManager(instance, provideSettingsManagerProvider.get());
      return instance;
    }

    private MenuActivity injectMenuActivity(MenuActivity instance) {
      BaseActivity_MembersInjector.injectServerApiService(instance, provideServerApiServiceCoroutinesProvider.get());
      BaseActivity_MembersInjector.injectSettingsManager(instance, provideSettingsManagerProvider.get());
      NavigationActivity_MembersInjector.injectSettingsManager(instance, provideSettingsManagerProvider.get());
      NavigationActivity_MembersInjector.injectCartManager(instance, provideCartManagerProvider.get());
      NavigationActivity_MembersInjector.injectMTimerManager(instance, provideTimerManagerProvider.get());
      // After the navigation fields, adds a Gson from a direct ParserModule call.
      MenuActivity_MembersInjector.injectGson(instance, ParserModule_ProvideGsonFactory.provideGson(parserModule));
      return instance;
    }

    private SplashPresenter injectSplashPresenter(SplashPresenter instance) {
      // Context, SettingsManager, coroutine service and CartManager, written in that order.
      SplashPresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
      SplashPresenter_MembersInjector.injectSettingsManager(instance, provideSettingsManagerProvider.get());
      SplashPresenter_MembersInjector.injectServerApiService(instance, provideServerApiServiceCoroutinesProvider.get());
      SplashPresenter_MembersInjector.injectCartManager(instance, provideCartManagerProvider.get());
      return instance;
    }

    private MenuPresenter injectMenuPresenter(MenuPresenter instance) {
      // Writes the same four kinds of objects as the splash injection, in a different order; every
      // one comes from a cached provider.
      MenuPresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
      MenuPresenter_MembersInjector.injectCartManager(instance, provideCartManagerProvider.get());
      MenuPresenter_MembersInjector.injectServerApiService(instance, provideServerApiServiceCoroutinesProvider.get());
      MenuPresenter_MembersInjector.injectSettingsManager(instance, provideSettingsManagerProvider.get());
      return instance;
    }

    private MapPresenter injectMapPresenter(MapPresenter instance) {
      // BaseMapPresenter's SettingsManager is written before MapPresenter's own fields.
      // DeliveryPresenter and PickupPresenter follow the same order.
      BaseMapPresenter_MembersInjector.injectSettingsManager(instance, provideSettingsManagerProvider.get());
      MapPresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
      MapPresenter_MembersInjector.injectServerApiService(instance, provideServerApiServiceCoroutinesProvider.get());
      MapPresenter_MembersInjector.injectCartManager(instance, provideCartManagerProvider.get());
      return instance;
    }

    private CategoriesPresenter injectCategoriesPresenter(CategoriesPresenter instance) {
      // Context, SettingsManager and coroutine service; OffersPresenter and ProductsPresenter
      // receive the same three.
      CategoriesPresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
      CategoriesPresenter_MembersInjector.injectSettingsManager(instance, provideSettingsManagerProvider.get());
      CategoriesPresenter_MembersInjector.injectServerApiService(instance, provideServerApiServiceCoroutinesProvider.get());
      return instance;
    }

    private OffersPresenter injectOffersPresenter(OffersPresenter instance) {
      OffersPresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
      OffersPresenter_MembersInjector.injectSettingsManager(instance, provideSettingsManagerProvider.get());
      OffersPresenter_MembersInjector.injectServerApiService(instance, provideServerApiServiceCoroutinesProvider.get());
      return instance;
    }

    private ProfilePresenter injectProfilePresenter(ProfilePresenter instance) {
      // No Context here; server service, SettingsManager and CartManager only.
      ProfilePresenter_MembersInjector.injectServerApiService(instance, provideServerApiServiceCoroutinesProvider.get());
      ProfilePresenter_MembersInjector.injectSettingsManager(instance, provideSettingsManagerProvider.get());
      ProfilePresenter_MembersInjector.injectCartManager(instance, provideCartManagerProvider.get());
      return instance;
    }

    private CartPresenter injectCartPresenter(CartPresenter instance) {
      // Same three objects as the profile presenter: coroutine service, SettingsManager and
      // CartManager.
      CartPresenter_MembersInjector.injectServerApiService(instance, provideServerApiServiceCoroutinesProvider.get());
      CartPresenter_MembersInjector.injectSettingsManager(instance, provideSettingsManagerProvider.get());
      CartPresenter_MembersInjector.injectCartManager(instance, provideCartManagerProvider.get());
      return instance;
    }

    private PromoPresenter injectPromoPresenter(PromoPresenter instance) {
      PromoPresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
      PromoPresenter_MembersInjector.injectSettingsManager(instance, provideSettingsManagerProvider.get());
      // Receives the non-coroutine ServerApiService, unlike the categories and offers presenters.
      PromoPresenter_MembersInjector.injectServerApiService(instance, provideServerApiServiceProvider.get());
      return instance;
    }

    private ProductsPresenter injectProductsPresenter(ProductsPresenter instance) {
      ProductsPresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
      ProductsPresenter_MembersInjector.injectSettingsManager(instance, provideSettingsManagerProvider.get());
      ProductsPresenter_MembersInjector.injectServerApiService(instance, provideServerApiServiceCoroutinesProvider.get());
      return instance;
    }

    private ProductAdapter injectProductAdapter(ProductAdapter instance) {
      // Product, modifier and modifier-group adapters each receive only the shared
      // SettingsManager.
      ProductAdapter_MembersInjector.injectSettingsManager(instance, provideSettingsManagerProvider.get());
      return instance;
    }

    private ModifierAdapter injectModifierAdapter(ModifierAdapter instance) {
      ModifierAdapter_MembersInjector.injectSettingsManager(instance, provideSettingsManagerProvider.get());
      return instance;
    }

    private ModifierGroupAdapter injectModifierGroupAdapter(ModifierGroupAdapter instance) {
      ModifierGroupAdapter_MembersInjector.injectSettingsManager(instance, provideSettingsManagerProvider.get());
      return instance;
    }

    private OffersSlideAdapter injectOffersSlideAdapter(OffersSlideAdapter instance) {
      // Receives only the shared Context.
      OffersSlideAdapter_MembersInjector.injectContext(instance, provideContextProvider.get());
      return instance;
    }

    private PaymentMethodsPresenter injectPaymentMethodsPresenter(PaymentMethodsPresenter instance) {
      // Writes only BasePaymentMethodPresenter fields. OrderingPresenter receives the identical
      // set, in the same order.
      BasePaymentMethodPresenter_MembersInjector.injectServerApiService(instance, provideServerApiServiceCoroutinesProvider.get());
      BasePaymentMethodPresenter_MembersInjector.injectSettingsManager(instance, provideSettingsManagerProvider.get());
      BasePaymentMethodPresenter_MembersInjector.injectCartManager(instance, provideCartManagerProvider.get());
      BasePaymentMethodPresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
      return instance;
    }

    private OrderingPresenter injectOrderingPresenter(OrderingPresenter instance) {
      // Same four base fields as the payment methods presenter; the ordering presenter gets
      // nothing of its own here.
      BasePaymentMethodPresenter_MembersInjector.injectServerApiService(instance, provideServerApiServiceCoroutinesProvider.get());
      BasePaymentMethodPresenter_MembersInjector.injectSettingsManager(instance, provideSettingsManagerProvider.get());
      BasePaymentMethodPresenter_MembersInjector.injectCartManager(instance, provideCartManagerProvider.get());
      BasePaymentMethodPresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
      return instance;
    }

    private IntervalsPresenter injectIntervalsPresenter(IntervalsPresenter instance) {
      // Context, coroutine service, SettingsManager and CartManager.
      IntervalsPresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
      IntervalsPresenter_MembersInjector.injectServerApiService(instance, provideServerApiServiceCoroutinesProvider.get());
      IntervalsPresenter_MembersInjector.injectSettingsManager(instance, provideSettingsManagerProvider.get());
      IntervalsPresenter_MembersInjector.injectCartManager(instance, provideCartManagerProvider.get());
      return instance;
    }

    private PaymentStatusPresenter injectPaymentStatusPresenter(PaymentStatusPresenter instance) {
      // Context, SettingsManager and coroutine service; no CartManager.
      PaymentStatusPresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
      PaymentStatusPresenter_MembersInjector.injectSettingsManager(instance, provideSettingsManagerProvider.get());
      PaymentStatusPresenter_MembersInjector.injectServerApiService(instance, provideServerApiServiceCoroutinesProvider.get());
      return instance;
    }

    private CartControllerPresenter injectCartControllerPresenter(CartControllerPresenter instance) {
      // Only CartManager and SettingsManager, the same instances the cart screens hold.
      CartControllerPresenter_MembersInjector.injectCartManager(instance, provideCartManagerProvider.get());
      CartControllerPresenter_MembersInjector.injectSettingsManager(instance, provideSettingsManagerProvider.get());
      return instance;
    }

    private ProfileEditPresenter injectProfileEditPresenter(ProfileEditPresenter instance) {
      // SettingsManager, coroutine service and Context.
      ProfileEditPresenter_MembersInjector.injectSettingsManager(instance, provideSettingsManagerProvider.get());
      ProfileEditPresenter_MembersInjector.injectServerApiService(instance, provideServerApiServiceCoroutinesProvider.get());
      ProfileEditPresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
      return instance;
    }

    private AddressesPresenter injectAddressesPresenter(AddressesPresenter instance) {
      // Same four objects as the intervals presenter, written in a different order.
      AddressesPresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
      AddressesPresenter_MembersInjector.injectCartManager(instance, provideCartManagerProvider.get());
      AddressesPresenter_MembersInjector.injectSettingsManager(instance, provideSettingsManagerProvider.get());
      AddressesPresenter_MembersInjector.injectServerApiService(instance, provideServerApiServiceCoroutinesProvider.get());
      return instance;
    }

    private RepeatOrderPresenter injectRepeatOrderPresenter(RepeatOrderPresenter instance) {
      // Context, SettingsManager, coroutine service and CartManager.
      RepeatOrderPresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
      RepeatOrderPresenter_MembersInjector.injectSettingsManager(instance, provideSettingsManagerProvider.get());
      RepeatOrderPresenter_MembersInjector.injectServerApiService(instance, provideServerApiServiceCoroutinesProvider.get());
      RepeatOrderPresenter_MembersInjector.injectCartManager(instance, provideCartManagerProvider.get());
      return instance;
    }

    private CartAdapter injectCartAdapter(CartAdapter instance) {
      // The adapter shares the CartManager that the cart presenter and cart activity hold.
      CartAdapter_MembersInjector.injectCartManager(instance, provideCartManagerProvider.get());
      CartAdapter_MembersInjector.injectSettingsManager(instance, provideSettingsManagerProvider.get());
      return instance;
    }

    private AdditionalProductVerticalAdapter injectAdditionalProductVerticalAdapter(AdditionalProductVerticalAdapter instance) {
      // Only SettingsManager; the horizontal counterpart receives nothing.
      AdditionalProductVerticalAdapter_MembersInjector.injectSettingsManager(instance, provideSettingsManagerProvider.get());
      return instance;
    }

    private RegistrationPresenter injectRegistrationPresenter(RegistrationPresenter instance) {
      // Context, SettingsManager and coroutine service.
      RegistrationPresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
      RegistrationPresenter_MembersInjector.injectSettingsManager(instance, provideSettingsManagerProvider.get());
      RegistrationPresenter_MembersInjector.injectServerApiService(instance, provideServerApiServiceCoroutinesProvider.get());
      return instance;
    }

    private ProductDetailsPresenter injectProductDetailsPresenter(ProductDetailsPresenter instance) {
      ProductDetailsPresenter_MembersInjector.injectSettingsManager(instance, provideSettingsManagerProvider.get());
      // Receives the same cached FavoritesManager as FavoritesPresenter.
      ProductDetailsPresenter_MembersInjector.injectFavoritesManager(instance, provideFavoritesProvider.get());
      return instance;
    }

    private LoginPresenter injectLoginPresenter(LoginPresenter instance) {
      // Unlike the authorization-package LoginPresenter, this one receives SettingsManager instead
      // of ApplicationSettings.
      LoginPresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
      LoginPresenter_MembersInjector.injectServerApiService(instance, provideServerApiServiceCoroutinesProvider.get());
      LoginPresenter_MembersInjector.injectSettingsManager(instance, provideSettingsManagerProvider.get());
      LoginPresenter_MembersInjector.injectTimerManager(instance, provideTimerManagerProvider.get());
      return instance;
    }

    private ConfirmationPresenter injectConfirmationPresenter(ConfirmationPresenter instance) {
      // Receives SettingsManager instead of ApplicationSettings, and no GalvenorUtils, unlike the
      // authorization-package ConfirmationPresenter.
      ConfirmationPresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
      ConfirmationPresenter_MembersInjector.injectServerApiService(instance, provideServerApiServiceCoroutinesProvider.get());
      ConfirmationPresenter_MembersInjector.injectSettingsManager(instance, provideSettingsManagerProvider.get());
      ConfirmationPresenter_MembersInjector.injectTimerManager(instance, provideTimerManagerProvider.get());
      return instance;
    }

    private DeliveryPresenter injectDeliveryPresenter(DeliveryPresenter instance) {
      // The base map field comes first, then Context, CartManager and coroutine service.
      BaseMapPresenter_MembersInjector.injectSettingsManager(instance, provideSettingsManagerProvider.get());
      DeliveryPresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
      DeliveryPresenter_MembersInjector.injectCartManager(instance, provideCartManagerProvider.get());
      DeliveryPresenter_MembersInjector.injectServerApiService(instance, provideServerApiServiceCoroutinesProvider.get());
      return instance;
    }

    private PickupPresenter injectPickupPresenter(PickupPresenter instance) {
      BaseMapPresenter_MembersInjector.injectSettingsManager(instance, provideSettingsManagerProvider.get());
      PickupPresenter_MembersInjector.injectServerApiService(instance, provideServerApiServiceCoroutinesProvider.get());
      PickupPresenter_MembersInjector.injectCartManager(instance, provideCartManagerProvider.get());
      // Gson comes from a direct ParserModule call, as in the menu activity and QR scanner
      // injections.
      PickupPresenter_MembersInjector.injectGson(instance, ParserModule_ProvideGsonFactory.provideGson(parserModule));
      PickupPresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
      return instance;
    }

    private AddressEditPresenter injectAddressEditPresenter(AddressEditPresenter instance) {
      // Only SettingsManager and the coroutine service; no Context.
      AddressEditPresenter_MembersInjector.injectSettingsManager(instance, provideSettingsManagerProvider.get());
      AddressEditPresenter_MembersInjector.injectServerApiService(instance, provideServerApiServiceCoroutinesProvider.get());
      return instance;
    }

    private InviteFriendPresenter injectInviteFriendPresenter(InviteFriendPresenter instance) {
      InviteFriendPresenter_MembersInjector.injectSettingsManager(instance, provideSettingsManagerProvider.get());
      // Receives the non-coroutine ServerApiService, in a field named MServerService.
      InviteFriendPresenter_MembersInjector.injectMServerService(instance, provideServerApiServiceProvider.get());
      return instance;
    }

    private CityAdapter injectCityAdapter(CityAdapter instance) {
      // Only SettingsManager.
      CityAdapter_MembersInjector.injectSettingsManager(instance, provideSettingsManagerProvider.get());
      return instance;
    }

    private NotificationsPresenter injectNotificationsPresenter(NotificationsPresenter instance) {
      NotificationsPresenter_MembersInjector.injectSettingsManager(instance, provideSettingsManagerProvider.get());
      // Receives the non-coroutine ServerApiService, in a field named MServerApiService.
      NotificationsPresenter_MembersInjector.injectMServerApiService(instance, provideServerApiServiceProvider.get());
      return instance;
    }

    private CardPaymentActivity injectCardPaymentActivity(CardPaymentActivity instance) {
      // Writes only the two BaseActivity fields.
      BaseActivity_MembersInjector.injectServerApiService(instance, provideServerApiServiceCoroutinesProvider.get());
      BaseActivity_MembersInjector.injectSettingsManager(instance, provideSettingsManagerProvider.get());
      return instance;
    }

    private PaymentPresenter injectPaymentPresenter(PaymentPresenter instance) {
      // Context, coroutine service and CartManager; no SettingsManager is written.
      PaymentPresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
      PaymentPresenter_MembersInjector.injectServerApiService(instance, provideServerApiServiceCoroutinesProvider.get());
      PaymentPresenter_MembersInjector.injectCartManager(instance, provideCartManagerProvider.get());
      return instance;
    }

    private CardPaymentPresenter injectCardPaymentPresenter(CardPaymentPresenter instance) {
      CardPaymentPresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
      CardPaymentPresenter_MembersInjector.injectSettingsManager(instance, provideSettingsManagerProvider.get());
      // Receives both services: ServerApiService in ServerApiServiceOld, and the coroutine service
      // in ServerApiService.
      CardPaymentPresenter_MembersInjector.injectServerApiServiceOld(instance, provideServerApiServiceProvider.get());
      CardPaymentPresenter_MembersInjector.injectServerApiService(instance, provideServerApiServiceCoroutinesProvider.get());
      return instance;
    }

    private SbpBankListPresenter injectSbpBankListPresenter(SbpBankListPresenter instance) {
      // Context and SettingsManager only; no server service is written.
      SbpBankListPresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
      SbpBankListPresenter_MembersInjector.injectSettingsManager(instance, provideSettingsManagerProvider.get());
      return instance;
    }

    private NotificationAdapter injectNotificationAdapter(NotificationAdapter instance) {
      // Only the shared Picasso.
      NotificationAdapter_MembersInjector.injectMPicasso(instance, providePicassoProvider.get());
      return instance;
    }

    private BaseActivity injectBaseActivity(BaseActivity instance) {
      // Same two writes that open every activity injection above.
      BaseActivity_MembersInjector.injectServerApiService(instance, provideServerApiServiceCoroutinesProvider.get());
      BaseActivity_MembersInjector.injectSettingsManager(instance, provideSettingsManagerProvider.get());
      return instance;
    }

    private CloudMessagingHelper injectCloudMessagingHelper(CloudMessagingHelper instance) {
      CloudMessagingHelper_MembersInjector.injectSettingsManager(instance, provideSettingsManagerProvider.get());
      CloudMessagingHelper_MembersInjector.injectServerApiService(instance, provideServerApiServiceCoroutinesProvider.get());
      // SettingsManager, coroutine service, and a Gson from a direct ParserModule call.
      CloudMessagingHelper_MembersInjector.injectGson(instance, ParserModule_ProvideGsonFactory.provideGson(parserModule));
      return instance;
    }

    private DevPresenter injectDevPresenter(DevPresenter instance) {
      // Only SettingsManager.
      DevPresenter_MembersInjector.injectSettingsManager(instance, provideSettingsManagerProvider.get());
      return instance;
    }

    private MyCardPresenter injectMyCardPresenter(MyCardPresenter instance) {
      // Coroutine service and SettingsManager; no Context.
      MyCardPresenter_MembersInjector.injectServerApiService(instance, provideServerApiServiceCoroutinesProvider.get());
      MyCardPresenter_MembersInjector.injectSettingsManager(instance, provideSettingsManagerProvider.get());
      return instance;
    }

    private DeleteAccountPresenter injectDeleteAccountPresenter(DeleteAccountPresenter instance) {
      // Context, SettingsManager and coroutine service, written in that order.
      DeleteAccountPresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
      DeleteAccountPresenter_MembersInjector.injectSettingsManager(instance, provideSettingsManagerProvider.get());
      DeleteAccountPresenter_MembersInjector.injectServerApiService(instance, provideServerApiServiceCoroutinesProvider.get());
      return instance;
    }
  }
}
