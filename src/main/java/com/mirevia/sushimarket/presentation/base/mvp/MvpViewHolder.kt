package com.mirevia.sushimarket.presentation.base.mvp

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import moxy.MvpDelegate

/**
 * A view holder with its own Moxy delegate, a child of the screen's delegate keyed by getMvpChildId,
 * so each bound item keeps its presenter.
 */
abstract class MvpViewHolder(
    private val parentDelegate: MvpDelegate<*>?,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    private var mvpDelegate: MvpDelegate<out MvpViewHolder>? = null

    protected abstract fun getMvpChildId(): String?

    private fun getMvpDelegate(): MvpDelegate<out MvpViewHolder>? {
        val childId = getMvpChildId() ?: return null
        if (mvpDelegate == null) {
            mvpDelegate = MvpDelegate(this).apply { parentDelegate?.let { setParentDelegate(it, childId) } }
        }
        return mvpDelegate
    }

    protected fun createMvpDelegate() {
        getMvpDelegate()?.run {
            onCreate()
            onAttach()
        }
    }

    protected fun destroyMvpDelegate() {
        getMvpDelegate()?.run {
            onSaveInstanceState()
            onDetach()
        }
        mvpDelegate = null
    }
}
