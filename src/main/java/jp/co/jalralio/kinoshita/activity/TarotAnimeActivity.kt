/*
 * Plays a two-second card reveal for one see-through reading, then fetches and stores that reading
 * and moves to the result screen. onCreate reads itemcd and the profile from the intent and starts
 * a spin and a fade-in on the card together. After a 2000 ms delay it chains savePreResult and
 * then saveResult. Both steps share one failure action that returns to TopActivity.
 */
package jp.co.jalralio.kinoshita.activity

import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import jp.co.jalralio.kinoshita.R
import jp.co.jalralio.kinoshita.commons.CommonMethods

// ********************************************************************************************
// 透視占いのカードアニメーション画面のActivity
// ********************************************************************************************
class TarotAnimeActivity : CustomActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tarot_anime)
        initialize(findViewById(R.id.progressBar))

        // 戻るボタン
        findViewById<Button>(R.id.backButton).setOnClickListener { finish() }

        // 占う項目のitemcdとプロフィールのID(空の場合は最後のプロフィール)
        val itemcd = intent.getStringExtra("tarotNum") ?: ""
        val profileNum = intent.getStringExtra("profileNum") ?: ""
        // toInt throws NumberFormatException if profileNum is not numeric; with an empty value, a
        // stored profile must exist because of the !! on getLastProfile.
        val profileId = if (profileNum == "") realmManager.getLastProfile()!!.id else profileNum.toInt()
        val contentsInfoParams = realmManager.getContentsInfo("TRE", itemcd)
        findViewById<TextView>(R.id.tarotAnimeMenuName).text = contentsInfoParams.name.replace("<br>", "\n")

        // カードを回転させながら浮かび上がらせる
        val card = findViewById<ImageView>(R.id.tarotAnimeCard)
        // 1080 degrees is three full turns over 2000 ms, the same length as the fade below and the
        // delay that follows.
        val rotationAnimator = ObjectAnimator.ofFloat(card, "rotationY", 0f, 1080f)
        rotationAnimator.duration = 2000
        rotationAnimator.start()
        val alphaAnimator = ObjectAnimator.ofFloat(card, "alpha", 0f, 1f)
        alphaAnimator.duration = 2000
        alphaAnimator.start()

        // 通信失敗時はエラー表示後トップ画面へ
        val failureAction = {
            connectionError(this) {
                presentNextActivity(this, Intent(this, TopActivity::class.java), false, "right")
                finish()
            }
        }
        // アニメーション終了後、結果を取得して結果画面へ
        CommonMethods.delayProcess(2000) {
            // The user may press back during the delay, so the requests are skipped once the
            // activity is finishing.
            if (isFinishing) return@delayProcess
            findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
            // The pre-result is saved first under "TRE" and itemcd, and only its success starts
            // the result request, so a failure in either step ends in failureAction.
            CommonMethods.savePreResult(realmManager, spm, "TRE", itemcd, {
                CommonMethods.saveResult(realmManager, contentsInfoParams, profileId, {
                    // 結果画面の戻るボタンでトップ画面へ戻る
                    realmManager.saveSelectedData("TRE", itemcd, "TopActivity", -1)
                    presentNextActivity(this, Intent(this, ResultActivity::class.java), false, "left")
                    finish()
                }, failureAction)
            }, failureAction)
        }
    }
}
