package jp.co.jalralio.kinoshita.activity

import android.app.AlertDialog
import android.os.Looper.getMainLooper
import jp.co.jalralio.kinoshita.Prefix
import jp.co.jalralio.kinoshita.model.RealmManager
import jp.co.jalralio.kinoshita.model.SharedPreferencesManager
import jp.co.jalralio.kinoshita.model.realm.ProfileParams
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
    private var server = FortuneServer(0)

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("kinoshita.server")
    }

    /** Starts the launcher and idles the main looper until it opens the next screen (or gives up). */
    private fun launch(): LaunchActivity {
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null || ShadowAlertDialog.getLatestAlertDialog() != null }
        return activity
    }

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(getMainLooper()).idle()
        }
    }

    @Test
    fun withoutProfileOpensRegistration() {
        System.setProperty("kinoshita.server", server.start())
        val activity = launch()
        assertEquals(RegisterActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        val spm = SharedPreferencesManager(activity)
        assertTrue(spm.installDate.matches(Regex("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d")))
        assertEquals(1, spm.activationCount)
        assertTrue(Prefix.displaySize.x > 0 && Prefix.displaySize.y > 0)
        assertTrue(activity.realmManager.getContentsInfo("TRE", "FW007000") != null)
        assertTrue(activity.realmManager.getContentsInfo("TRN").size >= 3)
        assertEquals(-1, activity.realmManager.getSelectedData().selectedAppraisalHistoryIndexNumber)
        launch()
        assertEquals(2, spm.activationCount)
    }

    @Test
    fun withProfileRefreshesDailyReadingAndOpensTop() {
        System.setProperty("kinoshita.server", server.start())
        RealmManager(RuntimeEnvironment.getApplication()).saveProfile(ProfileParams().apply {
            id = 1; fullName = "山田花子"; birthday = "19900503"; gender = "女性"
        })
        val activity = launch()
        assertEquals(TopActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.realmManager.getResultSubMenu("FW007000")[0].body.startsWith("山田花子さん"))
    }

    @Test
    fun connectionErrorRetriesOnOk() {
        val base = server.start()
        server.stop()
        System.setProperty("kinoshita.server", base)
        val activity = launch()
        assertTrue(shadowOf(activity).peekNextStartedActivity() == null)
        server = FortuneServer(base.substringAfterLast(":").toInt())
        server.start()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(RegisterActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
