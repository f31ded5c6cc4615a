/*
 * Callable that writes a given birthday string into the target birthday TextView of
 * RegisterActivity.
 */
package jp.co.jalralio.kinoshita.activity

import android.widget.TextView
import jp.co.jalralio.kinoshita.R

class TargetBirthdayTextSetter(val activity: RegisterActivity) : (String) -> Unit {
    override fun invoke(birthday: String) {
        activity.findViewById<TextView>(R.id.targetBirthday).text = birthday
    }
}
