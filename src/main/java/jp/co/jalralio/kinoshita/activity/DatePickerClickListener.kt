/*
 * Opens a date picker dialog seeded with the activity's birth date after hiding the keyboard. On
 * OK it stores the chosen date in the activity as padded strings and shows it through the birthday
 * setter.
 */
package jp.co.jalralio.kinoshita.activity

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import jp.co.jalralio.kinoshita.dialogs.MyDatePicker

/**
 * 日付選択ダイヤログ表示
 */
class DatePickerClickListener(val activity: RegisterActivity,
                              val hideInputWindow: HideInputWindow,
                              val setBirthday: BirthdayTextSetter
) : View.OnClickListener {
    override fun onClick(view: View?) {
        //キーボード非表示
        hideInputWindow()
        val myDatePicker = MyDatePicker()
        val bundle = Bundle()
        //初期値を設定
        bundle.putInt("year", activity.pYear.toInt())
        bundle.putInt("month", activity.pMonth.toInt())
        bundle.putInt("day", activity.pDay.toInt())
        myDatePicker.arguments = bundle
        myDatePicker.onPositiveListener = DialogInterface.OnClickListener { _, _ ->
            //年は4桁、月・日は2桁のゼロ埋めで値をセット
            activity.pYear = String.format("%04d", myDatePicker.year)
            activity.pMonth = String.format("%02d", myDatePicker.month)
            activity.pDay = String.format("%02d", myDatePicker.day)
            // For year 1990, month 5 and day 3 the label becomes 1990年05月03日.
            setBirthday(activity.pYear + "年" + activity.pMonth + "月" + activity.pDay + "日")
        }
        myDatePicker.show(activity.supportFragmentManager, "")
    }
}
