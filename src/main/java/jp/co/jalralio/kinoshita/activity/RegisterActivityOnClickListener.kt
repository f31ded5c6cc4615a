/*
 * Handles the register button. It asks the activity to validate the profile form and then asks the
 * user to confirm. It builds a ProfileParams from the form's views and from the date and time
 * strings held by the activity, and saves it through realmManager. After saving, it shows the
 * progress bar and picks the next step from the stored previous view name: it opens
 * PreResultActivity or AdditionalUpdateActivity, or else registers a result through
 * CommonMethods.saveResult with a save callback and a connection-error handler. When validation
 * fails, the returned message is shown as a short toast.
 */
package jp.co.jalralio.kinoshita.activity

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast
import jp.co.jalralio.kinoshita.Prefix
import jp.co.jalralio.kinoshita.R
import jp.co.jalralio.kinoshita.commons.CommonMethods
import jp.co.jalralio.kinoshita.commons.showAlertDialog
import jp.co.jalralio.kinoshita.model.realm.ProfileParams

/**
 * クリックリスナークラス
 */
class RegisterActivityOnClickListener(val activity: RegisterActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        //入力チェックを行う
        val res = activity.validateProfile()
        // validateProfile returns the literal "success" when the form passes; any other string is
        // treated as the error message and shown in the toast below.
        if (res == "success") {
            //プロフィール登録確認メッセージ
            showAlertDialog(activity,
                "プロフィール登録確認",
                "このプロフィールで登録してよろしいですか？",
                "OK", "CANCEL", {
                    //データ保存
                    var profileList = activity.realmManager.getProfile()
                    //プロフィールParameter用意
                    val param = ProfileParams().apply {
                        // The id comes from the current number of stored profiles, so with three
                        // profiles already saved the new one gets id 4.
                        id = profileList.size + 1
                        fullName = activity.findViewById<EditText>(R.id.fullName).text.toString()
                        fullNameKana = activity.findViewById<EditText>(R.id.fullNameKana).text.toString()
                        lastName = activity.findViewById<EditText>(R.id.lastName).text.toString()
                        firstName = activity.findViewById<EditText>(R.id.firstName).text.toString()
                        lastNameKana = activity.findViewById<EditText>(R.id.lastNameKana).text.toString()
                        firstNameKana = activity.findViewById<EditText>(R.id.firstNameKana).text.toString()
                        // pYear, pMonth and pDay are zero-padded strings set by
                        // DatePickerClickListener, so joining them gives for example "1990" + "05"
                        // + "03" = "19900503"; birthtime likewise joins pHour and pMin.
                        birthday = activity.pYear + activity.pMonth + activity.pDay
                        birthtime = activity.pHour + activity.pMin
                        // The flag is set only when the time label reads exactly 不明; otherwise
                        // ProfileParams keeps its default value.
                        if (activity.findViewById<TextView>(R.id.birthtime).text == "不明") {
                            birthtimeUnknown = true
                        }
                        // The prefecture is stored as its index in Prefix.fromPrefList, turned
                        // into text; an item not found in the list gives "-1".
                        fromPref = Prefix.fromPrefList.indexOf(activity.findViewById<RegisterSpinner>(R.id.fromPref).selectedItem).toString()
                        blood = activity.findViewById<RegisterSpinner>(R.id.blood).selectedItem.toString()
                        // When the with-block yields null, the elvis operator falls back to 女性.
                        gender = (with(activity) { (activity.findViewById<RadioButton>(R.id.genderM)).isChecked then "男性" }) ?: "女性"
                        //ターゲットの入力があったらパラメータに追加
                        if (activity.isInputedTargetProfile()) {
                            targetFullName = activity.findViewById<EditText>(R.id.targetFullName).text.toString()
                            targetFullNameKana = activity.findViewById<EditText>(R.id.targetFullNameKana).text.toString()
                            targetLastName = activity.findViewById<EditText>(R.id.targetLastName).text.toString()
                            targetFirstName = activity.findViewById<EditText>(R.id.targetFirstName).text.toString()
                            targetLastNameKana = activity.findViewById<EditText>(R.id.targetLastNameKana).text.toString()
                            targetFirstNameKana = activity.findViewById<EditText>(R.id.targetFirstNameKana).text.toString()
                            targetBirthday = activity.tYear + activity.tMonth + activity.tDay
                            targetBirthtime = activity.tHour + activity.tMin
                            if (activity.findViewById<TextView>(R.id.targetBirthtime).text == "不明") {
                                targetBirthtimeUnknown = true
                            }
                            targetFromPref = Prefix.fromPrefList.indexOf(activity.findViewById<RegisterSpinner>(R.id.targetFromPref).selectedItem).toString()
                            targetBlood = activity.findViewById<RegisterSpinner>(R.id.targetBlood).selectedItem.toString()
                            targetGender = (with(activity) { (activity.findViewById<RadioButton>(R.id.targetGenderM)).isChecked then "男性" }) ?: "女性"
                        }
                    }
                    // The progress-bar guard gates the save too, so a second confirmation while
                    // the first is running stores no second profile.
                    if (activity.findViewById<ProgressBar>(R.id.progressBar).visibility != View.VISIBLE) {
                        //2重呼び出し防止のためプログレスバーを表示
                        activity.findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
                        activity.realmManager.saveProfile(param)
                        // The stored selection's beforeViewName picks the destination; PreResult is
                        // tested before AdditionalUpdate, so a name containing both opens
                        // PreResultActivity.
                        val selectedData = activity.realmManager.getSelectedData()
                        if (selectedData.beforeViewName.contains("PreResult")) {
                            //遷移元がPreResultの場合はPreResultActivityを開く
                            activity.presentNextActivity(activity,
                                Intent(activity, PreResultActivity::class.java),
                                false,
                                "right")
                        } else if (selectedData.beforeViewName.contains("AdditionalUpdate")) {
                            //遷移元がAdditionalUpdateの場合はAdditionalUpdateActivityを開く
                            activity.presentNextActivity(activity,
                                Intent(activity, AdditionalUpdateActivity::class.java),
                                false,
                                "right")
                        } else {
                            // Re-reads the profiles so the list includes the record just saved;
                            // the last entry's id goes to saveResult, and !! throws if that entry
                            // is null.
                            profileList = activity.realmManager.getProfile()
                            //コンテンツ情報を取得
                            val selectedContentParam = activity.realmManager.getContentsInfo("TRE", "FW007000")
                            //結果登録処理
                            CommonMethods.saveResult(activity.realmManager,
                                selectedContentParam,
                                profileList.last()!!.id,
                                RegisterActivitySaveCallback(activity, profileList),
                                { activity.connectionError(activity, ActivityConnectionErrorCallback(activity)) })
                        }
                    }
                }, {
                    //キャンセルは何もなし
                })
        } else {
            //バリデーションエラーメッセージ表示
            Toast.makeText(activity, res, Toast.LENGTH_SHORT).show()
        }
    }
}
