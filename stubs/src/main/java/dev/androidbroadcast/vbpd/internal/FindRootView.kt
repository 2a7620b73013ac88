// Stand-in for dev.androidbroadcast.vbpd.internal.findRootView (not served): the one view set as
// an activity's content.
package dev.androidbroadcast.vbpd.internal

import android.app.Activity
import android.view.View
import android.view.ViewGroup

fun findRootView(activity: Activity): View {
    val content: ViewGroup = checkNotNull(activity.findViewById(android.R.id.content))
    check(content.childCount == 1) { "The activity's content must be one view; it has ${content.childCount}" }
    return content.getChildAt(0)
}
