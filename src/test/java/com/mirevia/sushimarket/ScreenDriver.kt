package com.mirevia.sushimarket

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.mirevia.sushimarket.stub.backend.BackendStub
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Runs the app under Robolectric as a person would see it: starts the backend stand-in, points the
 * dev-panel host at it, launches each activity that the app starts and hands results back to the
 * activity that asked for them.
 */
class ScreenDriver(private val printScreens: Boolean = false) {

    private val app = RuntimeEnvironment.getApplication()
    private val started = mutableListOf<Pair<Intent, ActivityController<out Activity>>>()

    val current: Activity? get() = started.lastOrNull { !it.second.get().isFinishing }?.second?.get()

    init {
        val url = BackendStub.start()
        App.getComponent().provideSettingsManager().setHost(true, url)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    fun launch(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        val controller = Robolectric.buildActivity(cls, intent).setup()
        started += intent to controller
        idle()
        if (printScreens) print(controller.get())
        return controller.get()
    }

    /** Lets the app work: the main looper runs, background calls to the stand-in come back. */
    fun idle(millis: Long = 0) {
        val end = System.currentTimeMillis() + millis
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        } while (System.currentTimeMillis() < end)
    }

    /** Follows the app until [done] holds for the screen in front, doing [act] on each new screen. */
    fun follow(timeoutMillis: Long = 20_000, act: (Activity) -> Unit = {}, done: (Activity) -> Boolean): Activity {
        val end = System.currentTimeMillis() + timeoutMillis
        var acted: Activity? = null
        while (System.currentTimeMillis() < end) {
            idle(50)
            val next = shadowOf(app).nextStartedActivity
            if (next != null && next.component != null) {
                launch(next)
                continue
            }
            deliverResults()
            val front = current ?: continue
            if (done(front)) return front
            if (front !== acted) {
                acted = front
                act(front)
            }
        }
        error("the app did not reach the expected screen; in front: ${current?.javaClass?.simpleName} ${current?.let { texts(it) }}")
    }

    /** A finished activity's result goes back to the activity that started it for a result. */
    private fun deliverResults() {
        for ((intent, controller) in started.toList()) {
            val activity = controller.get()
            if (!activity.isFinishing) continue
            started.removeAll { it.second === controller }
            val shadow = shadowOf(activity)
            val caller = started.lastOrNull { !it.second.get().isFinishing }?.second?.get() ?: continue
            runCatching { shadowOf(caller).receiveResult(intent, shadow.resultCode, shadow.resultIntent) }
            controller.pause().stop().destroy()
        }
    }

    fun print(activity: Activity) {
        println("SCREEN ${activity.javaClass.simpleName}: ${texts(activity).joinToString(" | ")}")
    }

    companion object {
        fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

        fun texts(view: View): List<String> = when {
            !view.isShown -> emptyList()
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            view is TextView -> listOfNotNull(view.text?.toString()?.trim()?.takeIf { it.isNotEmpty() })
            else -> emptyList()
        }

        inline fun <reified T : View> find(view: View): List<T> = all(view).filterIsInstance<T>()

        fun all(view: View): List<View> =
            listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
    }
}
