/*
 * Room DAO for cart_products covering full reads, availability filtering, lookups and counts by
 * id, replacing inserts, per-row delete and count updates. Every method is blocking and returns
 * plain values, so callers must run them off the main thread, where Room refuses queries unless
 * the builder allows them.
 */
package com.mirevia.sushimarket.data.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.mirevia.sushimarket.data.model.entities.CartProductEntity
import java.util.Date

@Dao
interface CartDao {
    @Query("SELECT * FROM cart_products")
    fun getAllProducts(): List<CartProductEntity>

    /**
     * isAvailableProduct is stored as INTEGER, so true and false are compared as 1 and 0.
     */
    @Query("SELECT * FROM cart_products WHERE isAvailableProduct = 1")
    fun getAvailableProducts(): List<CartProductEntity>

    @Query("SELECT COUNT(*) FROM cart_products WHERE isAvailableProduct = 1")
    fun getAvailableProductsCount(): Int

    @Query("SELECT * FROM cart_products WHERE isAvailableProduct = 0")
    fun getNotAvailableProducts(): List<CartProductEntity>

    /**
     * Only id is unique, so one productId can match several rows.
     */
    @Query("SELECT * FROM cart_products WHERE productId = :productId")
    fun getProductsByProductId(productId: String): List<CartProductEntity>

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM cart_products WHERE id = :id")
    fun getProductById(id: String): CartProductEntity?

    @Query("SELECT EXISTS(SELECT * FROM cart_products WHERE id = :id)")
    fun isExist(id: String): Boolean

    //For checking only count
    @Query("SELECT count FROM cart_products WHERE id = :id")
    fun getProductCount(id: String): Int?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertProduct(cartProduct: CartProductEntity)

    /**
     * REPLACE removes an existing row with the same id before inserting, so the whole entity is
     * overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertProducts(cartProducts: List<CartProductEntity>)

    /**
     * Matches the row by its primary key id alone.
     */
    @Delete
    fun deleteProduct(cartProduct: CartProductEntity)

    /**
     * The Date parameter needs a converter from those registered on AppDatabase. Setting count to
     * 0 keeps the row.
     */
    @Query("UPDATE cart_products SET count = :count, updatedAt = :updatedAt WHERE id = :id")
    fun updateProductCount(id: String, count: Int, updatedAt: Date)

    @Query("DELETE FROM cart_products")
    fun clearAll()
}
