package jp.co.jalralio.kinoshita.commons

import jp.co.jalralio.kinoshita.Prefix
import jp.co.jalralio.kinoshita.call
import jp.co.jalralio.kinoshita.model.RealmManager
import jp.co.jalralio.kinoshita.model.SharedPreferencesManager
import jp.co.jalralio.kinoshita.model.realm.ContentsInfoParams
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.FortuneServer
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class CommonMethodsTest {
    private val server = FortuneServer(0)
    private lateinit var base: String
    private lateinit var realm: RealmManager
    private lateinit var spm: SharedPreferencesManager

    @Before
    fun setUp() {
        base = startServer(server)
        realm = RealmManager(RuntimeEnvironment.getApplication())
        spm = SharedPreferencesManager(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() = stopServer(server)

    @Test
    fun serverSettingReplacesOnlySchemeAndHost() {
        assertEquals("$base/external_getsugaku/TRE/contents_info", Http.url(Prefix.contentsInfoUrl("TRE")))
        assertEquals("$base/AppManager/apps/show?packagename=jp.co.jalralio.kinoshita", Http.url(Prefix.appManagerDataUrl))
        System.clearProperty("kinoshita.server")
        assertEquals(Prefix.resultUrl("TRE", "FW007000"), Http.url(Prefix.resultUrl("TRE", "FW007000")))
    }

    @Test
    fun readingsAreComputedFromTheProfileSent() {
        assertTrue(call { s, f -> CommonMethods.loadContentsInfo(realm, spm, "TRE", s, f) })
        val menu = realm.getContentsInfo("TRE", "FW007200")
        realm.saveProfile(profile(1, "山田花子", "19900503", "佐藤太郎"))
        realm.saveProfile(profile(2, "鈴木一郎", "19751224", "高橋次郎"))
        assertTrue(call { s, f -> CommonMethods.savePreResult(realm, spm, "TRE", "FW007200", s, f) })
        assertTrue(call { s, f -> CommonMethods.saveResult(realm, menu, 1, s, f) })
        val first = realm.getResultSubMenu("FW007200").map { it.body }
        assertEquals(realm.getPreResult("FW007200").size, first.size)
        assertTrue(first[0].startsWith("山田花子さん") && first[0].contains("佐藤太郎さん"))
        assertTrue(call { s, f -> CommonMethods.saveResult(realm, menu, 2, s, f) })
        val second = realm.getResultSubMenu("FW007200")
        assertNotEquals(first, second.map { it.body })
        assertEquals((0 until first.size).toList(), second.map { it.id })
        assertTrue(second.all { it.cardId.toInt() in 1..12 })
        val image = realm.getResultImage("FW007200").single()
        val numbers = (image.motifDataMe.split("_") + image.motifDataYou.split("_", ",", "]")).map { it.toInt() }
        assertTrue(numbers.size >= 6 && numbers.all { it in 1..9 })
    }

    @Test
    fun appDataIsStored() {
        assertTrue(call { s, f -> CommonMethods.loadContentsInfo(realm, spm, "TRN", s, f) })
        assertTrue(realm.getContentsInfo("TRN").size >= 3)
        assertTrue(call { s, f -> CommonMethods.loadAppManagerData(spm, s, f) })
        assertEquals("1", spm.showAdFlag)
        assertTrue(call { s, f -> CommonMethods.saveIconAdData(realm, s, f) })
        assertTrue(realm.getIconAdData().isNotEmpty() && realm.getIconAdData()[0].projectName != "")
        assertTrue(call { s, f -> CommonMethods.saveNewAppInfoGenerator(realm, s, f) })
        assertEquals("2", realm.getNewAppInfoGenerator().version)
    }

    @Test
    fun catalogueIsFetchedAgainOnlyWhenLastUpdateChanged() {
        assertTrue(call { s, f -> CommonMethods.loadContentsInfo(realm, spm, "TRE", s, f) })
        val full = realm.getContentsInfo("TRE").size
        realm.saveContentsInfo("TRE", listOf(ContentsInfoParams().apply { appCode = "TRE"; itemcd = "FW007000" }))
        assertTrue(call { s, f -> CommonMethods.loadContentsInfo(realm, spm, "TRE", s, f) })
        assertEquals(1, realm.getContentsInfo("TRE").size)
        spm.setLastUpdate("TRE", "older")
        assertTrue(call { s, f -> CommonMethods.loadContentsInfo(realm, spm, "TRE", s, f) })
        assertEquals(full, realm.getContentsInfo("TRE").size)
    }

    @Test
    fun failedRequestsCallFailureAndStoreNothing() {
        assertTrue(call { s, f -> CommonMethods.loadContentsInfo(realm, spm, "TRE", s, f) })
        realm.saveProfile(profile(1, "山田花子", "19900503"))
        assertTrue(!call { s, f -> CommonMethods.savePreResult(realm, spm, "TRE", "FW123400", s, f) })
        assertEquals(0, realm.getPreResult("FW123400").size)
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
        spm.contractDate = SimpleDateFormat("yyyy-MM-dd kk:mm:ss", Locale.JAPAN).format(date.time)
        assertTrue(CommonMethods.isMonthlyContracted(spm))
        assertEquals(SimpleDateFormat("月額会員（yyyy年M月d日登録）", Locale.JAPAN).format(date.time), CommonMethods.getMonthlyContractDateToString(spm))
        date.add(Calendar.DATE, -15)
        spm.contractDate = SimpleDateFormat("yyyy-MM-dd kk:mm:ss", Locale.JAPAN).format(date.time)
        assertTrue(!CommonMethods.isMonthlyContracted(spm))
    }
}
