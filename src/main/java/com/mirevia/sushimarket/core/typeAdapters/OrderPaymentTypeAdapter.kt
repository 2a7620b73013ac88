/*
 * Gson adapter writing an OrderPaymentType as its identifier string and reading it back via
 * OrderPaymentType.fromIdentifier.
 */
package com.mirevia.sushimarket.core.typeAdapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.mirevia.sushimarket.core.enumerations.OrderPaymentType

class OrderPaymentTypeAdapter : TypeAdapter<OrderPaymentType>() {
    override fun write(out: JsonWriter, value: OrderPaymentType?) {
        // Null is written as an empty string rather than JSON null.
        out.value(value?.identifier ?: "")
    }

    override fun read(input: JsonReader): OrderPaymentType? = OrderPaymentType.fromIdentifier(input.nextString())
}
