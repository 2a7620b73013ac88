/*
 * Builds the Room database once per AppScope and derives the cart repository from its cart DAO.
 */
package com.mirevia.sushimarket.di.modules.database

import android.content.Context
import androidx.room.Room
import com.mirevia.sushimarket.data.database.AppDatabase
import com.mirevia.sushimarket.data.repository.CartRepository
import com.mirevia.sushimarket.di.AppScope
import dagger.Module
import dagger.Provides

/**
 * Модуль базы данных приложения.
 */
@Module
class RoomModule {

    @AppScope
    @Provides
    fun provideDatabase(app: Context): AppDatabase {
        // allowMainThreadQueries stops Room from throwing when DAO calls run on the UI thread, and
        // renaming "application_db" would open a new empty file.
        return Room.databaseBuilder(app, AppDatabase::class.java, "application_db")
            .allowMainThreadQueries()
            .build()
    }

    @AppScope
    @Provides
    fun provideCartRepository(db: AppDatabase): CartRepository {
        // The repository takes its DAO from the scoped database, so all cart access goes through
        // that one instance.
        return CartRepository(db.cartDao)
    }
}
