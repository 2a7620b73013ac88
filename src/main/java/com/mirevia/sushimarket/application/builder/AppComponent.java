/*
 * Dagger component for the app-wide object graph, assembled from nine modules. Provision methods
 * hand shared objects to code that calls them directly, as AppController does for
 * ApplicationSettings. Inject methods fill the @Inject fields of screens, presenters, adapters,
 * dialogs and services that Android or the app builds itself, not Dagger. AppController builds one
 * instance and keeps it in a static field, so any binding the modules mark with AppScope is
 * created once for the whole process.
 */
package com.mirevia.sushimarket.application.builder;

import android.content.Context;

import com.mirevia.sushimarket.application.builder.modules.analytics.FirebaseAnalyticsModule;
import com.mirevia.sushimarket.application.builder.modules.api.ServerApiModule;
import com.mirevia.sushimarket.application.builder.modules.context.ContextModule;
import com.mirevia.sushimarket.application.builder.modules.managers.ApplicationAddressesModule;
import com.mirevia.sushimarket.application.builder.modules.managers.ApplicationSettingsModule;
import com.mirevia.sushimarket.application.builder.modules.managers.BasketModule;
import com.mirevia.sushimarket.application.builder.modules.managers.FavoritesModule;
import com.mirevia.sushimarket.application.builder.modules.managers.TimerModule;
import com.mirevia.sushimarket.application.builder.modules.picasso.PicassoModule;
import com.mirevia.sushimarket.controllers.basketcontroller.BasketControllerPresenter;
import com.mirevia.sushimarket.core.network.ServerApiService;
import com.mirevia.sushimarket.presentation.dialogs.AlertDialogFactory;
import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.managers.Basket;
import com.mirevia.sushimarket.managers.addresses.ApplicationAddresses;
import com.mirevia.sushimarket.screens.about.AboutActivity;
import com.mirevia.sushimarket.screens.addressmap.AddressMapPresenter;
import com.mirevia.sushimarket.screens.base.BaseActivity;
import com.mirevia.sushimarket.screens.cart.CartActivity;
import com.mirevia.sushimarket.screens.cart.CartPresenter;
import com.mirevia.sushimarket.screens.cart.adapters.AdditionalProductAdapter;
import com.mirevia.sushimarket.screens.cart.adapters.BasketAdapter;
import com.mirevia.sushimarket.screens.cities.CitiesPresenter;
import com.mirevia.sushimarket.screens.cities.adapter.CityAdapter;
import com.mirevia.sushimarket.screens.confirmation.ConfirmationPresenter;
import com.mirevia.sushimarket.screens.deleteaccount.DeleteAccountPresenter;
import com.mirevia.sushimarket.screens.devpanel.DevPresenter;
import com.mirevia.sushimarket.screens.favorites.FavoritesActivity;
import com.mirevia.sushimarket.screens.favorites.FavoritesPresenter;
import com.mirevia.sushimarket.screens.favorites.adapters.FavoritesAdapter;
import com.mirevia.sushimarket.screens.feedback.FeedbackPresenter;
import com.mirevia.sushimarket.screens.feedback.adapters.FeedbackHowToChangeAdapter;
import com.mirevia.sushimarket.screens.invitefriend.InviteFriendActivity;
import com.mirevia.sushimarket.screens.invitefriend.InviteFriendPresenter;
import com.mirevia.sushimarket.screens.login.LoginPresenter;
import com.mirevia.sushimarket.screens.menu.MenuActivity;
import com.mirevia.sushimarket.screens.menu.OffersSlideAdapter;
import com.mirevia.sushimarket.screens.menu.categories.CategoriesPresenter;
import com.mirevia.sushimarket.screens.navigation.NavigationActivity;
import com.mirevia.sushimarket.screens.notifications.NotificationAdapter;
import com.mirevia.sushimarket.screens.notifications.NotificationsPresenter;
import com.mirevia.sushimarket.screens.offers.OffersActivity;
import com.mirevia.sushimarket.screens.offers.OffersPresenter;
import com.mirevia.sushimarket.screens.ordering.CardPaymentActivity;
import com.mirevia.sushimarket.screens.ordering.CardPaymentPresenter;
import com.mirevia.sushimarket.screens.ordering.OnlinePaymentConfirmationPresenter;
import com.mirevia.sushimarket.screens.ordering.OrderingActivity;
import com.mirevia.sushimarket.screens.ordering.OrderingPresenter;
import com.mirevia.sushimarket.screens.ordering.adapters.AddressesAdapter;
import com.mirevia.sushimarket.screens.ordering.adapters.BankAdapter;
import com.mirevia.sushimarket.screens.ordering.dialogs.address.AddEditAddressPresenter;
import com.mirevia.sushimarket.screens.ordering.dialogs.addresses.AddressesPresenter;
import com.mirevia.sushimarket.screens.ordering.dialogs.paymentMethods.PaymentMethodsPresenter;
import com.mirevia.sushimarket.screens.ordershistory.OrdersHistoryPresenter;
import com.mirevia.sushimarket.screens.ordershistory.adapters.OrderHistoryProductsAdapter;
import com.mirevia.sushimarket.screens.ordershistory.adapters.OrdersHistoryAdapter;
import com.mirevia.sushimarket.screens.productdetails.ProductDetailBottomSheet;
import com.mirevia.sushimarket.screens.productdetails.ProductDetailsActivity;
import com.mirevia.sushimarket.screens.productdetails.ProductDetailsPresenter;
import com.mirevia.sushimarket.screens.products.ProductsPresenter;
import com.mirevia.sushimarket.screens.products.adapter.ProductPresenter;
import com.mirevia.sushimarket.screens.products.adapter.ProductsAdapter;
import com.mirevia.sushimarket.screens.profile.ProfileActivity;
import com.mirevia.sushimarket.screens.profile.ProfilePresenter;
import com.mirevia.sushimarket.screens.profileedit.ProfileEditPresenter;
import com.mirevia.sushimarket.screens.promo.PromoPresenter;
import com.mirevia.sushimarket.screens.registration.RegistrationPresenter;
import com.mirevia.sushimarket.screens.shops.adapters.ShopAdapter;
import com.mirevia.sushimarket.services.CloudMessagingService;
import com.mirevia.sushimarket.utils.YandexMetricaHelper;
import com.mirevia.sushimarket.views.threeDS.Crypt.Sber.CryptCardSber;
import com.squareup.picasso.Picasso;

import dagger.Component;

/**
 * Tying AppScope to this component means scoped bindings live as long as the component. A module
 * binding with another scope would be rejected when Dagger generates code.
 */
@AppScope
@Component(modules = {
        ContextModule.class,
        ServerApiModule.class,
        ApplicationSettingsModule.class,
        TimerModule.class,
        BasketModule.class,
        PicassoModule.class,
        ApplicationAddressesModule.class,
        FavoritesModule.class,
        FirebaseAnalyticsModule.class,
})
public interface AppComponent {
    // Each provision method can be called with no arguments on the built component. Dagger
    // generates their bodies in DaggerAppComponent, the class AppController uses to build the
    // component.
    Context provideContext();

    // Gives the same network service the inject methods would place into @Inject fields of that
    // type, for code that is not injected itself.
    ServerApiService provideServerApiService();

    // AppController calls this right after building the component to fill its own settings field.
    ApplicationSettings provideApplicationSettings();

    // Exposes the image loader to code that loads images without field injection.
    Picasso providePicasso();

    // The same Basket binding is also injected into presenters and adapters that declare it, so
    // all of them see the same basket contents if the binding is scoped.
    Basket provideBasket();

    // Saved delivery addresses, shared the same way as the basket.
    ApplicationAddresses provideApplicationAddresses();

    // Dialogs
    void inject(AlertDialogFactory alertDialogFactory);

    // Activities
    // Inject for navigation activity
    void inject(NavigationActivity navigationActivity);

    // Inject for ordering
    void inject(OrderingActivity orderingActivity);

    // Each inject overload sets the @Inject fields of the given object and its superclasses.
    // Dagger picks the overload by the argument's static type, so a subclass passed as its parent
    // type gets only the parent's fields.
    void inject(OrderingPresenter orderingPresenter);

    // Inject for payment methods
    void inject(PaymentMethodsPresenter presenter);

    // Inject for card payment
    void inject(CardPaymentPresenter presenter);

    // Inject for confirmation
    void inject(ConfirmationPresenter presenter);

    // Inject for card payment dialog
    void inject(CardPaymentActivity cardPaymentActivity);
    // Every type whose fields are injected needs its own overload here. Adding an @Inject field to
    // a type that lacks one leaves that field null at run time.
    void inject(OnlinePaymentConfirmationPresenter presenter);

    // Adapters are created with new by the app, not by Dagger, so they must call this before they
    // touch injected fields.
    void inject(BankAdapter adapter);


    // The parameter name does not matter to Dagger, which matches on the CryptCardSber type alone.
    void inject(CryptCardSber adapter);

    // Inject for application settings
    void inject(ApplicationSettings applicationSettings);

    // Inject for base activity
    void inject(BaseActivity baseActivity);

    // Inject for login presenter
    void inject(LoginPresenter presenter);

    // Inject for registration
    void inject(RegistrationPresenter presenter);

    // Inject for profile
    void inject(ProfilePresenter presenter);

    // An activity and its presenter each have their own overload, because injecting one does not
    // reach the other.
    void inject(ProfileActivity profileActivity);

    // Inject for profile edit
    void inject(ProfileEditPresenter presenter);

    // Inject for addresses
    void inject(AddressesPresenter presenter);

    // Inject for edit address
    void inject(AddEditAddressPresenter presenter);

    // Inject for delete account
    void inject(DeleteAccountPresenter presenter);

    // Inject for dev
    void inject(DevPresenter presenter);

    // Inject for addresses adapter
    void inject(AddressesAdapter presenter);

    // Screens built by Android receive their fields only after they call this, usually early in
    // their setup and before those fields are used.
    void inject(AboutActivity aboutActivity);

    void inject(CitiesPresenter citiesPresenter);

    // Adapters that need injected objects depend on getComponent being non-null, so they cannot be
    // created before AppController.onCreate.
    void inject(CityAdapter cityAdapter);

    void inject(ShopAdapter shopAdapter);

    void inject(ProductsPresenter productsPresenter);

    // Injects only the adapter. Item presenters such as ProductPresenter use their own overload
    // below.
    void inject(ProductsAdapter productsAdapter);

    void inject(ProductPresenter productPresenter);

    void inject(CategoriesPresenter presenter);

    void inject(ProductDetailsPresenter productDetailsPresenter);

    void inject(ProductDetailsActivity productDetailsActivity);

    // A bottom sheet is a separate type from ProductDetailsActivity, so it needs its own overload
    // even when both show the same product.
    void inject(ProductDetailBottomSheet bottomSheet);

    void inject(MenuActivity menuActivity);

    // Sits outside the screens packages but is injected the same way.
    void inject(BasketControllerPresenter basketControllerPresenter);

    void inject(CartPresenter cartPresenter);

    // Matched on the CartActivity type alone, whatever the parameter is called.
    void inject(CartActivity basketDialogActivity);

    void inject(BasketAdapter basketAdapter);

    void inject(AdditionalProductAdapter additionalProductAdapter);

    void inject(OrdersHistoryAdapter ordersHistoryDialogAdapter);

    // The nested holder type has its own overload. Injecting OrdersHistoryAdapter does not fill
    // the fields of the holders it creates.
    void inject(OrdersHistoryAdapter.OrderHistoryHolder orderHistoryHolder);

    void inject(OrderHistoryProductsAdapter orderHistoryProductsAdapter);

    void inject(OrdersHistoryPresenter ordersHistoryPresenter);

    void inject(OffersSlideAdapter offersSlideAdapter);

    void inject(AddressMapPresenter addressMapPresenter);

    //Notifications
    void inject(NotificationAdapter notificationAdapter);

    // The adapter and presenter for notifications are injected separately, and each must call its
    // own overload.
    void inject(NotificationsPresenter notificationsPresenter);

    //Promo
    void inject(PromoPresenter promoPresenter);

    //Offers
    void inject(OffersPresenter offersPresenter);
    // Registering both the presenter and the activity lets each hold its own injected references.
    void inject(OffersActivity offersActivity);

    //Feedback
    void inject(FeedbackPresenter feedbackPresenter);
    void inject(FeedbackHowToChangeAdapter feedbackHowToChangeAdapter);

    //Invite friend
    void inject(InviteFriendPresenter presenter);
    // Paired with InviteFriendPresenter, and each type injects itself.
    void inject(InviteFriendActivity inviteFriendActivity);

    //Favorites
    void inject(FavoritesPresenter favoritesPresenter);
    void inject(FavoritesActivity favoritesActivity);
    // FavoritesModule supplies the favorites binding this adapter and the two types above can
    // request.
    void inject(FavoritesAdapter favoritesAdapter);

    //Notifications service
    void inject(CloudMessagingService cloudMessagingService);

    //YandexMetrica Helper
    void inject(YandexMetricaHelper yandexMetricaHelper);
}
