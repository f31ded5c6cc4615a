/*
 * On every click, passes Prefix.basicFortuneItemcd1 to the shared TouchFreeBasicFortuneButton
 * action.
 */
package jp.co.jalralio.kinoshita.activity

import android.view.View
import jp.co.jalralio.kinoshita.Prefix

class FreeBasicFortuneButton1ClickListener(private val touchFreeBasicFortuneButton: TouchFreeBasicFortuneButton) : View.OnClickListener {
    override fun onClick(view: View) {
        touchFreeBasicFortuneButton.invoke(Prefix.basicFortuneItemcd1)
    }
}
