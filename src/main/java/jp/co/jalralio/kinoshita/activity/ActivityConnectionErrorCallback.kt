/*
 * Runs after the connection error of the registration's result requests: hides the progress bar so
 * the register button works again.
 */
package jp.co.jalralio.kinoshita.activity

import android.view.View
import android.widget.ProgressBar
import jp.co.jalralio.kinoshita.R

class ActivityConnectionErrorCallback(val activity: RegisterActivity) : () -> Unit {
    override fun invoke() {
        activity.findViewById<ProgressBar>(R.id.progressBar).visibility = View.INVISIBLE
    }
}
