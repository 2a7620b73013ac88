/*
 * Shows a searchable list of banks in a RecyclerView, collapsed to the first seven entries plus a
 * trailing "show more" row when there are more. setData keeps the full list and decides whether to
 * collapse. updateData is the single path that trims the list, diffs it against the rows on screen
 * and reports the extra row appearing or disappearing. The filter's publishResults and the "show
 * more" tap both clear the collapse flag, so from then on every matching bank is shown until
 * setData receives more than seven banks. Tapping a bank calls onItemClick; if that throws
 * ActivityNotFoundException, the row reveals its error text instead.
 */
package com.mirevia.sushimarket.presentation.adapters

import android.content.ActivityNotFoundException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.databinding.RecyclerViewSbpBankBinding
import com.mirevia.sushimarket.presentation.adapters.diffUtils.SbpBankDiffCallback
import com.mirevia.sushimarket.utils.UrlHelper
import tech.telvimex.sbp.model.BankDictionary

class SbpBankAdapter(
    private val onItemClick: (BankDictionary) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    companion object {
        private const val VIEW_TYPE_BANK = 0
        private const val VIEW_TYPE_SHOW_MORE = 1
        private const val INITIAL_NUMBER_BANKS = 7
    }

    /**
     * Full list from setData, never trimmed; it is the source for filtering and for expanding.
     */
    private var _bankList = listOf<BankDictionary>()

    /**
     * True while collapsed. Only setData sets it; filtering and the "show more" tap clear it.
     */
    private var needShowMoreButton = false
    // Whether RecyclerView has been told of the "show more" row, so updateData reports its changes.
    private var showMoreButtonShown = false
    /**
     * Bank rows currently on screen, without the "show more" row, so adapter positions below its
     * size index straight into it.
     */
    private var _filteredBankList = listOf<BankDictionary>()

    /**
     * Keeps the last bound bank so the listener set once in init acts on whichever bank the
     * recycled holder now shows.
     */
    inner class BankViewHolder(private val binding: RecyclerViewSbpBankBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val context = itemView.context
        private var bank: BankDictionary? = null

        // The error text does not depend on the bank, so it is formatted once per holder rather
        // than on every bind.
        init {
            binding.error.text =
                context.getString(
                    R.string.bank_application_not_installed,
                    context.getString(R.string.bank_application_not_installed_2)
                )

            itemView.setOnClickListener {
                bank?.let { _bank ->
                    try {
                        onItemClick(_bank)
                    } catch (e: ActivityNotFoundException) {
                        binding.error.visibility = View.VISIBLE
                    }
                }
            }
        }

        fun bind(bank: BankDictionary) {
            this.bank = bank

            // Holders are recycled, so an error revealed for one bank is hidden before another
            // bank is shown in the same view.
            binding.error.visibility = View.GONE

            binding.bankName.text = bank.bankName
            binding.bankLogo.load(UrlHelper.getFullUrl(bank.logoURL)) {
                placeholder(R.drawable.ic_bank)
                error(R.drawable.ic_bank)
                size(50)
            }
        }
    }

    /**
     * Reuses the bank row layout, with fixed text and icon and a tap that expands the list in
     * place.
     */
    inner class ShowMoreViewHolder(private val binding: RecyclerViewSbpBankBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val context = itemView.context

        init {
            itemView.setOnClickListener {
                showMoreBanks()
            }
        }

        fun bind() {
            binding.error.visibility = View.GONE
            binding.bankName.text = context.getString(R.string.show_more_banks)
            binding.bankLogo.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_more
                )
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_SHOW_MORE) {
            ShowMoreViewHolder(
                RecyclerViewSbpBankBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            BankViewHolder(
                RecyclerViewSbpBankBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    /**
     * With 12 banks collapsed this is 7 + 1 = 8 rows.
     */
    override fun getItemCount(): Int {
        return _filteredBankList.size + if (needShowMoreButton) 1 else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BankViewHolder -> {
                holder.bind(_filteredBankList[position])
            }
            is ShowMoreViewHolder -> {
                holder.bind()
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // While collapsed only the last position is the extra row; with 8 rows, position 7 gets
        // VIEW_TYPE_SHOW_MORE.
        return if (needShowMoreButton && position == itemCount - 1) {
            VIEW_TYPE_SHOW_MORE
        } else {
            VIEW_TYPE_BANK
        }
    }

    fun setData(bankList: List<BankDictionary>) {
        this._bankList = bankList
        // This only switches collapsing on. A list of seven or fewer leaves the flag as it already
        // was.
        if (bankList.size > INITIAL_NUMBER_BANKS) {
            needShowMoreButton = true
        }
        updateData(bankList)
    }

    private fun updateData(bankList: List<BankDictionary>) {
        var newList = if (needShowMoreButton) {
            bankList.take(INITIAL_NUMBER_BANKS)
        } else {
            bankList
        }
        // The diff compares the rows currently shown with newList, which must not exceed
        // INITIAL_NUMBER_BANKS while collapsed. It covers banks only, so the "show more" row is
        // reported removed before it and inserted after it.
        if (showMoreButtonShown && !needShowMoreButton) notifyItemRemoved(_filteredBankList.size)
        val diffUtil = DiffUtil.calculateDiff(SbpBankDiffCallback(_filteredBankList, newList))
        diffUtil.dispatchUpdatesTo(this)
        _filteredBankList = newList
        if (!showMoreButtonShown && needShowMoreButton) notifyItemInserted(newList.size)
        // Example: going from collapsed to all 20 banks removes the extra row at position 7, and
        // the diff then inserts 13 banks, giving 20 rows.
        showMoreButtonShown = needShowMoreButton
    }

    override fun getFilter(): Filter = bankFilter

    private val bankFilter: Filter by lazy {
        object : Filter() {
            /**
             * Runs on the Filter worker thread. A null or empty query keeps every bank. Otherwise
             * the trimmed query is matched case-insensitively as a substring of bankName, so a
             * query of only spaces trims to "" and matches every bank.
             */
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                val filterResults = FilterResults()
                val list: MutableList<BankDictionary> = mutableListOf()
                if (charSequence.isNullOrEmpty()) {
                    list.addAll(_bankList)
                } else {
                    val value = charSequence.toString().trim()

                    for (bank in _bankList) {
                        if (bank.bankName.contains(value, true)) {
                            list.add(bank)
                        }
                    }
                }

                filterResults.values = list
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
                // Runs on the main thread. Clearing the flag first means results are never cut to
                // seven, so clearing the search shows every bank.
                needShowMoreButton = false
                // If the results carry no list, the full list is shown instead.
                updateData(filterResults?.values as? List<BankDictionary> ?: _bankList)
            }
        }
    }

    /**
     * Expands to every bank from setData, ignoring any earlier filter result.
     */
    private fun showMoreBanks() {
        needShowMoreButton = false
        updateData(_bankList)
    }
}
