/*
 * Builds and shows a popup anchored to a view, listing a product's protein, fat, carbohydrates,
 * energy and allergens. Each call logs a PRODUCT_ENERGY screen event, inflates a fresh layout, and
 * hides the nutrition grid or the allergen block when that data is absent. It returns the shown
 * window so the caller can dismiss it, or null when there is no context.
 */
package com.mirevia.sushimarket.presentation.dialogs

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.gridlayout.widget.GridLayout
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.schemas.ProductOutput
import com.mirevia.sushimarket.utils.analytics.Analytics
import com.mirevia.sushimarket.utils.analytics.enumerations.AnalyticsScreen
import com.mirevia.sushimarket.utils.analytics.events.ScreenAnalyticsEvent
import com.mirevia.sushimarket.views.RelativePopupWindow
import kotlin.jvm.JvmStatic

object ProductInfoPopup {

    @JvmStatic
    fun show(
        context: Context?,
        anchor: View,
        product: ProductOutput
    ): RelativePopupWindow? {
        if (context == null)
            return null

        // Logged before any view work, so the event is recorded whenever a context exists.
        Analytics.trackAnalyticsEvent(ScreenAnalyticsEvent(AnalyticsScreen.PRODUCT_ENERGY))

        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        //noinspection InflateParams
        val popupView = inflater.inflate(R.layout.popup_product_info, null)

        val protein = product.protein
        val fat = product.fat
        val carbohydrates = product.carbohydrates
        val energy = product.energy
        val allergen = product.allergen

        val gramsUnit = context.getString(R.string.nutritional_value_grams)
        val caloriesUnit = context.getString(R.string.nutritional_value_calories)

        val productInfoContainer: GridLayout = popupView.findViewById(R.id.nutritional_value_container)
        val productInfoSeparator: View = popupView.findViewById(R.id.separator)
        val productAllergensContainer: ConstraintLayout = popupView.findViewById(R.id.allergens_container)

        // The grid is shown if any one value is positive. For example, protein 0, fat 0,
        // carbohydrates 3 and energy 0 gives true, and all four at 0 hides the grid.
        val hasInfo = protein > 0 || fat > 0 || carbohydrates > 0 || energy > 0
        // Null, empty and whitespace-only allergen strings all hide the allergen block.
        val hasAllergen = !allergen.isNullOrBlank()

        productInfoContainer.visibility = if (hasInfo) View.VISIBLE else View.GONE
        productAllergensContainer.visibility = if (hasAllergen) View.VISIBLE else View.GONE
        // Reads back the visibilities set just above, so the separator appears only when both
        // sections are visible.
        productInfoSeparator.visibility =
            if (productInfoContainer.isVisible && productAllergensContainer.isVisible) View.VISIBLE else View.GONE

        // The texts are filled even when their container is GONE. That is harmless because the
        // views are not drawn.
        popupView.findViewById<TextView>(R.id.protein).text = "$protein $gramsUnit"
        popupView.findViewById<TextView>(R.id.fat).text = "$fat $gramsUnit"
        popupView.findViewById<TextView>(R.id.carbo).text = "$carbohydrates $gramsUnit"
        popupView.findViewById<TextView>(R.id.calories).text = "$energy $caloriesUnit"
        popupView.findViewById<TextView>(R.id.allergens).text = product.allergen

        val screenWidth = context.resources
            .displayMetrics.widthPixels

        // The popup is sized to the screen width divided by 1.2, e.g. 1080 px wide gives 900 px.
        // It is returned so the caller can dismiss it later.
        return RelativePopupWindow(
            popupView,
            (screenWidth / 1.2).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            // Together with focusable, a touch outside the popup dismisses it. The window also
            // takes focus from the screen underneath.
            isOutsideTouchable = true
            isFocusable = true
            elevation = 20.0f
            // Gives the window a non-null but invisible background, so outside-touch dismissal has
            // a background to work with while the layout keeps its own look.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // vertical and horizontal position codes
            showOnAnchor(
                anchor,
                1,
                1,
                true
            )
        }
    }

}
