/*
 * Shows a searchable list of banks with name and logo, and on tap passes the bank's link first to
 * onItemClick and then to dismissDialog. The full list from setData is kept apart from the list on
 * screen. Both setData and the filter's results go through updateData, which diffs the shown list
 * against the new one with BankDiffCallback before replacing it.
 */
package com.mirevia.sushimarket.screens.ordering.adapters

import android.content.ActivityNotFoundException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.mirevia.sushimarket.application.AppController
import com.mirevia.sushimarket.databinding.RecyclerViewSbpBankBinding
import com.mirevia.sushimarket.utils.UrlHelper
import com.squareup.picasso.Picasso
import javax.inject.Inject
import sbp.payments.sdk.entity.BankDictionary

class BankAdapter(    private val onItemClick: (deepLink:String) -> Unit,
                      private val dismissDialog:(deepLink:String)->Unit) : RecyclerView.Adapter<BankAdapter.ViewHolder>(),Filterable {


    @Inject
    lateinit var picasso: Picasso
    /**
     * Full list from setData; the filter always searches this one, never the shown one.
     */
    private var _bankList = listOf<BankDictionary>()
    /**
     * What getItemCount and onBindViewHolder read.
     */
    private var _filteredBankList = listOf<BankDictionary>()
    init {
        AppController.getComponent().inject(this)
    }

    inner class ViewHolder(private val binding: RecyclerViewSbpBankBinding) :
        RecyclerView.ViewHolder(
            binding.root) {

        fun bind(bank: BankDictionary) {
            binding.apply {
                // Reset on every bind because holders are reused and a previous row's error would
                // otherwise stay visible.
                error.visibility = View.GONE
                bankName.text = bank.bankName
                picasso.load(UrlHelper.getFullUrl(bank.logoURL))
                    .resize(300, 300)
                    .onlyScaleDown()
                    .noFade()
                    .into(bankLogo)
                itemView.setOnClickListener {
                    // If onItemClick throws ActivityNotFoundException, dismissDialog is skipped
                    // and the error shows in this row, so the dialog stays open.
                    try {
                        onItemClick(bank.dboLink)
                        dismissDialog(bank.dboLink)
                    }catch (e: ActivityNotFoundException){
                        error.visibility = View.VISIBLE
                    }
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RecyclerViewSbpBankBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return _filteredBankList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(_filteredBankList[position])
    }
    fun setData(bankList:List<BankDictionary>){
        _bankList=bankList
        // Any active filter is dropped: the whole new list is shown until filtering runs again.
        updateData(bankList)
    }
    private fun updateData(dictionary:List<BankDictionary>){
        // Only the rows the diff marks as changed are notified, so a narrowing search animates
        // removals instead of redrawing everything.
        val result = DiffUtil.calculateDiff(BankDiffCallback(_filteredBankList, dictionary))
        result.dispatchUpdatesTo(this)
        _filteredBankList=dictionary
    }

    override fun getFilter(): Filter = bankFilter

    /**
     * Built on first getFilter call and reused afterwards.
     */
    private val bankFilter: Filter by lazy {
        object : Filter(){
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val filteredList = mutableListOf<BankDictionary>()
                // A null or empty query restores the full list.
                if (constraint == null || constraint.isEmpty()){
                    filteredList.addAll(_bankList)
                } else {
                    val filterPattern = constraint.toString().trim()
                    for (item in _bankList) {
                        // Case-insensitive substring match on the trimmed query: " ban " becomes
                        // "ban" and matches "Bank".
                        if (item.bankName.contains(filterPattern,true)){
                            filteredList.add(item)
                        }
                    }
                }
                return FilterResults().apply {
                    values = filteredList
                }
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Android's Filter calls this on the main thread after performFiltering; null
                // results fall back to the full list.
                updateData((results?.values as List<BankDictionary>?) ?: _bankList)
            }

        }
    }
}
