/*
 * Checks that SettingsManager persists its values. Each test writes through one instance and reads
 * through newSettings(), a fresh instance on the same preferences. An assertion therefore passes
 * only if the value reached SharedPreferences.
 */
package com.mirevia.sushimarket.managers

import android.app.Application
import android.content.Context
import com.google.gson.Gson
import com.mirevia.sushimarket.core.schemas.AddressOutput
import com.mirevia.sushimarket.core.schemas.CityOutput
import com.mirevia.sushimarket.core.schemas.Store
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsManagerTest {

    private val preferences = RuntimeEnvironment.getApplication()
        .getSharedPreferences("preferences", Context.MODE_PRIVATE)

    private fun newSettings() = SettingsManager(SharedPreferencesManager(preferences, Gson()))

    @Test
    fun sessionIsKeptAcrossInstancesAndClearedOnLogout() = runBlocking {
        newSettings().updateSession("session-1")

        val settings = newSettings()
        assertEquals("session-1", settings.session)
        assertTrue(settings.isAuthorized)

        settings.logout()
        // After logout the session reads as an empty string, not null, and the user is no longer
        // authorized.
        assertEquals("", newSettings().session)
        assertFalse(newSettings().isAuthorized)
    }

    private fun city(id: String) = Gson().fromJson("""{"_id":"$id","name":"City $id"}""", CityOutput::class.java)

    @Test
    fun anotherCityDropsTheDeliveryAddressAndPickupStoreOfTheOldOne() = runBlocking {
        val settings = newSettings()
        settings.updateCity(city("c1"))
        settings.updateDeliveryAddress(AddressOutput().apply { id = "a1"; street = "Main" })
        settings.pickupStore = Store("s1", "1", "Store", "c1", "City", 0.0, 0.0, "Main 1", "", emptyList(), true, "")

        // An id that differs only in letter case keeps the delivery address and pickup store, so
        // the city comparison ignores case. A different id clears both.
        settings.updateCity(city("C1"))
        assertEquals("a1", newSettings().deliveryAddress?.id)
        assertNotNull(newSettings().pickupStore)

        settings.updateCity(city("c2"))
        val reread = newSettings()
        assertEquals("c2", reread.city?._id)
        assertNull(reread.deliveryAddress)
        assertNull(reread.pickupStore)
    }

    @Test
    fun hostIsTheStoredDevHostOnlyWhileUseLocalHostIsOn() {
        val settings = newSettings()
        // The host as read before any setHost call in this test. Turning the flag off restores it,
        // even though the same dev host string is passed.
        val fixedHost = settings.host

        settings.setHost(true, "http://127.0.0.1:8080")
        assertTrue(newSettings().useLocalHost)
        assertEquals("http://127.0.0.1:8080", newSettings().host)

        settings.setHost(false, "http://127.0.0.1:8080")
        assertEquals(fixedHost, newSettings().host)
    }

    @Test
    fun savedSbpBanksKeepTheThreeMostRecentDistinct() {
        val settings = newSettings()
        // The list keeps the newest first, moves a repeat to the front and holds at most three: A;
        // B A; C B A; B C A; D B C, dropping A.
        listOf("A", "B", "C", "B", "D").forEach { settings.saveSbpBank(it) }

        assertArrayEquals(arrayOf("D", "B", "C"), newSettings().sbpBanks)
    }
}
