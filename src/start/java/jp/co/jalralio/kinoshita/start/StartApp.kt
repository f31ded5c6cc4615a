/*
 * Walks the app's opening screens under Robolectric in a loop that screenshots the current
 * activity, waits for the intent it starts and builds the activity that intent names. The loop
 * ends when no new screen appears within 20 s, or once a RegisterActivity or TopActivity has been
 * shot. The server is stopped and kinoshita.server cleared in finally, even when a step throws.
 */
package jp.co.jalralio.kinoshita.start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import java.io.File
import jp.co.jalralio.kinoshita.activity.LaunchActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.server.FortuneServer

/**
 * Starts the app in Robolectric (`mvn -B -Pstart test`): the stand-in server on a free local port,
 * then the launcher activity, following each screen it opens until the registration or top
 * screen. A PNG of each screen shown is written to target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        // Port 0 lets the system choose; start() returns the address, and the property is set
        // before the launcher is built.
        val server = FortuneServer(0)
        System.setProperty("kinoshita.server", server.start())
        try {
            var activity: Activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
            // shown++ numbers each shot in the loop, and the closing shoot reuses the already
            // advanced value, so a launcher that opens TopActivity yields 1-LaunchActivity and
            // 2-TopActivity.
            var shown = 1
            while (true) {
                shoot(activity, shown++)
                val next = waitForNextActivity(activity) ?: break
                println("StartApp: ${activity.javaClass.simpleName} -> ${next.component!!.shortClassName}")
                activity = Robolectric.buildActivity(
                    Class.forName(next.component!!.className).asSubclass(Activity::class.java), next
                ).setup().get()
                settle(1000)
                if (activity.javaClass.simpleName in listOf("RegisterActivity", "TopActivity")) {
                    shoot(activity, shown)
                    break
                }
            }
        } finally {
            server.stop()
            System.clearProperty("kinoshita.server")
        }
    }

    private fun waitForNextActivity(activity: Activity): android.content.Intent? {
        // Polls about every 10 ms for up to 20 s; null means nothing was started, which ends the
        // walk.
        val deadline = System.currentTimeMillis() + 20000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(activity).nextStartedActivity?.let { return it }
            settle(10)
        }
        return null
    }

    private fun settle(millis: Long) {
        val end = System.currentTimeMillis() + millis
        // A do-while, so even a short wait sleeps and drains the main looper at least once.
        do {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        } while (System.currentTimeMillis() < end)
    }

    private fun shoot(activity: Activity, number: Int) {
        val view = activity.window.decorView
        // Bitmap size comes from the decor view's laid-out size; createBitmap throws if either
        // dimension is 0.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screens/$number-${activity.javaClass.simpleName}.png")
        file.parentFile!!.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("StartApp: wrote $file")
    }
}
