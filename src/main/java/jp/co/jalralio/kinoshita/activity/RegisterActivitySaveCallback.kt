/*
 * Success step of a registration that goes on to the top screen: once the daily reading is stored,
 * it fetches the basic reading (result, then pre-result) that the first top screen shows and opens
 * TopActivity. A failure shows the connection error.
 */
package jp.co.jalralio.kinoshita.activity

import android.content.Intent
import android.view.View
import android.widget.ProgressBar
import io.realm.RealmResults
import jp.co.jalralio.kinoshita.Prefix
import jp.co.jalralio.kinoshita.R
import jp.co.jalralio.kinoshita.commons.CommonMethods
import jp.co.jalralio.kinoshita.model.realm.ProfileParams

class RegisterActivitySaveCallback(val activity: RegisterActivity,
                                   val profileList: RealmResults<ProfileParams>
) : () -> Unit {
    override fun invoke() {
        val failure: () -> Unit = { activity.connectionError(activity, ActivityConnectionErrorCallback(activity)) }
        //基本鑑定の結果・プレ結果を取得してトップ画面へ
        CommonMethods.saveResult(activity.realmManager,
            activity.realmManager.getContentsInfo(Prefix.appCode, Prefix.basicFortuneItemcd1),
            profileList.last().id,
            {
                CommonMethods.savePreResult(activity.realmManager, activity.spm, Prefix.appCode, Prefix.basicFortuneItemcd1, {
                    activity.findViewById<ProgressBar>(R.id.progressBar).visibility = View.INVISIBLE
                    activity.presentNextActivity(activity, Intent(activity, TopActivity::class.java), false, "right")
                }, failure)
            },
            failure)
    }
}
