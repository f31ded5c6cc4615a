/*
 * Click listener that runs touchProcess on every click and ignores the view.
 */
package jp.co.jalralio.kinoshita.activity

import android.view.View

class ShowNextButtonClickListener(private val touchProcess: () -> Unit) : View.OnClickListener {
    override fun onClick(view: View) {
        touchProcess.invoke()
    }
}
