/*
 * Shows a short list of popular banks followed by one fixed "another bank" row. Tapping a bank
 * passes it to onItemClick, and tapping the extra row calls onShowMoreClick. setData replaces the
 * whole list and rebinds every row. An empty list shows nothing at all, not even the trailing row.
 */
package com.mirevia.sushimarket.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.databinding.RecyclerViewSbpBankPopularBinding
import com.mirevia.sushimarket.utils.UrlHelper
import tech.telvimex.sbp.model.BankDictionary

class SbpPopularBankAdapter(
    private val onItemClick: (BankDictionary) -> Unit,
    private val onShowMoreClick: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    companion object {
        private const val VIEW_TYPE_BANK = 0
        private const val VIEW_TYPE_SHOW_MORE = 1
    }

    private var _bankList = listOf<BankDictionary>()

    /**
     * Keeps the bound bank so the click listener set once in init uses whatever bank the recycled
     * holder currently shows.
     */
    inner class BankViewHolder(private val binding: RecyclerViewSbpBankPopularBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private var bank: BankDictionary? = null

        init {
            itemView.setOnClickListener {
                bank?.let { _bank ->
                    onItemClick(_bank)
                }
            }
        }

        fun bind(bank: BankDictionary) {
            this.bank = bank

            binding.textBankName.text = bank.bankName
            // The logo path is resolved through UrlHelper. Coil shows the generic bank icon while
            // loading and on failure, and decodes at 100 pixels.
            binding.imageBankLogo.load(UrlHelper.getFullUrl(bank.logoURL)) {
                placeholder(R.drawable.ic_bank)
                error(R.drawable.ic_bank)
                size(100)
            }
        }
    }

    /**
     * Uses the same layout as a bank row but always shows the generic bank icon and the "another
     * bank" text.
     */
    inner class ShowMoreViewHolder(private val binding: RecyclerViewSbpBankPopularBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val context = itemView.context

        init {
            itemView.setOnClickListener {
                onShowMoreClick()
            }
        }

        fun bind() {
            binding.textBankName.text = context.getString(R.string.another_bank)
            binding.imageBankLogo.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_bank
                )
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_SHOW_MORE) {
            ShowMoreViewHolder(
                RecyclerViewSbpBankPopularBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            BankViewHolder(
                RecyclerViewSbpBankPopularBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    override fun getItemCount(): Int {
        // The extra row is added only when there is at least one bank. For example, 4 banks give 5
        // rows, and 0 banks give 0 rows.
        return _bankList.size + if (_bankList.isNotEmpty()) { 1 } else { 0 }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BankViewHolder -> {
                holder.bind(_bankList[position])
            }
            is ShowMoreViewHolder -> {
                holder.bind()
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The last position is always the extra row. With 5 rows, position 4 is
        // VIEW_TYPE_SHOW_MORE and positions 0 to 3 index _bankList.
        return if (position == itemCount - 1) {
            VIEW_TYPE_SHOW_MORE
        } else {
            VIEW_TYPE_BANK
        }
    }

    fun setData(bankList: List<BankDictionary>) {
        this._bankList = bankList
        // No diff is computed, so every visible row is rebound even when little has changed.
        notifyDataSetChanged()
    }
}
