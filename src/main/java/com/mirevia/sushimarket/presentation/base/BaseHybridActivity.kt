/*
 * Base activity that mixes a ViewBinding with Compose: onCreate builds the binding with the
 * constructor's binder lambda, stores it and passes it to HybridContent inside AppTheme. The
 * stored binding lives from onCreate until onDestroy.
 */
package com.mirevia.sushimarket.presentation.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.viewbinding.ViewBinding
import com.mirevia.sushimarket.presentation.resources.AppTheme

abstract class BaseHybridActivity<V : ViewBinding>(
    private val binder: (LayoutInflater) -> V
) : BaseActivity() {

    /**
     * Null before onCreate and after onDestroy, and only this class assigns it.
     */
    protected var _binding: V? = null
        private set
    /**
     * Throws IllegalArgumentException when called outside the onCreate to onDestroy window.
     */
    protected fun requireBinding() = requireNotNull(_binding)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = binder(layoutInflater).also { _binding = it }
        setContent {
            AppTheme {
                HybridContent(binding)
            }
        }
    }

    @Composable
    abstract fun HybridContent(binding: V)

    /**
     * Runs content in place, without any wrapping layout.
     */
    @Composable
    protected fun ComposeView(
        modifier: Modifier = Modifier,
        content: @Composable () -> Unit
    ) {
        content.invoke()
    }

    /**
     * Forwards to Compose's interop AndroidView by named arguments; update defaults to a no-op.
     */
    @Composable
    protected fun AndroidView(
        modifier: Modifier = Modifier,
        factory: (Context) -> View,
        update: (View) -> Unit = {},
    ) = androidx.compose.ui.viewinterop.AndroidView(factory = factory, modifier = modifier, update = update)

    override fun onDestroy() {
        // Cleared before super.onDestroy, so the binding is not kept after the activity is
        // destroyed.
        _binding = null
        super.onDestroy()
    }
}
