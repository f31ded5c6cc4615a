/*
 * Exercises the registration form against a local server. It covers filling the names, choosing
 * birthday and birth time through the real picker dialogs, the validation toasts, saving the
 * profile, fetching readings and the screen opened afterwards. Every click and dialog button press
 * is followed by idling the main looper, so posted work runs before the next step.
 */
package jp.co.jalralio.kinoshita.activity

import android.app.TimePickerDialog
import android.content.DialogInterface
import android.graphics.Point
import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import jp.co.jalralio.kinoshita.Prefix
import jp.co.jalralio.kinoshita.R
import jp.co.jalralio.kinoshita.call
import jp.co.jalralio.kinoshita.commons.CommonMethods
import jp.co.jalralio.kinoshita.idleUntil
import jp.co.jalralio.kinoshita.nextScreen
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import standin.server.FortuneServer

@RunWith(RobolectricTestRunner::class)
class RegisterActivityTest {
    private val server = FortuneServer(0)
    private lateinit var a: RegisterActivity

    @Before
    fun setUp() {
        startServer(server)
        // Set before the activity is built, so its setup sees a known 320×470 size rather than
        // whatever an earlier test left in the shared Prefix.
        Prefix.displaySize = Point(320, 470)
        a = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
    }

    @After
    fun tearDown() = stopServer(server)

    private fun click(id: Int) {
        a.findViewById<View>(id).performClick()
        shadowOf(getMainLooper()).idle()
    }

    private fun dialogButton(which: Int) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick()
        shadowOf(getMainLooper()).idle()
    }

    /**
     * Depth-first search for the first view of class c, including v itself. It returns null when
     * no such view exists under v.
     */
    private fun <T : View> find(v: View, c: Class<T>): T? = if (c.isInstance(v)) c.cast(v)
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), c) } }

    // Names, birthday 1990-05-03 through the date picker, birth time 07:04 through the time picker.
    private fun fillForm() {
        for (id in listOf(R.id.fullName, R.id.fullNameKana, R.id.lastName, R.id.firstName, R.id.lastNameKana, R.id.firstNameKana)) {
            a.findViewById<EditText>(id).setText("ミライ")
        }
        click(R.id.birthday)
        // DatePicker months start at zero, so 4 here is May and the saved birthday reads 19900503.
        find(ShadowAlertDialog.getLatestAlertDialog().window!!.decorView, DatePicker::class.java)!!.updateDate(1990, 4, 3)
        dialogButton(DialogInterface.BUTTON_POSITIVE)
        click(R.id.birthtime)
        (ShadowAlertDialog.getLatestAlertDialog() as TimePickerDialog).updateTime(7, 4)
        dialogButton(DialogInterface.BUTTON_POSITIVE)
    }

    private fun register() {
        click(R.id.registerButton)
        // The register button raises a confirmation dialog, and only its positive button goes
        // ahead with registration.
        dialogButton(DialogInterface.BUTTON_POSITIVE)
    }

    /**
     * call hands loadContentsInfo its success and failure callbacks. The assertion requires the
     * catalogue load to succeed before the form is used.
     */
    private fun loadCatalogue() = assertTrue(call { s, f -> CommonMethods.loadContentsInfo(a.realmManager, a.spm, "TRE", s, f) })

    @Test
    fun validationShowsToastAndSavesNothing() {
        click(R.id.registerButton)
        assertEquals("お名前を入力してください", ShadowToast.getTextOfLatestToast())
        fillForm()
        a.findViewById<EditText>(R.id.targetFullName).setText("ハル")
        click(R.id.registerButton)
        assertEquals("お相手のお名前（カナ）を入力してください", ShadowToast.getTextOfLatestToast())
        // Each press shows one message for a missing field, and while any check fails no profile
        // is saved.
        assertEquals(0, a.realmManager.getProfile().size)
    }

    @Test
    fun firstRegistrationFetchesReadingsAndOpensTop() {
        loadCatalogue()
        fillForm()
        register()
        assertEquals(TopActivity::class.java.name, nextScreen(a))
        val p = a.realmManager.getLastProfile()
        assertEquals("19900503", p.birthday)
        assertEquals("0704", p.birthtime)
        assertEquals(false, p.birthtimeUnknown)
        // The FW007000 and FW007100 results and the FW007100 pre-result are all in the realm after
        // registering.
        assertTrue(a.realmManager.getResultSubMenu("FW007000").size > 0)
        assertTrue(a.realmManager.getResultSubMenu("FW007100").size > 0)
        assertTrue(a.realmManager.getPreResult("FW007100").size > 0)
    }

    @Test
    fun connectionErrorHidesProgressBar() {
        loadCatalogue()
        // Stopping the server after the catalogue is loaded makes only the requests sent during
        // registration fail.
        server.stop()
        fillForm()
        register()
        // The wait ends once the latest dialog is the connection error, identified by its title,
        // rather than the confirmation dialog.
        idleUntil { shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title.toString() == Prefix.connectionErrorMainMessage }
        dialogButton(DialogInterface.BUTTON_POSITIVE)
        // After OK on the error dialog, the progress bar is INVISIBLE (not GONE) and no screen was
        // started.
        assertEquals(View.INVISIBLE, a.findViewById<ProgressBar>(R.id.progressBar).visibility)
        assertEquals(null, shadowOf(a).nextStartedActivity)
    }

    @Test
    fun unknownTimeFromPreResultReturnsThereAndRefillsForm() {
        // Recording the pre-result screen as where the user came from makes registration return
        // there instead of to the top.
        a.realmManager.saveSelectedData("TRE", "FW000100", "TopActivityPreResult", 0)
        fillForm()
        click(R.id.birthtime)
        // The neutral button of the time dialog marks the birth time as unknown.
        dialogButton(DialogInterface.BUTTON_NEUTRAL)
        assertEquals("不明", a.findViewById<TextView>(R.id.birthtime).text.toString())
        register()
        assertEquals(PreResultActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        val p = a.realmManager.getLastProfile()
        assertTrue(p.birthtimeUnknown)
        // An unknown time is stored as an empty birthtime with the flag set.
        assertEquals("", p.birthtime)
        // A fresh RegisterActivity fills the form back in from the last saved profile. The
        // birthday is shown in its display format, with month and day padded to two digits.
        a = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        assertEquals("ミライ", a.findViewById<EditText>(R.id.fullName).text.toString())
        assertEquals("1990年05月03日", a.findViewById<TextView>(R.id.birthday).text.toString())
        assertEquals("不明", a.findViewById<TextView>(R.id.birthtime).text.toString())
    }
}
