/*
 * An ArrayAdapter that shows phone codes, one row per Mask, with the flag, the code and the
 * country name. A check mark is shown only on rows whose countryCode equals that of selectedItem.
 * Row count and row lookup read the constructor's items list directly. The built-in filter is
 * replaced by one that always returns that whole list, so a filtering request never narrows it.
 */
package com.mirevia.sushimarket.presentation.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.ImageView
import android.widget.TextView
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.schemas.Mask

class PhoneCodeAdapter(
    context: Context,
    val items: List<Mask>,
) : ArrayAdapter<Mask>(context, 0, items) {

    // каким item будет подсвечен
    var selectedItem: Mask? = null

    /**
     * Every call returns a new DisabledFilter, so any text constraint still yields all items.
     */
    override fun getFilter(): Filter = DisabledFilter()

    override fun getView(position: Int, cv: View?, parent: ViewGroup): View {
        var convertView = cv
        // A recycled row is reused as is; the layout is inflated only when there is no view to
        // recycle.
        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                .inflate(R.layout.item_phone_code, parent, false)!!
        }
        getItem(position)?.let { item ->
            convertView.findViewById<TextView>(R.id.country_flag).text = item.flagImageUnicode
            convertView.findViewById<TextView>(R.id.country_code).text = item.code
            convertView.findViewById<TextView>(R.id.country_name).text = item.name
            // The mark follows selectedItem, so set it before the list redraws; if it is null, no
            // item with a non-null countryCode shows the mark.
            convertView.findViewById<ImageView>(R.id.country_select).visibility =
                if (item.countryCode == selectedItem?.countryCode) View.VISIBLE else View.GONE

        }
        return convertView!!
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(index: Int): Mask {
        return items[index]
    }

    // фильтр, который не отсеивает элементы
    private inner class DisabledFilter : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // просто возвращаем все элементы
            val results = FilterResults()
            // Results point at the same items list, and the count is its full size.
            results.values = items
            results.count = items.size
            return results
        }

        // отвечает на запрос о необходимости отображения результатов
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // The results are ignored, and the adapter just redraws from items.
            notifyDataSetChanged()
        }
    }

}
