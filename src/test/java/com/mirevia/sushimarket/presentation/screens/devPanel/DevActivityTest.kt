/*
 * Checks how the developer panel stores the API host in the app's settings manager. A host typed
 * with a scheme and then saved turns on useLocalHost and is stored. A stored host is shown when
 * the panel reopens. A host without a scheme, whether saved or applied by ticking the local host
 * box, leaves the default host and the flag off.
 */
package com.mirevia.sushimarket.presentation.screens.devPanel

import android.os.Looper
import android.view.View
import android.widget.EditText
import com.mirevia.sushimarket.App
import com.mirevia.sushimarket.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DevActivityTest {

    /**
     * A getter, so each use fetches the settings manager from the app component at that moment.
     */
    private val settings get() = App.getComponent().provideSettingsManager()

    @Test
    fun devPanelStoresTheHost() {
        val activity = Robolectric.buildActivity(DevActivity::class.java).setup().get()
        // Runs pending main-looper work so that whatever the panel posts during setup has finished
        // before the assertions.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(settings.useLocalHost)

        activity.findViewById<EditText>(R.id.host_name).setText("http://127.0.0.1:8080")
        activity.findViewById<View>(R.id.save_host).performClick()

        assertTrue(settings.useLocalHost)
        assertEquals("http://127.0.0.1:8080", settings.host)
    }

    @Test
    fun openingThePanelKeepsTheStoredHost() {
        // The host is stored before the activity is built, so the panel starts from it.
        settings.setHost(true, "http://127.0.0.1:8080")

        val activity = Robolectric.buildActivity(DevActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("http://127.0.0.1:8080", activity.findViewById<EditText>(R.id.host_name).text.toString())
        assertTrue(settings.useLocalHost)
        assertEquals("http://127.0.0.1:8080", settings.host)
    }

    @Test
    fun hostWithoutSchemeIsNotStored() {
        val activity = Robolectric.buildActivity(DevActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        activity.findViewById<EditText>(R.id.host_name).setText("127.0.0.1:8080")
        activity.findViewById<View>(R.id.save_host).performClick()

        assertFalse(settings.useLocalHost)
        // The settings keep their default host when the input has no scheme.
        assertEquals("https://app-gateway.example", settings.host)
    }

    @Test
    fun tickingLocalHostWithoutSchemeStoresNothing() {
        val activity = Robolectric.buildActivity(DevActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        activity.findViewById<EditText>(R.id.host_name).setText("127.0.0.1:8080")
        activity.findViewById<View>(R.id.check_use_local_host).performClick()

        assertFalse(settings.useLocalHost)
        assertEquals("https://app-gateway.example", settings.host)
    }
}
