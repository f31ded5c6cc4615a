/*
 * Makes a tap on the sixth tarot card validate the chosen menu and, on the first accepted tap,
 * play a staged spread-and-light sequence before handing the result to the activity. invoke only
 * attaches the listener; all other views are looked up when a tap happens. The validation matches
 * the see-through flow. The stages chain through nested CommonMethods.delayProcess calls and end
 * in activity.sendResult, and a shared Ref.BooleanRef lets the sequence run once.
 */
package jp.co.jalralio.kinoshita.activity

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.animation.ObjectAnimator
import android.content.Intent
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
 * isTarotTouched is a mutable box, so the holder of the same BooleanRef sees the flag set here.
 * profileDatas is passed through unchanged to sendResult.
 */
internal class TarotSetup(
    private val activity: TopActivity,
    private val isTarotTouched: Ref.BooleanRef,
    private val profileDatas: RealmResults<ProfileParams>
) : () -> Unit {
    override fun invoke() {
        val callback = View.OnClickListener {
            // Matching the default prompt text means no menu is chosen yet. OK runs TarotNoOp, and
            // the flag stays false so a later valid tap can still animate.
            if (activity.findViewById<Button>(R.id.topTarotSelectedMenu).text == "占う項目を選択してください▼") {
                activity.showAlertDialog("占う項目を選択してください。", "", "OK", TarotNoOp)
            } else {
                // The tag must be an integer string that indexes Prefix.tarotRecommendItemcds,
                // because toInt throws otherwise. The item code picks the TRE entry whose person
                // value decides the branch.
                val targetContentsInfoParams = activity.realmManager.getContentsInfo(
                    "TRE",
                    Prefix.tarotRecommendItemcds[activity.findViewById<Button>(R.id.topTarotSelectedMenu).tag.toString().toInt()]
                )
                val profileParams = activity.realmManager.getLastProfile()
                // A two-person menu with no profile or no partner name redirects to profile
                // registration rather than playing the spread.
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
                    // TranslateAnimation takes x-from, x-to, y-from, y-to values, each as a
                    // fraction of the parent's size here. The first card therefore ends 28% of the
                    // parent height above its start.
                    if (!isTarotTouched.element) {
                        // Spread the six cards out, relative to the parent layout
                        var translateAnimation = TranslateAnimation(
                            Animation.RELATIVE_TO_PARENT, 0f,
                            Animation.RELATIVE_TO_PARENT, 0f,
                            Animation.RELATIVE_TO_PARENT, 0f,
                            Animation.RELATIVE_TO_PARENT, -0.28f
                        )
                        // fillAfter holds each card at its end offset after the 600 ms run. As a
                        // view animation it moves only the drawing, not the layout position or the
                        // touch area.
                        translateAnimation.duration = 600
                        translateAnimation.fillAfter = true
                        activity.findViewById<ImageView>(R.id.topTarot1).startAnimation(translateAnimation)
                        // The variable is reused, but each started animation keeps its own
                        // instance. Card two ends 25% of the parent width to the left and 15% of
                        // its height up, and card three mirrors it to the right.
                        translateAnimation = TranslateAnimation(
                            Animation.RELATIVE_TO_PARENT, 0f,
                            Animation.RELATIVE_TO_PARENT, -0.25f,
                            Animation.RELATIVE_TO_PARENT, 0f,
                            Animation.RELATIVE_TO_PARENT, -0.15f
                        )
                        translateAnimation.duration = 600
                        translateAnimation.fillAfter = true
                        activity.findViewById<ImageView>(R.id.topTarot2).startAnimation(translateAnimation)
                        translateAnimation = TranslateAnimation(
                            Animation.RELATIVE_TO_PARENT, 0f,
                            Animation.RELATIVE_TO_PARENT, 0.25f,
                            Animation.RELATIVE_TO_PARENT, 0f,
                            Animation.RELATIVE_TO_PARENT, -0.15f
                        )
                        translateAnimation.duration = 600
                        translateAnimation.fillAfter = true
                        activity.findViewById<ImageView>(R.id.topTarot3).startAnimation(translateAnimation)
                        // Cards four and five take the lower diagonals, 25% left or right and 15%
                        // down.
                        translateAnimation = TranslateAnimation(
                            Animation.RELATIVE_TO_PARENT, 0f,
                            Animation.RELATIVE_TO_PARENT, -0.25f,
                            Animation.RELATIVE_TO_PARENT, 0f,
                            Animation.RELATIVE_TO_PARENT, 0.15f
                        )
                        translateAnimation.duration = 600
                        translateAnimation.fillAfter = true
                        activity.findViewById<ImageView>(R.id.topTarot4).startAnimation(translateAnimation)
                        translateAnimation = TranslateAnimation(
                            Animation.RELATIVE_TO_PARENT, 0f,
                            Animation.RELATIVE_TO_PARENT, 0.25f,
                            Animation.RELATIVE_TO_PARENT, 0f,
                            Animation.RELATIVE_TO_PARENT, 0.15f
                        )
                        translateAnimation.duration = 600
                        translateAnimation.fillAfter = true
                        activity.findViewById<ImageView>(R.id.topTarot5).startAnimation(translateAnimation)
                        // Card six, which carries the listener, moves 28% down, mirroring card
                        // one.
                        translateAnimation = TranslateAnimation(
                            Animation.RELATIVE_TO_PARENT, 0f,
                            Animation.RELATIVE_TO_PARENT, 0f,
                            Animation.RELATIVE_TO_PARENT, 0f,
                            Animation.RELATIVE_TO_PARENT, 0.28f
                        )
                        translateAnimation.duration = 600
                        translateAnimation.fillAfter = true
                        activity.findViewById<ImageView>(R.id.topTarot6).startAnimation(translateAnimation)
                        // The delays nest, so each one counts from when its enclosing block runs.
                        // At 900 topTarot11 starts fading in, 1000 later the light grows, and 2000
                        // after that sendResult fires, 3900 in all.
                        CommonMethods.delayProcess(900) {
                            val animatorAlpha = AlphaAnimation(0.0f, 1.0f)
                            animatorAlpha.duration = 1000
                            animatorAlpha.fillAfter = true
                            activity.findViewById<ImageView>(R.id.topTarot11).startAnimation(animatorAlpha)
                            CommonMethods.delayProcess(1000) {
                                // ObjectAnimator changes the real alpha property, so the light
                                // stays fully opaque after the 2000 ms fade from 0.
                                val animatorBg2 = ObjectAnimator.ofFloat(
                                    activity.findViewById<ImageView>(R.id.topTarotAnimationLight),
                                    "alpha",
                                    0f, 1f
                                )
                                animatorBg2.duration = 2000
                                animatorBg2.start()
                                // Given one value, ofFloat animates scaleX from its current value
                                // to 1300. The scaleY animator below has the same duration, so
                                // both axes grow together.
                                val animatorLightX2 = ObjectAnimator.ofFloat(
                                    activity.findViewById<ImageView>(R.id.topTarotAnimationLight),
                                    "scaleX",
                                    1300f
                                )
                                animatorLightX2.duration = 2000
                                animatorLightX2.start()
                                val animatorLightX3 = ObjectAnimator.ofFloat(
                                    activity.findViewById<ImageView>(R.id.topTarotAnimationLight),
                                    "scaleY",
                                    1300f
                                )
                                animatorLightX3.duration = 2000
                                animatorLightX3.start()
                                CommonMethods.delayProcess(2000) {
                                    // The tag is read again here, so the menu selected when this
                                    // block runs is sent, together with profileDatas and the label
                                    // "TopActivity".
                                    activity.sendResult(
                                        Prefix.tarotRecommendItemcds[activity.findViewById<Button>(R.id.topTarotSelectedMenu).tag.toString().toInt()],
                                        profileDatas,
                                        "TopActivity"
                                    )
                                }
                            }
                        }
                    }
                }
                // This is set after either branch, including the redirect. While it stays true,
                // taps reach only the checks above and skip the animation.
                isTarotTouched.element = true
            }
        }
        // Only topTarot6 gets this listener; no listener is attached to the other cards here.
        activity.findViewById<ImageView>(R.id.topTarot6).setOnClickListener(callback)
    }
}
