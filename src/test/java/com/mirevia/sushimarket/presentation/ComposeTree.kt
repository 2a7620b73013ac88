package com.mirevia.sushimarket.presentation

import android.app.Activity
import android.os.Looper
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Reads and drives a Compose screen through its semantics tree, as a user would: find by text,
 * content description or test tag, click, type.
 */
class ComposeTree(private val activity: Activity) {

    private fun roots(view: View = activity.window.decorView): List<ViewRootForTest> = when {
        view is ViewRootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun SemanticsNode.flatten(): List<SemanticsNode> = listOf(this) + children.flatMap { it.flatten() }

    fun nodes(): List<SemanticsNode> = roots().flatMap {
        it.measureAndLayoutForTest()
        it.semanticsOwner.rootSemanticsNode.flatten()
    }

    fun views(view: View = activity.window.decorView): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    fun SemanticsNode.text(): String =
        (config.getOrNull(SemanticsProperties.Text).orEmpty() + listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)))
            .joinToString(" ") { it.text }

    fun find(text: String): SemanticsNode? = nodes().firstOrNull {
        it.text().contains(text) ||
            it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { d -> d == text } ||
            it.config.getOrNull(SemanticsProperties.TestTag) == text
    }

    fun node(text: String): SemanticsNode = await("a node showing \"$text\"") { find(text) }

    fun click(text: String) {
        node(text).config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /** Types into [into], or into the first text field once the screen has settled (focus, keyboard). */
    fun type(text: String, into: SemanticsNode? = null) {
        val field = into ?: await("a text field") { nodes().firstOrNull { SemanticsActions.SetText in it.config } }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        settle()
    }

    /** Scrolls the (first) lazy list so that item [index] is composed. */
    fun scrollTo(index: Int) {
        nodes().first { SemanticsActions.ScrollToIndex in it.config }.config[SemanticsActions.ScrollToIndex].action!!.invoke(index)
        settle()
    }

    /**
     * Runs a few frames. State written outside composition is applied first, as Compose's test rule
     * does: the process-wide apply loop of Compose may still sit on an earlier test's looper.
     */
    fun settle() = repeat(5) {
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }

    /** Runs frames and the main looper until [found] gives a value (network answers come from other threads). */
    fun <T : Any> await(what: String, timeoutMs: Long = 10_000, found: () -> T?): T {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            settle()
            found()?.let { return it }
            check(System.currentTimeMillis() < end) { "$what did not appear in $timeoutMs ms; on screen: " + nodes().map { it.text() }.filter { it.isNotBlank() } }
            Thread.sleep(20)
        }
    }

    companion object {
        /**
         * Compose windows of this test get a frame clock on this test's Choreographer (Robolectric
         * makes a new one for every test, while Compose keeps the first one per thread), and infinite
         * animations (spinners, shimmer), which would ask for frames forever, do not run, as under
         * Compose's own test rule.
         */
        @OptIn(InternalComposeUiApi::class)
        fun prepare() {
            val frames = object : MonotonicFrameClock {
                override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R = suspendCancellableCoroutine { frame ->
                    val choreographer = Choreographer.getInstance()
                    val callback = Choreographer.FrameCallback { frame.resumeWith(runCatching { onFrame(it) }) }
                    choreographer.postFrameCallback(callback)
                    frame.invokeOnCancellation { choreographer.removeFrameCallback(callback) }
                }
            }
            val stillAnimations = object : InfiniteAnimationPolicy {
                override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = awaitCancellation()
            }
            WindowRecomposerPolicy.setFactory {
                it.createLifecycleAwareWindowRecomposer(Dispatchers.Main + frames + stillAnimations)
            }
        }
    }
}
