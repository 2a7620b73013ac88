/*
 * Keeps the shopping cart, its packaging and its gift and present selections in step, and
 * publishes the cart's item count and total through two BehaviorSubjects. Mutating calls write
 * through CartRepository and then call notifyCartState, which reads the count and the
 * gift-and-packaging total back and emits them. Packaging lives only in memory in packagingList,
 * and its enable flags are carried across updates. The validation methods compare stored rows with
 * server ProductOutput data. checkProductsInCart only computes whether anything changed, while
 * replaceProductInCart and replaceCart rewrite the stored rows.
 */
package com.mirevia.sushimarket.managers

import android.text.TextUtils
import com.mirevia.sushimarket.core.extensions.toCartProduct
import com.mirevia.sushimarket.core.extensions.toOrderProduct
import com.mirevia.sushimarket.core.extensions.toValidateOrderItem
import com.mirevia.sushimarket.core.schemas.GiftOutput
import com.mirevia.sushimarket.core.schemas.OrderItemOutput
import com.mirevia.sushimarket.core.schemas.OrderProduct
import com.mirevia.sushimarket.core.schemas.PresentOutput
import com.mirevia.sushimarket.core.schemas.ProductOutput
import com.mirevia.sushimarket.core.schemas.ValidateOrderItem
import com.mirevia.sushimarket.core.schemas.responses.PackagingOutput
import com.mirevia.sushimarket.data.model.entities.CartProductEntity
import com.mirevia.sushimarket.data.model.entities.GroupModifiersEntity
import com.mirevia.sushimarket.data.model.entities.ModifierEntity
import com.mirevia.sushimarket.data.repository.CartRepository
import com.mirevia.sushimarket.presentation.models.Gift
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class CartManager(
    private val cartRepository: CartRepository,
    private val settingsManager: SettingsManager
) {

    /**
     * A BehaviorSubject replays its latest value to each new subscriber; until the first
     * notifyCartState call nothing has been emitted, so subscribers receive nothing.
     */
    private val cartProductCountSubject: BehaviorSubject<Int> = BehaviorSubject.create()
    private val cartProductSumSubject: BehaviorSubject<Double> = BehaviorSubject.create()
    /**
     * Passing a lambda rather than a value lets each evaluation read orderSumWithPackaging as it
     * stands at that moment.
     */
    private val giftManager = GiftManager<Gift.Standard>(
        true,
        { orderSumWithPackaging }
    )
    private val presentManager = GiftManager<Gift.Present>(
        false,
        { orderSumWithPackaging }
    )

    fun cartProductCountChanged(): Observable<Int> = cartProductCountSubject

    fun cartProductSumChanged(): Observable<Double> = cartProductSumSubject

    /**
     * Both values are recomputed from the repository on every call, so it must run after each
     * write for subscribers to see it. The sum includes enabled packaging and the selected gift
     * and present prices.
     */
    fun notifyCartState() {
        cartProductCountSubject.onNext(cartRepository.getAvailableProductsCount())
        cartProductSumSubject.onNext(orderSumWithGiftAndPackaging)
    }

    fun getAvailableProducts() = cartRepository.getAvailableProducts()

    fun getNotAvailableProducts(): List<CartProductEntity> {
        return cartRepository.getNotAvailableProducts()
    }

    fun addProduct(product: CartProductEntity) {
        // Adds one pack, that is packSize items of this row.
        addProduct(product, product.packSize)
    }

    fun addProduct(product: CartProductEntity, count: Int) {
        // Looks up by the row id, not productId, so the same product with different modifiers
        // lives in separate rows. Example: a row holding 2 with count 2 becomes 4; an absent row
        // is inserted with count 2, overwriting whatever count the argument carried.
        val cartProductCount = cartRepository.getProductCount(product.id)

        if (cartProductCount > 0) {
            cartRepository.updateProductCount(product, cartProductCount + count)
        } else {
            product.count = count
            cartRepository.insertProduct(product)
        }

        notifyCartState()
    }

    fun addProducts(products: List<ProductOutput>) {
        // clear() wipes rows, packaging, the order id and the gift selection, then emits the empty
        // state. No further emission follows the insert in this method.
        clear()

        val cartProducts: List<CartProductEntity> = products.map {
            it.toCartProduct(settingsManager.isDelivery, true)
        }

        cartRepository.insertProducts(cartProducts)
    }

    fun addLastProduct(product: CartProductEntity) {
        // Among rows sharing productId, picks the one with the latest updatedAt, treating a
        // missing timestamp as 0 so such rows lose to any dated one. With no rows it returns
        // before notifying. Only productId is read from the argument.
        val latestProduct: CartProductEntity = cartRepository.getProductsByProductId(product.productId)
            .maxByOrNull { it.updatedAt?.time ?: 0L }
            ?: return

        // Grows by the stored row's packSize, e.g. count 4 with packSize 2 becomes 6.
        cartRepository.updateProductCount(latestProduct, latestProduct.count + latestProduct.packSize)

        notifyCartState()
    }

    fun decreaseProduct(product: CartProductEntity) {
        // Re-reads the stored row so the step uses the current count and packSize rather than the
        // caller's copy. A row that is already gone ends the call without emitting.
        val oldProduct = cartRepository.getProductById(product.id) ?: return

        // A count above one pack drops by one pack, otherwise the row is deleted: packSize 2 turns
        // count 3 into 1, while count 2 removes the row.
        if (oldProduct.count > oldProduct.packSize) {
            cartRepository.updateProductCount(oldProduct, oldProduct.count - oldProduct.packSize)
        } else {
            cartRepository.deleteProduct(oldProduct)
        }

        notifyCartState()
    }

    fun decreaseLastProduct(product: CartProductEntity) {
        // Uses the same latest-row choice as addLastProduct, then the same one-pack decrease or
        // delete as decreaseProduct.
        val latestProduct: CartProductEntity = cartRepository.getProductsByProductId(product.productId)
            .maxByOrNull { it.updatedAt?.time ?: 0L }
            ?: return

        if (latestProduct.count > latestProduct.packSize) {
            cartRepository.updateProductCount(
                latestProduct,
                latestProduct.count - latestProduct.packSize
            )
        } else {
            cartRepository.deleteProduct(latestProduct)
        }

        notifyCartState()
    }

    fun getProductCount(productId: String): Int {
        // Totals every row of the product, so variants with different modifiers are summed;
        // getProductCountById returns a single row's count.
        return cartRepository.getProductsByProductId(productId).sumOf { it.count }
    }

    fun getProductCountById(id: String): Int {
        return cartRepository.getProductCount(id)
    }

    fun deleteProduct(productOutput: CartProductEntity) {
        cartRepository.deleteProduct(productOutput)
        notifyCartState()
    }

    fun getPackagingList(): List<PackagingOutput> = packagingList

    fun setPackagingList(packagingList: List<PackagingOutput>) {
        // Each incoming entry takes the enable flag of the previous entry with the same productId,
        // and entries not seen before start enabled. The incoming objects are mutated before the
        // list replaces the old one.
        packagingList.forEach { newPackaging ->
            val oldPackaging = this.packagingList.firstOrNull { it.productId == newPackaging.productId }
            newPackaging.enable = oldPackaging?.enable ?: true
        }

        this.packagingList = packagingList
    }

    fun clear() {
        // Resets the in-memory packaging and the order id as well as the stored rows, then emits
        // the count and sum for the empty cart.
        packagingList = listOf()
        settingsManager.clearOrderId()
        cartRepository.clearAll()
        giftManager.unselectAll()
        notifyCartState()
    }

    private var packagingList: List<PackagingOutput> = listOf()

    private val packagingSum: Double
        get() = getEnabledPackaging().sumOf { it.productPriceRub * it.currentCount }

    fun getEnabledPackaging(): List<PackagingOutput> =
        packagingList.filter { it.enable }

    fun setEnabledPackaging(packaging: PackagingOutput, enable: Boolean) {
        // Matches by productId and flips the flag on the stored object, so packagingSum changes.
        // The state is emitted even when nothing matched.
        if (packagingList.isNotEmpty()) {
            packagingList.firstOrNull { it.productId == packaging.productId }?.let {
                it.enable = enable
            }
        }

        notifyCartState()
    }

    val orderSumWithPackaging: Double
        get() = availableProductsSum + packagingSum

    /**
     * This is the value pushed to cartProductSumChanged subscribers.
     */
    val orderSumWithGiftAndPackaging: Double
        get() = orderSumWithPackaging +
                (giftManager.selectedTotalPrice + presentManager.selectedTotalPrice)

    fun getProductsCount() = cartRepository.getAvailableProductsCount()

    fun getValidateOrderItems(): List<ValidateOrderItem> =
        cartRepository.getAllProducts().map { it.toValidateOrderItem() }

    fun setGifts(gifts: List<GiftOutput>) {
        // Each gift is built with the sum as it stands at this call; the built items are not
        // rebuilt here when the cart later changes.
        giftManager.setItems(gifts.map { Gift.build(it, orderSumWithPackaging) })
    }

    fun getGifts() = giftManager.items

    fun getSelectedGiftIds() = giftManager.selected.map { it.id }

    fun selectGift(gift: Gift.Standard) {
        giftManager.select(gift)
    }

    fun unselectGift(gift: Gift.Standard?) {
        gift ?: return
        giftManager.unselect(gift)
    }

    fun setPresents(presents: List<PresentOutput>) {
        presentManager.setItems(presents.map { Gift.build(it, orderSumWithPackaging) })
    }

    fun getPresents() = presentManager.items

    fun getSelectedPresentIds() = presentManager.selected.map { it.id }

    fun selectPresent(present: Gift.Present) {
        presentManager.select(present)
    }

    fun unselectPresent(present: Gift.Present?) {
        present ?: return
        presentManager.unselect(present)
    }

    fun replaceProductInCart(validatedProducts: List<ProductOutput>) {
        val resultCartProducts: MutableList<CartProductEntity> = mutableListOf()

        // Rows are matched to validated data by comparing productId with ProductOutput.id. An
        // empty cart inserts an empty list.
        val oldProducts = cartRepository.getAllProducts()

        if (oldProducts.isNotEmpty()) {
            oldProducts.forEach { oldProduct ->
                val validatedProduct = validatedProducts.find { validated ->
                    validated.id == oldProduct.productId
                }

                if (validatedProduct == null || checkModifiersChanged(oldProduct, validatedProduct)) {
                    // Unmatched or changed products stay in the cart flagged as not available
                    // instead of being deleted.
                    resultCartProducts.add(oldProduct.copy(isAvailableProduct = false))
                } else {
                    // Takes price and other fields from the validated product but keeps the row
                    // id, chosen modifiers, group modifiers and timestamps, so the row keeps its
                    // identity and its ordering for addLastProduct and decreaseLastProduct; the
                    // count is rounded by getNewCount.
                    val validCartProduct = validatedProduct.toCartProduct(settingsManager.isDelivery, true)
                        .copy(
                            id = oldProduct.id,
                            count = getNewCount(oldProduct, validatedProduct),
                            modifiers = oldProduct.modifiers,
                            groupModifiers = oldProduct.groupModifiers
                        )
                    validCartProduct.createdAt = oldProduct.createdAt
                    validCartProduct.updatedAt = oldProduct.updatedAt
                    resultCartProducts.add(validCartProduct)
                }
            }
        }

        cartRepository.insertProducts(resultCartProducts)
    }

    fun replaceCart(products: List<ProductOutput>, orderItems: List<OrderItemOutput>) {
        val cartProducts = products
            .map { it.toCartProduct(settingsManager.isDelivery, true) }

        // Applies counts from the first order item with the same productId, and products with no
        // matching item keep the count toCartProduct gave them. Modifiers are matched by id; group
        // modifiers are matched first by group id and then by modifier id.
        cartProducts.forEach { cartProduct ->
            orderItems
                .firstOrNull { it.productId == cartProduct.productId }
                ?.let { orderItem ->
                    cartProduct.count = orderItem.count

                    cartProduct.modifiers.forEach { modifier ->
                        orderItem
                            .modifiers
                            .firstOrNull { it.id == modifier.id }
                            ?.let { validateModifier ->
                                modifier.count = validateModifier.count
                            }
                    }

                    cartProduct.groupModifiers.forEach { modifiersGroup ->
                        orderItem
                            .groupModifiers
                            .firstOrNull { it.id == modifiersGroup.id }
                            ?.let { validateModifierGroup ->
                                modifiersGroup.modifiers.forEach { modifier ->
                                    validateModifierGroup
                                        .modifiers
                                        .firstOrNull { it.id == modifier.id }
                                        ?.let { validateModifier ->
                                            modifier.count = validateModifier.count
                                        }
                                }
                            }
                    }
                }
        }

        // Rows are built before clear() so they survive it. clear also drops packaging and the
        // order id, and it emits an empty state before the insert.
        clear()
        cartRepository.insertProducts(cartProducts)
    }

    /**
     * Returns -1.0 when the cart is unchanged after validation,
     * otherwise the new sum of the validated products and packaging.
     */
    fun checkProductsInCart(
        validatedProducts: List<ProductOutput>,
        packaging: List<PackagingOutput>
    ): Double {
        // Reads but never writes the repository; the rows are only compared and summed.
        val validatedCartProducts: MutableList<OrderProduct> = mutableListOf()
        val notFoundCartProducts: MutableList<OrderProduct> = mutableListOf()

        val oldProducts = cartRepository.getAllProducts()
        var isCartModified = false
        var isPriceModified = false
        var productsSum = 0.0

        oldProducts.forEach { oldProduct ->
            val validatedProduct = validatedProducts.find { validated ->
                validated.id == oldProduct.productId
            }

            // A product counts as unavailable when the server lacks it, when it is on stop, or
            // when the stored modifier choices no longer fit its limits.
            if (validatedProduct == null
                || validatedProduct.isOnStop
                || checkModifiersChanged(oldProduct, validatedProduct)
            ) {
                val invalidCartProduct = oldProduct.copy(isAvailableProduct = false)
                notFoundCartProducts.add(invalidCartProduct.toOrderProduct())
            } else {
                val validCartProduct = getNewProduct(oldProduct, validatedProduct)

                // Rounding in getNewCount can change a count, e.g. 5 with a new pack size of 3
                // becomes 6, which marks the cart as modified.
                isCartModified = isCartModified || validCartProduct.count != oldProduct.count
                isPriceModified = isPriceModified || validCartProduct.price != oldProduct.price

                productsSum += validCartProduct.price * validCartProduct.count
                validatedCartProducts.add(validCartProduct.toOrderProduct())
            }
        }

        // Uses count from the passed packaging list, not currentCount from packagingList, and
        // ignores enable flags. Example: products at 100.0×2 and 50.0×1 plus packaging at 10.0×2
        // give 270.0.
        val packagingSum: Double = packaging.sumOf {
            it.productPriceRub * it.count
        }

        // -1.0 is returned only when the set of unavailable products, every count and every price
        // are all unchanged.
        if (!checkNotFoundProducts(validatedCartProducts, notFoundCartProducts)
            && !isPriceModified
            && !isCartModified
        ) {
            return -1.0
        }

        return productsSum + packagingSum
    }

    private fun checkNotFoundProducts(
        newProductList: List<OrderProduct>?,
        notAvailableProducts: MutableList<OrderProduct>?
    ): Boolean {
        // Compares this validation's unavailable products with the ones already stored as
        // unavailable, and returns true when the two sets differ in either direction.
        val oldNotFoundProducts = cartRepository.getNotAvailableProducts()

        if (notAvailableProducts.isNullOrEmpty() && oldNotFoundProducts.isEmpty()) {
            return false
        }

        if (!notAvailableProducts.isNullOrEmpty() && oldNotFoundProducts.isEmpty()) {
            return true
        }

        var hasDifferentProducts = false

        if (!notAvailableProducts.isNullOrEmpty()) {
            for (oldProduct in oldNotFoundProducts) {
                // Mutates the caller's list by removing entries already stored as unavailable, so
                // whatever remains is newly unavailable. Example: stored {A} and new {A, B} leave
                // {B} and give true.
                notAvailableProducts.removeIf { product -> product.productId == oldProduct.productId }
            }

            hasDifferentProducts = notAvailableProducts.isNotEmpty()
        }

        // A product stored as unavailable that now validates again also counts as a difference;
        // rows with an empty productId are skipped.
        if (!newProductList.isNullOrEmpty() && oldNotFoundProducts.isNotEmpty()) {
            for (oldProducts in oldNotFoundProducts) {
                if (!TextUtils.isEmpty(oldProducts.productId)) {
                    for (orderProduct in newProductList) {
                        if (oldProducts.productId == orderProduct.productId) {
                            hasDifferentProducts = true
                        }
                    }
                }
            }
        }

        return hasDifferentProducts
    }

    private fun getNewPrice(newProductList: List<OrderProduct>?): Double {
        var newTotalPrice = 0.0

        if (!newProductList.isNullOrEmpty()) {
            val newTotalProductPrice = newProductList.sumOf { product ->
                product.count * product.price
            }

            newTotalPrice += newTotalProductPrice

            if (packagingList.isNotEmpty()) {
                newTotalPrice += packagingSum
            }
        }

        return newTotalPrice
    }

    /**
     * Checking the correspondence of the product field to validated product field.
     *
     * Fields to check:
     * - modifiers
     * - group modifiers
     *
     * @param oldProduct   Product in cart before validation
     * @param newProduct   Product received after validation
     */
    private fun checkModifiersChanged(
        oldProduct: CartProductEntity,
        newProduct: ProductOutput
    ): Boolean {
        // No modifiers or groups on either side means nothing can have changed.
        if (oldProduct.modifiers.isNullOrEmpty() && newProduct.modifiers.isNullOrEmpty()
            && oldProduct.groupModifiers.isEmpty() && newProduct.groupModifiers.isEmpty()) {
            return false
        }

        // Modifiers appearing or disappearing entirely counts as a change; this shortcut does not
        // cover groups.
        if ((oldProduct.modifiers.isNullOrEmpty() && newProduct.modifiers.isNotEmpty())
            || (oldProduct.modifiers.isNotEmpty() && newProduct.modifiers.isEmpty())) {
            return true
        }

        val oldModifiers: MutableMap<Int, ModifierEntity> = oldProduct.modifiers
            .associateByTo(mutableMapOf()) { it.id }

        // Each server modifier removes its stored match from the map. A stored count outside [min,
        // max], or a missing modifier with min above 0, is a change. Example: min 1, max 3 and a
        // stored count of 0 return true.
        newProduct.modifiers.forEach { newModifier ->
            val oldModifier = oldModifiers.remove(newModifier.id)

            if (oldModifier != null) {
                if (newModifier.min > oldModifier.count || oldModifier.count > newModifier.max) {
                    return true
                }
            } else {
                if (newModifier.min > 0) {
                    return true
                }
            }
        }

        // Anything left in the map is a stored modifier the server no longer offers.
        if (oldModifiers.isNotEmpty()) {
            return true
        }

        val oldGroupModifiers: MutableMap<Int, GroupModifiersEntity> = oldProduct.groupModifiers
            .associateByTo(mutableMapOf()) { it.id }

        // Groups follow the same rules, checked against the group's totalCount.
        newProduct.groupModifiers.forEach { newGroupModifier ->
            val oldGroupModifier = oldGroupModifiers.remove(newGroupModifier.id)

            if (oldGroupModifier != null) {
                if (newGroupModifier.min > oldGroupModifier.totalCount ||
                    oldGroupModifier.totalCount > newGroupModifier.max) {
                    return true
                }
            } else {
                if (newGroupModifier.min > 0) {
                    return true
                }
            }
        }

        return oldGroupModifiers.isNotEmpty()
    }

    private fun getNewProduct(
        oldProduct: CartProductEntity,
        newProduct: ProductOutput
    ): CartProductEntity {
        // Only the count is taken from the stored row; the result feeds the comparison and sum in
        // checkProductsInCart and is not stored.
        return newProduct
            .toCartProduct(settingsManager.isDelivery, true)
            .copy(
                count = getNewCount(oldProduct, newProduct)
            )
    }

    // Rounds the old count up to a multiple of the first pack size of the new product
    internal fun getNewCount(oldProduct: CartProductEntity, newProduct: ProductOutput): Int {
        val count = oldProduct.count
        // Example: count 5 with pack size 3 gives mod 2 and returns 6, while count 6 stays 6. A
        // pack size of 1 or less, or an empty packSizes list, keeps the count.
        return newProduct.packSizes.firstOrNull()?.let { packSize ->
            if (packSize > 1) {
                val mod = count % packSize

                if (mod == 0) count
                else count - mod + packSize
            } else {
                count
            }
        } ?: count
    }

    val availableProductsSum: Double
        get() = cartRepository.getAvailableProducts().sumOf {
            it.priceWithModifiers() * it.count
        }

}
