package jp.co.jalralio.kinoshita.model

import android.content.Context
import android.content.ContextWrapper
import io.realm.ProfileParamsRealmProxy
import io.realm.Sort
import jp.co.jalralio.kinoshita.model.realm.ContentsInfoParams
import jp.co.jalralio.kinoshita.model.realm.ProfileParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class RealmManagerTest {
    private val app: Context = RuntimeEnvironment.getApplication()

    /** A context whose files folder is the given one, standing for another start of the app. */
    private fun contextWithFiles(dir: File): Context = object : ContextWrapper(app) {
        override fun getFilesDir() = dir.apply { mkdirs() }
    }

    private fun profile(id: Int) = ProfileParams().apply {
        this.id = id
        fullName = "山田 花子$id"; fullNameKana = "ヤマダ ハナコ"; lastName = "山田"; lastNameKana = "ヤマダ"
        firstName = "花子"; firstNameKana = "ハナコ"; birthday = "19900503"; birthtime = "1230"; birthtimeUnknown = false
        fromPref = "12"; fromPrefUnknown = true; blood = "A型"; gender = "女性"
        targetFullName = "鈴木 一郎"; targetFullNameKana = "スズキ イチロウ"; targetLastName = "鈴木"
        targetLastNameKana = "スズキ"; targetFirstName = "一郎"; targetFirstNameKana = "イチロウ"
        targetBirthday = "19881120"; targetBirthtime = ""; targetBirthtimeUnknown = true
        targetFromPref = "0"; targetFromPrefUnknown = false; targetBlood = "O型"; targetGender = "男性"
    }

    private fun fields(p: ProfileParams) = ProfileParams::class.java.methods
        .filter { it.name.startsWith("get") && it.parameterCount == 0 && it.declaringClass == ProfileParams::class.java }
        .associate { it.name to it.invoke(p) }

    @Test
    fun savedProfileReadsBackThroughProxyAfterRestart() {
        val first = File(app.cacheDir, "start1")
        val manager = RealmManager(contextWithFiles(first))
        assertNull(manager.getLastProfile())
        manager.saveProfile(profile(1))
        manager.saveProfile(profile(2))

        val stored = manager.getProfile(1)!!
        assertTrue(stored is ProfileParamsRealmProxy)
        assertEquals(27, fields(stored).size)
        assertEquals(fields(profile(1)), fields(stored))
        assertEquals(2, manager.getLastProfile()!!.id)

        // Another start of the app: a new files folder holding only the file the first one wrote.
        val second = File(app.cacheDir, "start2")
        first.copyRecursively(second)
        val restarted = RealmManager(contextWithFiles(second))
        val profiles = restarted.getProfile()
        assertEquals(listOf(1, 2), profiles.map { it.id })
        assertTrue(profiles.last() is ProfileParamsRealmProxy)
        assertEquals(fields(profile(2)), fields(profiles.last()))
    }

    @Test
    fun categoryQueryKeepsToItsAppCodeAndSorts() {
        val manager = RealmManager(app)
        fun menu(itemcd: String, category: String, orderNum: String) =
            ContentsInfoParams().apply { this.itemcd = itemcd; this.category = category; this.orderNum = orderNum }
        manager.saveContentsInfo("TRE", listOf(
            menu("T1", "恋愛,出会い", "3"), menu("T2", "仕事", "1"), menu("T3", "結婚", "2"), menu("T4", "出会い", "1")))
        manager.saveContentsInfo("TRN", listOf(menu("N1", "出会い", "0")))

        val marriage = manager.getContentsInfoQuery("TRE").contains("category", "結婚").or()
            .contains("category", "出会い").findAll().sort("orderNum", Sort.ASCENDING)
        assertEquals(listOf("T4", "T3", "T1"), marriage.map { it.itemcd })
        val descending = manager.getContentsInfoQuery("TRE").contains("category", "出会い").findAll().sort("orderNum", Sort.DESCENDING)
        assertEquals(listOf("T1", "T4"), descending.map { it.itemcd })

        // Saving an app code's menus again replaces only that app code's.
        manager.saveContentsInfo("TRE", listOf(menu("T9", "結婚", "1")))
        assertEquals(listOf("T9"), marriage.map { it.itemcd })
        assertEquals("N1", manager.getContentsInfo("TRN", "N1")!!.itemcd)
    }

    @Test
    fun appraisalHistoryFoundAndByIndex() {
        val manager = RealmManager(app)
        manager.saveAppraisalHistory("TRE", "FW001", 1)
        manager.saveAppraisalHistory("TRE", "FW002", 2)

        assertTrue(manager.getAppraisalHistoryFound("TRE", "FW002", 2))
        assertFalse(manager.getAppraisalHistoryFound("TRE", "FW002", 1))
        assertFalse(manager.getAppraisalHistoryFound("TRN", "FW001", 1))
        assertEquals("FW002", manager.getAppraisalHistory(1).itemcd)
        assertEquals(1, manager.getAppraisalHistory(0).profileId)
    }

    @Test
    fun selectionReplacedOnSave() {
        val manager = RealmManager(app)
        assertEquals(-1, manager.selectedData.selectedAppraisalHistoryIndexNumber)
        manager.saveSelectedData("TRE", "FW001", "PreResult", -1)
        manager.saveSelectedData("TRN", "FW002", "AppraisalHistory", 3)

        val selected = RealmManager(app).getSelectedData()
        assertEquals(listOf("TRN", "FW002", "AppraisalHistory", 3),
            listOf(selected.appCode, selected.itemcd, selected.beforeViewName, selected.selectedAppraisalHistoryIndexNumber))
    }
}
