package com.norratix.praisethewatermarkcamera

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * "Starts the app" (README): launches the manifest's launcher activity, lets the app run its own navigation,
 * prints the activity and fragments showing with the texts on screen and saves a PNG of it.
 * Not part of the suite; run: mvn -q test -Dtest=AppLauncher [-Dapp.launches=2 for a later launch]
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    @Test
    fun launch() {
        repeat(Integer.getInteger("app.launches", 1) - 1) { AppRunner.runApp(AppRunner.launchApp()).finish() }
        val showing = AppRunner.runApp(AppRunner.launchApp())
        repeat(50) { Thread.sleep(20); AppRunner.idle(20) } // background work (the database) reaches the screen
        val file = AppRunner.screenshot(showing, System.getProperty("app.screenshot", "target/screenshots/app.png"))
        println(AppRunner.describe(showing) + "\nscreenshot: $file")
    }
}
