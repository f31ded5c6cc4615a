/*
 * Wraps AlertDialog.Builder for one-button and two-button alerts. Both call setCancelable(false),
 * so back or a tap outside can't dismiss them and the user must press a button. The Context
 * extension only forwards to the one-button form. Its JvmName is needed because, on the JVM, its
 * receiver becomes a first Context parameter, which would give it the same signature as that form.
 */
package jp.co.jalralio.kinoshita.commons

import android.app.AlertDialog
import android.content.Context

/**
 * ボタン1つのアラートを表示し、ボタンで action を実行する
 */
fun showAlertDialog(context: Context, title: String, message: String, positiveText: String, action: () -> Unit) {
    AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(positiveText) { _, _ -> action() }
        .setCancelable(false)
        .show()
}

/**
 * ボタン2つのアラートを表示し、押されたボタンの処理を実行する
 */
fun showAlertDialog(
    context: Context, title: String, message: String, positiveText: String, negativeText: String,
    positiveAction: () -> Unit, negativeAction: () -> Unit
) {
    AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(positiveText) { _, _ -> positiveAction() }
        .setNegativeButton(negativeText) { _, _ -> negativeAction() }
        .setCancelable(false)
        .show()
}

/**
 * showAlertDialog(this, …) の拡張関数形
 */
@JvmName("showAlertDialogOn")
fun Context.showAlertDialog(title: String, message: String, positiveText: String, action: () -> Unit) {
    showAlertDialog(this, title, message, positiveText, action)
}
