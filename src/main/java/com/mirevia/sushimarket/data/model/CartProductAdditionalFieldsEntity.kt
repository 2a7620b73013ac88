/*
 * Holds a cart product's extra catalogue data: category, supplier and packaging ids, visibility,
 * order, image URLs, whole-number nutrition figures, weight with unit, and marketing flags.
 */
package com.mirevia.sushimarket.data.model

import com.mirevia.sushimarket.core.enumerations.ProductType

/**
 * As a data class, equal field values make instances equal; only type may be null.
 */
data class CartProductAdditionalFieldsEntity(
    val categoryId: String,

    val supplierCategoryId: String,
    val isVisible: Boolean,
    val type: ProductType?,

    val description: String,
    val supplierId: String,
    val order: String,

    val previewImageUrls: List<String>,
    val imageUrls: List<String>,

    // KBJU
    val energy: Int,
    val protein: Int,
    val fat: Int,
    val carbohydrates: Int,

    // additional info
    val weight: String,
    val allergen: String,
    val weightUnit: String,
    val countInItem: Int,
    val isNew: Boolean,
    val isRollOfWeek: Boolean,
    val isAction: Boolean,
    val isPopular: Boolean,
    val isRecommended: Boolean,
    val supplierPackagingCategoryId: String,
    val packagingSize: Double
)
