/*
 * ViewModel factory scoped to the app, backed by an injected map from ViewModel classes to
 * providers.
 */
package com.mirevia.sushimarket.presentation.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.mirevia.sushimarket.di.AppScope
import javax.inject.Inject
import javax.inject.Provider

@AppScope
class ViewModelFactory @Inject constructor(
    private val creators: Map<Class<out ViewModel>,
        @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // An exact key match wins; otherwise the first key that is a subclass of the requested
        // class is used, so asking for a base type returns a registered subtype. If nothing
        // matches, it throws.
        val creator = creators[modelClass] ?:
            creators.entries.firstOrNull { modelClass.isAssignableFrom(it.key) }?.value ?:
            throw IllegalArgumentException("unknown model class $modelClass")

        // Each call asks the provider again, and the cast is unchecked.
        return creator.get() as T
    }
}
