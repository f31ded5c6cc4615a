/*
 * Shows the two fortune-teller texts from Prefix and a back button that finishes the activity. No
 * request runs here, so the progress bar stays hidden after initialize.
 */
package jp.co.jalralio.kinoshita.activity

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import jp.co.jalralio.kinoshita.Prefix
import jp.co.jalralio.kinoshita.R

// ********************************************************************************************
// 占い師紹介画面のActivity
// ********************************************************************************************
class FortuneTellerActivity : CustomActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fortune_teller)
        initialize(findViewById(R.id.progressBar))

        // Both texts are set only in onCreate, so a change to Prefix shows on the next creation.
        findViewById<TextView>(R.id.fortuneTellerText1).text = Prefix.fortuneTellerText1
        findViewById<TextView>(R.id.fortuneTellerText2).text = Prefix.fortuneTellerText2

        // 戻るボタン
        findViewById<Button>(R.id.backButton).setOnClickListener { finish() }
    }
}
