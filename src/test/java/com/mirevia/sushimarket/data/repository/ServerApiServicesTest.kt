/*
 * Drives the app's own data-layer services, taken from App.getComponent(), against BackendStub on
 * loopback. The menu test reads the categories and the products of the first one. The order test
 * signs in and validates a cart whose roll price is out of date. It then copies the returned
 * prices and packaging into the cart, applies a promo code and creates a pickup order, checking
 * the total at each step.
 */
package com.mirevia.sushimarket.data.repository

import com.mirevia.sushimarket.App
import com.mirevia.sushimarket.core.enumerations.OrderConfirmType
import com.mirevia.sushimarket.core.enumerations.OrderPaymentType
import com.mirevia.sushimarket.core.enumerations.OrderStatus
import com.mirevia.sushimarket.core.extensions.toCartProduct
import com.mirevia.sushimarket.core.extensions.toOrderItem
import com.mirevia.sushimarket.core.model.request.AuthGetCodeRequest
import com.mirevia.sushimarket.core.model.request.AuthVerifyCodeRequest
import com.mirevia.sushimarket.core.schemas.requests.CreateOrderRequest
import com.mirevia.sushimarket.core.schemas.requests.EnterPromoCodeMethodRequest
import com.mirevia.sushimarket.core.schemas.requests.GetCategoriesRequest
import com.mirevia.sushimarket.core.schemas.requests.GetProductsRequest
import com.mirevia.sushimarket.core.schemas.requests.IntervalsRequest
import com.mirevia.sushimarket.core.schemas.requests.ValidateOrderRequest
import com.mirevia.sushimarket.data.api.errorHandling.ApiResult
import com.mirevia.sushimarket.data.api.errorHandling.NetworkResult
import com.mirevia.sushimarket.stub.backend.BackendStub
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The data layer as the app's graph builds it, against the backend stand-in: the menu of the data
 * file, a cart repriced and totalled by the backend, and the pickup order made of it.
 */
@RunWith(RobolectricTestRunner::class)
class ServerApiServicesTest {

    private val component = App.getComponent()
    /**
     * Field initializers run in order, so the host is switched to BackendStub's address before the
     * services below are taken from the component.
     */
    private val settings = component.provideSettingsManager().apply { setHost(true, BackendStub.start()) }
    private val api = component.provideServerApiCoroutinesService()
    private val cart = component.provideCartManager()

    /**
     * Unwraps a Success. Any other result is cast to Error, and its type becomes the
     * AssertionError message.
     */
    private fun <T> NetworkResult<T>.data(): T =
        (this as? NetworkResult.Success)?.data ?: throw AssertionError((this as NetworkResult.Error).type)

    private suspend fun products(categoryId: String) =
        api.getProducts(GetProductsRequest().apply { this.categoryId = categoryId; storeId = STORE }).data().values

    @Test
    fun menuComesFromTheDataFile() = runBlocking {
        val categories = api.getCategories(GetCategoriesRequest().apply { cityId = CITY; storeId = STORE }).data().values

        assertEquals(listOf("Роллы", "Суши", "Сеты", "Напитки", "Соусы и добавки"), categories.map { it.name })
        // Products are requested with the first category's supplierId passed as their categoryId.
        assertEquals(
            listOf("Филадельфия" to 459.0, "Калифорния" to 399.0, "Запечённый с угрём" to 489.0),
            products(categories[0].supplierId).map { it.name to it.priceRub }
        )
    }

    @Test
    fun cartRepricedByTheBackendIsOrderedAtItsTotalLessThePromoCode() = runBlocking {
        val phone = "+79991234567"
        val token = (api.auth(AuthGetCodeRequest(phone, "")) as ApiResult.Success).data.authTokenTemp
        // BackendStub.lastCode gives the code it issued for this phone. Together with the
        // temporary token from auth, it yields the session that is stored and sent with every
        // later request.
        val verified = api.authVerifyCode(AuthVerifyCodeRequest(BackendStub.lastCode(phone)!!, token, null, null))
        settings.updateSession((verified as ApiResult.Success).data.session)

        // Two rolls at an old price, one set.
        cart.addProduct(products("cat-rolls").first().toCartProduct(false, true).copy(price = 400.0), 2)
        cart.addProduct(products("cat-sets").first().toCartProduct(false, true))
        val checked = api.validateOrder(
            ValidateOrderRequest(settings.session, CITY, false, cart.getValidateOrderItems()).apply { storeId = STORE }
        ).data()

        // 2 x 459 + 1290, and packaging: roll container 15, bag 10, set box 25.
        assertEquals(2258.0, cart.checkProductsInCart(checked.products, checked.packagingItems), 0.001)
        // Until these two calls the rolls are still stored at 400, so the cart's own sum is read
        // only after the backend's prices and packaging are copied in.
        cart.replaceProductInCart(checked.products)
        cart.setPackagingList(checked.packagingItems)
        assertEquals(2258.0, cart.orderSumWithPackaging, 0.001)

        // The promo code goes through the Rx service, and blockingFirst waits for its answer
        // before the order is created.
        component.provideServerApiService()
            .EnterPromoCodeMethod(EnterPromoCodeMethodRequest().apply { session = settings.session; promoCode = "SALE10" })
            .blockingFirst()
        // The last interval the backend offers for the store becomes the pickup slot.
        val slot = api.getIntervals(IntervalsRequest().apply { storeId = STORE }).data().intervals.last()
        val order = api.createOrder(CreateOrderRequest().apply {
            session = settings.session
            cityId = CITY
            paymentType = OrderPaymentType.CASH
            confirmType = OrderConfirmType.SMS
            intervalId = slot.id
            // Only products the cart still holds as available are sent.
            items = cart.getAvailableProducts().map { it.toOrderItem() }
            packagingItems = cart.getEnabledPackaging()
            storeId = STORE
        }, false).data().orderOutput

        // SALE10 takes 10% off the products (2208), not off the packaging.
        assertEquals(2258.0 - 220.8, order.sumRub, 0.001)
        assertEquals(OrderStatus.NEW, order.status)
        // single() also requires that exactly one pickup-order request reached BackendStub, and
        // that request must carry the stored session.
        assertEquals(settings.session, BackendStub.requests("createPickupOrder").single().headers()["x-session-id"])
    }

    private companion object {
        /**
         * Ids present in BackendStub's data and used by the requests above.
         */
        const val CITY = "c-ru-tomsk"
        const val STORE = "s-5001"
    }
}
