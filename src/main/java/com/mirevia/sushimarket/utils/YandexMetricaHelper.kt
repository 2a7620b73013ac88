/*
 * Builds AppMetrica e-commerce events from products, cart entities and orders, and reports a
 * user's profile. The public event methods turn their input into ECommerceProduct or
 * ECommerceCartItem values, and the private builders chain down to ECommerceAmount. Each amount
 * there takes its currency from the injected ApplicationSettings. The instance methods only return
 * events, while the companion's sendProfile reports straight to YandexMetrica. The component
 * injection in init must run before any amount is built, because applicationSettings is lateinit.
 */
package com.mirevia.sushimarket.utils

import com.mirevia.sushimarket.Application
import com.mirevia.sushimarket.core.enumerations.ClientGender
import com.mirevia.sushimarket.core.extensions.toOrderItemOutput
import com.mirevia.sushimarket.core.schemas.OrderItemOutput
import com.mirevia.sushimarket.core.schemas.OrderOutput
import com.mirevia.sushimarket.core.schemas.ProductOutput
import com.mirevia.sushimarket.core.schemas.Profile
import com.mirevia.sushimarket.data.model.entities.CartProductEntity
import com.mirevia.sushimarket.managers.ApplicationSettings
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.ecommerce.ECommerceAmount
import com.yandex.metrica.ecommerce.ECommerceCartItem
import com.yandex.metrica.ecommerce.ECommerceEvent
import com.yandex.metrica.ecommerce.ECommerceOrder
import com.yandex.metrica.ecommerce.ECommercePrice
import com.yandex.metrica.ecommerce.ECommerceProduct
import com.yandex.metrica.ecommerce.ECommerceReferrer
import com.yandex.metrica.ecommerce.ECommerceScreen
import com.yandex.metrica.profile.Attribute
import com.yandex.metrica.profile.GenderAttribute
import com.yandex.metrica.profile.UserProfile
import java.math.BigDecimal
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

class YandexMetricaHelper {

    /**
     * Filled by the component injection in init; every price built by this class reads its
     * currency from here.
     */
    @Inject lateinit var applicationSettings: ApplicationSettings

    init {
        Application.getComponent().inject(this)
    }

    /**
     * Only builds the event; nothing in this class reports it.
     */
    fun addCartItemEvent(product: ProductOutput, quantity: Int): ECommerceEvent =
        ECommerceEvent.addCartItemEvent(getECommerceCartItem(product, quantity))

    fun removeCartItemEvent(product: ProductOutput, quantity: Int): ECommerceEvent =
        ECommerceEvent.removeCartItemEvent(getECommerceCartItem(product, quantity))

    /**
     * Cart entities are converted to OrderItemOutput first, so both checkout overloads share one
     * order builder. The second overload takes a List as well and would clash with this one after
     * erasure, which is why it has its own JVM name.
     */
    fun beginCheckoutEvent(products: List<CartProductEntity>): ECommerceEvent =
        ECommerceEvent.beginCheckoutEvent(getECommerceOrders(
            products.map { it.toOrderItemOutput() }
        ))

    /**
     * The same event for items already in OrderItemOutput form (the validated order's items).
     */
    @JvmName("beginCheckoutEventForItems")
    fun beginCheckoutEvent(orderItems: List<OrderItemOutput>): ECommerceEvent =
        ECommerceEvent.beginCheckoutEvent(getECommerceOrders(orderItems))

    /**
     * The order number becomes the order identifier, whereas checkout events all use "-".
     */
    fun purchaseEvent(orderOutput: OrderOutput): ECommerceEvent =
        ECommerceEvent.purchaseEvent(getECommerceOrders(orderOutput.number, orderOutput.items.toList()))

    /**
     * The screen name is wrapped as the referrer, recording which screen the product was opened
     * from.
     */
    fun showProductDetailsEvent(product: ProductOutput, screenName: String): ECommerceEvent =
        ECommerceEvent.showProductDetailsEvent(
            getECommerceProduct(product.id, product.name, product.priceRub),
            getECommerceReferrer(screenName)
        )

    /**
     * The line price is unit price times quantity; for example, priceRub 250.0 and quantity 3 give
     * a price of 750.0 with quantity 3.0.
     */
    private fun getECommerceCartItem(product: ProductOutput, quantity: Int) =
        ECommerceCartItem(
            getECommerceProduct(product.id, product.name, product.priceRub),
            getECommercePrice(product.priceRub * quantity),
            quantity.toDouble()
        )

    /**
     * Same calculation as above, with count and price taken from the order item.
     */
    private fun getECommerceCartItem(product: OrderItemOutput) =
        ECommerceCartItem(
            getECommerceProduct(product.productId, product.productName, product.productPriceRub),
            getECommercePrice(product.productPriceRub * product.count),
            product.count.toDouble()
        )

    /**
     * The actual price is the unit price, while the cart item carries the line total.
     */
    private fun getECommerceProduct(productId: String, productName: String, productPrice: Double) =
        ECommerceProduct(productId).setName(productName).setActualPrice(getECommercePrice(productPrice))

    private fun getECommerceReferrer(screenName: String) =
        ECommerceReferrer().setScreen(getECommerceScreen(screenName))

    private fun getECommerceScreen(screenName: String) = ECommerceScreen().setName(screenName)

    private fun getECommercePrice(price: Double) = ECommercePrice(getECommerceAmount(price))

    /**
     * BigDecimal(Double) keeps the double's exact binary value, so 0.1 becomes
     * 0.1000000000000000055...; if no currency type is set, the unit is an empty string.
     */
    private fun getECommerceAmount(amount: Double) =
        ECommerceAmount(BigDecimal(amount), applicationSettings.currencyType?.identifier ?: "")

    private fun getECommerceOrders(identifier: String, orderItems: List<OrderItemOutput>) =
        ECommerceOrder(identifier, getECommerceCartItemList(orderItems))

    /**
     * Checkout orders have no number yet, so every one gets the same identifier "-".
     */
    private fun getECommerceOrders(productOutputs: List<OrderItemOutput>) =
        ECommerceOrder("-", getECommerceCartItemList(productOutputs))

    private fun getECommerceCartItemList(orderItems: List<OrderItemOutput>) =
        orderItems.map { getECommerceCartItem(it) }

    /**
     * Each constant carries its event text in identifier, and getName returns that text unchanged.
     */
    enum class OpenScreenEvent(val identifier: String) {
        LaunchApp("Запуск приложения"),
        OpenAboutScreen("Открыт экран 'О приложении'"),
        OpenAddressScreen("Открыт экран 'Адрес доставки'"),
        OpenAddressesScreen("Открыт экран 'Сохраненные адреса'"),
        OpenCartScreen("Открыт экран 'Заказ' (Корзина)"),
        OpenCitiesScreen("Открыт экран 'Выбор города'"),
        OpenConfirmationScreen("Открыт экран 'Подтверждение номера телефона'"),
        OpenDeliveryScreen("Открыт экран 'Условия доставки'"),
        OpenFavoritesScreen("Открыт экран 'Избранное'"),
        OpenFeedbackScreen("Открыт экран 'Оставить отзыв'"),
        OpenFinishRegistrationScreen("Открыт экран 'Завершение регистрации'"),
        OpenInviteFriendScreen("Открыт экран 'Пригласить друга'"),
        OpenLoginScreen("Открыт экран 'Войти'"),
        OpenMenuScreen("Открыт экран 'Меню'"),
        OpenNotificationsScreen("Открыт экран 'Уведомления'"),
        OpenOffersScreen("Открыт экран 'Акции'"),
        OpenOrderingScreen("Открыт экран 'Оформление заказа'"),
        OpenPaymentScreen("Открыт экран 'Выберите способ оплаты'"),
        OpenCardPaymentScreen("Открыт экран 'Оплата картой'"),
        OpenOrdersHistoryScreen("Открыт экран 'История заказов'"),
        OpenProfileScreen("Открыт экран 'Профиль'"),
        OpenProfileEditScreen("Открыт экран 'Мои данные'"),
        OpenPromoScreen("Открыт экран 'Ввод промокода'"),
        OpenRegistrationScreen("Открыт экран 'Регистрация'"),
        OpenShopsScreen("Открыт экран 'Магазины'");

        /**
         * The event's text, as the generation-1 screens read it.
         */
        fun getName(): String = identifier
    }

    companion object {

        @JvmStatic
        fun sendProfile(profile: Profile?) {
            // A null profile sends nothing.
            if (profile == null)
                return
            // NONE and any other gender value both map to OTHER.
            val gender = when (profile.gender) {
                ClientGender.MALE -> GenderAttribute.Gender.MALE
                ClientGender.FEMALE -> GenderAttribute.Gender.FEMALE
                ClientGender.NONE -> GenderAttribute.Gender.OTHER
                else -> GenderAttribute.Gender.OTHER
            }
            val birthDate = DateTimeHelper.getTime_YYYY_MM_DD(profile.birthday, Locale.getDefault())
            // The calendar starts at the current time and is overwritten only when the birthday
            // parses; the also step below skips the birth date otherwise, so the current time is
            // never sent.
            val calendar = Calendar.getInstance()
            // If the birthday does not parse, no birth date is sent.
            if (birthDate != null) calendar.time = birthDate
            // Name and gender are always added; the birth date is added only when it parsed.
            val userProfile = UserProfile.newBuilder()
                .apply(Attribute.name().withValue(profile.firstName))
                .apply(Attribute.gender().withValue(gender))
                .also { if (birthDate != null) it.apply(Attribute.birthDate().withBirthDate(calendar)) }
                .build()
            // Reported at once, unlike the e-commerce events, which are handed back to the caller.
            YandexMetrica.reportUserProfile(userProfile)
        }
    }
}
