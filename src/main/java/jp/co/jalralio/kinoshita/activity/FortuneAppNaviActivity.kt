/*
 * Shows the recommended-app page by loading Prefix.fortuneAppNaviUrl into a WebView, with a back
 * button that finishes the activity.
 */
package jp.co.jalralio.kinoshita.activity

import android.os.Bundle
import android.webkit.WebView
import android.widget.Button
import jp.co.jalralio.kinoshita.Prefix
import jp.co.jalralio.kinoshita.R

// ********************************************************************************************
// おすすめアプリ画面のActivity
// ********************************************************************************************
class FortuneAppNaviActivity : CustomActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fortune_app_navi)
        initialize(findViewById(R.id.progressBar))

        // The page loads only in onCreate, so it is fetched again each time the screen is created.
        findViewById<WebView>(R.id.fortuneAppNaviWebView).loadUrl(Prefix.fortuneAppNaviUrl)

        // 戻るボタン
        findViewById<Button>(R.id.backButton).setOnClickListener { finish() }
    }
}
