/*
 * Dagger factory producing DeviceUUID by passing a Context from its provider to
 * DeviceUUIDModule.provideDeviceUUID. get fetches the Context on each call and holds no result
 * between calls. The static helper makes the same module call and throws NullPointerException when
 * the module returns null.
 */
package com.mirevia.sushimarket.di.modules.managers;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import tech.telvimex.deviceid.DeviceUUID;

/**
 * Factory for DeviceUUID, created with the application Context.
 */
public final class DeviceUUIDModule_ProvideDeviceUUIDFactory implements Factory<DeviceUUID> {
  private final DeviceUUIDModule module;

  private final Provider<Context> contextProvider;

  private DeviceUUIDModule_ProvideDeviceUUIDFactory(DeviceUUIDModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceUUID get() {
    // The Context is requested here rather than in the constructor, so it is needed only once a
    // DeviceUUID is asked for.
    return provideDeviceUUID(module, contextProvider.get());
  }

  public static DeviceUUIDModule_ProvideDeviceUUIDFactory create(DeviceUUIDModule module, Provider<Context> contextProvider) {
    return new DeviceUUIDModule_ProvideDeviceUUIDFactory(module, contextProvider);
  }

  public static DeviceUUID provideDeviceUUID(DeviceUUIDModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceUUID(context));
  }
}
