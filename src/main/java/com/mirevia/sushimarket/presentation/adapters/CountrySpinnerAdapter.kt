/*
 * Feeds a spinner with "flag name" labels while keeping the matching Country objects in a parallel
 * list, so a chosen position maps back to its Country.
 */
package com.mirevia.sushimarket.presentation.adapters

import android.content.Context
import android.widget.ArrayAdapter
import com.mirevia.sushimarket.core.schemas.Country

class CountrySpinnerAdapter(context: Context) : ArrayAdapter<String>(context,
    android.R.layout.simple_spinner_item) {

  init {
    setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
  }

  private val countriesList = mutableListOf<Country>()
  val countries: List<Country>
    get() = countriesList

  /**
   * Both lists are cleared and refilled in the same order, keeping label and country indices
   * aligned.
   */
  fun setCountries(newCountries: List<Country>) {
    countriesList.clear()
    countriesList.addAll(newCountries)
    clear()
    addAll(newCountries.map { "${it.flagImageUnicode} ${it.name}" })
    notifyDataSetChanged()
  }

  fun getCountry(position: Int): Country? {
    // Null for a position outside the list, such as a negative one.
    return countries.getOrNull(position)
  }

}
