/*
 * Callable that hides the soft keyboard for RegisterActivity, using the window token of whichever
 * view currently holds focus.
 */
package jp.co.jalralio.kinoshita.activity

import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * キーボードを非表示にする動作
 */
class HideInputWindow(val activity: RegisterActivity) : () -> Unit {
    override fun invoke() {
        val focusView = activity.currentFocus
        focusView?.let {
            //フォーカスが当たっているViewがある場合のみキーボードを非表示にする
            val inputMethodManager: InputMethodManager =
                activity.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The focused view's window token tells the input method manager which window's
            // keyboard to close.
            inputMethodManager.hideSoftInputFromWindow(it.windowToken, InputMethodManager.RESULT_UNCHANGED_SHOWN)
        }
    }
}
