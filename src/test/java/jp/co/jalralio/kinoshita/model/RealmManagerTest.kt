/*
 * Checks that profiles saved through RealmManager survive a restart. The manager is pointed at a
 * files folder of its own, two profiles are saved, then the folder is copied to a new one and a
 * second manager opens it. Profiles are compared getter by getter with freshly built copies, both
 * right after saving and after reopening, and reads are checked to return Realm proxies.
 */
package jp.co.jalralio.kinoshita.model

import android.content.Context
import android.content.ContextWrapper
import io.realm.ProfileParamsRealmProxy
import jp.co.jalralio.kinoshita.model.realm.ProfileParams
import org.junit.Assert.assertEquals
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
        // mkdirs runs on each call, so the folder exists before Realm opens its file there.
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

    /**
     * Only getters declared on ProfileParams are read, so Object's methods are left out. Invoked
     * on a proxy, they return its stored values.
     */
    private fun fields(p: ProfileParams) = ProfileParams::class.java.methods
        .filter { it.name.startsWith("get") && it.parameterCount == 0 && it.declaringClass == ProfileParams::class.java }
        .associate { it.name to it.invoke(p) }

    @Test
    fun savedProfileReadsBackThroughProxyAfterRestart() {
        val first = File(app.cacheDir, "start1")
        val manager = RealmManager(contextWithFiles(first))
        // A new folder holds no profile, so getLastProfile returns null.
        assertNull(manager.getLastProfile())
        manager.saveProfile(profile(1))
        manager.saveProfile(profile(2))

        val stored = manager.getProfile(1)!!
        assertTrue(stored is ProfileParamsRealmProxy)
        // 27 is the number of fields profile(id) fills, so every one of them takes part in the
        // comparison.
        assertEquals(27, fields(stored).size)
        assertEquals(fields(profile(1)), fields(stored))
        // The last profile is the one saved second, with id 2.
        assertEquals(2, manager.getLastProfile()!!.id)

        // Another start of the app: a new files folder holding only the file the first one wrote.
        val second = File(app.cacheDir, "start2")
        // The files written by the first manager are copied into start2. The expected order 1, 2
        // shows the stored order survives reopening.
        first.copyRecursively(second)
        val restarted = RealmManager(contextWithFiles(second))
        val profiles = restarted.getProfile()
        assertEquals(listOf(1, 2), profiles.map { it.id })
        assertTrue(profiles.last() is ProfileParamsRealmProxy)
        assertEquals(fields(profile(2)), fields(profiles.last()))
    }
}
