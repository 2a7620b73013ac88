/*
 * Lists ClientGender values in a dropdown, labelling each with getName(context) rather than the
 * default text. getItem and getCount read items directly, and the filter never narrows the list,
 * so every choice stays visible whatever is typed.
 */
package com.mirevia.sushimarket.presentation.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import com.mirevia.sushimarket.core.enumerations.ClientGender

class GenderAdapter(
  context: Context,
  resourceId: Int,
  val items: List<ClientGender>
) : ArrayAdapter<ClientGender>(context, resourceId, items) {
  override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
    // The layout passed as resourceId must have a TextView as its root, or this cast fails.
    val view = super.getDropDownView(position, convertView, parent) as TextView
    val item = getItem(position)
    view.text = item.getName(context)
    return view
  }

  /**
   * Reads items directly, so the shown entries do not depend on ArrayAdapter's internal list.
   */
  override fun getItem(index: Int): ClientGender {
    return items[index]
  }

  override fun getCount(): Int {
    return items.size
  }

  override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
    val view = super.getView(position, convertView, parent) as TextView
    val item = getItem(position)
    view.text = item.getName(context)

    return view
  }

  /**
   * Returns a new filter each call; it always yields every item.
   */
  override fun getFilter(): Filter {
    return DisabledFilter()
  }

  private inner class DisabledFilter : Filter() {

    override fun performFiltering(charSequence: CharSequence?): FilterResults {
      val filterResults = FilterResults()
      filterResults.values = items
      filterResults.count = items.size
      return filterResults
    }

    override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
      // Only redraws; the results are not applied because getItem and getCount already read items.
      notifyDataSetChanged()
    }
  }
}
