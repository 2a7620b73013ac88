/*
 * Shows a fixed list of countries in a RecyclerView, with each row holding the flag as text beside
 * the country name. Tapping a row hands that country to the CountryBottomSheet callback's
 * onValueSelected.
 */
package com.mirevia.sushimarket.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mirevia.sushimarket.core.schemas.Country
import com.mirevia.sushimarket.databinding.ItemCountryRowBinding
import com.mirevia.sushimarket.presentation.dialogs.CountryBottomSheet

class CountryAdapter(
    private val countryList: List<Country>,
    private val onItemClick: CountryBottomSheet.CountryCallback?
) : RecyclerView.Adapter<CountryAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCountryRowBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(countryList[position])
    }

    override fun getItemCount(): Int = countryList.size

    /**
     * Sets the listener on every bind, so a recycled row reports the country it currently shows.
     */
    inner class ViewHolder(private val binding: ItemCountryRowBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(country: Country) {
            // The flag is a text value, so it is set as text instead of being loaded as an image.
            binding.countryFlag.text = country.flagImageUnicode
            binding.countryName.text = country.name
            itemView.setOnClickListener {
                // With a null callback, rows still bind but taps do nothing.
                if (onItemClick != null) {
                    onItemClick.onValueSelected(country)
                }
            }
        }
    }

}
