/*
 * Shows a questions screen. Its underlined unsubscribe text opens an external help page with an
 * ACTION_VIEW intent, and its back button closes the screen with finish.
 */
package jp.co.jalralio.kinoshita.activity

import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import jp.co.jalralio.kinoshita.R

class QuestionsActivity : CustomActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_questions)
        initialize(findViewById(R.id.progressBar))

        findViewById<TextView>(R.id.unsubscribeButton).setOnClickListener {
            val uri = Uri.parse("https://support.google.com/googleplay/answer/7018481?co=GENIE.Platform%3DAndroid&hl=ja")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        }
        val unsubscribeButton = findViewById<TextView>(R.id.unsubscribeButton)
        // The underline is added to the view's other paint flags, such as anti-aliasing.
        unsubscribeButton.paintFlags = unsubscribeButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        findViewById<Button>(R.id.backButton).setOnClickListener { finish() }
    }
}
