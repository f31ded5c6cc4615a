/*
 * Builds and runs the screen for an additionally updated menu whose code is fixed to "TRE": it
 * shows price, title, dated sub-menus and the stored profile, then lets the user buy or open the
 * reading. onCreate reads the selected item and the newest profile from realmManager, builds the
 * views, wires BillingManager callbacks and prunes the bottom buttons. The appraisal buttons go
 * through touchAppraisalButtonAction, which checks the profile, then runs getResult's chain of
 * saves and either starts a purchase or opens ResultActivity. The isContractButtonHidden flag is
 * shared by onCreate and onResume so that the contract text and button are hidden once only.
 */
package jp.co.jalralio.kinoshita.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import io.realm.RealmResults

import jp.co.jalralio.kinoshita.Prefix
import jp.co.jalralio.kinoshita.R
import jp.co.jalralio.kinoshita.commons.CommonMethods
import jp.co.jalralio.kinoshita.commons.getColor
import jp.co.jalralio.kinoshita.commons.showAlertDialog
import jp.co.jalralio.kinoshita.make.classes.makeMenuTitle
import jp.co.jalralio.kinoshita.make.classes.makeText
import jp.co.jalralio.kinoshita.model.BillingManager
import jp.co.jalralio.kinoshita.model.realm.ContentsInfoParams
import jp.co.jalralio.kinoshita.model.realm.PreResultParams
import jp.co.jalralio.kinoshita.model.realm.ProfileParams
import jp.co.jalralio.kinoshita.model.realm.SelectedDataParams

class AdditionalUpdateActivity: CustomActivity() {

    /**
     * Set once the contract description and contract button have been removed or hidden; onCreate
     * and onResume check it so they never act on those views twice.
     */
    var isContractButtonHidden = false
    /**
     * Assigned in onCreate before any listener or onResume can read it, which the lateinit
     * requires.
     */
    lateinit var appCode: String
    /**
     * Item code of the selected menu, copied from the stored selection in onCreate and reused for
     * history lookups, saves and the purchase id.
     */
    lateinit var itemcd: String
    private var selectedDataParams: SelectedDataParams? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_additional_update)

        // 初期化
        val progressBar: ProgressBar = findViewById(R.id.progressBar)
        // Runs before any realmManager, idManager or spm use below, which come from the base
        // activity.
        initialize(progressBar)

        // 遷移元を確認
        selectedDataParams = realmManager.selectedData

        // データ取得
        @Suppress("NAME_SHADOWING") val selectedDataParams: SelectedDataParams = realmManager.selectedData
        // The newest profile is taken as `last()` everywhere in this class.
        val profileDatas: RealmResults<ProfileParams> = realmManager.profile
        appCode = "TRE"
        itemcd = selectedDataParams.itemcd
        var isPurchase = false
        if (profileDatas.size > 0) {
            // Purchase state means an appraisal history exists for this app code, item and the
            // newest profile's id; with no profile it stays false.
            isPurchase = realmManager.getAppraisalHistoryFound(appCode, itemcd, profileDatas.last()!!.id)
        }

        val contentsInfoParams: ContentsInfoParams = realmManager.getContentsInfo(appCode, itemcd)
        findViewById<TextView>(R.id.attractiviness).text = contentsInfoParams.caption

        // 価格に応じて価格と取消し線をつける
        if (contentsInfoParams.price != "0") {
            // The text becomes a prefix plus price plus 円, and the prefix is chosen by whether
            // oldPrice and price differ, falling back to an empty string. Each view gets a fresh
            // id so that later rules can point at it.
            val price = makeText(this, "${(contentsInfoParams.oldPrice != contentsInfoParams.price).then("→") ?: ""}${contentsInfoParams.price}円", 18f, getColor(this, R.color.preResultTextColor), Point(wrapContent, wrapContent), 0, 0).apply {
                id = idManager.newId
            }
            val priceLayoutParams = price.layoutParams as RelativeLayout.LayoutParams
            priceLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            // Price sits on the right edge with a 50 px right margin; the struck old price is then
            // laid out to its left.
            priceLayoutParams.setMargins(0, 0, 50, 0)
            val oldPrice = makeText(this, "${contentsInfoParams.oldPrice}円", 18f, getColor(this, R.color.colorAccent), Point(wrapContent, wrapContent), 0, 0).apply {
                id = idManager.newId
            }
            // Assignment replaces the paint's flag set rather than adding to it, leaving only the
            // strike-through flag.
            oldPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            // The struck old price is added only when it differs, e.g. oldPrice "1000" and price
            // "800" show a struck "1000円" left of the new price, while equal prices show just the
            // price.
            if (contentsInfoParams.price != contentsInfoParams.oldPrice) {
                val oldPriceLayoutParams = oldPrice.layoutParams as RelativeLayout.LayoutParams
                oldPriceLayoutParams.addRule(RelativeLayout.LEFT_OF, price.id)
                findViewById<RelativeLayout>(R.id.attractivinessRelativeLayout).addView(oldPrice, oldPriceLayoutParams)
            }
            findViewById<RelativeLayout>(R.id.attractivinessRelativeLayout).addView(price, priceLayoutParams)
        }

        // タイトル部分生成
        findViewById<RelativeLayout>(R.id.titleRelativeLayout).addView(makeMenuTitle(spm, this, idManager, contentsInfoParams, Prefix.displaySize.x, true, isPurchase, true, 0, 0) {})

        // Read once here and reused in the sub-menu loop and in the button pruning at the end.
        val isMonthlyContracted = CommonMethods.isMonthlyContracted(spm)

        // サブメニュー部分生成
        val preResultSubMenuDatas: RealmResults<PreResultParams> = realmManager.getPreResult(contentsInfoParams.itemcd)
        val outAreaLinearLayout = LinearLayout(this, null)
        outAreaLinearLayout.orientation = LinearLayout.VERTICAL
        // Icons are square at 5% of the display width, and their start margin equals that width.
        val subMenuIconWidth: Int = (Prefix.displaySize.x * 0.05).toInt()
        for (i in 0 until preResultSubMenuDatas.size) {
            val preResultSubMenuParams: PreResultParams = preResultSubMenuDatas[i]!!
            val outAreaRelativeLayout = RelativeLayout(this, null)
            val outAreaLayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            val subMenuIconImgView = ImageView(this, null)
            subMenuIconImgView.adjustViewBounds = true
            subMenuIconImgView.scaleType = ImageView.ScaleType.FIT_XY
            subMenuIconImgView.setImageResource(R.drawable.top_additional_update_sub_menu_icon)
            subMenuIconImgView.id = idManager.newId
            val subMenuIconLayoutParams = RelativeLayout.LayoutParams(subMenuIconWidth, subMenuIconWidth)
            subMenuIconLayoutParams.marginStart = subMenuIconWidth
            outAreaRelativeLayout.addView(subMenuIconImgView, subMenuIconLayoutParams)
            // Days until this sub-menu opens; zero or negative means it is already open.
            val differenceDays: Int = getSubMenuOpenedAtDifferenceDays(preResultSubMenuParams.openedAt)
            var guidanceText = "${differenceDays}日後公開"
            // Example: 3 days gives "3日後公開". At 0 days, an empty spm.contractDate gives the
            // membership prompt, but the first row or a monthly contract clears it. Any other case
            // with a contract date set also gives no text.
            if (differenceDays <= 0) {
                guidanceText = if (spm.contractDate == "") { "月額会員登録で閲覧可能" } else { "" }
                if (i == 0 || isMonthlyContracted) {
                    guidanceText = ""
                }
            }
            val title = makeText(this, preResultSubMenuParams.subMenuTitle.replace("<br>", "\n"), 14f, Color.WHITE)
            val titleParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            // This RIGHT_OF rule reads idManager.beforeId while the icon's id is the latest one
            // issued, so the title sits beside the icon.
            titleParams.addRule(RelativeLayout.RIGHT_OF, idManager.beforeId)
            // Guidance is drawn only for non-empty text and an unpurchased menu.
            if (guidanceText != "" && !isPurchase) {
                val guidance = makeText(this, guidanceText, 14f, Color.RED)
                val guidanceParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
                // The order matters: RIGHT_OF reads beforeId before the guidance takes a new id,
                // and the title's BELOW rule reads it after, so the title lands under the
                // guidance.
                guidanceParams.addRule(RelativeLayout.RIGHT_OF, idManager.beforeId)
                guidance.id = idManager.newId
                outAreaRelativeLayout.addView(guidance, guidanceParams)
                titleParams.addRule(RelativeLayout.BELOW, idManager.beforeId)
            }
            outAreaRelativeLayout.addView(title, titleParams)
            outAreaLinearLayout.addView(outAreaRelativeLayout, outAreaLayoutParams)
        }
        findViewById<LinearLayout>(R.id.additionalUpdateSubMenuBackgroundCenter).addView(outAreaLinearLayout)

        // プロフィール部分
        // With no stored profile the profile area stays empty; the buttons then ask for one.
        if (profileDatas.size > 0) {
            val profileParams: ProfileParams = profileDatas.last()!!
            findViewById<TextView>(R.id.fullName).text = profileParams.fullName
            // Birthday is sliced as yyyyMMdd, e.g. "19900512" becomes "1990年05月12日"; the string must
            // have at least 8 characters.
            findViewById<TextView>(R.id.birthday).text = "${profileParams.birthday.substring(0, 4)}年${profileParams.birthday.substring(4, 6)}月${profileParams.birthday.substring(6, 8)}日"
            findViewById<TextView>(R.id.gender).text = profileParams.gender

            // プロフィールのパートナーを入力済みの場合のみ表示
            if (CommonMethods.isInputtedTargetProfile(profileParams)) {
                findViewById<TextView>(R.id.targetFullName).text = profileParams.targetFullName
                findViewById<TextView>(R.id.targetBirthday).text = "${profileParams.targetBirthday.substring(0, 4)}年${profileParams.targetBirthday.substring(4, 6)}月${profileParams.targetBirthday.substring(6, 8)}日"
                findViewById<TextView>(R.id.targetGender).text = profileParams.targetGender
            } else {
                findViewById<TextView>(R.id.targetFullName).text = ""
                findViewById<TextView>(R.id.targetBirthday).text = ""
                findViewById<TextView>(R.id.targetGender).text = ""
            }
        }

        // BillingManagerを生成し初期化
        billingManager = BillingManager()
        // 決済処理成功時のコールバックを定義
        val successCallback = {
            val selectedData = realmManager.selectedData
            val profiles = realmManager.profile
            realmManager.saveAppraisalHistory(appCode, selectedData.itemcd, profiles.last()!!.id)
            progressBar.visibility = View.INVISIBLE
            presentNextActivity(this, Intent(this, ResultActivity::class.java), true, "right")
            finish()
        }
        // 決済処理キャンセル時のコールバックを定義
        val cancelCallback = { progressBar.visibility = View.INVISIBLE }
        // The success callback re-reads the selection and profile at payment time, records the
        // history, opens ResultActivity and finishes this screen. Cancel only hides the spinner
        // that touchAppraisalButtonAction left visible.
        billingManager.initialize(this, successCallback, cancelCallback)

        // ボタンタップ時の処理
        findViewById<ImageButton>(R.id.contractButton).setOnClickListener {
            presentNextActivity(this, Intent(this, InductionActivity::class.java), isPop = false, pushAnimationType = "right")
        }
        findViewById<ImageButton>(R.id.appraisalButton).setOnClickListener {
            touchAppraisalButtonAction("AdditionalUpdate")
        }
        findViewById<ImageButton>(R.id.partlyAppraisalButton).setOnClickListener {
            touchAppraisalButtonAction("Partly + AdditionalUpdate")
        }
        findViewById<ImageButton>(R.id.preResultProfileChangeButton).setOnClickListener {
            // Stores this screen as the origin with index 0 before opening registration, so the
            // flow can come back here.
            realmManager.saveSelectedData(appCode, itemcd, "AdditionalUpdate", 0)
            presentNextActivity(this, Intent(this, RegisterActivity::class.java), isPop = true, pushAnimationType = "right")
        }
        findViewById<Button>(R.id.backButton).setOnClickListener {
            val selectedData = realmManager.selectedData
            // Navigation depends on the stored origin name: MenuList and TopActivity origins
            // reopen those screens, and any other origin just finishes.
            if (selectedData.beforeViewName.contains("MenuList")) {
                presentNextActivity(this, Intent(this, MenuListActivity::class.java), isPop = false, pushAnimationType = "right")
            } else if (selectedData.beforeViewName.contains("TopActivity")) {
                presentNextActivity(this, Intent(this, TopActivity::class.java), isPop = false, pushAnimationType = "right")
            } else {
                finish()
            }
        }
        findViewById<Button>(R.id.backTopButton).setOnClickListener {
            presentNextActivity(this, Intent(this, TopActivity::class.java), isPop = true, pushAnimationType = "right")
        }

        // 購入済みメニュー・無料メニューの場合画面下部の文言とボタンを非表示にする、契約済みの場合は支払いボタンを非表示にする
        if (isPurchase || contentsInfoParams.price == "0") {
            findViewById<LinearLayout>(R.id.subRelativeLayout).removeView(findViewById<TextView>(R.id.contractDescription2))
            findViewById<LinearLayout>(R.id.subRelativeLayout).removeView(findViewById<ImageButton>(R.id.partlyAppraisalButton))
            if (!isContractButtonHidden) {
                findViewById<LinearLayout>(R.id.subRelativeLayout).removeView(findViewById<TextView>(R.id.contractDescription1))
                findViewById<LinearLayout>(R.id.subRelativeLayout).removeView(findViewById<ImageButton>(R.id.contractButton))
                isContractButtonHidden = true
            }
        }
        // Monthly members keep the payment buttons but lose the contract prompt.
        if (isMonthlyContracted && !isContractButtonHidden) {
            findViewById<LinearLayout>(R.id.subRelativeLayout).removeView(findViewById<TextView>(R.id.contractDescription1))
            findViewById<LinearLayout>(R.id.subRelativeLayout).removeView(findViewById<ImageButton>(R.id.contractButton))
            isContractButtonHidden = true
        }

    }

    override fun onBackPressed() {
        // The superclass runs first, then the same origin-based navigation as the back button.
        super.onBackPressed()
        val selectedData = realmManager.selectedData
        if (selectedData.beforeViewName.contains("MenuList")) {
            presentNextActivity(this, Intent(this, MenuListActivity::class.java), isPop = false, pushAnimationType = "right")
        }
        else if (selectedData.beforeViewName.contains("TopActivity")) {
            presentNextActivity(this, Intent(this, TopActivity::class.java), isPop = false, pushAnimationType = "right")
        }
        else {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // 月額契約済みの場合は文言とボタンを非表示にする
        val isMonthlyContracted = CommonMethods.isMonthlyContracted(spm)
        // Here views are set to GONE instead of removed; the flag check skips views onCreate
        // already took out.
        if (!isContractButtonHidden && isMonthlyContracted) {
            findViewById<TextView>(R.id.contractDescription1).visibility = View.GONE
            findViewById<ImageButton>(R.id.contractButton).visibility = View.GONE
            isContractButtonHidden = true
        }
        // 購入済みの場合は文言とボタンを非表示にする
        try {
            val profileDatas: RealmResults<ProfileParams> = realmManager.profile
            var isPurchase = false
            if (profileDatas.size > 0) {
                isPurchase = realmManager.getAppraisalHistoryFound(appCode, itemcd, profileDatas.last()!!.id)
            }
            if (isPurchase) {
                // onCreate has already removed these views from a menu bought before it opened.
                findViewById<TextView>(R.id.contractDescription2)?.visibility = View.GONE
                findViewById<ImageButton>(R.id.partlyAppraisalButton)?.visibility = View.GONE
            }
        }
        catch (e: Exception) {
            Log.d("Additional#onResume", e.toString())
            finish()
        }
    }

    /**
     * beforeViewName records which button started the flow; it is stored with the selection and
     * picks the partial branch when it contains "Partly".
     */
    fun touchAppraisalButtonAction(beforeViewName: String) {

        // データ取得
        val contentsInfoParams: ContentsInfoParams = realmManager.getContentsInfo(appCode, itemcd)
        val profileDatas: RealmResults<ProfileParams> = realmManager.profile
        // Read on first use, after the checks below have found a profile.
        val profileParams: ProfileParams by lazy { profileDatas.last()!! }
        var isPurchase = false
        if (profileDatas.size > 0) {
            isPurchase = realmManager.getAppraisalHistoryFound(appCode, itemcd, profileDatas.last()!!.id)
        }

        // With no profile, or a two-person menu (person "2") lacking partner data, the user is
        // sent to registration. The selection is saved first with index -1 and an origin tagged "-
        // AdditionalUpdate".
        if (profileDatas.size == 0) {

            // プロフィール未入力
            showAlertDialog(this, "プロフィールが登録されていません。", "OKを押すとプロフィール登録画面へ移動します。", "OK") {
                realmManager.saveSelectedData(appCode, itemcd, "$beforeViewName - AdditionalUpdate", -1)
                presentNextActivity(this, Intent(this, RegisterActivity::class.java), isPop = false, pushAnimationType = "right")
            }

        }
        else if (!CommonMethods.isInputtedTargetProfile(profileParams) && contentsInfoParams.person == "2") {

            // ２人用メニューでパートナーが未登録
            showAlertDialog(this, "プロフィール情報が不足しています。", "このメニューは二人用メニューです。自分と相手のプロフィールを入力してください。「OK」を押すとプロフィール登録画面へ移動します。", "OK") {
                realmManager.saveSelectedData(appCode, itemcd, "$beforeViewName - AdditionalUpdate", -1)
                presentNextActivity(this, Intent(this, RegisterActivity::class.java), isPop = false, pushAnimationType = "right")
            }

        }
        else {

            val progressBar: ProgressBar = findViewById(R.id.progressBar)
            // A visible spinner means a request is already running, so repeated taps are ignored
            // until a callback hides it.
            if (progressBar.visibility != View.VISIBLE) {
                progressBar.visibility = View.VISIBLE
                // The partial reading still runs getResult's saves, but skips payment and goes
                // straight to ResultActivity.
                if (beforeViewName.contains("Partly")) {
                    // 一部鑑定の場合は購入処理を通さずに結果画面へ
                    getResult(appCode, contentsInfoParams, profileParams, {
                        findViewById<ProgressBar>(R.id.progressBar).visibility = View.INVISIBLE
                        realmManager.saveSelectedData(appCode, itemcd, beforeViewName, -1)
                        presentNextActivity(this, Intent(this, ResultActivity::class.java), isPop = false, pushAnimationType = "right")
                    }, {
                        connectionError(this) {
                            findViewById<ProgressBar>(R.id.progressBar).visibility = View.INVISIBLE
                        }
                    })
                }
                else {
                    // After the results are saved, an unpurchased paid menu starts billing and
                    // leaves the spinner on for the billing callbacks. Otherwise the history is
                    // saved and ResultActivity opens at once.
                    val successAction = {
                        if (!isPurchase && contentsInfoParams.price != "0") {
                            // 購入画面
                            realmManager.saveSelectedData(appCode, itemcd, "PreResult", -1)
                            // Example: itemcd "ABC01" with price "800", oldPrice "1000" and a
                            // monthly contract gives "member.abc01"; without the discount or
                            // contract it stays "abc01". Both prices must parse as integers.
                            var purchaseId = itemcd.toLowerCase()
                            // 月額会員で割引価格の場合の処理
                            if ((contentsInfoParams.price.toInt() < contentsInfoParams.oldPrice.toInt()) && CommonMethods.isMonthlyContracted(spm)) {
                                purchaseId = "member.$purchaseId"
                            }
                            billingManager.startPurchase(this,purchaseId, false)
                        }
                        else {
                            progressBar.visibility = View.INVISIBLE
                            // 鑑定履歴を保存
                            realmManager.saveAppraisalHistory(appCode, itemcd, profileDatas.last()!!.id)
                            presentNextActivity(this, Intent(this, ResultActivity::class.java), isPop = false, pushAnimationType = "right")
                        }
                    }
                    val errorAction = {
                        connectionError(this) {
                            findViewById<ProgressBar>(R.id.progressBar).visibility = View.INVISIBLE
                        }
                    }
                    getResult(appCode, contentsInfoParams, profileParams, successAction, errorAction)
                }
            }
        }
    }

    /**
     * Runs one chain of nested saves, each step started only when the previous one succeeds. It
     * saves the menu's result, the first recommended item's result and pre-result, and the icon ad
     * data, then succeeds for a one-person menu. Other menus also save result and pre-result for
     * the second recommendation. Any failing step calls errorAction, and the chain stops there.
     */
    private fun getResult(appCode: String, contentsInfoParams: ContentsInfoParams, profileParams: ProfileParams, successAction: () -> Unit, errorAction: () -> Unit) {
        // Example: recommends "XYZ01_XYZ02" gives ["XYZ01", "XYZ02"]. A value with no underscore
        // gives one element, which is enough only for person "1".
        val recommends = contentsInfoParams.recommends.split("_")
        CommonMethods.saveResult(realmManager, contentsInfoParams, profileParams.id, {
            CommonMethods.saveResult(realmManager, realmManager.getContentsInfo(appCode, recommends[0]), profileParams.id, {
                CommonMethods.savePreResult(realmManager, spm, appCode, recommends[0], { CommonMethods.saveIconAdData(realmManager, {
                    if (contentsInfoParams.person == "1") {
                        successAction()
                    }
                    else {
                        CommonMethods.saveResult(realmManager, realmManager.getContentsInfo(appCode, recommends[1]), profileParams.id, {
                            CommonMethods.savePreResult(realmManager, spm, appCode, recommends[1], successAction, errorAction)
                        }, errorAction)
                    }
                }, errorAction)}, errorAction)
            }, errorAction)
        }, errorAction)
    }

}
