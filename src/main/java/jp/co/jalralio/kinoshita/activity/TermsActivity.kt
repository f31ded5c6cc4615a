/*
 * Shows the terms of use screen: the layout, the progress bar through initialize, one formatted
 * text and a back button that calls finish.
 */
package jp.co.jalralio.kinoshita.activity

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import jp.co.jalralio.kinoshita.Prefix
import jp.co.jalralio.kinoshita.R

// ********************************************************************************************
// 利用規約画面のActivity
// ********************************************************************************************
class TermsActivity : CustomActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_terms)
        initialize(findViewById(R.id.progressBar))

        // The terms string resource takes two format arguments, filled in order with
        // Prefix.appName and then Prefix.inquiryAddress.
        findViewById<TextView>(R.id.termsText).text = getString(R.string.info_terms_text, Prefix.appName, Prefix.inquiryAddress)

        // 戻るボタン
        findViewById<Button>(R.id.backButton).setOnClickListener { finish() }
    }
}
