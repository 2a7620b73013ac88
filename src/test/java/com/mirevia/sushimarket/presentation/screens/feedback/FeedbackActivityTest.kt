/*
 * Submits feedback through FeedbackActivity with the checkout stand and reads back the multipart
 * form the stub received. A tap at the right end of the star bar gives five stars, which makes the
 * delivery likes appear. The test picks one like, writes a comment, and checks the rate, type,
 * text and like fields of the form.
 */
package com.mirevia.sushimarket.presentation.screens.feedback

import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.presentation.ComposeTree
import com.mirevia.sushimarket.presentation.screens.ordering.CheckoutStand
import com.mirevia.sushimarket.stub.backend.BackendStub
import com.mirevia.sushimarket.views.ratingbar.ScaleRatingBar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AndroidJUnit4::class)
class FeedbackActivityTest {

    @Before
    fun setUp() = CheckoutStand.start()

    @After
    fun tearDown() = BackendStub.stop()

    /** The value of one field of the multipart form the app sent. */
    private fun String.field(name: String): String? {
        // Finds the part's name="…" header, skips to the blank line that ends the part headers,
        // and returns the text up to the next CRLF. For example, a rate part whose body is 5 gives
        // "5". A name with no part gives null.
        val at = indexOf("name=\"$name\"").takeIf { it >= 0 } ?: return null
        val start = indexOf("\r\n\r\n", at) + 4
        return substring(start, indexOf("\r\n", start))
    }

    @Test
    fun feedbackIsSentWithRatingTagsAndComment() {
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        val ui = ComposeTree(activity)
        ui.await("the feedback tags") { BackendStub.requests("v2/feedbacks/tags").firstOrNull() }

        // Five stars: a tap on the right end of the bar.
        val stars = activity.findViewById<ScaleRatingBar>(R.id.rating_bar)
        // Measuring and laying out the bar at 500 px wide gives it a real size, so x = 499 lands
        // on the last star.
        stars.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), 0)
        stars.layout(0, 0, 500, stars.measuredHeight)
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 499f, 1f, 0))

        // The delivery likes are offered for a top rating; the user picks one and writes a comment.
        val tags = activity.findViewById<RecyclerView>(R.id.tags_recycler)
        ui.await("the delivery likes") { tags.adapter?.itemCount?.takeIf { it > 0 } }
        CheckoutStand.clickRow(tags, "Быстрая доставка")
        activity.findViewById<EditText>(R.id.comment_input).setText("Всё отлично")
        activity.findViewById<View>(R.id.post_review).performClick()

        val form = ui.await("the feedback") { BackendStub.requests("v2/feedbacks/create").firstOrNull() }.body
        assertEquals("5", form.field("rate"))
        assertEquals("delivery", form.field("type"))
        assertEquals("Всё отлично", form.field("text"))
        // Only the picked like is sent, under the key likes[1], and there is no likes[0] entry.
        assertEquals("fast", form.field("likes[1]"))
        assertEquals(null, form.field("likes[0]"))
    }
}
