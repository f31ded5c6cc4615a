package jp.co.jalralio.kinoshita.activity

import android.app.AlertDialog
import android.graphics.Point
import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import jp.co.jalralio.kinoshita.Prefix
import jp.co.jalralio.kinoshita.R
import jp.co.jalralio.kinoshita.idleUntil
import jp.co.jalralio.kinoshita.model.RealmManager
import jp.co.jalralio.kinoshita.model.SharedPreferencesManager
import jp.co.jalralio.kinoshita.model.realm.ContentsInfoParams
import jp.co.jalralio.kinoshita.nextScreen
import jp.co.jalralio.kinoshita.profile
import jp.co.jalralio.kinoshita.startServer
import jp.co.jalralio.kinoshita.stopServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import standin.server.FortuneServer
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

// CustomActivity through MenuListActivity, which lists released menus and opens them with sendPreResult.
@RunWith(RobolectricTestRunner::class)
class CustomActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = FortuneServer(0)

    @Before
    fun setUp() {
        // Prefix.displaySize is shared static state, so it is reset before each test; every screen
        // built here sees 320×470.
        Prefix.displaySize = Point(320, 470)
        // Matches the category menu() gives every menu.
        SharedPreferencesManager(app).shownMenuListCategory = "恋愛"
    }

    @After
    fun tearDown() = stopServer(server)

    /**
     * Shifts now by days in the default time zone and formats with the Japanese locale; with kk
     * the hour runs 1–24, so midnight prints as 24.
     */
    private fun date(days: Int, pattern: String): String {
        val c = Calendar.getInstance()
        c.add(Calendar.DATE, days)
        return SimpleDateFormat(pattern, Locale.JAPAN).format(c.time)
    }

    /**
     * Defaults keep a menu open from 2020 through 2099, for one person, free and unflagged; its
     * name is its item code, which is how tap() finds its row.
     */
    private fun menu(itemcd: String, openedAt: String = "2020-01-01T00:00:00", closedAt: String = "2099-12-31T23:59:59",
                     person: String = "1", flags: String = "") = ContentsInfoParams().apply {
        appCode = "TRE"; this.itemcd = itemcd; name = itemcd; category = "恋愛"; this.flags = flags
        price = "0"; oldPrice = "0"; this.person = person; recommends = ""; this.openedAt = openedAt; this.closedAt = closedAt; orderNum = "1"
    }

    private fun saveProfile() = RealmManager(app).saveProfile(profile())

    private fun open(vararg menus: ContentsInfoParams): MenuListActivity {
        RealmManager(app).saveContentsInfo("TRE", menus.toList())
        return Robolectric.buildActivity(MenuListActivity::class.java).setup().get()
    }

    private fun rows(a: MenuListActivity) = a.findViewById<LinearLayout>(R.id.menuList).let { l -> (0 until l.childCount).map { l.getChildAt(it) } }

    private fun tap(a: MenuListActivity, itemcd: String) {
        // first() throws when no row shows itemcd, so an unlisted menu fails the test here rather
        // than later.
        rows(a).first { ((it as ViewGroup).getChildAt(0) as TextView).text == itemcd }.performClick()
        shadowOf(getMainLooper()).idle()
    }

    /**
     * Only call once a dialog exists: getLatestAlertDialog returns null before any dialog, which
     * awaitDialog guards against.
     */
    private fun dialogTitle() = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title.toString()

    /** sendPreResult asks for a profile once the pre-result is fetched. */
    private fun awaitDialog(title: String) = idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.let { dialogTitle() } == title }

    private fun press(which: Int) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick()
        shadowOf(getMainLooper()).idle()
    }

    /**
     * Takes the next started intent off the queue, so a second call sees the one after it, or
     * null.
     */
    private fun started(a: MenuListActivity): String? = shadowOf(a).nextStartedActivity?.component?.className

    @Test
    fun onlyMenusInsideTheirReleasePeriodAreListed() {
        // The assertions treat an openedAt in year 100N as N days after install: with install
        // three days back, 1002 is open and 1005 is not.
        SharedPreferencesManager(app).installDate = date(-3, "yyyy-MM-dd kk:mm:ss")
        val a = open(
            menu("OPEN"), menu("NOT_YET", openedAt = date(2, "yyyy-MM-dd'T'HH:mm:ss")),
            menu("CLOSED", closedAt = date(-1, "yyyy-MM-dd'T'HH:mm:ss")),
            menu("INSTALL_2", openedAt = "1002-01-01T00:00:00"), menu("INSTALL_5", openedAt = "1005-01-01T00:00:00")
        )
        // NOT_YET opens in two days and CLOSED closed yesterday, so both are dropped; INSTALL_2 is
        // expected ahead of OPEN although it was saved later.
        assertEquals(listOf("INSTALL_2", "OPEN"), rows(a).map { ((it as ViewGroup).getChildAt(0) as TextView).text.toString() })
    }

    @Test
    fun subMenuDifferenceDaysCountFromToday() {
        SharedPreferencesManager(app).installDate = date(-1, "yyyy-MM-dd kk:mm:ss")
        val a = open()
        assertEquals(3, a.getSubMenuOpenedAtDifferenceDays(date(3, "yyyy-MM-dd'T'00:00:00")))
        // The time of day does not matter: 23:59:59 today counts 0 and noon two days ago counts
        // −2, so the result is in whole calendar days.
        assertEquals(0, a.getSubMenuOpenedAtDifferenceDays(date(0, "yyyy-MM-dd'T'23:59:59")))
        assertEquals(-2, a.getSubMenuOpenedAtDifferenceDays(date(-2, "yyyy-MM-dd'T'12:00:00")))
        // Year 1004 with install one day back: 4 − 1 = 3 days from today.
        assertEquals(3, a.getSubMenuOpenedAtDifferenceDays("1004-01-01T00:00:00"))
    }

    @Test
    fun sendPreResultSendsAMissingProfileToRegistration() {
        startServer(server)
        // No profile is saved yet, so the one-person menu raises the "nothing" dialog; after
        // profile() saves a user without a partner, the two-person menu raises the "shortage"
        // dialog.
        var a = open(menu("FW001000"), menu("FW001500", person = "2"))
        tap(a, "FW001000")
        awaitDialog(Prefix.preResultProfileNothingMainMessage)
        press(AlertDialog.BUTTON_POSITIVE)
        assertEquals(RegisterActivity::class.java.name, started(a))

        saveProfile()
        a = Robolectric.buildActivity(MenuListActivity::class.java).setup().get()
        tap(a, "FW001500")
        awaitDialog(Prefix.preResultProfileShortageMainMessage)
        press(AlertDialog.BUTTON_POSITIVE)
        assertEquals(RegisterActivity::class.java.name, started(a))
        // Saving the profile returns to the tapped menu's pre-result.
        val selected = RealmManager(app).getSelectedData()
        assertEquals("FW001500", selected.itemcd)
        assertTrue(selected.beforeViewName.contains("PreResult"))
    }

    @Test
    fun sendPreResultFetchesThePreResultAndOpensTheMenu() {
        startServer(server)
        saveProfile()
        // FW002300, flagged "hot" here and in the last test, is expected to open
        // AdditionalUpdateActivity, and FW001000 to open PreResultActivity.
        val a = open(menu("FW001000"), menu("FW002300", flags = "hot,recommend"))
        val realmManager = RealmManager(app)
        // Each tap must record the menu as selected with MenuList as the screen it came from and
        // leave at least one pre-result row stored.
        for ((itemcd, screen) in listOf("FW001000" to PreResultActivity::class.java, "FW002300" to AdditionalUpdateActivity::class.java)) {
            tap(a, itemcd)
            assertEquals(screen.name, nextScreen(a))
            assertEquals(itemcd, realmManager.getSelectedData().itemcd)
            assertTrue(realmManager.getSelectedData().beforeViewName.contains("MenuList"))
            assertTrue(realmManager.getPreResult(itemcd).size > 0)
        }

        // A failed fetch shows the connection error; its OK hides the progress bar again.
        server.stop()
        tap(a, "FW001000")
        idleUntil { ShadowAlertDialog.getLatestAlertDialog() != null }
        assertEquals(Prefix.connectionErrorMainMessage, dialogTitle())
        press(AlertDialog.BUTTON_POSITIVE)
        assertEquals(View.INVISIBLE, a.findViewById<ProgressBar>(R.id.progressBar).visibility)
        // started() finds nothing queued because nextScreen already took the intents of the
        // earlier taps.
        assertEquals(null, started(a))
    }

    @Test
    fun specialMenuAsksForTheReviewThenOpens() {
        startServer(server)
        val a = open(menu("FW003000", flags = "special"))
        tap(a, "FW003000")
        // The review dialog is already showing after tap's single idle, before any fetch.
        assertEquals(Prefix.isReviewdMainMessage, dialogTitle())
        press(AlertDialog.BUTTON_NEGATIVE)
        assertTrue(a.spm.isReviewd)
        // Opened: with no profile sendPreResult asks for one.
        awaitDialog(Prefix.preResultProfileNothingMainMessage)

        // Clearing the remembered dialogs means awaitDialog below can only match a dialog from the
        // second tap, which with isReviewd already set goes straight to the profile prompt.
        ShadowAlertDialog.reset()
        tap(a, "FW003000")
        awaitDialog(Prefix.preResultProfileNothingMainMessage)

        // Choosing the review where no app opens the store page still marks the review.
        a.spm.isReviewd = false
        // With checkActivities on, Robolectric throws ActivityNotFoundException when no activity
        // resolves an intent, as happens here for the store page.
        shadowOf(app).checkActivities(true)
        tap(a, "FW003000")
        press(AlertDialog.BUTTON_POSITIVE)
        assertTrue(a.spm.isReviewd)
    }

    // A menu screen opened with no profile shows it empty, and its appraisal asks for one.
    @Test
    fun menuScreensWithoutProfileAskForRegistration() {
        // Selected data is saved directly with -1 and MenuList as the source, so each menu screen
        // is built without going through the list.
        RealmManager(app).saveContentsInfo("TRE", listOf(menu("FW001000"), menu("FW002300", flags = "hot")))
        for ((itemcd, screen, button) in listOf(Triple("FW001000", PreResultActivity::class.java, R.id.preResultAppraisalButton),
                Triple("FW002300", AdditionalUpdateActivity::class.java, R.id.appraisalButton))) {
            RealmManager(app).saveSelectedData("TRE", itemcd, "activity.MenuListActivity", -1)
            val s = Robolectric.buildActivity(screen).setup().get()
            assertEquals("", s.findViewById<TextView>(R.id.fullName).text.toString())
            s.findViewById<View>(button).performClick()
            assertEquals("プロフィールが登録されていません。", dialogTitle())
            press(AlertDialog.BUTTON_POSITIVE)
            assertEquals(RegisterActivity::class.java.name, shadowOf(s).nextStartedActivity.component!!.className)
        }
    }
}
