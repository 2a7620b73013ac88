/*
 * Shows a searchable list of cities in a RecyclerView and puts a check icon on the one whose _id
 * matches the city stored in SettingsManager. The full list lives in _cities, while the rows on
 * screen come from _cityFilterList. Every change to the shown rows goes through updateData, which
 * diffs the old rows against the new ones. The Filter reads _cities and hands its matches back to
 * updateData. A row tap reports a different city through OnCityChangeListener and then redraws all
 * rows.
 */
package com.mirevia.sushimarket.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.mirevia.sushimarket.App
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.extensions.clearAndAddAll
import com.mirevia.sushimarket.core.schemas.CityOutput
import com.mirevia.sushimarket.databinding.RecyclerViewCityBinding
import com.mirevia.sushimarket.managers.SettingsManager
import com.mirevia.sushimarket.presentation.adapters.diffUtils.CityDiffCallback
import javax.inject.Inject

class CityAdapter(
  cities: List<CityOutput>
) : RecyclerView.Adapter<CityAdapter.CityHolder>(), Filterable {
  /**
   * Rows currently shown; getItemCount, onBindViewHolder and positionSelectItem index into this
   * list, never into _cities.
   */
  private var _cityFilterList: MutableList<CityOutput> = mutableListOf()
  /**
   * Unfiltered source list; performFiltering reads it on the Filter's worker thread while
   * setCities and clear replace it from the caller's thread.
   */
  @Volatile
  private var _cities: MutableList<CityOutput> = mutableListOf()
  private var _onCityChangeListener: OnCityChangeListener? = null

  /**
   * Placed after the fields above because initializers and init blocks run in declaration order;
   * injection has to come before any bind, since isSameCityChecked reads settingsManager.
   */
  init {
    App.getComponent().inject(this)
    _cities.clearAndAddAll(cities)
    // Diffs against the still-empty shown list, so the first call reports every city as inserted.
    updateData(cities)
  }

  @Inject
  lateinit var settingsManager: SettingsManager

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityHolder {
    val inflater = LayoutInflater.from(parent.context)
    val binding = RecyclerViewCityBinding.inflate(inflater, parent, false)

    return CityHolder(binding)
  }

  override fun onBindViewHolder(holder: CityHolder, position: Int) {
    if (position < itemCount) holder.bind(_cityFilterList[position])
  }

  override fun getItemCount(): Int {
    return _cityFilterList.size
  }

  private fun updateData(cityList: List<CityOutput>) {
    // The diff result is dispatched before the backing list is replaced with the new rows.
    val result = DiffUtil.calculateDiff(CityDiffCallback(_cityFilterList, cityList))
    result.dispatchUpdatesTo(this)
    _cityFilterList.clearAndAddAll(cityList)
  }

  override fun getFilter(): Filter = cityFilter

  private val cityFilter: Filter by lazy {
    object : Filter() {
      /**
       * A null or empty constraint keeps every city; otherwise keeps names containing the trimmed
       * text in any case, so " par" keeps "Paris".
       */
      override fun performFiltering(constraint: CharSequence?): FilterResults {
        val filteredList = arrayListOf<CityOutput>()
        if (constraint.isNullOrEmpty()) {
          filteredList.addAll(_cities)
        } else {
          _cities.forEach {
            if (it.name.contains(constraint.toString().trim(), true)) filteredList.add(it)
          }
        }
        return FilterResults().apply { values = filteredList }
      }

      override fun publishResults(constraint: CharSequence?, filterResults: FilterResults?) {
        // Falls back to the whole source list when the results are missing or not a list.
        updateData(filterResults?.values as? List<CityOutput> ?: _cities)
      }
    }
  }

  /**
   * Returns -1 when the stored city is not among the shown rows, for example after filtering it
   * out.
   */
  fun positionSelectItem() = _cityFilterList.indexOfFirst {
    isSameCityChecked(it)
  }

  private fun selectCity(cityOutput: CityOutput) {
    if (!isSameCityChecked(cityOutput)) _onCityChangeListener?.onCityChangeListener(cityOutput)
  }

  /**
   * False when no city is stored, when the argument is null, or when its _id is null or empty, so
   * two cities without ids never match.
   */
  private fun isSameCityChecked(cityOutput: CityOutput?): Boolean {
    val currentCity = settingsManager.city ?: return false
    return cityOutput != null
        && !cityOutput._id.isNullOrEmpty()
        && cityOutput._id == currentCity._id
  }

  fun setCities(cities: List<CityOutput>) {
    _cities = cities.toMutableList()
    updateData(cities)
  }

  fun clear() {
    _cities = mutableListOf()
    updateData(_cities)
  }

  fun setOnCityChangeListener(onCityChangeListener: OnCityChangeListener?) {
    this._onCityChangeListener = onCityChangeListener
  }

  interface OnCityChangeListener {
    fun onCityChangeListener(cityOutput: CityOutput)
  }

  inner class CityHolder(private val binding: RecyclerViewCityBinding) : RecyclerView.ViewHolder(
    binding.root
  ) {

    private var _city: CityOutput? = null

    init {
      // A tap on the already-checked city skips the listener; the full redraw lets bind
      // re-evaluate every check mark.
      itemView.setOnClickListener {
        _city?.let {
          selectCity(it)
          notifyDataSetChanged()
        }
      }
    }

    fun bind(city: CityOutput) {
      _city = city
      binding.recyclerViewCityName.text = city.name
      if (isSameCityChecked(city)) {
        binding.recyclerViewCityName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check, 0)
      } else {
        binding.recyclerViewCityName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
      }
    }
  }
}
