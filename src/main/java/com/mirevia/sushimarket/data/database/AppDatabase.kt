/*
 * Declares the Room database with the single cart_products entity at schema version 1.
 * DatabaseConverter is registered for field conversions, cartDao is its only DAO, and
 * DATABASE_NAME names the file.
 */
package com.mirevia.sushimarket.data.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.mirevia.sushimarket.data.model.entities.CartProductEntity

@Database(
    entities = [CartProductEntity::class],
    version = 1,
    exportSchema = true
)
@TypeConverters(DatabaseConverter::class)
abstract class AppDatabase : RoomDatabase() {

    companion object {
        const val DATABASE_NAME = "application_db"
    }

    abstract val cartDao: CartDao
}
