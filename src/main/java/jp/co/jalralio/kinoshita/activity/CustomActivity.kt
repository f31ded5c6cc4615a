/*
 * Base class for the app's screens. It holds the Realm, preferences and id managers that screens
 * read, and shared helpers for slide transitions, menu release windows, connection-error dialogs
 * and the pre-result flow. A subclass calls initialize right after setContentView. That call
 * creates the managers and registers the progress bar that sendPreResult uses as a busy flag.
 * Reading a manager before initialize throws, because the fields are lateinit.
 */
package jp.co.jalralio.kinoshita.activity

import android.app.Activity
import android.content.Intent
import android.support.v4.app.FragmentActivity
import android.text.format.DateUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import io.realm.RealmResults

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import jp.co.jalralio.kinoshita.Prefix
import jp.co.jalralio.kinoshita.R
import jp.co.jalralio.kinoshita.commons.CommonMethods
import jp.co.jalralio.kinoshita.commons.showAlertDialog
import jp.co.jalralio.kinoshita.model.BillingManager
import jp.co.jalralio.kinoshita.model.IdManager
import jp.co.jalralio.kinoshita.model.RealmManager
import jp.co.jalralio.kinoshita.model.SharedPreferencesManager
import jp.co.jalralio.kinoshita.model.realm.ContentsInfoParams
import jp.co.jalralio.kinoshita.model.realm.ProfileParams

// ********************************************************************************************
// 全画面共通のActivity
// ********************************************************************************************
open class CustomActivity : FragmentActivity() {

    lateinit var realmManager: RealmManager
    lateinit var spm: SharedPreferencesManager
    lateinit var idManager: IdManager
    /**
     * This is created with the activity itself, unlike the other managers, so it exists before
     * initialize runs.
     */
    var billingManager: BillingManager = BillingManager()

    val matchParent: Int = ViewGroup.LayoutParams.MATCH_PARENT
    val wrapContent: Int = ViewGroup.LayoutParams.WRAP_CONTENT

    // initialize() で受け取った画面のプログレスバー
    private lateinit var progressBar: ProgressBar

    /**
     * setContentView の直後に呼ぶ。各マネージャーを生成し、プログレスバーを隠す
     */
    fun initialize(progressBar: ProgressBar) {
        realmManager = RealmManager(this)
        spm = SharedPreferencesManager(this)
        idManager = IdManager()
        this.progressBar = progressBar
        // The bar starts hidden. A screen that is busy from the first frame, such as the launch
        // screen, shows it again after this call.
        progressBar.visibility = View.INVISIBLE
    }

    /**
     * 画面遷移。isPop と pushAnimationType("left"/"right") は遷移アニメーションの向きだけを決める
     */
    fun presentNextActivity(activity: Activity, intent: Intent, isPop: Boolean, pushAnimationType: String) {
        activity.startActivity(intent)
        // "right": 新しい画面が右から入る。戻る(pop)場合は逆向き
        if ((pushAnimationType == "right") != isPop) {
            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        } else {
            activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
        }
    }

    /**
     * 条件が成立した場合は other を、不成立の場合は null を返す
     */
    infix fun <T> Boolean.then(other: T): T? = if (this) other else null

    /**
     * メニューが現在公開期間内か
     */
    fun checkMenuReleased(contentsInfoParams: ContentsInfoParams): Boolean {
        // When Prefix.skipReleasedCheck is set, every menu counts as released whatever its dates.
        if (Prefix.skipReleasedCheck) {
            return true
        }
        val now = Date()
        // Both bounds are exclusive: a menu is open only strictly after openedAt and strictly
        // before closedAt.
        return openedAtDate(contentsInfoParams.openedAt).before(now) && now.before(parseDate(contentsInfoParams.closedAt))
    }

    /**
     * 今日から公開日までの日数(公開済みは0以下)
     */
    fun getSubMenuOpenedAtDifferenceDays(openedAt: String): Int {
        val openedDay = Calendar.getInstance()
        openedDay.time = openedAtDate(openedAt)
        val today = Calendar.getInstance()
        for (calendar in listOf(openedDay, today)) {
            // Both calendars are pinned to noon so the difference is in whole days and the time of
            // day cannot change it; rounding absorbs a daylight-saving hour. For example, a menu
            // opening tomorrow at 08:00, checked today at 23:00, gives exactly 1.
            calendar.set(Calendar.HOUR_OF_DAY, 12)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
        }
        return Math.round((openedDay.timeInMillis - today.timeInMillis) / DateUtils.DAY_IN_MILLIS.toDouble()).toInt()
    }

    // "yyyy-MM-ddTHH:mm:ss" を読む(秒より後は無視)
    private fun parseDate(dateString: String): Date =
        SimpleDateFormat("yyyy-MM-dd kk:mm:ss", Locale.JAPAN).parse(dateString.substring(0, 19).replace("T", " "))

    // 公開年が1000番台ならインストール日からの経過日数として扱う
    private fun openedAtDate(openedAt: String): Date {
        val openedAtCalendar = Calendar.getInstance()
        openedAtCalendar.time = parseDate(openedAt)
        val openedYear = openedAtCalendar[Calendar.YEAR]
        // A stored year of 1005, for example, gives the install date plus 5 days, at the install
        // time of day. Years in the 2000 range are used as real dates.
        if (openedYear / 1000 == 1) {
            val installDateCalendar = Calendar.getInstance()
            installDateCalendar.time = SimpleDateFormat("yyyy-MM-dd kk:mm:ss", Locale.JAPAN).parse(spm.installDate)
            installDateCalendar.add(Calendar.DATE, openedYear % 1000)
            return installDateCalendar.time
        }
        return openedAtCalendar.time
    }

    /**
     * 通信エラーのアラートを表示し、OKで action を実行する
     */
    fun connectionError(activity: Activity, action: () -> Unit) {
        showAlertDialog(activity, Prefix.connectionErrorMainMessage, Prefix.connectionErrorSubMessage, "OK", action)
    }

    /**
     * メニューのプレ結果を取得して PreResultActivity (追加更新メニューは AdditionalUpdateActivity) へ遷移する
     */
    fun sendPreResult(itemcd: String, profileDatas: RealmResults<*>) {
        val contentsInfoParams = realmManager.getContentsInfo("TRE", itemcd)
        // Menus flagged hot go to AdditionalUpdateActivity. The register path also writes this
        // choice into the name of the return target.
        val nextActivity = if (contentsInfoParams.flags.contains("hot")) AdditionalUpdateActivity::class.java else PreResultActivity::class.java
        // 表示中のプログレスバーは通信中を表すので、二重に呼ばない
        if (progressBar.visibility == View.VISIBLE) {
            return
        }
        // The bar is hidden at once on success, and on failure after the dialog's OK, so each call
        // releases the lock it takes.
        progressBar.visibility = View.VISIBLE
        CommonMethods.savePreResult(realmManager, spm, "TRE", itemcd, {
            progressBar.visibility = View.INVISIBLE
            // 登録後にこのメニューへ戻れるよう、戻り先の画面名を付けて選択を保存してから登録画面へ
            val register = {
                realmManager.saveSelectedData("TRE", itemcd, "$localClassName - ${nextActivity.simpleName}", -1)
                presentNextActivity(this, Intent(this, RegisterActivity::class.java), false, "right")
            }
            // With no profile there is nothing to read, so the user is sent to register, with the
            // screen name and next activity saved as the selection.
            if (profileDatas.size == 0) {
                showAlertDialog(this, Prefix.preResultProfileNothingMainMessage, Prefix.preResultProfileNothingSubMessage, "OK", register)
            } else if (contentsInfoParams.person == "2" && !CommonMethods.isInputtedTargetProfile(profileDatas.last() as ProfileParams)) {
                // Menus with person 2 need the partner fields of the newest profile; when those
                // are missing the user is also sent to register.
                showAlertDialog(this, Prefix.preResultProfileShortageMainMessage, Prefix.preResultProfileShortageSubMessage, "OK", register)
            } else {
                realmManager.saveSelectedData("TRE", itemcd, localClassName, -1)
                presentNextActivity(this, Intent(this, nextActivity), false, "right")
            }
        }, {
            // The OK button only hides the bar, so the user can tap the menu again to retry.
            connectionError(this) {
                progressBar.visibility = View.INVISIBLE
            }
        })
    }
}
