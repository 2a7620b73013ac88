/*
 * Lists phone country codes in a dropdown: each row shows a flag string, dial code and country
 * name, and a check mark on the entry whose countryCode matches selectedItem. The rows always come
 * straight from items, since getCount and getItem read that list and the filter below returns it
 * whatever the typed constraint.
 */
package com.mirevia.sushimarket.screens.profile.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.schemas.Mask

class PhoneCodeAdapter(context: Context, val items: List<Mask>) : ArrayAdapter<Mask>(context, 0, items) {

    /**
     * Only getView reads this, so after changing it the list must be redrawn before the check mark
     * moves.
     */
    var selectedItem: Mask? = null

    override fun getCount() = items.size

    override fun getItem(index: Int) = items[index]

    override fun getFilter(): Filter = DisabledFilter()

    /**
     * Rows are recycled: a non-null convertView is filled again instead of inflating
     * item_phone_code.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return (convertView ?: LayoutInflater.from(context)
            .inflate(R.layout.item_phone_code, parent, false)).apply {
                val item = getItem(position)
                findViewById<TextView>(R.id.country_flag).text = item.flagImageUnicode
                findViewById<TextView>(R.id.country_code).text = item.code
                findViewById<TextView>(R.id.country_name).text = item.name
                findViewById<ImageView>(R.id.country_select).isVisible = item.countryCode == selectedItem?.countryCode

            }
    }

    // Filtering is disabled: always returns the full list
    private inner class DisabledFilter : Filter() {

        override fun performFiltering(constraint: CharSequence?): FilterResults = FilterResults().apply {
            values = items
            count = items.size
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            notifyDataSetChanged()
        }
    }
}
