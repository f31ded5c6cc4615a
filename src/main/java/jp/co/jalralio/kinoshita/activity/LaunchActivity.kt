/*
 * Startup screen that records the install date and launch count and stores the display size before
 * loading remote data. load chains three requests strictly one after another, each started only by
 * the previous success. Every failure shows the error dialog, whose OK restarts the chain from its
 * first request.
 */
package jp.co.jalralio.kinoshita.activity

import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import jp.co.jalralio.kinoshita.Prefix
import jp.co.jalralio.kinoshita.R
import jp.co.jalralio.kinoshita.commons.CommonMethods

// ********************************************************************************************
// 起動画面のActivity
// メニュー一覧(TRE・TRN)とアプリの管理データを取得し、プロフィールがなければ登録画面、
// あれば今日の運勢を更新してトップ画面へ進む
// ********************************************************************************************
class LaunchActivity : CustomActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_launch)

        initialize(findViewById(R.id.progressBar))
        // initialize hides the bar, so it is shown again here to cover the whole loading chain.
        findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE

        // 初回起動日と起動回数
        if (spm.installDate == "") {
            spm.installDate = SimpleDateFormat("yyyy-MM-dd kk:mm:ss", Locale.JAPAN).format(Date())
        }
        spm.activationCount = spm.activationCount + 1

        // 画面サイズ(px)
        Prefix.displaySize = Point(resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels)

        load()
    }

    private fun load() {
        // The same failure is passed to next, so an error in the daily-fortune refresh also
        // restarts the whole load.
        val failure = { connectionError(this) { load() } }
        CommonMethods.loadContentsInfo(realmManager, spm, Prefix.appCode, {
            CommonMethods.loadContentsInfo(realmManager, spm, Prefix.onayamiAppCode, {
                CommonMethods.loadAppManagerData(spm, { next(failure) }, failure)
            }, failure)
        }, failure)
    }

    private fun next(failure: () -> Unit) {
        val profileParams = realmManager.getLastProfile()
        if (profileParams == null) {
            // An empty itemcd with index -1 records a selection with no menu before registration.
            realmManager.saveSelectedData(Prefix.appCode, "", "", -1)
            presentNextActivity(this, Intent(this, RegisterActivity::class.java), false, "right")
            // The activity finishes after starting the next screen, so back does not return to the
            // launch screen.
            finish()
        } else {
            // 今日の運勢を更新
            CommonMethods.saveResult(realmManager, realmManager.getContentsInfo(Prefix.appCode, Prefix.dailyFortuneItemcd), profileParams.id, {
                presentNextActivity(this, Intent(this, TopActivity::class.java), false, "right")
                finish()
            }, failure)
        }
    }
}
