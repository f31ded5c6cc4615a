package jp.co.jalralio.kinoshita.activity

import android.app.AlertDialog
import android.content.Intent
import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import jp.co.jalralio.kinoshita.Prefix
import jp.co.jalralio.kinoshita.R
import jp.co.jalralio.kinoshita.call
import jp.co.jalralio.kinoshita.commons.CommonMethods
import jp.co.jalralio.kinoshita.idleUntil
import jp.co.jalralio.kinoshita.nextIntent
import jp.co.jalralio.kinoshita.nextScreen
import jp.co.jalralio.kinoshita.openTop
import jp.co.jalralio.kinoshita.profile
import jp.co.jalralio.kinoshita.startServer
import jp.co.jalralio.kinoshita.stopServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import standin.server.FortuneServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class InfoScreensTest {
    private val server = FortuneServer(0)
    private lateinit var top: TopActivity

    @Before
    fun setUp() {
        startServer(server)
        top = openTop()
    }

    @After
    fun tearDown() = stopServer(server)

    /**
     * Passing the caught intent on lets the new screen read its extras; a click that starts
     * another screen fails the test here.
     */
    private fun opened(from: CustomActivity, viewId: Int, screen: Class<out CustomActivity>): CustomActivity {
        from.findViewById<View>(viewId).performClick()
        val intent = nextIntent(from)
        assertEquals(screen.name, intent.component!!.className)
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    private fun bodies(itemcd: String) = top.realmManager.getResultSubMenu(itemcd).map { it.body }

    @Test
    fun historyListsNewestFirstAndOpensReadingForItsProfile() {
        // Profile 2 is added beside openTop's profile 1, and the two histories below are recorded
        // for profiles 1 and 2.
        top.realmManager.saveProfile(profile(2, "佐藤花子", "19851120"))
        top.realmManager.saveAppraisalHistory("TRE", "FW000100", 1)
        top.realmManager.saveAppraisalHistory("TRE", "FW000700", 2)
        val history = opened(top, R.id.topVariousAppraisalHistoryButton, AppraisalHistoryActivity::class.java)
        val list = history.findViewById<LinearLayout>(R.id.appraisalHistoryList)
        assertEquals(2, list.childCount)
        // Row 0's first child holds the menu name, and it must be FW000700's, the history saved
        // second.
        val firstName = ((list.getChildAt(0) as ViewGroup).getChildAt(0) as TextView).text.toString()
        assertEquals(top.realmManager.getContentsInfo("TRE", "FW000700").name, firstName)

        // The older history was made for profile 1, not the last profile (2).
        list.getChildAt(1).performClick()
        val result = Robolectric.buildActivity(ResultActivity::class.java, nextIntent(history)).setup().get()
        // Tapping row 1 stores index 0: the index follows saved order while the list shows newest
        // first, so the rows run in reverse.
        assertEquals(0, top.realmManager.getSelectedData().selectedAppraisalHistoryIndexNumber)
        assertEquals("星野ミライ", result.findViewById<TextView>(R.id.fullName).text.toString())
        val forProfile1 = bodies("FW000100")
        assertEquals(forProfile1.size, result.findViewById<LinearLayout>(R.id.subMenuLinearLayout).childCount)
        // Fetching FW000100 again for profile 2 must change the stored bodies, which proves the
        // bodies just counted were profile 1's.
        assertTrue(call { s, f -> CommonMethods.saveResult(top.realmManager, top.realmManager.getContentsInfo("TRE", "FW000100"), 2, s, f) })
        assertNotEquals(forProfile1, bodies("FW000100"))
    }

    @Test
    fun seeThroughCardPlaysAnimationThenOpensReading() {
        top.findViewById<Button>(R.id.seeThroughSelectedMenu).performClick()
        val list = top.findViewById<LinearLayout>(R.id.topSeeThroughAnimationSelectMenuList)
        (0 until list.childCount).map { list.getChildAt(it) }.filter { it is TextView }[1].performClick()
        top.findViewById<View>(R.id.topSeeThroughTarot).performClick()
        // 800 ms of looper time lets the card's animation run before the next screen is started.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(800))
        val intent = nextIntent(top)
        assertEquals(TarotAnimeActivity::class.java.name, intent.component!!.className)
        assertEquals(Prefix.seeThroughRecommendItemcd[1], intent.getStringExtra("tarotNum"))
        assertEquals("1", intent.getStringExtra("profileNum"))

        val anime = Robolectric.buildActivity(TarotAnimeActivity::class.java, intent).setup().get()
        // The screen holds back: at 1.9 s it has started nothing, and 200 ms later, at 2.1 s, it
        // has started ResultActivity.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1900))
        assertEquals(null, shadowOf(anime).peekNextStartedActivity())
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200))
        val result = Robolectric.buildActivity(ResultActivity::class.java, nextIntent(anime)).setup().get()
        // It finishes itself once it moves on.
        assertTrue(anime.isFinishing)
        assertTrue(bodies(Prefix.seeThroughRecommendItemcd[1]).isNotEmpty())
        assertEquals(bodies(Prefix.seeThroughRecommendItemcd[1]).size, result.findViewById<LinearLayout>(R.id.subMenuLinearLayout).childCount)
        // Back from the reading goes to the top screen.
        result.findViewById<Button>(R.id.backButton).performClick()
        assertEquals(TopActivity::class.java.name, nextScreen(result))
    }

    @Test
    fun seeThroughFailureShowsConnectionErrorThenTop() {
        server.stop()
        // Built directly with an empty profileNum and the server already stopped, so its fetch
        // fails.
        val intent = Intent(top, TarotAnimeActivity::class.java).putExtra("tarotNum", Prefix.seeThroughRecommendItemcd[1]).putExtra("profileNum", "")
        val anime = Robolectric.buildActivity(TarotAnimeActivity::class.java, intent).setup().get()
        // 2.1 s matches the wait the previous test measured before the screen acts.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2100))
        idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(Prefix.connectionErrorMainMessage, shadowOf(dialog).title.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals(TopActivity::class.java.name, nextScreen(anime))
    }

    @Test
    fun informationScreensShowTheirText() {
        // Each screen is opened from top in turn; opened() takes each intent, so a later click
        // only sees its own.
        val teller = opened(top, R.id.fortuneTellerButton, FortuneTellerActivity::class.java)
        assertEquals(Prefix.fortuneTellerText1, teller.findViewById<TextView>(R.id.fortuneTellerText1).text.toString())
        opened(top, R.id.divinationIntroductionButton, DivinationIntroductionActivity::class.java)
        val navi = opened(top, R.id.fortuneAppNaviButton, FortuneAppNaviActivity::class.java)
        // The WebView is checked through its shadow's last loaded URL.
        assertEquals(Prefix.fortuneAppNaviUrl, shadowOf(navi.findViewById<WebView>(R.id.fortuneAppNaviWebView)).lastLoadedUrl)
        val terms = opened(top, R.id.termsButton, TermsActivity::class.java).findViewById<TextView>(R.id.termsText).text
        assertTrue(terms.contains(Prefix.appName) && terms.contains(Prefix.inquiryAddress))
        val specified = opened(top, R.id.specifiedButton, SpecifiedCommerceActivity::class.java)
        assertTrue(specified.findViewById<TextView>(R.id.specifiedCommerceText).text.contains(Prefix.inquiryAddress))
        // Back here finishes the screen instead of starting another.
        specified.findViewById<Button>(R.id.backButton).performClick()
        assertTrue(specified.isFinishing)
    }
}
