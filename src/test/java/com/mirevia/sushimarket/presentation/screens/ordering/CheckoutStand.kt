/*
 * Prepares and inspects checkout state for tests. start signs in and picks a pickup store through
 * StandIn. delivery, fillCart and createPickupOrder set the address, the cart and the orders
 * through the app's own API. heldOrder reads an order from BackendStub over plain HTTP. Started
 * activities are drained from Robolectric's shadow application into a list that start clears, so
 * started() sees every launch since start even after earlier reads. clickRow lays out a
 * RecyclerView and clicks the first row containing a text.
 */
package com.mirevia.sushimarket.presentation.screens.ordering

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.mirevia.sushimarket.App
import com.mirevia.sushimarket.core.enumerations.OrderPaymentType
import com.mirevia.sushimarket.core.extensions.toCartProduct
import com.mirevia.sushimarket.core.extensions.toOrderItem
import com.mirevia.sushimarket.core.schemas.requests.CreateClientAddressRequest
import com.mirevia.sushimarket.core.schemas.requests.CreateOrderRequest
import com.mirevia.sushimarket.core.schemas.requests.GetProductRequest
import com.mirevia.sushimarket.core.schemas.requests.IntervalsRequest
import com.mirevia.sushimarket.data.api.errorHandling.NetworkResult
import com.mirevia.sushimarket.presentation.StandIn
import com.mirevia.sushimarket.stub.backend.BackendStub
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A client signed in at the backend stand-in, in Tomsk, with a filled cart: where a checkout test
 * starts. Setup goes through the app's own services.
 */
object CheckoutStand {
    /**
     * These are getters, not stored values, so each access reads StandIn's current objects after
     * every start.
     */
    val settings get() = StandIn.settings
    val cart get() = StandIn.cart
    private val api get() = StandIn.api
    /**
     * Robolectric hands out each started intent only once, so the intents are kept here and
     * repeated calls still return earlier ones.
     */
    private val started = mutableListOf<Intent>()

    fun start() {
        // Cleared first, so intents from an earlier test are not seen.
        started.clear()
        StandIn.start()
        StandIn.signIn()
        StandIn.choosePickupStore()
    }

    /** Delivery to a saved address inside the centre zone. */
    fun delivery() {
        // Set before the address is saved and before fillCart, since fillCart passes isDelivery to
        // toCartProduct.
        settings.isDelivery = true
        val request = CreateClientAddressRequest().apply {
            session = settings.session
            cityId = "tomsk"
            street = "пр. Ленина"
            houseNumber = "40"
            houseRoom = "12"
            gpsLatitude = "56.477"
            gpsLongitude = "84.95"
        }
        // value() throws a ClassCastException if the address could not be created, so setup fails
        // at this step.
        runBlocking { settings.updateDeliveryAddress(api.createClientAddress(request).value().value) }
    }

    /** Rolls until the cart reaches the sum from which delivery is free. */
    fun fillCart(minSum: Double = 2000.0) = runBlocking {
        // Product 101 is fetched once, and the same product is added on every pass of the loop.
        val product = api.getProduct(GetProductRequest().apply { productId = "101" }).value().value
        // Adds one unit per pass until availableProductsSum reaches minSum. For example, if the
        // product cost 700, the default 2000 would take three units (2100). A cart already at
        // minSum gets nothing added.
        while (cart.availableProductsSum < minSum) cart.addProduct(product.toCartProduct(settings.isDelivery, true), 1)
    }

    /** An order of the cart for the first pickup slot, created at the stand-in. */
    fun createPickupOrder(paymentType: OrderPaymentType): String = runBlocking {
        fillCart()
        // The same item list is used both to ask for intervals and to create the order.
        val items = cart.getAvailableProducts().map { it.toOrderItem() }
        val intervals = api.getIntervals(IntervalsRequest().apply {
            cityId = "tomsk"
            storeId = settings.pickupStore?.id
            this.items = items
        }).value().intervals
        val request = CreateOrderRequest().apply {
            session = settings.session
            cityId = settings.city?._id
            this.paymentType = paymentType
            // Takes the first slot not marked disabled; a null disabled counts as enabled. first
            // throws NoSuchElementException if every slot is disabled.
            intervalId = intervals.first { it.disabled != true }.id
            this.items = items
            // The interval request passes pickupStore.id, while the order passes
            // pickupStore.internalId.
            storeId = settings.pickupStore?.internalId
        }
        // The supplierId of the created order is what the tests treat as the order id.
        api.createOrder(request, false).value().orderOutput.supplierId
    }

    /** The order as the stand-in holds it (its v2/getOrder answer). */
    fun heldOrder(orderId: String): JsonObject {
        val body = """{"orderId":"$orderId","session":"${settings.session}"}"""
        // Posts JSON straight to the stub instead of going through the app's API, so the answer is
        // what the stub stores.
        val request = Request.Builder().url(BackendStub.baseUrl() + "/v2/getOrder")
            .post(body.toRequestBody("application/json".toMediaType())).build()
        return OkHttpClient().newCall(request).execute().use {
            // use closes the response. The body is unwrapped through result and then order.
            JsonParser.parseString(it.body!!.string()).asJsonObject.getAsJsonObject("result").getAsJsonObject("order")
        }
    }

    /**
     * Unwraps a Success result; any other result throws a ClassCastException.
     */
    private fun <T> NetworkResult<T>.value(): T = (this as NetworkResult.Success).data

    /** The activities the app started since [start], in order. */
    fun startedActivities(): List<Intent> {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // nextStartedActivity returns null when none are left, which ends the sequence. Each
        // intent it returns is appended to started.
        started += generateSequence { app.nextStartedActivity }
        return started.toList()
    }

    /**
     * Compares the fully qualified class name of each started intent's component; intents with no
     * component never match.
     */
    fun started(activity: Class<*>) = startedActivities().any { it.component?.className == activity.name }

    /** Clicks the first row of a list that shows [text]. */
    fun clickRow(list: RecyclerView, text: String) {
        // Lays the list out in a 1000 by 5000 box so that its rows exist as children. first()
        // throws if no row shows the text.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 5000)
        (0 until list.childCount).map { list.getChildAt(it) }.first { shows(it, text) }.performClick()
    }

    /**
     * Searches recursively: a TextView matches if its text contains the text, and a ViewGroup
     * matches if any descendant does. Other views never match.
     */
    private fun shows(view: View, text: String): Boolean = when (view) {
        is TextView -> view.text.contains(text)
        is ViewGroup -> (0 until view.childCount).any { shows(view.getChildAt(it), text) }
        else -> false
    }
}
