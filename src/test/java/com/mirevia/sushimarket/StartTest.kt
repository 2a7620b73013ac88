package com.mirevia.sushimarket

import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import com.huawei.hms.jos.AppUpdateClient
import com.huawei.hms.push.RemoteMessage
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo
import com.mirevia.sushimarket.core.model.request.AuthGetCodeRequest
import com.mirevia.sushimarket.core.model.request.AuthVerifyCodeRequest
import com.mirevia.sushimarket.data.api.errorHandling.ApiResult
import com.mirevia.sushimarket.presentation.screens.DeeplinkActivity
import com.mirevia.sushimarket.presentation.screens.map.MapActivity
import com.mirevia.sushimarket.presentation.screens.menu.MenuActivity
import com.mirevia.sushimarket.presentation.screens.order.details.OrderDetailsActivity
import com.mirevia.sushimarket.presentation.screens.productDetails.ProductDetailsBottomSheet
import com.mirevia.sushimarket.presentation.screens.splash.SplashActivity
import com.mirevia.sushimarket.services.CloudMessagingService
import com.mirevia.sushimarket.stub.backend.BackendStub
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The program as it starts: the launcher flow, a push tap and an app link. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    private val driver = ScreenDriver()
    private val app = RuntimeEnvironment.getApplication()
    private val settings = App.getComponent().provideSettingsManager()

    /**
     * Starts from the launcher intent and follows until a MenuActivity is in front, recording each
     * screen that StartFlow acted on. The menu itself is not recorded because follow returns
     * before acting on the screen that satisfies done.
     */
    private fun startToMenu(): List<String> {
        val screens = mutableListOf<String>()
        driver.launch(RuntimeEnvironmentLauncher.launcherIntent())
        driver.follow(act = { screens += it.javaClass.simpleName; StartFlow.act(driver, it) }) { it is MenuActivity }
        return screens
    }

    @Test
    fun firstRunPicksAStoreOnTheMapThenAStoredStoreOpensTheMenuStraightAway() {
        assertTrue(MapActivity::class.java.simpleName in startToMenu())
        val store = settings.pickupStore!!
        assertFalse(settings.isDelivery)
        assertTrue(BackendStub.requests("v2/getCategories").isNotEmpty())

        // Counts the store lookups made so far, so the second start must add exactly one, and that
        // one must name the stored store.
        val before = BackendStub.requests("getStoreByExternalId").size
        assertFalse(MapActivity::class.java.simpleName in startToMenu())
        assertEquals(store.id, settings.pickupStore!!.id)
        assertTrue(BackendStub.requests("getStoreByExternalId").drop(before).single().body().contains(store.id))
    }

    @Test
    fun versionCheckOfTheStandInAsksForAFlexibleOrAnImmediateUpdate() {
        val version = BackendStub.catalogue().getAsJsonObject("version")
        version.addProperty("latest", "99.0")
        startToMenu()
        assertTrue(driver.current!!.intent.getBooleanExtra("need_update", false))

        version.addProperty("minimal", "99.0")
        val update = ApkUpgradeInfo()
        AppUpdateClient.setAvailableUpdate(update)
        driver.launch(RuntimeEnvironmentLauncher.launcherIntent())
        driver.idle(2000)
        assertSame(update, AppUpdateClient.getShownUpdate())
        // Clears the offered update so it does not carry into other tests.
        AppUpdateClient.setAvailableUpdate(null)
    }

    @Test
    fun newTokenRegistersTheDeviceAndAPushTapOpensTheOrderItNames() {
        val phone = "+79990001122"
        val api = App.getComponent().provideServerApiCoroutinesService()
        runBlocking {
            val token = (api.auth(AuthGetCodeRequest(phone, "")) as ApiResult.Success).data.authTokenTemp
            val verified = api.authVerifyCode(AuthVerifyCodeRequest(BackendStub.lastCode(phone)!!, token, null, null))
            settings.updateSession((verified as ApiResult.Success).data.session)
        }
        val service = Robolectric.setupService(CloudMessagingService::class.java)
        service.onNewToken("token")
        driver.idle(500)
        assertTrue(BackendStub.requests("setDeviceInfo").last().body().contains(settings.session))
        // A push whose payload names order 77 must post exactly one notification, and its content
        // intent must open that order.
        service.onMessageReceived(
            RemoteMessage.Builder("app").addData("payload", """{"type":"order","supplierOrderId":"77","title":"Order","body":"On its way"}""").build()
        )
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()

        driver.launch(shadowOf(notification.contentIntent).savedIntent)
        val details = driver.follow { it is OrderDetailsActivity }

        // The extra's key is not fixed; some string extra must equal 77, and the order request
        // must carry 77 as a JSON string.
        assertTrue(details.intent.extras!!.keySet().any { details.intent.extras!!.getString(it) == "77" })
        assertTrue(BackendStub.requests("v2/getOrder").last().body().contains("\"77\""))
    }

    @Test
    fun productLinkOpensThatProduct() {
        startToMenu()
        val link = Uri.parse("https://${app.getString(R.string.deeplink_host)}/productDetails?productId=101&storeId=${settings.pickupStore!!.id}&isDelivery=false")
        driver.launch(Intent(Intent.ACTION_VIEW, link).setClass(app, DeeplinkActivity::class.java))

        val menu = driver.follow { it is MenuActivity && it.intent.getStringExtra("product_id") != null } as MenuActivity
        // Gives the menu time to fetch product 101 and show its bottom sheet.
        driver.idle(1000)
        assertTrue(menu.supportFragmentManager.fragments.any { it is ProductDetailsBottomSheet })
        assertTrue(BackendStub.requests("v2/getProduct").any { it.body().contains("101") })
    }

    @Test
    fun storeMenuLinkToAStoreOfAnotherCityOpensThatStoresMenu() {
        startToMenu()
        val link = Uri.parse("https://${app.getString(R.string.deeplink_host)}/storeMenu?countryCode=ru&storeId=st-nsk-1")
        driver.launch(Intent(Intent.ACTION_VIEW, link).setClass(app, DeeplinkActivity::class.java))

        // Stops on the map as well, so a wrong turn fails the next assertion at once instead of
        // timing out.
        val next = driver.follow { it is MapActivity || it is MenuActivity && it.intent.getBooleanExtra("show_nearest_store", false) }
        assertTrue(next is MenuActivity)
        assertEquals("st-nsk-1", settings.pickupStore?.id)
        assertEquals("novosibirsk", settings.city?.supplierId)
    }
}
