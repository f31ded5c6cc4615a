package jp.co.jalralio.kinoshita

import android.app.Activity
import android.content.Intent
import android.os.Looper.getMainLooper
import jp.co.jalralio.kinoshita.activity.LaunchActivity
import jp.co.jalralio.kinoshita.activity.TopActivity
import jp.co.jalralio.kinoshita.commons.CommonMethods
import jp.co.jalralio.kinoshita.model.RealmManager
import jp.co.jalralio.kinoshita.model.SharedPreferencesManager
import jp.co.jalralio.kinoshita.model.realm.ProfileParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.FortuneServer
import java.time.Duration

// Helpers the tests share.

/** Starts the stand-in server and points the app at it (setting kinoshita.server); returns its address. */
fun startServer(server: FortuneServer): String = server.start().also { System.setProperty("kinoshita.server", it) }

fun stopServer(server: FortuneServer) {
    server.stop()
    System.clearProperty("kinoshita.server")
}

/** Idles the main looper every 10 ms until [done] holds (at most 15 s) and asserts that it does. */
fun idleUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 15000
    while (!done() && System.currentTimeMillis() < end) {
        Thread.sleep(10)
        shadowOf(getMainLooper()).idle()
    }
    assertTrue(done())
}

/** Runs a request with success/failure callbacks and idles until one is called: true = success. */
fun call(request: (() -> Unit, () -> Unit) -> Unit): Boolean {
    var result: Boolean? = null
    request({ result = true }, { result = false })
    idleUntil { result != null }
    return result!!
}

/** Waits for the next screen that [from] starts and takes its intent. */
fun nextIntent(from: Activity): Intent {
    idleUntil { shadowOf(from).peekNextStartedActivity() != null }
    return shadowOf(from).nextStartedActivity
}

fun nextScreen(from: Activity): String = nextIntent(from).component!!.className

/** A registered woman's profile, birth time unknown; with a [target] name, a partner's too. */
fun profile(id: Int = 1, name: String = "星野ミライ", birthday: String = "19900503", target: String = "") = ProfileParams().apply {
    this.id = id; fullName = name; lastName = name.take(2); firstName = name.drop(2); this.birthday = birthday
    birthtimeUnknown = true; gender = "女性"; fromPref = "13"; blood = "A型"
    if (target != "") { targetFullName = target; targetBirthday = "19880212"; targetBirthtimeUnknown = true; targetGender = "男性" }
}

/** A registered user starts the app: the launcher loads the catalogue and today's reading; returns the next screen's intent. */
fun launchWith(profile: ProfileParams): Intent {
    RealmManager(RuntimeEnvironment.getApplication()).saveProfile(profile)
    return nextIntent(Robolectric.buildActivity(LaunchActivity::class.java).setup().get())
}

/** Reaches the top screen through the launcher; the basic reading of the first top screen is fetched as registration does. */
fun openTop(): TopActivity {
    val intent = launchWith(profile())
    assertEquals(TopActivity::class.java.name, intent.component!!.className)
    val app = RuntimeEnvironment.getApplication()
    val realmManager = RealmManager(app)
    val itemcd = Prefix.basicFortuneItemcd1
    assertTrue(call { s, f -> CommonMethods.saveResult(realmManager, realmManager.getContentsInfo("TRE", itemcd), 1, s, f) })
    assertTrue(call { s, f -> CommonMethods.savePreResult(realmManager, SharedPreferencesManager(app), "TRE", itemcd, s, f) })
    val top = Robolectric.buildActivity(TopActivity::class.java, intent).setup().get()
    shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100))
    return top
}
