/*
 * Shows a filterable list of cities and puts a check mark on the one whose id matches the city
 * stored in the application settings. It keeps two lists: the full source list and the list
 * actually displayed. The filter builds a new selection from the source off the main thread and
 * copies it into the displayed list when it publishes. Tapping a row reports a different city to
 * the registered listener, then redraws every row so the check marks are recomputed. The settings
 * are injected in the constructor, before any row can be bound.
 */
package com.mirevia.sushimarket.screens.cities.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.recyclerview.widget.RecyclerView

import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.application.AppController
import com.mirevia.sushimarket.core.extensions.clearAndAddAll
import com.mirevia.sushimarket.core.schemas.CityOutput
import com.mirevia.sushimarket.databinding.RecyclerViewCityBinding
import com.mirevia.sushimarket.managers.ApplicationSettings

import javax.inject.Inject

class CityAdapter(cities: List<CityOutput>) :
    RecyclerView.Adapter<CityAdapter.CityHolder>(), Filterable {

    @Inject
    lateinit var applicationSettings: ApplicationSettings

    /**
     * The rows on screen; the filter, setCities and clear replace its contents, and every adapter
     * position indexes into it.
     */
    private val _cityFilterList = mutableListOf<CityOutput>()
    /**
     * Volatile because setCities and clear replace this list on the main thread while
     * performFiltering reads it on the filter's worker thread.
     */
    @Volatile
    private var _cities = mutableListOf<CityOutput>()
    private var _onCityChangeListener: OnCityChangeListener? = null

    init {
        AppController.getComponent().inject(this)
        _cities.clearAndAddAll(cities)
        _cityFilterList.clearAndAddAll(cities)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityHolder {
        return CityHolder(RecyclerViewCityBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: CityHolder, position: Int) {
        if (position < itemCount) holder.bind(_cityFilterList[position])
    }

    override fun getItemCount(): Int {
        return _cityFilterList.size
    }

    override fun getFilter(): Filter = cityFilter

    private val cityFilter: Filter by lazy {
        object : Filter() {
            /**
             * Runs on the filter's background thread. An empty or null query keeps every city.
             * Otherwise a city stays when its name contains the query, ignoring case, so "ri"
             * keeps both "Riga" and "Paris".
             */
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val filterList = arrayListOf<CityOutput>()
                val query = constraint?.toString().orEmpty()

                if (query.isEmpty()) {
                    filterList.addAll(_cities)
                } else {
                    for (city in _cities) {
                        if (city.name.contains(query, true)) {
                            filterList.add(city)
                        }
                    }
                }

                val result = FilterResults()
                // The result carries the new rows; publishResults copies them into the shown list
                // and redraws.
                result.values = filterList
                return result
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                @Suppress("UNCHECKED_CAST")
                val filterList = results?.values as? List<CityOutput> ?: return
                _cityFilterList.clearAndAddAll(filterList)
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Returns the index of the selected city in the shown list, or -1 when no city is selected or
     * the current filter hides it.
     */
    fun positionSelectItem() : Int {
        for (i in 0 until _cityFilterList.size){
            if (isSameCityChecked(_cityFilterList[i])){
                return i
            }
        }
        return -1
    }

    private fun selectCity(cityOutput: CityOutput) {
        // Tapping the city that is already selected does not call the listener.
        if (!isSameCityChecked(cityOutput)) {
            _onCityChangeListener?.onCityChangeListener(cityOutput)
        }
    }

    private fun isSameCityChecked(cityOutput: CityOutput?): Boolean {
        val city = applicationSettings.city
        // False whenever either city is missing or the row's id is empty, so rows without ids are
        // never checked.
        return city != null && cityOutput != null && !TextUtils.isEmpty(cityOutput._id) &&
                cityOutput._id == city._id
    }

    fun setCities(cities: List<CityOutput>) {
        // A new copy replaces the source list instead of changing it in place. The shown list is
        // reset to all cities whatever the current query is.
        _cities = cities.toMutableList()
        _cityFilterList.clearAndAddAll(cities)
        notifyDataSetChanged()
    }

    fun clear() {
        _cities = mutableListOf()
        _cityFilterList.clear()
        notifyDataSetChanged()
    }

    fun setOnCityChangeListener(onCityChangeListener: OnCityChangeListener?) {
        _onCityChangeListener = onCityChangeListener
    }

    inner class CityHolder(private val binding: RecyclerViewCityBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Holds the city bound last, because holders are reused and the click listener is set only
         * once, in init.
         */
        private var _city: CityOutput? = null

        init {
            itemView.setOnClickListener {
                _city?.let { city ->
                    selectCity(city)
                    // Redraws every row so each check mark is recomputed from the settings after
                    // the listener has run.
                    notifyDataSetChanged()
                }
            }
        }

        fun bind(city: CityOutput) {
            _city = city
            binding.recyclerViewCityName.text = city.name

            when {
                isSameCityChecked(city) -> {
                    binding.recyclerViewCityName.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, R.drawable
                            .ic_check, 0
                    )
                }

                else -> {
                    binding.recyclerViewCityName.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, 0, 0
                    )
                }
            }
        }

    }

    interface OnCityChangeListener {
        fun onCityChangeListener(cityOutput: CityOutput)
    }
}
