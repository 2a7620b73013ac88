/*
 * Supplies one DeviceUUID per AppScope, built from the injected Context, for code that needs a
 * device identifier.
 */
package com.mirevia.sushimarket.di.modules.managers

import android.content.Context
import com.mirevia.sushimarket.di.AppScope
import dagger.Module
import dagger.Provides
import tech.telvimex.deviceid.DeviceUUID

/**
 * Модуль предоставления utility для получения Device ID.
 */
@Module
class DeviceUUIDModule {

    @AppScope
    @Provides
    fun provideDeviceUUID(context: Context) = DeviceUUID(context)
}
