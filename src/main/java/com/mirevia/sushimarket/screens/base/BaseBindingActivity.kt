/*
 * Gives activities a view binding that the constructor-supplied factory builds in onCreate and
 * sets as the content view, then clears in onDestroy. requireBinding throws if it is called
 * outside that window.
 */
package com.mirevia.sushimarket.screens.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

open class BaseBindingActivity<V : ViewBinding>(
    private val binder: (inflater: LayoutInflater) -> V
) : BaseActivity() {

    private var _binding: V? = null
    protected fun requireBinding(): V = checkNotNull(_binding)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = binder(layoutInflater)
        setContentView(requireBinding().root)
    }

    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }

}
