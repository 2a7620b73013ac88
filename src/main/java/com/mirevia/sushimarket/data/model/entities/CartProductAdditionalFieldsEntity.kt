/*
 * Immutable holder for a product's extra details: category and supplier ids, visibility, nutrition
 * values, image lists, promotional flags and packaging size. Only type may be null; every other
 * field must be given at construction.
 */
package com.mirevia.sushimarket.data.model.entities

import com.mirevia.sushimarket.core.enumerations.ProductType

/**
 * As a data class, equals, hashCode and copy use all twenty-four fields, so two instances
 * differing only in one image URL are unequal.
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

    val energy: Int,

    val protein: Int,

    val fat: Int,

    val carbohydrates: Int,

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

    val packagingSize: Double,
)
