/*
 * Drives the menu purchase paths under Robolectric. A registered user with a partner opens a menu
 * the way a menu-list row does and presses an appraisal button on its pre-result screen. Each test
 * then builds whichever screen that press started. BillingService's store decides whether a paid
 * purchase completes: by default it answers unpaid, and tests install paying lambdas. tearDown
 * puts the captured default back, so no paying store carries into the next test. Completed
 * purchases are checked through the appraisal history in the realm, and layouts are checked by
 * walking view trees for their texts.
 */
package jp.co.jalralio.kinoshita.activity

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import jp.co.jalralio.kinoshita.Prefix
import jp.co.jalralio.kinoshita.R
import jp.co.jalralio.kinoshita.commons.CommonMethods
import jp.co.jalralio.kinoshita.idleUntil
import jp.co.jalralio.kinoshita.launchWith
import jp.co.jalralio.kinoshita.make.classes.makeSubMenu
import jp.co.jalralio.kinoshita.model.RealmManager
import jp.co.jalralio.kinoshita.model.realm.PreResultParams
import jp.co.jalralio.kinoshita.model.realm.ResultSubMenuParams
import jp.co.jalralio.kinoshita.nextIntent
import jp.co.jalralio.kinoshita.profile
import jp.co.jalralio.kinoshita.startServer
import jp.co.jalralio.kinoshita.stopServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.billing.BillingService
import standin.server.FortuneServer

// Menus of stubs/server/resources/server/contents.tsv: FW001000 free, FW000700 paid (1500, normally
// 1800, person 1), FW002100 additional update with sub-menus opening 2 and 5 days after install.
@RunWith(RobolectricTestRunner::class)
class PurchaseFlowTest {
    private val server = FortuneServer(0)
    /**
     * This is captured when the test object is built, before any test swaps the store, so tearDown
     * can restore the unpaid default.
     */
    private val unpaidStore = BillingService.getStore()
    /**
     * It reads the same storage the screens write, which is what lets bought() see purchases made
     * through them.
     */
    private val realmManager = RealmManager(RuntimeEnvironment.getApplication())

    // A registered user (with a partner) starts the app, which loads the catalogue.
    @Before
    fun setUp() {
        startServer(server)
        launchWith(profile(target = "山田太郎"))
    }

    @After
    fun tearDown() {
        BillingService.setStore(unpaidStore)
        stopServer(server)
    }

    // Builds the screen that `from` starts next.
    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> next(from: Activity): T {
        val intent = nextIntent(from)
        // This only works for an activity that `from` has started; the !! throws if the intent has
        // no component. Because the cast is unchecked, a wrong T shows up only where the caller
        // uses the result.
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()
    }

    // Opens a menu from the menu list, as its rows do.
    private fun <T : Activity> open(itemcd: String): T {
        val list = Robolectric.buildActivity(MenuListActivity::class.java).setup().get()
        // sendPreResult is the same call a menu row makes, given the stored profile, so the real
        // navigation path is taken without tapping a row.
        list.sendPreResult(itemcd, list.realmManager.getProfile())
        return next(list)
    }

    /**
     * Collects the text of every TextView under view, depth first. Buttons are included because
     * they are TextViews; other leaf views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> listOf()
    }

    /**
     * Returns the first TextView, depth first, whose text starts with prefix, or null if there is
     * none.
     */
    private fun findText(view: View, prefix: String): TextView? = when {
        view is TextView && view.text.startsWith(prefix) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), prefix) }
        else -> null
    }

    /**
     * A purchase counts as done when the realm holds a history for app code TRE, this item and the
     * value 1. boughtMenusStayOpen saves the same triple directly.
     */
    private fun bought(itemcd: String) = realmManager.getAppraisalHistoryFound("TRE", itemcd, 1)

    @Test
    fun freeMenuOpensItsResultAndRecordsTheHistory() {
        val pre = open<PreResultActivity>("FW001000")
        pre.findViewById<View>(R.id.preResultAppraisalButton).performClick()
        val result = next<ResultActivity>(pre)
        assertTrue(bought("FW001000"))
        assertTrue(result.findViewById<LinearLayout>(R.id.subMenuLinearLayout).childCount > 0)
        // back returns to the menu list the user came from; a recommended menu opens its pre-result
        result.findViewById<View>(R.id.backButton).performClick()
        // Reading nextStartedActivity (not peeking) consumes the back button's intent. The next
        // intent read from result is then the one the recommendation click produces.
        assertEquals(MenuListActivity::class.java.name, shadowOf(result).nextStartedActivity.component!!.className)
        result.findViewById<LinearLayout>(R.id.recommendLinearLayout).getChildAt(0).performClick()
        assertEquals("FW000600", next<PreResultActivity>(result).itemcd)
    }

    @Test
    fun unpaidPurchaseKeepsTheUserOnThePreResult() {
        val pre = open<PreResultActivity>("FW000700")
        pre.findViewById<View>(R.id.preResultAppraisalButton).performClick()
        // The progress bar going away marks the end of the purchase attempt. Checking before then
        // could pass only because nothing had happened yet.
        idleUntil { pre.findViewById<View>(R.id.progressBar).visibility != View.VISIBLE }
        assertNull(shadowOf(pre).nextStartedActivity)
        assertFalse(bought("FW000700"))
    }

    @Test
    fun paidPurchaseOpensTheResultAndRecordsTheHistory() {
        var product = ""
        // The paying store records the product id it was asked for. The test later expects the
        // lower-case form of the item code.
        BillingService.setStore { productId, _ -> product = productId; true }
        val pre = open<PreResultActivity>("FW000700")
        pre.findViewById<View>(R.id.preResultAppraisalButton).performClick()
        next<ResultActivity>(pre)
        assertEquals("fw000700", product)
        assertTrue(bought("FW000700"))
    }

    @Test
    fun partialAppraisalShowsTheTrialWhoseReadMoreBuysTheFullResult() {
        val pre = open<PreResultActivity>("FW000700")
        pre.findViewById<View>(R.id.preResultAppraisalPartlyButton).performClick()
        val trial = next<ResultActivity>(pre)
        // The trial shows a price line with both catalogue prices, 1800 normal and 1500 member.
        // The !! fails the test if that line is missing.
        val price = findText(trial.window.decorView, "通常価格：¥1800  会員価格：¥1500")!!
        assertFalse(bought("FW000700"))
        BillingService.setStore { _, _ -> true }
        (price.parent as ViewGroup).getChildAt(0).performClick()
        val full = next<ResultActivity>(trial)
        assertTrue(bought("FW000700"))
        // The full result has no normal-price line, which tells it apart from the trial.
        assertNull(findText(full.window.decorView, "通常価格"))
    }

    @Test
    fun additionalUpdateMenuShowsWhenItsSubMenusOpen() {
        val screen = open<AdditionalUpdateActivity>("FW002100")
        val guidance = texts(screen.findViewById(R.id.additionalUpdateSubMenuBackgroundCenter))
        // Both sub-menus open later than the install, so the screen shows opening guidance for
        // each. The failure message prints every text that was found.
        assertTrue(guidance.toString(), guidance.containsAll(listOf("2日後公開", "5日後公開")))
    }

    @Test
    fun membershipIsStoredOnlyWhenTheStoreConfirmsTheSubscription() {
        val induction = Robolectric.buildActivity(InductionActivity::class.java).setup().get()
        val button = induction.findViewById<View>(R.id.contractButton)
        button.performClick()
        idleUntil { induction.findViewById<View>(R.id.progressBar).visibility != View.VISIBLE }
        assertFalse(CommonMethods.isMonthlyContracted(induction.spm))
        assertFalse(induction.isFinishing)
        // Only a subscription purchase of the monthly product id is answered as paid. Any other
        // product, or a one-time purchase, still fails.
        BillingService.setStore { productId, isSubscription -> productId == Prefix.monthlyContractPurchaseId && isSubscription }
        // The same button is pressed again on the same activity. Once the subscription is
        // confirmed the screen finishes, and that is what the next wait looks for.
        button.performClick()
        idleUntil { induction.isFinishing }
        assertTrue(CommonMethods.isMonthlyContracted(induction.spm))
    }

    @Test
    fun boughtMenusStayOpen() {
        for (itemcd in listOf("FW000700", "FW002100")) {
            // With a history saved first, opening either the paid menu or the additional-update
            // menu must not finish the screen. The item code is the assertion message, so a
            // failure shows which menu it was.
            realmManager.saveAppraisalHistory("TRE", itemcd, 1)
            assertFalse(itemcd, open<CustomActivity>(itemcd).isFinishing)
        }
    }

    @Test
    fun recommendationWithOneSubMenuRowIsListedWithoutPreview() {
        val pre = open<PreResultActivity>("FW001000")
        pre.findViewById<View>(R.id.preResultAppraisalButton).performClick()
        // The intent is taken before the realm is changed. The result screen is built afterwards
        // from that same intent, so it sees FW000600's new single-row data.
        val intent = nextIntent(pre)
        // FW001000 recommends FW000600 first; its stored result now has a single row.
        realmManager.saveResult("FW000600", listOf(ResultSubMenuParams().apply { body = "一行" }), listOf())
        realmManager.savePreResult("FW000600", listOf(PreResultParams().apply { subMenuTitle = "一行" }))
        val result = Robolectric.buildActivity(ResultActivity::class.java, intent).setup().get()
        // The single row's text does not appear as a preview in the recommendations, yet the
        // recommendation list is still filled.
        assertNull(findText(result.findViewById(R.id.recommendLinearLayout), "一行"))
        assertTrue(result.findViewById<LinearLayout>(R.id.recommendLinearLayout).childCount > 0)
    }

    // The body is laid out below the title bar, also when no card image is drawn.
    @Test
    fun subMenuBodyStaysBelowTheTitleWhateverTheCard() {
        val a = Robolectric.buildActivity(MenuListActivity::class.java).setup().get()
        val title = PreResultParams().apply { subMenuTitle = "題" }
        // FW003000 gets card id 3 and FW000100 an empty card id, so both cases are covered.
        for ((itemcd, cardId) in listOf("FW003000" to "3", "FW000100" to "")) {
            val card = ResultSubMenuParams().apply { body = "本文"; this.cardId = cardId; imageUrl = "card.png" }
            // The empty string and the three false flags are passed as they stand, and the
            // trailing lambda does nothing.
            val view = makeSubMenu(a, a.spm, a.idManager, realmManager.getContentsInfo("TRE", itemcd), title, card, "", false, false, false) {} as ViewGroup
            // rules[BELOW] holds the id of the view the body sits below. The test requires that id
            // to belong to one of the sub-menu's direct children.
            val anchor = (findText(view, "本文")!!.layoutParams as RelativeLayout.LayoutParams).rules[RelativeLayout.BELOW]
            assertTrue(itemcd, (0 until view.childCount).any { view.getChildAt(it).id == anchor })
        }
    }
}
