/*
 * Registers the adapter on a plain Gson and checks that payment types go out and come back as
 * identifiers, e.g. CARD_ONLINE as cardOnline and sberpay as SBER_PAY.
 */
package com.mirevia.sushimarket.core.typeAdapters

import com.google.gson.GsonBuilder
import com.mirevia.sushimarket.core.enumerations.OrderPaymentType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The payment type of an order travels as its identifier, the way ParserModule registers the adapter. */
class OrderPaymentTypeAdapterTest {
    private val gson = GsonBuilder().registerTypeAdapter(OrderPaymentType::class.java, OrderPaymentTypeAdapter()).create()

    private class Order(val type: OrderPaymentType?)

    @Test
    fun paymentTypeRoundTripsByIdentifier() {
        assertEquals("{\"type\":\"cardOnline\"}", gson.toJson(Order(OrderPaymentType.CARD_ONLINE)))
        assertEquals(OrderPaymentType.SBER_PAY, gson.fromJson("{\"type\":\"sberpay\"}", Order::class.java).type)
    }

    @Test
    fun unknownOrMissingTypeReadsAsNone() {
        // A null type is written as an empty string. Both that empty string and text matching no
        // identifier, such as CARD, read back as null.
        assertEquals("{\"type\":\"\"}", gson.toJson(Order(null)))
        assertNull(gson.fromJson("{\"type\":\"\"}", Order::class.java).type)
        assertNull(gson.fromJson("{\"type\":\"CARD\"}", Order::class.java).type)
    }
}
