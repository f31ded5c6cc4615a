/*
 * Offers the monthly membership. Its button buys Prefix.monthlyContractPurchaseId as a
 * subscription through billingManager; a completed purchase stores the contract date that
 * CommonMethods.isMonthlyContracted reads and closes the screen. The back button closes it.
 */
package jp.co.jalralio.kinoshita.activity

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ProgressBar

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import jp.co.jalralio.kinoshita.Prefix
import jp.co.jalralio.kinoshita.R

class InductionActivity : CustomActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_induction)

        val progressBar = findViewById<ProgressBar>(R.id.progressBar)
        initialize(progressBar)

        billingManager.initialize(this, {
            // 契約日を保存
            spm.contractDate = SimpleDateFormat("yyyy-MM-dd kk:mm:ss", Locale.JAPAN).format(Date())
            progressBar.visibility = View.INVISIBLE
            finish()
        }, {
            progressBar.visibility = View.INVISIBLE
        })

        findViewById<Button>(R.id.contractButton).setOnClickListener {
            if (progressBar.visibility != View.VISIBLE) {
                progressBar.visibility = View.VISIBLE
                billingManager.startPurchase(this, Prefix.monthlyContractPurchaseId, true)
            }
        }
        findViewById<Button>(R.id.backButton).setOnClickListener { finish() }
    }
}
