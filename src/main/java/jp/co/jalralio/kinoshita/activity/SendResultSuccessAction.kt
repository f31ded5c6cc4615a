/*
 * Passes the contents info of itemcd under "TRE" and the id of the last entry in profileDatas to
 * CommonMethods.saveResult. The success block hides the progress bar, stores the selection with
 * beforeViewName and opens ResultActivity. Failure goes to SendResultFailureAction.
 */
package jp.co.jalralio.kinoshita.activity

import android.content.Intent
import android.view.View
import android.widget.ProgressBar
import io.realm.RealmResults
import jp.co.jalralio.kinoshita.R
import jp.co.jalralio.kinoshita.commons.CommonMethods
import jp.co.jalralio.kinoshita.model.realm.ProfileParams

/**
 * Runs after the pre-result is saved: fetches the reading for the newest profile, then opens the
 * result screen for it.
 */
class SendResultSuccessAction(
    private val activity: TopActivity,
    private val itemcd: String,
    private val profileDatas: RealmResults<ProfileParams>,
    private val beforeViewName: String
) : () -> Unit {
    override fun invoke() {
        // last() throws on an empty profileDatas, so the caller must supply at least one profile.
        CommonMethods.saveResult(activity.realmManager, activity.realmManager.getContentsInfo("TRE", itemcd), profileDatas.last().id, {
            activity.findViewById<ProgressBar>(R.id.progressBar).visibility = View.INVISIBLE
            activity.realmManager.saveSelectedData("TRE", itemcd, beforeViewName, -1)
            activity.presentNextActivity(activity, Intent(activity, ResultActivity::class.java), false, "right")
        }, SendResultFailureAction(activity))
    }
}
