/*
 * Defines the application-wide Dagger component, and Dagger builds its implementation from this
 * interface using the bindings in the modules listed in the annotation. The interface has two
 * kinds of method. Provision methods hand shared objects (the API services, managers, Gson,
 * Context, Picasso and the ViewModel factory) to any code that holds the component. Inject methods
 * fill the @Inject fields and methods of an object that was created elsewhere. Such an object must
 * be passed to its inject method before its injected members are used, because they stay null
 * until then.
 */
package com.mirevia.sushimarket.di;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.mirevia.sushimarket.controllers.cartController.CartControllerPresenter;
import com.mirevia.sushimarket.data.repository.ServerApiCoroutinesService;
import com.mirevia.sushimarket.data.repository.ServerApiService;
import com.mirevia.sushimarket.di.modules.activities.ActivityModule;
import com.mirevia.sushimarket.di.modules.api.ServerApiModule;
import com.mirevia.sushimarket.di.modules.context.AppModule;
import com.mirevia.sushimarket.di.modules.managers.ApplicationSettingsModule;
import com.mirevia.sushimarket.di.modules.managers.CartModule;
import com.mirevia.sushimarket.di.modules.managers.DeviceUUIDModule;
import com.mirevia.sushimarket.di.modules.managers.FavoritesModule;
import com.mirevia.sushimarket.di.modules.managers.RepositoryModule;
import com.mirevia.sushimarket.di.modules.managers.SettingsManagerModule;
import com.mirevia.sushimarket.di.modules.managers.TimerModule;
import com.mirevia.sushimarket.di.modules.picasso.PicassoModule;
import com.mirevia.sushimarket.di.modules.viewModels.ViewModelModule;
import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.managers.CartManager;
import com.mirevia.sushimarket.managers.SettingsManager;
import com.mirevia.sushimarket.presentation.adapters.AdditionalProductHorizontalAdapter;
import com.mirevia.sushimarket.presentation.adapters.AdditionalProductVerticalAdapter;
import com.mirevia.sushimarket.presentation.adapters.CartAdapter;
import com.mirevia.sushimarket.presentation.adapters.CityAdapter;
import com.mirevia.sushimarket.presentation.adapters.ModifierAdapter;
import com.mirevia.sushimarket.presentation.adapters.ModifierGroupAdapter;
import com.mirevia.sushimarket.presentation.adapters.NotificationAdapter;
import com.mirevia.sushimarket.presentation.adapters.OffersSlideAdapter;
import com.mirevia.sushimarket.presentation.adapters.ProductAdapter;
import com.mirevia.sushimarket.presentation.adapters.ShopAdapter;
import com.mirevia.sushimarket.presentation.base.BaseActivity;
import com.mirevia.sushimarket.presentation.base.BaseBottomSheetWhite;
import com.mirevia.sushimarket.presentation.base.mvp.MvpAppCompatBottomSheet;
import com.mirevia.sushimarket.presentation.dialogs.AlertDialogFactory;
import com.mirevia.sushimarket.presentation.screens.PushDeeplinkActivity;
import com.mirevia.sushimarket.presentation.screens.about.AboutActivity;
import com.mirevia.sushimarket.presentation.screens.address.AddressPresenter;
import com.mirevia.sushimarket.presentation.screens.addressEdit.AddressEditPresenter;
import com.mirevia.sushimarket.presentation.screens.addresses.AddressesPresenter;
import com.mirevia.sushimarket.presentation.screens.authorizationOld.confirmation.ConfirmationPresenter;
import com.mirevia.sushimarket.presentation.screens.authorizationOld.login.LoginPresenter;
import com.mirevia.sushimarket.presentation.screens.authorizationOld.registration.RegistrationPresenter;
import com.mirevia.sushimarket.presentation.screens.bonuses.BonusesPresenter;
import com.mirevia.sushimarket.presentation.screens.cart.CartActivity;
import com.mirevia.sushimarket.presentation.screens.cart.CartPresenter;
import com.mirevia.sushimarket.presentation.screens.cities.CitiesPresenter;
import com.mirevia.sushimarket.presentation.screens.deleteAccount.DeleteAccountPresenter;
import com.mirevia.sushimarket.presentation.screens.devPanel.DevPresenter;
import com.mirevia.sushimarket.presentation.screens.favorites.FavoritesPresenter;
import com.mirevia.sushimarket.presentation.screens.feedback.FeedbackPresenter;
import com.mirevia.sushimarket.presentation.screens.intervals.IntervalsPresenter;
import com.mirevia.sushimarket.presentation.screens.inviteFriend.InviteFriendPresenter;
import com.mirevia.sushimarket.presentation.screens.map.MapPresenter;
import com.mirevia.sushimarket.presentation.screens.map.delivery.DeliveryPresenter;
import com.mirevia.sushimarket.presentation.screens.map.pickup.PickupPresenter;
import com.mirevia.sushimarket.presentation.screens.menu.MenuActivity;
import com.mirevia.sushimarket.presentation.screens.menu.MenuPresenter;
import com.mirevia.sushimarket.presentation.screens.menu.categories.CategoriesPresenter;
import com.mirevia.sushimarket.presentation.screens.myCard.MyCardPresenter;
import com.mirevia.sushimarket.presentation.screens.favorites.FavoritesActivity;
import com.mirevia.sushimarket.presentation.screens.navigation.NavigationActivity;
import com.mirevia.sushimarket.presentation.screens.notifications.NotificationsPresenter;
import com.mirevia.sushimarket.presentation.screens.offers.OffersPresenter;
import com.mirevia.sushimarket.presentation.screens.ordering.cardPayment.CardPaymentActivity;
import com.mirevia.sushimarket.presentation.screens.ordering.cardPayment.CardPaymentPresenter;
import com.mirevia.sushimarket.presentation.screens.ordering.onlinePaymentConfirmation.OnlinePaymentConfirmationPresenter;
import com.mirevia.sushimarket.presentation.screens.ordering.ordering.OrderingPresenter;
import com.mirevia.sushimarket.presentation.screens.ordering.payment.PaymentPresenter;
import com.mirevia.sushimarket.presentation.screens.ordering.paymentStatus.PaymentStatusPresenter;
import com.mirevia.sushimarket.presentation.screens.ordersHistory.OrdersHistoryPresenter;
import com.mirevia.sushimarket.presentation.screens.paymentMethods.PaymentMethodsPresenter;
import com.mirevia.sushimarket.presentation.screens.productDetails.ProductDetailBottomSheet;
import com.mirevia.sushimarket.presentation.screens.productDetails.ProductDetailsPresenter;
import com.mirevia.sushimarket.presentation.screens.products.ProductsPresenter;
import com.mirevia.sushimarket.presentation.screens.profile.ProfilePresenter;
import com.mirevia.sushimarket.presentation.screens.profileEdit.ProfileEditPresenter;
import com.mirevia.sushimarket.presentation.screens.promo.PromoPresenter;
import com.mirevia.sushimarket.presentation.screens.qrCodeScanner.QrCodeScannerPresenter;
import com.mirevia.sushimarket.presentation.screens.repeatOrder.RepeatOrderPresenter;
import com.mirevia.sushimarket.presentation.screens.sbpBankList.SbpBankListPresenter;
import com.mirevia.sushimarket.presentation.screens.splash.SplashPresenter;
import com.mirevia.sushimarket.utils.CloudMessagingHelper;
import com.mirevia.sushimarket.utils.GalvenorUtils;
import com.mirevia.sushimarket.utils.YandexMetricaHelper;
import com.mirevia.sushimarket.views.threeDS.Crypt.Sber.CryptCardSber;
import com.squareup.picasso.Picasso;

import dagger.Component;

@AppScope
@Component(
        modules = {
                AppModule.class,
                ServerApiModule.class,
                SettingsManagerModule.class,
                TimerModule.class,
                CartModule.class,
                PicassoModule.class,
                DeviceUUIDModule.class,
                RepositoryModule.class,
                ViewModelModule.class,
                ApplicationSettingsModule.class,
                FavoritesModule.class,

                ActivityModule.class
        }
)

public interface AppComponent {

    // Provision methods take no arguments. Whether two calls return the same object depends on
    // whether the binding in its module is scoped.
    ServerApiService provideServerApiService();

    ServerApiCoroutinesService provideServerApiCoroutinesService();

    SettingsManager provideSettingsManager();

    CartManager provideCartManager();

    ApplicationSettings provideApplicationSettings();

    Gson provideGson();
    Context provideContext();
    Picasso providePicasso();

    // A ViewModelProvider.Factory lets ViewModelProvider create view models that have constructor
    // dependencies. The binding that supplies the factory decides which view model classes it can
    // build.
    ViewModelProvider.Factory viewModelFactory();


    //region BASE
    void inject(BaseActivity target);

    // Members injection follows the declared parameter type. Passing a subclass here fills only
    // the @Inject members declared on this class and its supertypes, never those added by the
    // subclass, which needs its own inject overload.
    void inject(BaseBottomSheetWhite target);

    // The same rule applies to bottom sheets: a subclass passed here gets only the members this
    // base type declares.
    void inject(MvpAppCompatBottomSheet target);
    //endregion BASE


    //region ACTIVITIES
    void inject(ProductAdapter to);
    // An adapter whose members come through one of these methods must call it before using them,
    // because its injected fields are null until then.
    void inject(AdditionalProductHorizontalAdapter to);
    void inject(AdditionalProductVerticalAdapter to);
    void inject(ModifierAdapter to);

    void inject(NotificationAdapter to);
    void inject(ModifierGroupAdapter to);

    void inject(OffersSlideAdapter to);
    void inject(CityAdapter to);
    void inject(CartAdapter to);

    // A presenter passed here only receives field values, since Dagger does not construct it. The
    // overload that runs is picked by the compile-time type of the argument.
    void inject(CartControllerPresenter to);
    void inject(PushDeeplinkActivity to);
    void inject(AboutActivity to);
    void inject(CartActivity to);
    void inject(MenuActivity to);
    void inject(NavigationActivity to);
    // CardPaymentActivity and CardPaymentPresenter each have their own overload, so each must be
    // injected separately; injecting one does not fill the other.
    void inject(CardPaymentActivity to);
    //endregion ACTIVITIES

    //region COMMON
    void inject(SettingsManager to);
    // Injecting SettingsManager, CloudMessagingHelper or CryptCardSber fills the members of the
    // instance passed in. That does not make the passed instance the one that
    // provideSettingsManager returns or that any other binding uses.
    void inject(CloudMessagingHelper to);
    void inject(CryptCardSber to);
    //endregion COMMON

    //region APPLICATION (Application.getComponent())
    void inject(ApplicationSettings to);
    // Each overload needs a distinct parameter type, because Java itself rejects two methods that
    // differ only in parameter name.
    void inject(YandexMetricaHelper to);
    void inject(GalvenorUtils to);
    void inject(AlertDialogFactory to);
    void inject(QrCodeScannerPresenter to);
    void inject(BonusesPresenter to);
    // This overload uses the full package name because the imported LoginPresenter is the one
    // under authorizationOld. This one takes the class from the authorization package, and the
    // static type at the call site decides which of the two runs.
    void inject(com.mirevia.sushimarket.presentation.screens.authorization.login.LoginPresenter to);
    void inject(FeedbackPresenter to);
    // The split is the same as for login: this overload takes the authorization
    // ConfirmationPresenter, while the imported name used under PRESENTERS belongs to
    // authorizationOld.
    void inject(com.mirevia.sushimarket.presentation.screens.authorization.confirmation.ConfirmationPresenter to);
    void inject(ShopAdapter to);
    void inject(ProductDetailBottomSheet to);
    void inject(FavoritesPresenter to);
    void inject(FavoritesActivity to);
    void inject(CitiesPresenter to);
    void inject(OrdersHistoryPresenter to);
    void inject(AddressPresenter to);
    void inject(OnlinePaymentConfirmationPresenter to);
    //endregion APPLICATION

    //region PRESENTERS
    void inject(MapPresenter to);
    void inject(OrderingPresenter to);
    void inject(PaymentPresenter to);
    // Parameter names in these declarations have no effect; only the parameter type selects the
    // overload.
    void inject(OffersPresenter offersPresenter);
    void inject(SbpBankListPresenter sbpBankListPresenter);
    void inject(RepeatOrderPresenter repeatOrderPresenter);
    void inject(PromoPresenter promoPresenter);
    void inject(PaymentStatusPresenter paymentStatusPresenter);
    void inject(CardPaymentPresenter cardPaymentPresenter);
    void inject(MenuPresenter menuPresenter);
    void inject(CategoriesPresenter presenter);
    void inject(ProductsPresenter presenter);
    void inject(PickupPresenter pickupPresenter);
    void inject(DeliveryPresenter deliveryPresenter);
    void inject(InviteFriendPresenter inviteFriendPresenter);

    void inject(MyCardPresenter myCardPresenter);
    void inject(ProductDetailsPresenter productDetailsPresenter);
    // This LoginPresenter is the imported authorizationOld class, which is a different class from
    // the one in the fully qualified overload above.
    void inject(LoginPresenter loginPresenter);
    void inject(NotificationsPresenter notificationsPresenter);
    void inject(DeleteAccountPresenter deleteAccountPresenter);
    void inject(CartPresenter cartPresenter);
    // This is likewise the authorizationOld ConfirmationPresenter.
    void inject(ConfirmationPresenter confirmationPresenter);
    void inject(ProfileEditPresenter profileEditPresenter);
    void inject(AddressEditPresenter addressEditPresenter);
    void inject(ProfilePresenter profilePresenter);
    // RegistrationPresenter also comes from authorizationOld, and no other registration presenter
    // has an overload here.
    void inject(RegistrationPresenter registrationPresenter);
    void inject(PaymentMethodsPresenter paymentMethodsPresenter);
    void inject(AddressesPresenter addressesPresenter);
    void inject(IntervalsPresenter pickupIntervalPresenter);
    void inject(SplashPresenter splashPresenter);
    // A presenter added here needs all its injected dependencies bound in a listed module. If one
    // is missing, the build fails rather than leaving the field null.
    void inject(DevPresenter devPresenter);
    //endregion PRESENTERS

}
