/*
 * Fragment base that inflates a view binding from the constructor's binder in onCreateView and
 * drops it in onDestroyView, so the binding lives only as long as the fragment's view.
 */
package com.mirevia.sushimarket.presentation.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import moxy.MvpAppCompatFragment

open class BaseBindingFragment<V : ViewBinding>(private val binder: (LayoutInflater, ViewGroup?, Boolean) -> V) :
    MvpAppCompatFragment() {

    private var _binding: V? = null
    protected val binding: V? get() = _binding

    /**
     * This throws IllegalStateException before onCreateView or after onDestroyView.
     */
    protected fun requireBinding(): V = checkNotNull(_binding)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val safeBinding = binder(layoutInflater, container, false)
        _binding = safeBinding
        return safeBinding.root
    }

    override fun onDestroyView() {
        // The binding is cleared before super, so no reference to the destroyed view hierarchy
        // outlives it.
        _binding = null
        super.onDestroyView()
    }
}
