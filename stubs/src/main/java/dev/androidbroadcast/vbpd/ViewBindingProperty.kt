// Stand-in for dev.androidbroadcast.vbpd (view-binding property delegates; not served): `by viewBinding(...)`
// in activities and fragments, and viewBindingActivityWithCallbacks. The binding is made on first
// use and made again when the host's root view has changed (a fragment's view recreated).
package dev.androidbroadcast.vbpd

import android.app.Activity
import android.view.View
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import dev.androidbroadcast.vbpd.internal.findRootView
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ViewBindingProperty<in R, T : ViewBinding>(
    private val viewProvider: (R) -> View,
    private val vbFactory: (View) -> T,
) : ReadOnlyProperty<R, T> {

    private var binding: T? = null
    private var boundView: View? = null

    override fun getValue(thisRef: R, property: KProperty<*>): T {
        val view = viewProvider(thisRef)
        binding?.let { if (boundView === view) return it }
        return vbFactory(view).also {
            binding = it
            boundView = view
        }
    }
}

fun <A : ComponentActivity, T : ViewBinding> A.viewBinding(vbFactory: (View) -> T): ViewBindingProperty<A, T> =
    ViewBindingProperty({ activity -> findRootView(activity) }, vbFactory)

fun <F : Fragment, T : ViewBinding> F.viewBinding(vbFactory: (View) -> T): ViewBindingProperty<F, T> =
    ViewBindingProperty({ fragment -> fragment.requireView() }, vbFactory)

fun <A : Activity, T : ViewBinding> viewBindingActivityWithCallbacks(viewBinder: (A) -> T): ReadOnlyProperty<A, T> {
    var binding: T? = null
    return ReadOnlyProperty { activity, _ -> binding ?: viewBinder(activity).also { binding = it } }
}
