/*
 * Callable that writes a given birthday string into the birthday TextView of RegisterActivity.
 */
package jp.co.jalralio.kinoshita.activity

import android.widget.TextView
import jp.co.jalralio.kinoshita.R

class BirthdayTextSetter(val activity: RegisterActivity) : (String) -> Unit {
    override fun invoke(birthday: String) {
        activity.findViewById<TextView>(R.id.birthday).text = birthday
    }
}
