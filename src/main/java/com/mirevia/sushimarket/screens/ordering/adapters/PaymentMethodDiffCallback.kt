/*
 * Lets DiffUtil compare two payment-type lists by plain equality, so a value present in both lists
 * counts as the same item, unchanged.
 */
package com.mirevia.sushimarket.screens.ordering.adapters

import androidx.recyclerview.widget.DiffUtil
import com.mirevia.sushimarket.core.enumerations.OrderPaymentType

class PaymentMethodDiffCallback(
    private val oldPaymentMethod: List<OrderPaymentType>,
    private val newPaymentMethod: List<OrderPaymentType>,
): DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldPaymentMethod.size

    override fun getNewListSize(): Int = newPaymentMethod.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldPaymentMethod[oldItemPosition] == newPaymentMethod[newItemPosition]
    }

    /**
     * Same test as areItemsTheSame, so any matched item counts as unchanged and gets no change
     * update.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldPaymentMethod[oldItemPosition] == newPaymentMethod[newItemPosition]
    }

}
