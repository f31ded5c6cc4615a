/*
 * Shows the legal commerce notice screen: the layout, the progress bar through initialize, one
 * formatted text and a back button that calls finish.
 */
package jp.co.jalralio.kinoshita.activity

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import jp.co.jalralio.kinoshita.Prefix
import jp.co.jalralio.kinoshita.R

// ********************************************************************************************
// 特定商取引法に基づく表記画面のActivity
// ********************************************************************************************
class SpecifiedCommerceActivity : CustomActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_specified_commerce)
        initialize(findViewById(R.id.progressBar))

        // The string resource takes two format arguments, filled in order with Prefix.appName and
        // then Prefix.inquiryAddress.
        findViewById<TextView>(R.id.specifiedCommerceText).text = getString(R.string.info_specified_commerce_text, Prefix.appName, Prefix.inquiryAddress)

        // 戻るボタン
        findViewById<Button>(R.id.backButton).setOnClickListener { finish() }
    }
}
