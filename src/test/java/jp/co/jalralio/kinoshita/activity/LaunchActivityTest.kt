/*
 * Runs the launcher activity against a local fortune server and checks where it sends the user.
 * With no profile it opens registration and records the install data; with a profile it opens the
 * top screen; when the server cannot be reached it shows a dialog whose OK button tries again.
 */
package jp.co.jalralio.kinoshita.activity

import android.app.AlertDialog
import jp.co.jalralio.kinoshita.Prefix
import jp.co.jalralio.kinoshita.idleUntil
import jp.co.jalralio.kinoshita.launchWith
import jp.co.jalralio.kinoshita.model.RealmManager
import jp.co.jalralio.kinoshita.model.SharedPreferencesManager
import jp.co.jalralio.kinoshita.nextScreen
import jp.co.jalralio.kinoshita.profile
import jp.co.jalralio.kinoshita.startServer
import jp.co.jalralio.kinoshita.stopServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import standin.server.FortuneServer

@RunWith(RobolectricTestRunner::class)
class LaunchActivityTest {
    /**
     * This is a var because the retry test replaces the server with a new one on the old port.
     * tearDown stops whichever instance the field holds at the end.
     */
    private var server = FortuneServer(0)

    @After
    fun tearDown() = stopServer(server)

    /** Starts the launcher and idles the main looper until it opens the next screen or shows a dialog. */
    private fun launch(): LaunchActivity {
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null || ShadowAlertDialog.getLatestAlertDialog() != null }
        return activity
    }

    @Test
    fun withoutProfileOpensRegistration() {
        startServer(server)
        val activity = launch()
        assertEquals(RegisterActivity::class.java.name, nextScreen(activity))
        val spm = SharedPreferencesManager(activity)
        // The install date is stored as text shaped like yyyy-MM-dd HH:mm:ss. The regex checks
        // only that shape, not the time itself.
        assertTrue(spm.installDate.matches(Regex("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d")))
        assertEquals(1, spm.activationCount)
        assertTrue(Prefix.displaySize.x > 0 && Prefix.displaySize.y > 0)
        assertTrue(activity.realmManager.getContentsInfo("TRE", "FW007000") != null)
        assertTrue(activity.realmManager.getContentsInfo("TRN").size >= 3)
        assertEquals(-1, activity.realmManager.getSelectedData().selectedAppraisalHistoryIndexNumber)
        // A second launch in the same test raises activationCount from 1 to 2, so the count grows
        // with each launch rather than being set once.
        launch()
        assertEquals(2, spm.activationCount)
    }

    @Test
    fun withProfileRefreshesDailyReadingAndOpensTop() {
        startServer(server)
        assertEquals(TopActivity::class.java.name, launchWith(profile(name = "山田花子")).component!!.className)
        assertTrue(RealmManager(RuntimeEnvironment.getApplication()).getResultSubMenu("FW007000")[0].body.startsWith("山田花子さん"))
    }

    @Test
    fun connectionErrorRetriesOnOk() {
        val base = startServer(server)
        server.stop()
        val activity = launch()
        assertTrue(shadowOf(activity).peekNextStartedActivity() == null)
        // The replacement listens on the first server's port, taken from the text after the last
        // colon of the address startServer returned. The retry therefore reaches a live server at
        // the same address.
        server = FortuneServer(base.substringAfterLast(":").toInt())
        server.start()
        // Pressing OK on the error dialog makes the launcher try again, and this time it gets
        // through to registration.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals(RegisterActivity::class.java.name, nextScreen(activity))
    }
}
