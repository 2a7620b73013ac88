/*
 * Holds a screen's state in a StateFlow and its one-off effects in a SharedFlow, giving the UI
 * read-only views of both. Subclasses take input through onAction, change state with setState
 * reducers, and send effects with postSideEffect or postSideEffectSync.
 */
package com.mirevia.sushimarket.presentation.base.mvi

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

abstract class BaseViewModel<S : UiState, SE : UiSideEffect, A : UiAction>(
    initialState: S,
) : ViewModel() {

    @JvmField
    val _state = MutableStateFlow(initialState)
    val state: StateFlow<S> = _state.asStateFlow()

    /**
     * With no replay or buffer, an effect emitted while nothing collects is dropped.
     */
    private val _sideEffect = MutableSharedFlow<SE>()
    val sideEffect: SharedFlow<SE> = _sideEffect.asSharedFlow()

    internal val currentState: S
        get() = _state.value

    abstract fun onAction(action: A)

    /**
     * update reruns the reducer if another writer changed the value first, so reducers must not
     * have side effects.
     */
    internal fun setState(reducer: S.() -> S) {
        _state.update(reducer)
    }

    internal suspend fun postSideEffect(effect: SE) {
        _sideEffect.emit(effect)
    }

    internal fun postSideEffectSync(effect: SE) {
        // No buffer space: fall back to a suspending emit in the view model scope
        if (!_sideEffect.tryEmit(effect)) {
            viewModelScope.launch { postSideEffect(effect) }
        }
    }
}
