/*
 * Attaches the click handler for the see-through tarot image on the top screen. invoke only
 * registers the listener, and calling it again replaces the listener. Each tap checks the
 * selected-menu button. The default prompt raises an alert, and a two-person menu without a
 * partner name routes to registration. Otherwise, while the shared flag is false, a light fades in
 * and the tarot animation screen opens with the chosen item code and the latest profile id.
 */
package jp.co.jalralio.kinoshita.activity

import android.content.Intent
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.Button
import android.widget.ImageView
import io.realm.RealmResults
import jp.co.jalralio.kinoshita.Prefix
import jp.co.jalralio.kinoshita.R
import jp.co.jalralio.kinoshita.commons.CommonMethods
import jp.co.jalralio.kinoshita.commons.showAlertDialog
import jp.co.jalralio.kinoshita.model.realm.ProfileParams
import kotlin.jvm.internal.Ref

/**
 * isSeeThroughTouched is a mutable box, so whoever holds the same BooleanRef sees the flag this
 * listener sets.
 */
internal class SeeThroughSetup(
    val activity: TopActivity,
    private val isSeeThroughTouched: Ref.BooleanRef,
    val profileDatas: RealmResults<ProfileParams>
) : () -> Unit {
    override fun invoke() {
        val callback = View.OnClickListener {
            // A match with the default prompt text means no menu is chosen yet. Only an alert with
            // an empty OK action appears, and the flag is left unchanged.
            if (activity.findViewById<Button>(R.id.seeThroughSelectedMenu).text == "占う項目を選択してください▼") {
                activity.showAlertDialog("占う項目を選択してください。", "", "OK") {}
            } else {
                // The button's tag must be an integer string that indexes
                // Prefix.seeThroughRecommendItemcd, because toInt throws on anything else. The
                // item code selects the TRE contents entry whose person value drives the branch
                // below.
                val targetContentsInfoParams = activity.realmManager.getContentsInfo(
                    "TRE", Prefix.seeThroughRecommendItemcd[activity.findViewById<Button>(R.id.seeThroughSelectedMenu).tag.toString().toInt()]
                )
                val profileParams = activity.realmManager.getLastProfile()
                // Two-person menus need a partner name, so a missing profile or an empty
                // targetFullName sends the user to registration instead of starting.
                if (targetContentsInfoParams.person == "2" && (profileParams == null || profileParams.targetFullName == "")) {
                    activity.showAlertDialog("プロフィール情報が不足しています。", "このメニューは二人用メニューです。自分と相手のプロフィールを入力してください。「OK」を押すとプロフィール登録画面へ移動します。", "OK") {
                        activity.presentNextActivity(
                            activity,
                            Intent(activity, RegisterActivity::class.java),
                            false,
                            "right"
                        )
                    }
                } else {
                    // Only a pass with the flag still false animates and navigates. Later taps
                    // just set the flag again.
                    if (!isSeeThroughTouched.element) {
                        val animation = AlphaAnimation(0.0f, 1.0f)
                        animation.duration = 500
                        animation.fillAfter = true
                        activity.findViewById<ImageView>(R.id.topSeeThroughLight).startAnimation(animation)
                        // The light fades in over 500 ms and stays visible through fillAfter. The
                        // block passed with 700 does the navigation.
                        CommonMethods.delayProcess(700) {
                            val intent = Intent(activity, TarotAnimeActivity::class.java)
                            // The tag is read again when this block runs, so the menu selected at
                            // that moment becomes tarotNum.
                            intent.putExtra("tarotNum", Prefix.seeThroughRecommendItemcd[activity.findViewById<Button>(R.id.seeThroughSelectedMenu).tag.toString().toInt()])
                            // With no saved profiles an empty string is passed instead of the
                            // last profile's id.
                            intent.putExtra("profileNum", if (profileDatas.isEmpty()) "" else profileDatas.last()!!.id.toString())
                            // timer停止
                            if (activity.SPTimerService.isServiceRunning) {
                                activity.timerStop()
                            }
                            activity.presentNextActivity(activity, intent, false, "left")
                        }
                    }
                }
                // This is set after either branch, including the registration redirect. While it
                // stays true, no later tap replays the light or starts another launch.
                isSeeThroughTouched.element = true
            }
        }
        activity.findViewById<ImageView>(R.id.topSeeThroughTarot).setOnClickListener(callback)
    }
}
