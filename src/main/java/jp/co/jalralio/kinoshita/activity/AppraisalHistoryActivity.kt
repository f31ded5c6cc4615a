/*
 * Lists the saved appraisal histories as menu rows, newest first, and turns a tap on a row into a
 * fresh reading for that history's profile. A tap stores the selection with the history's index,
 * then fetches the result and then the pre-result, and only after both succeed opens
 * ResultActivity. The progress bar also works as a lock that blocks repeated taps while requests
 * run.
 */
package jp.co.jalralio.kinoshita.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import jp.co.jalralio.kinoshita.Prefix
import jp.co.jalralio.kinoshita.R
import jp.co.jalralio.kinoshita.commons.CommonMethods
import jp.co.jalralio.kinoshita.make.classes.makeMenuTitle

// ********************************************************************************************
// 鑑定履歴画面のActivity
// ********************************************************************************************
class AppraisalHistoryActivity : CustomActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_appraisal_history)
        initialize(findViewById(R.id.progressBar))

        // 戻るボタン
        findViewById<Button>(R.id.backButton).setOnClickListener { finish() }

        val appraisalHistories = realmManager.getAppraisalHistories()
        // 新しい順に表示する(indexは保存順のまま、getAppraisalHistory(index)で読まれる)
        for (index in appraisalHistories.indices.reversed()) {
            val appraisalHistoryParams = appraisalHistories[index]
            val appCode = appraisalHistoryParams.appCode
            val itemcd = appraisalHistoryParams.itemcd
            val profileId = appraisalHistoryParams.profileId
            val contentsInfoParams = realmManager.getContentsInfo(appCode, itemcd)
            val menuTitle = makeMenuTitle(spm, this, idManager, contentsInfoParams, Prefix.displaySize.x, true, true, false, 0, 0) {
                val progress = findViewById<ProgressBar>(R.id.progressBar)
                // A visible bar means a request from an earlier tap is still running, so this tap
                // is dropped.
                if (progress.visibility == View.VISIBLE) return@makeMenuTitle
                progress.visibility = View.VISIBLE

                // 選択項目情報を保存(結果画面は履歴のプロフィールを読む)
                realmManager.saveSelectedData(appCode, itemcd, "AppraisalHistory", index)
                // Both requests share this action: the dialog's OK only hides the bar, which
                // leaves the user on this list to tap again.
                val failureAction = {
                    connectionError(this) {
                        progress.visibility = View.INVISIBLE
                    }
                }
                // 履歴のプロフィールで結果を取得してから結果画面へ
                CommonMethods.saveResult(realmManager, contentsInfoParams, profileId, {
                    // This runs only after saveResult succeeds, so ResultActivity opens only once
                    // both stores are done.
                    CommonMethods.savePreResult(realmManager, spm, appCode, itemcd, {
                        progress.visibility = View.INVISIBLE
                        presentNextActivity(this, Intent(this, ResultActivity::class.java), false, "right")
                    }, failureAction)
                }, failureAction)
            }
            // Rows are appended in loop order, so the reversed index order is the order on screen.
            findViewById<LinearLayout>(R.id.appraisalHistoryList).addView(menuTitle)
        }
    }
}
