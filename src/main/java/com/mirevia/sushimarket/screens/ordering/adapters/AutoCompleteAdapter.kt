/*
 * Drop-down adapter for address search results: each row shows the result's name, with its address
 * on a second line that is hidden when empty.
 */
package com.mirevia.sushimarket.screens.ordering.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.schemas.AddressByStringOutput

class AutoCompleteAdapter(context: Context,
                          layoutRes: Int,
                          resource: Int,
                          objects: List<AddressByStringOutput>)
    : ArrayAdapter<AddressByStringOutput>(context, layoutRes, resource, objects) {

    public override fun addAll(items: Collection<AddressByStringOutput>) {
        super.addAll(items)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The drop-down view is returned for getView as well, so the rows are built from the
        // drop-down layout with its two text views.
        val view = super.getDropDownView(position, convertView, parent)
        // Without an item the row is left as the superclass filled it.
        val item = getItem(position) ?: return view

        val text1 = view.findViewById<TextView>(R.id.text1)
        val text2 =view.findViewById<TextView>(R.id.text2)

        text1.text = item.name
        text2.text = item.address
        // GONE rather than INVISIBLE, so a row with no address collapses to one line.
        text2.visibility = if(item.address.isNotEmpty()) View.VISIBLE else View.GONE

        return view
    }
}
