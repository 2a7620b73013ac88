/*
 * A feedback tag with a slug and message, and a flag that can be checked.
 */
package com.mirevia.sushimarket.presentation.models

data class FeedbackTags(val slug: String, val message: String, var isChecked: Boolean = false)
