/*
 * Groups modifiers under min/max bounds, and totalCount re-sums their current counts on every
 * read.
 */
package com.mirevia.sushimarket.data.model.entities

data class GroupModifiersEntity(
    val id: Int,
    val name: String,
    val min: Int,
    val max: Int,
    val modifiers: List<ModifierEntity>
) {
    val totalCount: Int
        get() = modifiers.sumOf { it.count }
}
