/*
 * Gson adapter writing a ClientGender as its identifier string and reading it back via
 * ClientGender.from.
 */
package com.mirevia.sushimarket.core.typeAdapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.mirevia.sushimarket.core.enumerations.ClientGender

class ClientGenderTypeAdapter : TypeAdapter<ClientGender>() {
    override fun write(out: JsonWriter, value: ClientGender?) {
        // Null is written as an empty string, not JSON null.
        out.value(value?.identifier ?: "")
    }

    override fun read(input: JsonReader): ClientGender? = ClientGender.from(input.nextString())
}
