/*
 * Callable that writes a given birth time string into the birthtime TextView of RegisterActivity.
 */
package jp.co.jalralio.kinoshita.activity

import android.widget.TextView
import jp.co.jalralio.kinoshita.R

class BirthtimeTextSetter(val activity: RegisterActivity) : (String) -> Unit {
    override fun invoke(birthtime: String) {
        activity.findViewById<TextView>(R.id.birthtime).text = birthtime
    }
}
