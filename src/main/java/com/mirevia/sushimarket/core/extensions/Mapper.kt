/*
 * Converts between product schema types and the cart's stored entities, and turns stored cart
 * entries into order-related payloads. toCartProduct flattens a ProductOutput into a
 * CartProductEntity and keeps the catalogue fields in CartProductAdditionalFieldsEntity, so
 * toProductOutput can rebuild the product later. Both directions reuse the modifier and
 * group-modifier helpers, and each group maps its nested modifiers through the single-modifier
 * function. The remaining CartProductEntity functions each build a different order object from the
 * same cart entry, and each copies only the fields that object needs.
 */
package com.mirevia.sushimarket.core.extensions

import com.mirevia.sushimarket.core.schemas.CreateOrderItem
import com.mirevia.sushimarket.core.schemas.CreateOrderItemGroupModifiers
import com.mirevia.sushimarket.core.schemas.CreateOrderItemModifier
import com.mirevia.sushimarket.core.schemas.GroupModifiers
import com.mirevia.sushimarket.core.schemas.Modifier
import com.mirevia.sushimarket.core.schemas.OrderItemOutput
import com.mirevia.sushimarket.core.schemas.OrderProduct
import com.mirevia.sushimarket.core.schemas.ProductOutput
import com.mirevia.sushimarket.core.schemas.ValidateOrderItem
import com.mirevia.sushimarket.data.model.entities.CartProductAdditionalFieldsEntity
import com.mirevia.sushimarket.data.model.entities.CartProductEntity
import com.mirevia.sushimarket.data.model.entities.GroupModifiersEntity
import com.mirevia.sushimarket.data.model.entities.ModifierEntity

//ProductOutput
fun ProductOutput.toCartProduct(isDelivery: Boolean, isAvailableProduct: Boolean): CartProductEntity {
    // Falls back to a pack size of 1 when the product has none
    val packSize = if (packSizes.size > 0) packSizes[0] else 1
    // Only the first image URL goes into image, and getOrNull leaves it null when the list is
    // empty. The full URL lists are kept separately in additionalFields. Example: packSizes [6,
    // 12] stores packSize 6, and the later pack sizes are dropped.
    return CartProductEntity.get(
        productId = id,
        name = name,
        compose = compose,
        image = imageUrls.getOrNull(0),
        price = priceRub,
        count = count.toInt(),
        packSize = packSize,
        isDelivery = isDelivery,
        isOnStop = isOnStop,
        isAvailableProduct = isAvailableProduct,
        modifiers = modifiers.map { it.toModifierEntity() },
        groupModifiers = groupModifiers.map { it.toGroupModifiersEntity() },
        additionalFields = CartProductAdditionalFieldsEntity(
            categoryId = categoryId,
            supplierCategoryId = supplierCategoryId,
            isVisible = isVisible,
            type = type,
            description = description,
            supplierId = supplierId,
            order = order,
            previewImageUrls = previewImageUrls.toList(),
            imageUrls = imageUrls.toList(),
            energy = energy,
            protein = protein,
            fat = fat,
            carbohydrates = carbohydrates,
            weight = weight,
            allergen = allergen,
            weightUnit = weightUnit,
            countInItem = countInItem,
            isNew = isNew,
            isRollOfWeek = isRollOfWeek,
            isAction = isAction,
            isPopular = isPopular,
            isRecommended = isRecommended,
            supplierPackagingCategoryId = supplierPackagingCategoryId,
            packagingSize = packagingSize
        )
    )
}

//CartProductEntity
fun CartProductEntity.toProductOutput(): ProductOutput {
    // The arguments are positional, so their order must match the ProductOutput constructor.
    // packSizes is rebuilt as a one-element list from the stored packSize, so a product saved from
    // packSizes [6, 12] comes back with [6]. A null type becomes an empty string.
    return ProductOutput(
        productId,
        additionalFields.categoryId,
        additionalFields.supplierCategoryId,
        additionalFields.isVisible,
        additionalFields.type?.name ?: "",
        name,
        count,
        additionalFields.description,
        additionalFields.supplierId,
        additionalFields.order,
        additionalFields.previewImageUrls,
        additionalFields.imageUrls,
        compose,
        additionalFields.energy,
        additionalFields.protein,
        additionalFields.fat,
        additionalFields.carbohydrates,
        additionalFields.weight,
        additionalFields.allergen,
        additionalFields.weightUnit,
        additionalFields.countInItem,
        additionalFields.isNew,
        additionalFields.isRollOfWeek,
        additionalFields.isAction,
        additionalFields.isPopular,
        additionalFields.isRecommended,
        price,
        modifiers.map { it.toModifier() },
        groupModifiers.map { it.toGroupModifiers() },
        listOf(packSize),
        additionalFields.supplierPackagingCategoryId,
        additionalFields.packagingSize,
        isOnStop
    )
}

/**
 * Copies the group's min and max bounds and converts each nested modifier with toModifierEntity.
 */
fun GroupModifiers.toGroupModifiersEntity(): GroupModifiersEntity =
    GroupModifiersEntity(
        id = id,
        name = name,
        min = min,
        max = max,
        modifiers = modifiers.map { it.toModifierEntity() }
    )

/**
 * Carries the modifier's current count into the entity along with its price.
 */
fun Modifier.toModifierEntity(): ModifierEntity =
    ModifierEntity(
        id = id,
        name = name,
        min = min,
        max = max,
        count = count,
        price = price
    )

fun GroupModifiersEntity.toGroupModifiers(): GroupModifiers =
    GroupModifiers(
        id,
        name,
        min,
        max,
        modifiers.map { it.toModifier() }
    )

/**
 * The Modifier constructor takes no count, so the stored count is assigned after construction
 * through also.
 */
fun ModifierEntity.toModifier(): Modifier =
    Modifier(
        id,
        name,
        min,
        max,
        price
    ).also { it.count = count }

/**
 * Keeps only the group id and each modifier's id and count; names, bounds and prices are not
 * carried into the order payload.
 */
fun GroupModifiersEntity.toCreateOrderGroupModifiers(): CreateOrderItemGroupModifiers =
    CreateOrderItemGroupModifiers(
        id,
        modifiers.map { it.toCreateOrderModifier() }
    )

/**
 * Reduces a modifier to its id and selected count.
 */
fun ModifierEntity.toCreateOrderModifier(): CreateOrderItemModifier =
    CreateOrderItemModifier(
        id,
        count
    )

/**
 * Fields are set one by one on a default-constructed OrderProduct. Modifiers, group modifiers and
 * additionalFields are not carried over.
 */
fun CartProductEntity.toOrderProduct(): OrderProduct =
    OrderProduct().also {
        it.productId = productId
        it.name = name
        it.compose = compose
        it.image = image
        it.price = price
        it.count = count
        it.packSize = packSize
        it.isDelivery = isDelivery
        it.isOnStop = isOnStop
    }

/**
 * The single stored image fills both the preview and the full image arrays, and each array holds
 * exactly that one entry.
 */
fun CartProductEntity.toOrderItemOutput(): OrderItemOutput =
    OrderItemOutput().also {
        it.productId = productId
        it.productName = name
        it.productPreviewImageUrls = arrayOf(image)
        it.productImageUrls = arrayOf(image)
        it.productPriceRub = price
        it.packSize = packSize
        it.count = count
    }

/**
 * Builds the order line from id, count and pack size, and converts modifiers and group modifiers
 * to their id-and-count forms.
 */
fun CartProductEntity.toOrderItem(): CreateOrderItem =
    CreateOrderItem().also {
        it.productId = productId
        it.count = count
        it.packSize = packSize
        it.modifiers = modifiers.map { modifierEntity -> modifierEntity.toCreateOrderModifier() }
        it.groupModifiers = groupModifiers.map { groupModifiersEntity -> groupModifiersEntity.toCreateOrderGroupModifiers() }
    }

/**
 * Copies only the product id and count.
 */
fun CartProductEntity.toValidateOrderItem(): ValidateOrderItem =
    ValidateOrderItem().also {
        it.productId = productId
        it.count = count
    }
