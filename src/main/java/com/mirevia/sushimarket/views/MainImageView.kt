/*
 * An image view that, when constructed, replaces its shape with a copy whose four corners all use
 * the image_corner_radius dimension, keeping every other shape setting.
 */
package com.mirevia.sushimarket.views

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.imageview.ShapeableImageView
import com.mirevia.sushimarket.R

class MainImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ShapeableImageView(context, attrs, defStyleAttr) {

    init {
        val cornerRadius = resources.getDimension(R.dimen.image_corner_radius)
        val shapeModel = shapeAppearanceModel
            .toBuilder()
            .setAllCornerSizes(cornerRadius)
            .build()
        shapeAppearanceModel = shapeModel
    }
}
