/*
 * Base fragment that inflates its view through a supplied view-binding factory and holds the
 * binding only between onCreateView and onDestroyView. The fragment therefore drops its reference
 * to the views when they are destroyed. binding is null outside that span, and requireBinding
 * throws there.
 */
package com.mirevia.sushimarket.screens.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

open class BaseBindingFragment<V : ViewBinding>(
    private val binder: (inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean) -> V
) : Fragment() {

    private var _binding: V? = null
    protected val binding get() = _binding
    protected fun requireBinding(): V = checkNotNull(_binding)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = binder(layoutInflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

}
