/*
 * Wires screens to their view models. The two lazy helpers build a view model through the app
 * component's factory the first time it is accessed. The observe helper collects a BaseViewModel's
 * state and side-effect flows only while the owner is at least started.
 */
package com.mirevia.sushimarket.core.extensions

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.mirevia.sushimarket.App
import com.mirevia.sushimarket.presentation.base.mvi.BaseViewModel
import com.mirevia.sushimarket.presentation.base.mvi.UiSideEffect
import com.mirevia.sushimarket.presentation.base.mvi.UiState
import kotlinx.coroutines.launch

/**
 * The lookup waits until first access, so that access should come after the fragment is attached.
 * Repeated lookups in the same fragment return the same instance.
 */
inline fun <reified VM : ViewModel> Fragment.injectViewModel(): Lazy<VM> = lazy {
    val viewModelFactory: ViewModelProvider.Factory = App
        .component
        .viewModelFactory()

    ViewModelProvider(this, viewModelFactory)[VM::class.java]
}

inline fun <reified VM : ViewModel> AppCompatActivity.injectViewModel(): Lazy<VM> = lazy {
    val viewModelFactory: ViewModelProvider.Factory = App
        .component
        .viewModelFactory()

    ViewModelProvider(this, viewModelFactory)[VM::class.java]
}

fun <S: UiState, SE: UiSideEffect> BaseViewModel<S, SE, *>.observe(
    lifecycleOwner: LifecycleOwner,
    state: (S) -> Unit,
    sideEffect: (SE) -> Unit,
) {
    lifecycleOwner.lifecycleScope.launch {
        // repeatOnLifecycle cancels both collectors when the owner drops below STARTED and
        // relaunches them on the next start.
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Each flow gets its own child coroutine so both collect at once; one collect in
            // sequence would suspend and hold back the other.
            launch {
                this@observe.state
                    .collect { state(it) }
            }
            launch {
                this@observe.sideEffect
                    .collect { sideEffect(it) }
            }
        }
    }
}
