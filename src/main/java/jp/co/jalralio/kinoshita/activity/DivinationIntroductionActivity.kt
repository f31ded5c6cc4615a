/*
 * Shows the three introduction texts from Prefix and a back button that finishes the activity. No
 * request runs here, so the progress bar stays hidden after initialize.
 */
package jp.co.jalralio.kinoshita.activity

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import jp.co.jalralio.kinoshita.Prefix
import jp.co.jalralio.kinoshita.R

// ********************************************************************************************
// 占術紹介画面のActivity
// ********************************************************************************************
class DivinationIntroductionActivity : CustomActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_divination_introduction)
        // This must follow setContentView, because findViewById finds the progress bar only once
        // the layout is set, and initialize both creates the managers and hides the bar.
        initialize(findViewById(R.id.progressBar))

        findViewById<TextView>(R.id.divinationIntroduction1).text = Prefix.divinationIntroduction1
        findViewById<TextView>(R.id.divinationIntroduction2).text = Prefix.divinationIntroduction2
        findViewById<TextView>(R.id.divinationIntroduction3).text = Prefix.divinationIntroduction3

        // 戻るボタン
        findViewById<Button>(R.id.backButton).setOnClickListener { finish() }
    }
}
