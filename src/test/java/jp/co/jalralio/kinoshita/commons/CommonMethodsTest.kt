/*
 * Tests CommonMethods against a local server and the app's realm and shared preferences. It checks
 * when the catalogue is fetched again, that failed requests call the failure callback and store
 * nothing, and how long a monthly contract counts. Callback-style calls are wrapped in call, whose
 * Boolean the tests read as success or failure.
 */
package jp.co.jalralio.kinoshita.commons

import jp.co.jalralio.kinoshita.call
import jp.co.jalralio.kinoshita.model.RealmManager
import jp.co.jalralio.kinoshita.model.SharedPreferencesManager
import jp.co.jalralio.kinoshita.model.realm.ContentsInfoParams
import jp.co.jalralio.kinoshita.profile
import jp.co.jalralio.kinoshita.startServer
import jp.co.jalralio.kinoshita.stopServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.FortuneServer
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class CommonMethodsTest {
    private val server = FortuneServer(0)
    private lateinit var realm: RealmManager
    private lateinit var spm: SharedPreferencesManager

    @Before
    fun setUp() {
        startServer(server)
        realm = RealmManager(RuntimeEnvironment.getApplication())
        spm = SharedPreferencesManager(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() = stopServer(server)

    @Test
    fun catalogueIsFetchedAgainOnlyWhenLastUpdateChanged() {
        assertTrue(call { s, f -> CommonMethods.loadContentsInfo(realm, spm, "TRE", s, f) })
        val full = realm.getContentsInfo("TRE").size
        // The catalogue is replaced with a single entry and loaded again. Keeping that one entry
        // shows no fetch happens while the stored last-update marker matches.
        realm.saveContentsInfo("TRE", listOf(ContentsInfoParams().apply { appCode = "TRE"; itemcd = "FW007000" }))
        assertTrue(call { s, f -> CommonMethods.loadContentsInfo(realm, spm, "TRE", s, f) })
        assertEquals(1, realm.getContentsInfo("TRE").size)
        // A marker that differs from the server's makes the next load replace the catalogue,
        // bringing back the full count.
        spm.setLastUpdate("TRE", "older")
        assertTrue(call { s, f -> CommonMethods.loadContentsInfo(realm, spm, "TRE", s, f) })
        assertEquals(full, realm.getContentsInfo("TRE").size)
    }

    @Test
    fun failedRequestsCallFailureAndStoreNothing() {
        assertTrue(call { s, f -> CommonMethods.loadContentsInfo(realm, spm, "TRE", s, f) })
        realm.saveProfile(profile(1, "山田花子", "19900503"))
        // The failure callback runs for this item code, and no pre-result is saved for it.
        assertTrue(!call { s, f -> CommonMethods.savePreResult(realm, spm, "TRE", "FW123400", s, f) })
        assertEquals(0, realm.getPreResult("FW123400").size)
        // With the server stopped, fetching a result and the app-manager data both fail; nothing
        // is saved for the result, and showAdFlag reads "0".
        server.stop()
        assertTrue(!call { s, f -> CommonMethods.saveResult(realm, realm.getContentsInfo("TRE", "FW007000"), 1, s, f) })
        assertEquals(0, realm.getResultSubMenu("FW007000").size)
        assertTrue(!call { s, f -> CommonMethods.loadAppManagerData(spm, s, f) })
        assertEquals("0", spm.showAdFlag)
    }

    @Test
    fun monthlyContractLastsOneMonth() {
        assertTrue(!CommonMethods.isMonthlyContracted(spm))
        assertEquals("月額会員未登録", CommonMethods.getMonthlyContractDateToString(spm))
        val date = Calendar.getInstance().apply { add(Calendar.DATE, -20) }
        // The contract date is stored as yyyy-MM-dd kk:mm:ss text.
        spm.contractDate = SimpleDateFormat("yyyy-MM-dd kk:mm:ss", Locale.JAPAN).format(date.time)
        // A contract made 20 days ago is active, and its text shows that date.
        assertTrue(CommonMethods.isMonthlyContracted(spm))
        assertEquals(SimpleDateFormat("月額会員（yyyy年M月d日登録）", Locale.JAPAN).format(date.time), CommonMethods.getMonthlyContractDateToString(spm))
        // Moving the date 15 more days back, 35 in all, ends the contract, so the limit lies
        // between 20 and 35 days.
        date.add(Calendar.DATE, -15)
        spm.contractDate = SimpleDateFormat("yyyy-MM-dd kk:mm:ss", Locale.JAPAN).format(date.time)
        assertTrue(!CommonMethods.isMonthlyContracted(spm))
    }
}
