package com.mirevia.sushimarket.data.repository

import com.mirevia.sushimarket.data.database.CartDao
import com.mirevia.sushimarket.data.model.entities.CartProductEntity
import java.util.Date

/**
 * класс, отвечающий за операции с репозиторием товаров в корзине (Dao)
 *
 * @property dao интерфейс Dao для доступа к БД
 */
class CartRepository(private val dao: CartDao) {

    /** взять текущую дату */
    private fun getCurrentDate(): Date {
        return Date(System.currentTimeMillis())
    }

    /** все товары в БД, включая недоступные */
    fun getAllProducts() = dao.getAllProducts()

    /** все доступные товары в БД */
    fun getAvailableProducts() = dao.getAvailableProducts()

    /** все недоступные товары в БД */
    fun getNotAvailableProducts() = dao.getNotAvailableProducts()

    /** получить товар по ID */
    fun getProductById(id: String) = dao.getProductById(id)

    /** получить товары с таким же ID продукта */
    fun getProductsByProductId(productId: String) = dao.getProductsByProductId(productId)

    /** получить количество продукта по внутреннему ID */
    fun getProductCount(id: String): Int {
        // A missing row gives null from the dao; callers get 0 instead.
        return dao.getProductCount(id) ?: 0
    }

    /** добавить товар*/
    fun insertProduct(cartProduct: CartProductEntity) {
        val currentDate = getCurrentDate()
        // An existing createdAt is kept so re-inserting an item keeps its first-added time, while
        // updatedAt is always reset to now.
        if (cartProduct.createdAt == null) cartProduct.createdAt = currentDate
        cartProduct.updatedAt = currentDate
        dao.insertProduct(cartProduct)
    }

    /** добавить коллекцию товаров */
    fun insertProducts(cartProducts: List<CartProductEntity>) {
        // One timestamp for the whole batch, so every item added together gets the same time.
        val currentDate = getCurrentDate()
        // Used only for its side effect on the passed entities. Unlike the single insert, an
        // existing updatedAt is kept here.
        cartProducts.map {
            if (it.createdAt == null) it.createdAt = currentDate
            if (it.updatedAt == null) it.updatedAt = currentDate
        }
        dao.insertProducts(cartProducts)
    }

    /** обновить количество продукта */
    fun updateProductCount(cartProduct: CartProductEntity, count: Int) {
        // Counts above 99 are dropped without an update or error. Zero and negative counts are not
        // checked here.
        if (count <= PRODUCT_COUNT_LIMIT) {
            dao.updateProductCount(cartProduct.id, count, getCurrentDate())
        }
    }

    /** количество доступных товаров в БД */
    fun getAvailableProductsCount() = dao.getAvailableProductsCount()

    /** очистить весь репозиторий корзины */
    fun clearAll() {
        dao.clearAll()
    }

    /** удалить товар из корзины */
    fun deleteProduct(cartProduct: CartProductEntity) {
        dao.deleteProduct(cartProduct)
    }

    companion object {
        const val PRODUCT_COUNT_LIMIT = 99 //лимит количества
    }
}
