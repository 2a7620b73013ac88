/*
 * Produces CartRepository from AppDatabase through RoomModule.provideCartRepository. The database
 * dependency is held as a Provider and resolved only when get() runs.
 */
package com.mirevia.sushimarket.di.modules.database;

import com.mirevia.sushimarket.data.database.AppDatabase;
import com.mirevia.sushimarket.data.repository.CartRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RoomModule_ProvideCartRepositoryFactory implements Factory<CartRepository> {
  private final RoomModule module;

  private final Provider<AppDatabase> dbProvider;

  private RoomModule_ProvideCartRepositoryFactory(RoomModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public CartRepository get() {
    // If the database provider is not scoped, each call here opens a new AppDatabase through
    // RoomModule_ProvideDatabaseFactory before the repository is built.
    return provideCartRepository(module, dbProvider.get());
  }

  public static RoomModule_ProvideCartRepositoryFactory create(RoomModule module,
      Provider<AppDatabase> dbProvider) {
    return new RoomModule_ProvideCartRepositoryFactory(module, dbProvider);
  }

  public static CartRepository provideCartRepository(RoomModule instance, AppDatabase db) {
    // checkNotNullFromProvides makes a null repository from the module fail immediately with a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCartRepository(db));
  }
}
