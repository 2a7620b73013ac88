/*
 * Converts app objects into AppMetrica SDK types: a profile becomes user attributes, and a created
 * order becomes an e-commerce order whose cart items, products and prices are built by the helpers
 * below. Every price takes its currency from App.getCurrency, which is the same value the order
 * payload stores.
 */
package com.mirevia.sushimarket.utils.analytics.appMetrica

import com.mirevia.sushimarket.App
import com.mirevia.sushimarket.core.enumerations.ClientGender
import com.mirevia.sushimarket.core.schemas.CreateOrderOutput
import com.mirevia.sushimarket.core.schemas.OrderItemOutput
import com.mirevia.sushimarket.core.schemas.Profile
import com.mirevia.sushimarket.utils.DateTimeFormatter

import io.appmetrica.analytics.ecommerce.ECommerceAmount
import io.appmetrica.analytics.ecommerce.ECommerceCartItem
import io.appmetrica.analytics.ecommerce.ECommerceOrder
import io.appmetrica.analytics.ecommerce.ECommercePrice
import io.appmetrica.analytics.ecommerce.ECommerceProduct
import io.appmetrica.analytics.profile.Attribute
import io.appmetrica.analytics.profile.GenderAttribute
import io.appmetrica.analytics.profile.UserProfile

import java.math.BigDecimal
import java.util.Calendar

fun Profile.toUserProfile(): UserProfile {
    // When parsing gives null, the birth date attribute is skipped; in that case the Calendar
    // keeps the current time and is never sent.
    val birthday = with(DateTimeFormatter) { this@toUserProfile.birthday.parse("yyyy-MM-dd") }
    val birthdayCalendar = Calendar.getInstance()
    if (birthday != null) birthdayCalendar.time = birthday

    return UserProfile.newBuilder()
        .apply(Attribute.name().withValue(firstName))
        .apply(Attribute.gender().withValue(gender.toGenderAttribute()))
        .also { if (birthday != null) it.apply(Attribute.birthDate().withBirthDate(birthdayCalendar)) }
        .build()
}

/**
 * Each client gender maps one to one, except that NONE is reported as OTHER.
 */
fun ClientGender.toGenderAttribute(): GenderAttribute.Gender =
    when (this) {
        ClientGender.MALE -> GenderAttribute.Gender.MALE
        ClientGender.FEMALE -> GenderAttribute.Gender.FEMALE
        ClientGender.NONE -> GenderAttribute.Gender.OTHER
    }

/**
 * supplierId becomes the order identifier. acquiring and paymentType may put null values into the
 * payload, and numbers are stored as their toString text, so a sum of 1500 becomes 1500.0.
 */
fun CreateOrderOutput.toECommerceOrder() =
    ECommerceOrder(supplierId, items.map { it.toECommerceCartItem() }).apply {
        payload = mapOf(
            "acquiring" to acquiring?.identifier,
            "type" to type.identifier,
            "paymentType" to paymentType?.identifier,
            "sumRub" to sumRub.toString(),
            "gifts" to gifts.joinToString(", ") { it.name },
            "deliveryPriceRub" to deliveryPriceRub.toString(),
            "packagingPriceRub" to packagingPriceRub.toString(),
            "currency" to App.getCurrency()
        )
    }

fun OrderItemOutput.toECommerceCartItem(): ECommerceCartItem {
    val product = toECommerceProduct()
    val cartPrice = productPriceRub.toECommercePrice()
    // Quantity is the item count as a whole-number BigDecimal, so a count of 3 gives 3. The price
    // is productPriceRub as given and is not multiplied by the count.
    val cartQuantity = BigDecimal.valueOf(count.toLong())
    return ECommerceCartItem(product, cartPrice, cartQuantity)
}

fun OrderItemOutput.toECommerceProduct() =
    ECommerceProduct(supplierProductId).apply {
        name = productName
        categoriesPath = null
        actualPrice = productPriceRub.toECommercePrice()
        // The actual and original prices are both productPriceRub, so no discount is ever
        // reported.
        originalPrice = productPriceRub.toECommercePrice()
        promocodes = null
        payload = mapOf(
            "packSize" to packSize.toString(),
            "count" to count.toString()
        )
    }

fun Double.toECommercePrice() =
    ECommercePrice(ECommerceAmount(this, App.getCurrency()))
