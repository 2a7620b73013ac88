/*
 * Checks the notifications screen after signing in with a pickup store chosen. It checks the
 * unread count before the screen opens, the order of the listed titles, and that opening the
 * screen drops the unread count from 2 to 1. unread() reads the count through the app's own API,
 * blocking until it answers.
 */
package com.mirevia.sushimarket.presentation.screens.notifications

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.schemas.requests.GetUnreadMessagesCountRequest
import com.mirevia.sushimarket.data.api.errorHandling.NetworkResult
import com.mirevia.sushimarket.presentation.StandIn
import com.mirevia.sushimarket.stub.backend.BackendStub
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationsActivityTest {

    @Before
    fun setUp() {
        StandIn.start()
        StandIn.choosePickupStore()
        StandIn.signIn()
    }

    /**
     * runBlocking lets the test call the suspend API directly. The cast fails the test with a
     * ClassCastException if the call did not succeed.
     */
    private fun unread() = runBlocking {
        val result = StandIn.api.getUnreadMessagesCount(GetUnreadMessagesCountRequest(StandIn.settings.session))
        (result as NetworkResult.Success).data.value
    }

    @Test
    fun notificationsAreListedNewestFirstAndMarkedRead() {
        assertEquals(2, unread())

        val activity = Robolectric.buildActivity(NotificationsActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.notificationsRecycler)
        // Waits for the list to fill and for the screen to have sent markMessagesAsRead, which the
        // final check depends on.
        StandIn.waitUntil { (list.adapter?.itemCount ?: 0) > 0 && BackendStub.requests("markMessagesAsRead").isNotEmpty() }

        // Every item must be attached as a child before the titles are read, since getChildAt only
        // sees laid-out rows.
        StandIn.waitUntil { list.childCount == list.adapter!!.itemCount }
        // Titles are read in child order, that is, top to bottom on screen.
        val titles = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.title_wait).text.toString() }
        assertEquals(listOf("Вам подарок", "Новые роллы", "Скидка 10%"), titles)
        // The screen confirms reading from the newest notification's time; the stand-in then counts
        // that one as read.
        StandIn.waitUntil { unread() == 1 }
    }
}
