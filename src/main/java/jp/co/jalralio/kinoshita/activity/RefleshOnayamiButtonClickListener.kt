/*
 * A click listener that reruns the shared RefleshOnayamiButtons action, so each tap redraws the
 * recommended menus.
 */
package jp.co.jalralio.kinoshita.activity

import android.view.View

class RefleshOnayamiButtonClickListener(private val refleshOnayamiButtons: RefleshOnayamiButtons) : View.OnClickListener {
    override fun onClick(view: View) {
        refleshOnayamiButtons.invoke()
    }
}
