/*
 * Date picker dialog of the registration screen. It starts from the "year", "month" (1-12) and "day"
 * arguments; on OK it keeps the chosen date in year, month (1-12) and day and calls
 * onPositiveListener.
 */
package jp.co.jalralio.kinoshita.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.widget.DatePicker

class MyDatePicker : DialogFragment() {
    var year = 0
    var month = 0
    var day = 0
    var onPositiveListener: DialogInterface.OnClickListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = arguments ?: Bundle()
        val datePicker = DatePicker(requireActivity())
        //初期値を設定（月は1〜12で受け取る）
        datePicker.init(args.getInt("year"), args.getInt("month") - 1, args.getInt("day"), null)
        return AlertDialog.Builder(requireActivity())
            .setView(datePicker)
            .setPositiveButton("OK") { dialog, which ->
                year = datePicker.year
                month = datePicker.month + 1
                day = datePicker.dayOfMonth
                onPositiveListener?.onClick(dialog, which)
            }
            .setNegativeButton("キャンセル", null)
            .create()
    }
}
