/*
 * Callback that sets the review flag and then opens a store listing through an ACTION_VIEW market
 * URI.
 */
package jp.co.jalralio.kinoshita.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Log

internal class ReviewMarketAction(
    private val owner: MenuTitleReview
) : () -> Unit {
    override fun invoke() {
        // The flag is set before the launch, so it stays true even when startActivity throws and
        // only a debug log is written.
        owner.activity.spm.setReviewd(true)
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.fortuneapp"))
        try {
            owner.activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Log.d("ReviewMarketAction", e.toString())
        }
    }
}
