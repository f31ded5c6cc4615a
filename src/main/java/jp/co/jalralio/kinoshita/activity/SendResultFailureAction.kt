/*
 * Failure callback for the result request: calls the activity's connectionError with a block that
 * hides the progress bar.
 */
package jp.co.jalralio.kinoshita.activity

import android.view.View
import android.widget.ProgressBar
import jp.co.jalralio.kinoshita.R

class SendResultFailureAction(private val activity: TopActivity) : () -> Unit {
    override fun invoke() {
        activity.connectionError(activity) {
            activity.findViewById<ProgressBar>(R.id.progressBar).visibility = View.INVISIBLE
        }
    }
}
