/*
 * Dagger Factory that creates AppDatabase by passing a Context to RoomModule.provideDatabase. The
 * provider field is named appProvider, but it supplies a plain Context.
 */
package com.mirevia.sushimarket.di.modules.database;

import android.content.Context;

import com.mirevia.sushimarket.data.database.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RoomModule_ProvideDatabaseFactory implements Factory<AppDatabase> {
  private final RoomModule module;

  private final Provider<Context> appProvider;

  private RoomModule_ProvideDatabaseFactory(RoomModule module, Provider<Context> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public AppDatabase get() {
    // Nothing is cached. Every call runs the module's database creation again with a freshly
    // fetched Context.
    return provideDatabase(module, appProvider.get());
  }

  public static RoomModule_ProvideDatabaseFactory create(RoomModule module,
      Provider<Context> appProvider) {
    return new RoomModule_ProvideDatabaseFactory(module, appProvider);
  }

  public static AppDatabase provideDatabase(RoomModule instance, Context app) {
    // A null database from the module triggers a NullPointerException here, since the @Provides
    // method is not @Nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideDatabase(app));
  }
}
