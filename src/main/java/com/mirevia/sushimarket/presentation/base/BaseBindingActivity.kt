/*
 * Activity base that builds a view binding from the constructor's binder, sets its root as the
 * content view and clears it on destroy.
 */
package com.mirevia.sushimarket.presentation.base

import android.content.ActivityNotFoundException
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.viewbinding.ViewBinding
import com.mirevia.sushimarket.R

abstract class BaseBindingActivity<V : ViewBinding>(
    private val binder: (LayoutInflater) -> V
) : BaseActivity() {

    protected var _binding: V? = null
        private set

    /**
     * This throws IllegalStateException before onCreate sets the binding or after onDestroy clears
     * it.
     */
    protected fun requireBinding(): V = checkNotNull(_binding)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is created after BaseActivity.onCreate, so injection and edge-to-edge setup
        // happen first.
        super.onCreate(savedInstanceState)
        val safeBinding = binder(layoutInflater)
        _binding = safeBinding
        setContentView(safeBinding.root)
    }

    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }

    /**
     * This launches the contract, but shows the not_support_your_device toast when no activity can
     * handle it.
     */
    fun <I> ActivityResultLauncher<I>.launchWithException(input: I) {
        try {
            launch(input)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this@BaseBindingActivity, getString(R.string.not_support_your_device), Toast.LENGTH_SHORT).show()
        }
    }
}
