/*
 * Checks the top screen that a registered user reaches. It covers the daily excerpt, the menu
 * sections, tarot and see-through selection, navigation to other screens and drawer scrolling.
 * Each test acts on the activity openTop returned, or rebuilds it after changing stored data.
 * Choices made on the screen are read back through realmManager.getSelectedData and the shared
 * preferences.
 */
package jp.co.jalralio.kinoshita.activity

import android.app.AlertDialog
import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import io.realm.Realm
import jp.co.jalralio.kinoshita.Prefix
import jp.co.jalralio.kinoshita.R
import jp.co.jalralio.kinoshita.nextScreen
import jp.co.jalralio.kinoshita.openTop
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
class TopActivityTest {
    private val server = FortuneServer(0)
    private lateinit var top: TopActivity

    // A registered user starts the app and reaches the top screen.
    @Before
    fun setUp() {
        startServer(server)
        top = openTop()
    }

    @After
    fun tearDown() = stopServer(server)

    /**
     * Looks up the id on whichever top activity the field holds now, so it keeps working after a
     * test rebuilds the screen.
     */
    private fun <T : View> view(id: Int): T = top.findViewById(id)

    @Test
    fun showsDailyExcerptAndEverySectionsMenus() {
        val daily = view<TextView>(R.id.topDailyText).text.toString()
        // The excerpt ends in three dots. Without them it is a prefix of the first FW007000 body,
        // so it is cut from the stored reading.
        assertTrue(daily.endsWith("..."))
        assertTrue(top.realmManager.getResultSubMenu("FW007000")[0].body.startsWith(daily.removeSuffix("...")))
        // There is one row for each stored FW007100 sub-menu result.
        assertEquals(top.realmManager.getResultSubMenu("FW007100").size, view<LinearLayout>(R.id.subMenuLinearLayout).childCount)
        for (id in listOf(R.id.topFreeMenuList, R.id.topNewMenuBackgroundCenter, R.id.topAdditionalUpdateMenuBackgroundCenter,
                R.id.topSpecialMenuBackgroundCenter, R.id.topRankingMenuBackgroundCenter, R.id.topPremiumMenuLove, R.id.topCategoryMenuList)) {
            assertTrue(view<ViewGroup>(id).childCount > 0)
        }
        assertTrue(view<TextView>(R.id.noticeFreeMenu1Notice).text.endsWith("公開予定"))
        val trnNames = top.realmManager.getContentsInfo("TRN").map { it.name }
        // The three worry buttons show three different names, and each is the name of a TRN
        // catalogue entry.
        val shown = listOf(R.id.topOnayamiButton1, R.id.topOnayamiButton2, R.id.topOnayamiButton3).map { view<Button>(it).text.toString() }
        assertEquals(3, shown.toSet().size)
        assertTrue(trnNames.containsAll(shown))
    }

    @Test
    fun dailyTextOpensFullDailyReading() {
        view<TextView>(R.id.topDailyText).performClick()
        assertEquals(ResultActivity::class.java.name, nextScreen(top))
        assertEquals("FW007000", top.realmManager.getSelectedData().itemcd)
    }

    @Test
    fun chosenTarotMenuAndCardOpenItsReading() {
        view<Button>(R.id.topTarotSelectedMenu).performClick()
        val list = view<LinearLayout>(R.id.topTarotAnimationSelectMenuList)
        (0 until list.childCount).map { list.getChildAt(it) }.first { it is TextView }.performClick()
        assertNotEquals("占う項目を選択してください▼", view<Button>(R.id.topTarotSelectedMenu).text.toString())
        view<View>(R.id.topTarot6).performClick()
        // Four seconds of main-looper time are run, so delayed work after the card tap gets to
        // start the result screen.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(ResultActivity::class.java.name, nextScreen(top))
        val selected = top.realmManager.getSelectedData()
        // Choosing the first listed item stores the first tarot-recommended item code, and the top
        // screen is recorded as the screen the user came from.
        assertEquals(Prefix.tarotRecommendItemcds[0], selected.itemcd)
        assertEquals("TopActivity", selected.beforeViewName)
    }

    @Test
    fun showNextOpensMenuListOfItsCategory() {
        val freeList = view<LinearLayout>(R.id.topFreeMenuList)
        // The last child of the free list is the show-next button, so childCount - 1 is the number
        // of menus the top screen shows.
        val shownMenus = freeList.childCount - 1
        (freeList.getChildAt(shownMenus) as Button).performClick()
        // The category is saved in preferences before the menu list starts. The list built from
        // that intent shows more menus than the top did.
        assertEquals("free", top.spm.getShownMenuListCategory())
        val intent = shadowOf(top).nextStartedActivity
        assertEquals(MenuListActivity::class.java.name, intent.component!!.className)
        val menuList = Robolectric.buildActivity(MenuListActivity::class.java, intent).setup().get()
        assertTrue(menuList.findViewById<LinearLayout>(R.id.menuList).childCount > shownMenus)
    }

    @Test
    fun drawerCategoryScrollsToThatCategory() {
        view<LinearLayout>(R.id.naviCategoryList).getChildAt(2).performClick()
        val scrollView = view<ScrollView>(R.id.scrollView)
        // Scroll progress is applied through computeScroll. The looper is therefore advanced 20 ms
        // at a time for 50 steps, one second in all, calling computeScroll after each step.
        repeat(50) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20))
            scrollView.computeScroll()
        }
        // Tapping drawer entry 2 must bring the third category title's top level with the scroll
        // view's top, both measured in window coordinates.
        val title = IntArray(2).also { view<View>(top.categoryTitleViewIds[2]).getLocationInWindow(it) }
        val viewport = IntArray(2).also { scrollView.getLocationInWindow(it) }
        assertTrue(scrollView.scrollY > 0)
        assertEquals(viewport[1], title[1])
    }

    @Test
    fun firstTopWithoutStoredBasicReadingStillOpens() {
        // Marking the first top as not shown and emptying FW007100's stored results reproduces a
        // first visit with no basic reading.
        top.spm.isFirstTopShown = false
        top.realmManager.saveResult("FW007100", listOf(), listOf())
        top = Robolectric.buildActivity(TopActivity::class.java).setup().get()
        assertEquals(0, view<LinearLayout>(R.id.subMenuLinearLayout).childCount)
        // Opening the screen sets the flag back to true even when there are no rows to show.
        assertTrue(top.spm.isFirstTopShown)
    }

    @Test
    fun twoPersonSeeThroughAndTarotWithoutProfileAskForRegistration() {
        // Every stored profile is deleted inside a Realm transaction, and the screen is rebuilt so
        // it sees no profile.
        Realm.getInstance(top).executeTransaction { top.realmManager.getProfile().deleteAllFromRealm() }
        top = Robolectric.buildActivity(TopActivity::class.java).setup().get()
        fun asksForRegistration(menu: Int, list: Int, itemcd: String, card: Int) {
            view<Button>(menu).performClick()
            // The catalogue stores line breaks in names as <br>, while the list shows newlines, so
            // the name is converted before matching.
            val name = top.realmManager.getContentsInfo("TRE", itemcd).name.replace("<br>", "\n")
            val items = view<LinearLayout>(list).let { l -> (0 until l.childCount).map { l.getChildAt(it) } }
            items.first { it is TextView && it.text.toString() == name }.performClick()
            view<View>(card).performClick()
            // Without a profile, picking a menu and card shows a dialog instead of a reading, and
            // its OK button opens registration.
            assertEquals("プロフィール情報が不足しています。", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title.toString())
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            assertEquals(RegisterActivity::class.java.name, nextScreen(top))
        }
        asksForRegistration(R.id.seeThroughSelectedMenu, R.id.topSeeThroughAnimationSelectMenuList, "FW009200", R.id.topSeeThroughTarot)
        asksForRegistration(R.id.topTarotSelectedMenu, R.id.topTarotAnimationSelectMenuList, "FW009700", R.id.topTarot6)
    }
}
