package com.mirevia.sushimarket.views

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Without predictive animations, so a list changed between layouts does not crash with an
 * inconsistency error.
 */
class NpaLinearLayoutManager(context: Context) : LinearLayoutManager(context) {

    override fun supportsPredictiveItemAnimations(): Boolean = false
}
