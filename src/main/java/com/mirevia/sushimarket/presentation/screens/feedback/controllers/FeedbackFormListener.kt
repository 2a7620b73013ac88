/*
 * Holds the media add and delete callbacks the form controller forwards.
 */
package com.mirevia.sushimarket.presentation.screens.feedback.controllers

import android.net.Uri

data class FeedbackFormListener(
    val onAddMediaClick: () -> Unit,
    val onDeleteMediaClick: (uri: Uri) -> Unit,
)
