/*
 * Builds a Gson instance that reads and writes OrderPaymentType and ClientGender through custom
 * type adapters instead of Gson's reflection-based handling.
 */
package com.mirevia.sushimarket.di.modules.parser

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.mirevia.sushimarket.core.enumerations.ClientGender
import com.mirevia.sushimarket.core.enumerations.OrderPaymentType
import com.mirevia.sushimarket.core.typeAdapters.ClientGenderTypeAdapter
import com.mirevia.sushimarket.core.typeAdapters.OrderPaymentTypeAdapter
import dagger.Module
import dagger.Provides

/**
 * Модуль парсера для конвертации данных между различными типами.
 */
@Module
class ParserModule {

    /**
     * This provider is unscoped, so each injection gets a new Gson, and registerTypeAdapter
     * matches only the exact registered classes, not their subclasses.
     */
    @Provides
    fun provideGson(): Gson {
        val gsonBuilder = GsonBuilder()
            .registerTypeAdapter(OrderPaymentType::class.java, OrderPaymentTypeAdapter())
            .registerTypeAdapter(ClientGender::class.java, ClientGenderTypeAdapter())

        return gsonBuilder.create()
    }
}
