/*
 * Shows a scrollable list of countries in a bottom sheet that opens fully expanded at full height,
 * and calls countryAction with the tapped country. The caller fills countryList and countryAction
 * on the instance. onViewCreated builds the adapter from whatever countryList holds at that
 * moment, while countryAction is looked up on each tap. The adapter and view holder are inner
 * classes so that rows can reach the fragment's countryAction.
 */
package com.mirevia.sushimarket.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.extensions.setupFullHeight
import com.mirevia.sushimarket.core.schemas.Country
import com.mirevia.sushimarket.databinding.ItemCountryRowBinding

class SetCountryBottomSheetDialog() : BottomSheetDialogFragment() {

	/**
	 * Read once when the view is created; assigning a new list afterwards does not change the rows
	 * shown.
	 */
	var countryList = listOf<Country>()
	/**
	 * Invoked on row taps. A tap while it is null does nothing, and the sheet is not dismissed
	 * here.
	 */
	var countryAction: ((country: Country) -> Unit)? = null

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
	): View? {
		return inflater.inflate(R.layout.bottom_sheet_set_country, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		val recycler = view.findViewById<RecyclerView>(R.id.pick_country)
		recycler.removeAllViews()
		val mLayoutManager = LinearLayoutManager(recycler.context, LinearLayoutManager.VERTICAL, false)
		recycler.layoutManager = mLayoutManager
		val mAdapter = CountriesAdapter(countryList)
		recycler.adapter = mAdapter
	}

	/**
	 * Adjusts the sheet once it is shown, when the design_bottom_sheet view exists. If that view
	 * cannot be found, the dialog keeps its default behaviour.
	 */
	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val dialog = BottomSheetDialog(requireContext(), this.theme)
		dialog.setOnShowListener { dialogInterface ->
			val bottomSheetDialog = dialogInterface as BottomSheetDialog
			val bottomSheet =
				bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
			bottomSheet?.let {
				val behavior = BottomSheetBehavior.from(bottomSheet)
				bottomSheet.setupFullHeight()
				behavior.state = BottomSheetBehavior.STATE_EXPANDED
				// With collapsing skipped, dragging the sheet down hides it instead of stopping at
				// a peek height.
				behavior.skipCollapsed = true
			}
		}
		return dialog
	}

	inner class CountriesAdapter(private val countryList: List<Country>) :
		RecyclerView.Adapter<ViewHolder>() {
		override fun getItemCount() = countryList.size

		override fun onBindViewHolder(holder: ViewHolder, position: Int) {
			holder.bind(countryList[position])
		}

		override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
			val layoutInflater = LayoutInflater.from(parent.context)
			val binding = ItemCountryRowBinding.inflate(layoutInflater, parent, false)
			return ViewHolder(binding)
		}
	}

	inner class ViewHolder(private val binding: ItemCountryRowBinding) :
		RecyclerView.ViewHolder(binding.root) {
		fun bind(country: Country) {
			binding.countryFlag.setText(country.flagImageUnicode)
			binding.countryName.setText(country.name)
			// Reads countryAction at tap time, so a callback assigned after binding still fires.
			itemView.setOnClickListener { countryAction?.invoke(country) }
		}
	}

}
