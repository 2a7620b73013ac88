package com.mirevia.sushimarket

import android.content.Intent
import com.mirevia.sushimarket.presentation.screens.menu.MenuActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start command (README): the app from its launcher activity on the backend stand-in, printing
 * each screen that opens, until the launcher flow settles on the menu.
 */
@RunWith(RobolectricTestRunner::class)
class ProgramStart {

    @Test
    fun start() {
        val driver = ScreenDriver(printScreens = true)
        val launcher = RuntimeEnvironmentLauncher.launcherIntent()
        driver.launch(launcher)
        val menu = driver.follow(act = { StartFlow.act(driver, it) }) { it is MenuActivity && StartFlow.menuShowsProducts(it) }
        driver.print(menu)
    }
}

object RuntimeEnvironmentLauncher {
    fun launcherIntent(): Intent {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        return app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    }
}
