package com.mirevia.sushimarket.managers

import android.app.Application
import android.content.Context
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
        assertEquals("", newSettings().session)
        assertFalse(newSettings().isAuthorized)
    }

    @Test
    fun hostIsTheStoredDevHostOnlyWhileUseLocalHostIsOn() {
        val settings = newSettings()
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
        listOf("A", "B", "C", "B", "D").forEach { settings.saveSbpBank(it) }

        assertArrayEquals(arrayOf("D", "B", "C"), newSettings().sbpBanks)
    }
}
