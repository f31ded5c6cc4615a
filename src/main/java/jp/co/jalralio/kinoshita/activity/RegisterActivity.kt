/*
 * Profile registration screen. It fills the form from the last saved profile when there is one,
 * wires the date and time pickers and the register button (RegisterActivityOnClickListener), and
 * holds the zero-padded date/time strings and the form checks that the listener uses.
 */
package jp.co.jalralio.kinoshita.activity

import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import jp.co.jalralio.kinoshita.Prefix
import jp.co.jalralio.kinoshita.R
import jp.co.jalralio.kinoshita.dialogs.MyDatePicker
import jp.co.jalralio.kinoshita.model.realm.ProfileParams

/**
 * The p fields hold the user's date and time and the t fields hold the partner's. The pickers and
 * setProfile write them, and they must stay in the padded lengths noted below.
 */
class RegisterActivity : CustomActivity() {

    // 生年月日・出生時刻（年は4桁、他は2桁のゼロ埋め。時刻が不明の場合は空）
    var pYear = "1990"
    var pMonth = "01"
    var pDay = "01"
    var pHour = ""
    var pMin = ""
    var tYear = "1990"
    var tMonth = "01"
    var tDay = "01"
    /**
     * A non-empty tHour alone counts as partner input in isInputedTargetProfile.
     */
    var tHour = ""
    var tMin = ""

    // 必須項目（自分・相手の順で対応）とその名称
    private val requiredIds = listOf(R.id.fullName, R.id.fullNameKana, R.id.lastName, R.id.firstName,
        R.id.lastNameKana, R.id.firstNameKana, R.id.birthday)
    /**
     * This list has the same order as requiredIds, so one index into requiredNames names the field
     * in both lists; the last entry is the birthday TextView.
     */
    private val targetRequiredIds = listOf(R.id.targetFullName, R.id.targetFullNameKana, R.id.targetLastName,
        R.id.targetFirstName, R.id.targetLastNameKana, R.id.targetFirstNameKana, R.id.targetBirthday)
    private val requiredNames = listOf("お名前", "お名前（カナ）", "姓", "名", "姓（カナ）", "名（カナ）", "生年月日")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register)
        initialize(findViewById(R.id.progressBar))

        // The user and partner spinners share the same Prefix lists, so a stored index or blood
        // value maps to the same position in either.
        for ((id, list) in listOf(R.id.fromPref to Prefix.fromPrefList, R.id.targetFromPref to Prefix.fromPrefList,
            R.id.blood to Prefix.bloodList, R.id.targetBlood to Prefix.bloodList)) {
            findViewById<RegisterSpinner>(id).adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, list)
        }
        //前回のプロフィールがあれば入力済みにする
        realmManager.getLastProfile()?.let { setProfile(it) }

        // The user's birthday goes through DatePickerClickListener, while the partner's uses
        // showTargetDatePicker, which follows the same steps.
        findViewById<TextView>(R.id.birthday).setOnClickListener(DatePickerClickListener(this, HideInputWindow(this), BirthdayTextSetter(this)))
        findViewById<TextView>(R.id.targetBirthday).setOnClickListener { showTargetDatePicker() }
        findViewById<TextView>(R.id.birthtime).setOnClickListener {
            // pHour and pMin are read when the field is tapped, so the dialog opens on the last
            // chosen time.
            showTimePicker(pHour, pMin, BirthtimeTextSetter(this)) { hour, min -> pHour = hour; pMin = min }
        }
        findViewById<TextView>(R.id.targetBirthtime).setOnClickListener {
            showTimePicker(tHour, tMin, TargetBirthtimeTextSetter(this)) { hour, min -> tHour = hour; tMin = min }
        }
        findViewById<Button>(R.id.registerButton).setOnClickListener(RegisterActivityOnClickListener(this))
        findViewById<Button>(R.id.backButton).setOnClickListener { finish() }
    }

    /**
     * 入力チェック。問題なければ "success"、あれば表示するメッセージを返す
     */
    fun validateProfile(): String {
        // Fields are checked in list order and only the first empty one is reported. For example,
        // an empty fullNameKana together with an empty birthday gives お名前（カナ）を入力してください.
        val index = requiredIds.indexOfFirst { findViewById<TextView>(it).text.isEmpty() }
        if (index >= 0) {
            return requiredNames[index] + "を入力してください"
        }
        //相手の項目を一つでも入力した場合は相手の必須項目もすべて必要
        if (isInputedTargetProfile()) {
            // This check runs only when some partner field or the partner time is filled; the same
            // index picks the name, which is prefixed with お相手の.
            val targetIndex = targetRequiredIds.indexOfFirst { findViewById<TextView>(it).text.isEmpty() }
            if (targetIndex >= 0) {
                return "お相手の" + requiredNames[targetIndex] + "を入力してください"
            }
        }
        return "success"
    }

    /**
     * 相手のプロフィールが入力されているか
     */
    fun isInputedTargetProfile(): Boolean =
        targetRequiredIds.any { findViewById<TextView>(it).text.isNotEmpty() } || tHour != ""

    /**
     * Expects the birthday as 8 digits yyyyMMdd and the birth time as 4 digits HHmm, and cuts them
     * at fixed offsets into the padded fields.
     */
    private fun setProfile(profile: ProfileParams) {
        // dropLast(1) removes the birthday TextView, which leaves six EditTexts paired in order
        // with the six name strings.
        for ((id, text) in requiredIds.dropLast(1).zip(listOf(profile.fullName, profile.fullNameKana, profile.lastName, profile.firstName, profile.lastNameKana, profile.firstNameKana))) {
            findViewById<EditText>(id).setText(text)
        }
        pYear = profile.birthday.substring(0, 4)
        pMonth = profile.birthday.substring(4, 6)
        pDay = profile.birthday.substring(6, 8)
        BirthdayTextSetter(this)(pYear + "年" + pMonth + "月" + pDay + "日")
        // A time marked unknown, or one not exactly 4 characters long, leaves pHour and pMin empty
        // and the time text untouched.
        if (!profile.birthtimeUnknown && profile.birthtime.length == 4) {
            pHour = profile.birthtime.substring(0, 2)
            pMin = profile.birthtime.substring(2, 4)
            BirthtimeTextSetter(this)(pHour + "時" + pMin + "分")
        }
        // fromPref is stored as a list index in text form; a value that is not a number falls back
        // to position 0.
        findViewById<RegisterSpinner>(R.id.fromPref).setSelection(profile.fromPref.toIntOrNull() ?: 0)
        // indexOf gives -1 for a blood value missing from the list, and coerceAtLeast turns that
        // into 0.
        findViewById<RegisterSpinner>(R.id.blood).setSelection(Prefix.bloodList.indexOf(profile.blood).coerceAtLeast(0))
        // Any gender other than 男性 checks the female button.
        findViewById<RadioButton>(if (profile.gender == "男性") R.id.genderM else R.id.genderF).isChecked = true

        // Partner fields are restored only when the partner birthday has all 8 digits; otherwise
        // the partner part stays blank and the t fields keep their defaults.
        if (profile.targetBirthday.length == 8) {
            for ((id, text) in targetRequiredIds.dropLast(1).zip(listOf(profile.targetFullName, profile.targetFullNameKana, profile.targetLastName, profile.targetFirstName, profile.targetLastNameKana, profile.targetFirstNameKana))) {
                findViewById<EditText>(id).setText(text)
            }
            tYear = profile.targetBirthday.substring(0, 4)
            tMonth = profile.targetBirthday.substring(4, 6)
            tDay = profile.targetBirthday.substring(6, 8)
            TargetBirthdayTextSetter(this)(tYear + "年" + tMonth + "月" + tDay + "日")
            if (!profile.targetBirthtimeUnknown && profile.targetBirthtime.length == 4) {
                tHour = profile.targetBirthtime.substring(0, 2)
                tMin = profile.targetBirthtime.substring(2, 4)
                TargetBirthtimeTextSetter(this)(tHour + "時" + tMin + "分")
            }
            findViewById<RegisterSpinner>(R.id.targetFromPref).setSelection(profile.targetFromPref.toIntOrNull() ?: 0)
            findViewById<RegisterSpinner>(R.id.targetBlood).setSelection(Prefix.bloodList.indexOf(profile.targetBlood).coerceAtLeast(0))
            findViewById<RadioButton>(if (profile.targetGender == "男性") R.id.targetGenderM else R.id.targetGenderF).isChecked = true
        }
    }

    /**
     * 相手の生年月日選択ダイアログ表示（DatePickerClickListenerと同じ流れ）
     */
    private fun showTargetDatePicker() {
        HideInputWindow(this)()
        val myDatePicker = MyDatePicker()
        val bundle = Bundle()
        // The picker opens on the current tYear, tMonth and tDay, which hold the field defaults
        // until a date is chosen or restored.
        bundle.putInt("year", tYear.toInt())
        bundle.putInt("month", tMonth.toInt())
        bundle.putInt("day", tDay.toInt())
        myDatePicker.arguments = bundle
        // Only the positive button changes the date. The values are padded to 4 and 2 digits to
        // keep the form the fields hold.
        myDatePicker.onPositiveListener = DialogInterface.OnClickListener { _, _ ->
            tYear = String.format("%04d", myDatePicker.year)
            tMonth = String.format("%02d", myDatePicker.month)
            tDay = String.format("%02d", myDatePicker.day)
            TargetBirthdayTextSetter(this)(tYear + "年" + tMonth + "月" + tDay + "日")
        }
        myDatePicker.show(supportFragmentManager, "")
    }

    /**
     * 出生時刻選択ダイアログ表示。「不明」を選ぶと時刻を空にして不明と表示する
     */
    private fun showTimePicker(hour: String, min: String, setText: (String) -> Unit, store: (String, String) -> Unit) {
        HideInputWindow(this)()
        // The dialog opens in 24-hour mode on the given time; an empty hour falls back to 12 and
        // an empty minute to 0. For example, 9:05 is stored as 09 and 05 and shown as 09時05分.
        val dialog = TimePickerDialog(this, { _, hourOfDay, minute ->
            store(String.format("%02d", hourOfDay), String.format("%02d", minute))
            setText(String.format("%02d時%02d分", hourOfDay, minute))
        }, hour.toIntOrNull() ?: 12, min.toIntOrNull() ?: 0, true)
        // The neutral 不明 button clears both values through store, which marks the time as unknown.
        dialog.setButton(DialogInterface.BUTTON_NEUTRAL, "不明") { _, _ ->
            store("", "")
            setText("不明")
        }
        dialog.show()
    }
}
