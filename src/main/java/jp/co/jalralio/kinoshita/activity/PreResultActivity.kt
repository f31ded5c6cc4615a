/*
 * Shows the preview screen that comes before an appraisal result and starts either the result or
 * the purchase for the selected menu item. onCreate reads the selected item, the profiles and the
 * contents info from realmManager. It then builds the price labels, the menu title, a profile
 * summary and the numbered list of pre-result subtitles, and wires the buttons. The appraisal
 * buttons lead to touchAppraisalButtonAction, which checks the profile, runs the getResult save
 * chain, and then either opens ResultActivity or starts a purchase. The purchase's success
 * callback in billingManager records the history and opens ResultActivity. onResume decides again
 * which contract and partial-appraisal controls stay visible, so contentsInfoParams must already
 * be set by onCreate.
 */
package jp.co.jalralio.kinoshita.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.Point
import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import jp.co.jalralio.kinoshita.Prefix
import jp.co.jalralio.kinoshita.R
import jp.co.jalralio.kinoshita.commons.CommonMethods
import jp.co.jalralio.kinoshita.commons.getColor
import jp.co.jalralio.kinoshita.commons.showAlertDialog
import jp.co.jalralio.kinoshita.make.classes.makeMenuTitle
import jp.co.jalralio.kinoshita.make.classes.makeText
import jp.co.jalralio.kinoshita.model.BillingManager
import jp.co.jalralio.kinoshita.model.realm.ContentsInfoParams
import jp.co.jalralio.kinoshita.model.realm.ProfileParams
import jp.co.jalralio.kinoshita.model.realm.SelectedDataParams

class PreResultActivity : CustomActivity() {

    /**
     * Becomes true once the contract description and button are hidden, so later onResume calls
     * skip the second hiding check. It never becomes false again.
     */
    var isContractButtonHidden = false
    /**
     * Fixed to "TRE" in onCreate and used as the app key for every contents, history and selection
     * read or write on this screen.
     */
    lateinit var appCode: String
    lateinit var itemcd: String
    private var selectedDataParams: SelectedDataParams? = null
    /**
     * Set in onCreate. onResume reads it, which works because the activity lifecycle always runs
     * onCreate before onResume.
     */
    lateinit var contentsInfoParams: ContentsInfoParams

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pre_result)

        val progressBar = findViewById<ProgressBar>(R.id.progressBar)
        initialize(progressBar)

        selectedDataParams = realmManager.getSelectedData()
        val selectedDatas = realmManager.getSelectedData()
        val profileDatas = realmManager.getProfile()

        appCode = "TRE"
        itemcd = selectedDatas.itemcd

        // True only when an appraisal history exists for this app code, this item and the id of
        // the last profile. With no profiles it is false without querying.
        var isPurchase = if (profileDatas.size > 0) {
            realmManager.getAppraisalHistoryFound(appCode,
                itemcd,
                profileDatas.last()!!.id)
        } else {
            false
        }

        // Price, oldPrice, person, flags, caption and recommends for this item all come from this
        // one record, keyed by appCode and itemcd.
        contentsInfoParams = realmManager.getContentsInfo(appCode, itemcd)
        val attractiviness: TextView = findViewById(R.id.attractiviness)
        attractiviness.text = contentsInfoParams.caption

        // Prices are compared as strings, and "0" marks a free item that gets no price labels.
        if (contentsInfoParams.price != "0") {

            // The "member price" prefix appears only when oldPrice differs from price. Otherwise
            // the elvis operator gives an empty string, so price "800" with oldPrice "1000" shows
            // the prefix before "800円", while equal prices show "800円" alone.
            val memberPriceText = makeText(
                "${(contentsInfoParams.oldPrice != contentsInfoParams.price).then("会員価格 : ")
                    ?: ""}${contentsInfoParams.price}円",
                18f,
                getColor(this, R.color.colorAccent),
                Point(wrapContent, wrapContent),
                0,
                0
            ).apply {
                // A fresh id lets the other views on this screen point at this label through
                // RelativeLayout rules.
                id = idManager.getNewId()
            }
            // The cast relies on makeText giving the view RelativeLayout.LayoutParams. The rules
            // below change this params object in place before it is passed to addView.
            val memberPriceLayoutParams = memberPriceText.layoutParams as RelativeLayout.LayoutParams
            memberPriceLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            memberPriceLayoutParams.setMargins(0, 0, 50, 0)

            val defaultPriceText =
                makeText(
                    "通常価格 : ${contentsInfoParams.oldPrice}円",
                    18f,
                    Color.WHITE,
                    Point(wrapContent, wrapContent),
                    0,
                    0
                )
                    .apply {
                        id = idManager.getNewId()
                        paint.isAntiAlias = true
                    }
            val priceLayoutParams: RelativeLayout.LayoutParams

            when {
                // Runs only for a discounted item. The regular price is added first and the member
                // price goes below it, so a discount shows both lines while an undiscounted item
                // shows one line.
                contentsInfoParams.price != contentsInfoParams.oldPrice -> {

                    priceLayoutParams =
                        defaultPriceText.layoutParams as RelativeLayout.LayoutParams
                    // Lines up the left edge of the regular price with the member price label that
                    // is added later.
                    priceLayoutParams.addRule(RelativeLayout.ALIGN_LEFT,
                        memberPriceText.id)
                    findViewById<RelativeLayout>(R.id.attractivinessRelativeLayout).addView(
                        defaultPriceText,
                        priceLayoutParams
                    )
                    // This rule has to be on the member price's params before the addView at the
                    // next step, which uses the same params object.
                    memberPriceLayoutParams.addRule(RelativeLayout.BELOW, defaultPriceText.id)
                }
            }

            findViewById<RelativeLayout>(R.id.attractivinessRelativeLayout).addView(
                memberPriceText,
                memberPriceLayoutParams
            )
            // Moves the caption below the member price, so the price block sits above the caption
            // text.
            findViewById<TextView>(R.id.attractiviness).layoutParams.apply {
                (this as RelativeLayout.LayoutParams).addRule(
                    RelativeLayout.BELOW,
                    memberPriceText.id
                )
            }
        }

        val titleLayout = makeMenuTitle(
            spm,
            this@PreResultActivity,
            idManager,
            contentsInfoParams,
            Prefix.displaySize.x,
            true,
            isPurchase, true,
            0,
            0
        ) {}
        findViewById<RelativeLayout>(R.id.titleRelativeLayout).addView(titleLayout)

        // With no stored profile the profile area stays empty; the buttons then ask for one.
        if (profileDatas.size > 0) {
            val profileParams = profileDatas.last()!!

            findViewById<TextView>(R.id.fullName).text = profileParams.fullName
            // Expects the birthday as a yyyyMMdd string of at least 8 characters. For example,
            // "19900115" becomes "1990年01月15日", and a shorter string throws in substring.
            findViewById<TextView>(R.id.birthday).text =
                "${profileParams.birthday.substring(0, 4)}年${profileParams.birthday.substring(
                    4,
                    6)}月${profileParams.birthday.substring(6, 8)}日"
            findViewById<TextView>(R.id.gender).text = profileParams.gender

            // Target person fields are filled only when isInputtedTargetProfile accepts the profile.
            // Otherwise they are set to empty text so no earlier value is shown.
            if (CommonMethods.isInputtedTargetProfile(profileParams)) {
                findViewById<TextView>(R.id.targetFullName).run {
                    text = profileParams.targetFullName
                }

                findViewById<TextView>(R.id.targetBirthday).run {
                    text =
                        "${profileParams.targetBirthday.substring(0, 4)}年${profileParams.targetBirthday.substring(
                            4,
                            6)}月${profileParams.targetBirthday.substring(6, 8)}日"
                }

                findViewById<TextView>(R.id.targetGender).run {
                    text = profileParams.targetGender
                }
            } else {
                findViewById<TextView>(R.id.targetFullName).run {
                    text = ""
                }

                findViewById<TextView>(R.id.targetBirthday).run {
                    text = ""
                }

                findViewById<TextView>(R.id.targetGender).run {
                    text = ""
                }
            }
        }


        val preResultDatas = realmManager.getPreResult(itemcd)

        run {
            (0..(preResultDatas.size) - 1).forEach {
                // Each row's number is placed below the view whose id getBeforeId returns. The ids
                // are handed out in order inside this loop, so reordering the getNewId calls
                // changes where each row is attached.
                val indexNumberTextView = makeText(
                    "${it + 1}.",
                    16f,
                    getColor(this, R.color.preResultTextColor),
                    Point(wrapContent, wrapContent),
                    idManager.getBeforeId(),
                    RelativeLayout.BELOW
                ).apply {
                    id = idManager.getNewId()
                }

                findViewById<RelativeLayout>(
                    R.id.subMenuTitleRelativeLayout
                ).addView(indexNumberTextView)

                val subMenuTitleText =
                    makeText(
                        preResultDatas[it]!!.subMenuTitle.replace("<br>", ""),
                        16f,
                        getColor(this, R.color.preResultTextColor),
                        Point(matchParent, wrapContent),
                        idManager.getBeforeId(),
                        RelativeLayout.ALIGN_TOP
                    ).apply {
                        id = idManager.getNewId()
                    }

                val subMenuTitleLayoutParams =
                    subMenuTitleText.layoutParams as RelativeLayout.LayoutParams
                // Puts the subtitle to the right of this row's number, and the ALIGN_TOP rule from
                // makeText lines up their tops.
                subMenuTitleLayoutParams.addRule(RelativeLayout.RIGHT_OF,
                    indexNumberTextView.id)

                findViewById<RelativeLayout>(
                    R.id.subMenuTitleRelativeLayout
                ).addView(
                    subMenuTitleText,
                    subMenuTitleLayoutParams
                )

            }
        }

        // The first callback handles a completed purchase and the second handles a failed one.
        // Both hide the spinner that touchAppraisalButtonAction left visible while the purchase
        // ran.
        billingManager = BillingManager().apply {
            initialize(this@PreResultActivity,
                {
                    /**
                     * 成功時の処理
                     */

                    val selectedData = realmManager.getSelectedData()
                    val profileData = realmManager.getProfile()

                    // History is saved before leaving, so later isPurchase checks for this item
                    // and profile return true and the item is no longer charged.
                    realmManager.saveAppraisalHistory(appCode,
                        selectedData.itemcd,
                        profileData.last()!!.id)

                    progressBar.visibility = ProgressBar.INVISIBLE

                    presentNextActivity(this@PreResultActivity,
                        Intent(this@PreResultActivity, ResultActivity::class.java),
                        true,
                        "right")

                    // Finishing after the move keeps the back stack from returning to this preview
                    // of an item that is now bought.
                    finish()

                },
                {
                    /**
                     * 失敗時の処理
                     */

                    progressBar.visibility = ProgressBar.INVISIBLE
                })
        }

        // 診断ボタンを押すと結果を取得し、結果表示画面へ遷移する
        findViewById<ImageButton>(R.id.preResultAppraisalButton).setOnClickListener {

            val selectedData = realmManager.getSelectedData()
            // The tag has no "Partly", so touchAppraisalButtonAction takes the full appraisal
            // branch that may require a purchase.
            touchAppraisalButtonAction("${selectedData.beforeViewName}PreResult")
        }

        // 部分鑑定ボタンを押すと結果を取得し、結果表示画面へ遷移する
        findViewById<ImageButton>(R.id.preResultAppraisalPartlyButton).setOnClickListener {
            val selectedData = realmManager.getSelectedData()
            // "Partly" in this tag sends touchAppraisalButtonAction into the partial branch. The
            // literal " + " stays part of the stored name.
            touchAppraisalButtonAction("${selectedData.beforeViewName}Partly + PreResult")
        }

        // プロフィール登録画面へ遷移するボタンを押すと、プロフィール登録画面へ移る
        findViewById<ImageButton>(R.id.preResultProfileChangeButton).setOnClickListener {
            val selectedData = realmManager.getSelectedData()
            // The current item is saved with a "PreResult" suffix on the previous view name and 0
            // as the last argument before RegisterActivity opens.
            realmManager.saveSelectedData("TRE",
                itemcd,
                "${selectedData.beforeViewName}PreResult",
                0)
            presentNextActivity(this@PreResultActivity,
                Intent(this@PreResultActivity, RegisterActivity::class.java),
                false,
                "right")
        }

        findViewById<ImageButton>(R.id.contractButton).setOnClickListener {
            presentNextActivity(this@PreResultActivity,
                Intent(this@PreResultActivity, InductionActivity::class.java),
                false,
                "right")
        }

        findViewById<Button>(R.id.backButton).setOnClickListener {

            val selectedData = realmManager.getSelectedData()

            // Routing depends on substrings of the stored previous view name. "MenuList" is
            // checked first, so a name containing both strings goes to MenuListActivity.
            if (selectedData!!.beforeViewName.contains("MenuList")) {

                presentNextActivity(this@PreResultActivity,
                    Intent(this@PreResultActivity, MenuListActivity::class.java),
                    false,
                    "right")
            } else if (selectedData.beforeViewName.contains("TopActivity")) {

                presentNextActivity(this@PreResultActivity,
                    Intent(this@PreResultActivity, TopActivity::class.java),
                    false,
                    "right")
            } else {

                // Any other origin just closes this screen, going back to whatever is under it in
                // the stack.
                finish()
            }
        }

        findViewById<Button>(R.id.backTopButton).setOnClickListener {
            val intent = Intent(this@PreResultActivity, TopActivity::class.java)
            presentNextActivity(this@PreResultActivity,
                intent,
                true,
                "right")
        }

        // A purchased or free item has nothing left to sample, so the partial-appraisal button is
        // removed from its parent layout.
        if (isPurchase || contentsInfoParams.price == "0") {
            findViewById<RelativeLayout>(R.id.preResultAppraisalPartlyButtonRelativeLayout).removeView(
                findViewById(
                    R.id.preResultAppraisalPartlyButton)
            )
        }
    }

    override fun onBackPressed() {
        // super runs first, and then the same origin-based routing as the back button runs.
        super.onBackPressed()

        val selectedData = realmManager.getSelectedData()

        if (selectedData.beforeViewName.contains("MenuList")) {

            presentNextActivity(this@PreResultActivity,
                Intent(this@PreResultActivity, MenuListActivity::class.java),
                false,
                "right")
        } else if (selectedData.beforeViewName.contains("TopActivity")) {

            presentNextActivity(this@PreResultActivity,
                Intent(this@PreResultActivity, TopActivity::class.java),
                false,
                "right")
        } else {

            finish()
        }
    }

    override fun onResume() {
        super.onResume()

        // With a monthly contract, the contract description and the contract button are hidden
        // once.
        val isMonthlyContracted = CommonMethods.isMonthlyContracted(spm)
        if (!isContractButtonHidden && isMonthlyContracted) {
            findViewById<TextView>(R.id.contractDescription1).visibility =
                TextView.GONE
            findViewById<ImageButton>(R.id.contractButton).visibility =
                ImageButton.GONE
            isContractButtonHidden = true
        }
        if (!isContractButtonHidden) {
            // Without a contract they are also hidden when there is no discount, because price
            // equals oldPrice, so joining would give no lower price.
            if (contentsInfoParams.price == contentsInfoParams.oldPrice) {
                findViewById<TextView>(R.id.contractDescription1).visibility =
                    TextView.GONE
                findViewById<ImageButton>(R.id.contractButton).visibility =
                    ImageButton.GONE
                isContractButtonHidden = true
            }
        }

        // The second description is hidden for items whose flags contain "special". For other
        // items it is hidden only when the item is free.
        val isSpecial = contentsInfoParams.flags.contains("special")
        if (isSpecial) {

            findViewById<TextView>(R.id.contractDescription2).visibility =
                TextView.GONE
        } else {
            if (contentsInfoParams.price == "0") {

                findViewById<TextView>(R.id.contractDescription2).visibility =
                    TextView.GONE
            }
        }

        // Purchase state is checked again on every resume because a purchase may have finished
        // while away. Any exception here is logged and closes the screen.
        try {
            val profileDatas = realmManager.getProfile()
            val isPurchase = if (profileDatas.size > 0) {
                realmManager.getAppraisalHistoryFound(appCode,
                    itemcd,
                    profileDatas.last()!!.id)
            } else {
                false
            }

            if (isPurchase) {
                findViewById<TextView>(R.id.contractDescription2).visibility =
                    TextView.GONE
                // onCreate has already removed the button from a menu bought before it opened.
                findViewById<ImageButton>(R.id.preResultAppraisalPartlyButton)?.visibility =
                    ImageButton.GONE
            }
        } catch (e: Exception) {
            Log.d(
                "PreResult#onResume",
                e.toString()
            )
            finish()
        }
    }

    /**
     * beforeViewName is both the routing tag ("Partly" picks the partial branch) and the value
     * stored through saveSelectedData.
     */
    fun touchAppraisalButtonAction(beforeViewName: String) {

        val profileDatas = realmManager.getProfile()
        // Read on first use, after the checks below have found a profile.
        val profileParams by lazy { profileDatas.last()!! }
        val isPurchase = if (profileDatas.size > 0) {
            realmManager.getAppraisalHistoryFound(appCode,
                itemcd,
                profileDatas.last()!!.id)
        } else {
            false
        }

        // With no profile, the dialog sends the user to registration and saves the selection with
        // -1 as the last argument.
        if (profileDatas.size == 0) {

            showAlertDialog("プロフィールが登録されていません。",
                "OKを押すとプロフィール登録画面へ移動します。",
                "OK") {

                realmManager.saveSelectedData(appCode,
                    itemcd,
                    "${beforeViewName} - PreResult",
                    -1)

                presentNextActivity(this@PreResultActivity,
                    Intent(this@PreResultActivity, RegisterActivity::class.java),
                    false,
                    "right")
            }

            return
        } else if (!CommonMethods.isInputtedTargetProfile(profileDatas.last()!!) &&
            contentsInfoParams.person == "2"
        ) {

            showAlertDialog("プロフィール情報が不足しています。",
                "このメニューは二人用メニューです。自分と相手のプロフィールを入力してください。「OK」を押すとプロフィール登録画面へ移動します。",
                "OK") {

                realmManager.saveSelectedData(appCode,
                    itemcd,
                    "${beforeViewName} - PreResult",
                    -1)

                presentNextActivity(this@PreResultActivity,
                    Intent(this@PreResultActivity, RegisterActivity::class.java),
                    false,
                    "right")
            }

            return
        }

        // A visible progress bar marks a request already running, so further taps do nothing until
        // a callback hides it.
        if (findViewById<ProgressBar>(R.id.progressBar).visibility !=
            ProgressBar.VISIBLE
        ) {
            findViewById<ProgressBar>(R.id.progressBar).setVisibility(ProgressBar.VISIBLE)

            if (beforeViewName.contains("Partly")) {
                // On success the partial path saves the selection and opens ResultActivity without
                // saving history or charging.
                getResult(appCode,
                    contentsInfoParams,
                    profileParams,
                    {
                        findViewById<ProgressBar>(R.id.progressBar).setVisibility(ProgressBar.INVISIBLE)
                        realmManager.saveSelectedData(appCode,
                            itemcd,
                            beforeViewName,
                            -1)
                        presentNextActivity(this@PreResultActivity,
                            Intent(this@PreResultActivity, ResultActivity::class.java),
                            false,
                            "right")
                    },
                    {
                        connectionError(this@PreResultActivity) {
                            findViewById<ProgressBar>(
                                R.id.progressBar).setVisibility(
                                ProgressBar.INVISIBLE)
                        }
                    })
            } else {
                getResult(appCode,
                    contentsInfoParams,
                    profileParams,
                    {
                        // Already bought or free: the history is saved and the result opens
                        // directly with no billing.
                        if (isPurchase || contentsInfoParams.price == "0") {

                            findViewById<ProgressBar>(R.id.progressBar).setVisibility(ProgressBar.INVISIBLE)

                            realmManager.saveSelectedData(appCode,
                                itemcd,
                                beforeViewName,
                                -1)
                            realmManager.saveAppraisalHistory(appCode,
                                itemcd,
                                profileDatas.last()!!.id)

                            presentNextActivity(this@PreResultActivity,
                                Intent(this@PreResultActivity, ResultActivity::class.java),
                                false,
                                "right")
                        } else {

                            // The product id is the item code in lowercase, with "member." in
                            // front when the item is discounted and a monthly contract exists. For
                            // example, itemcd "ABC01" with price "500", oldPrice "800" and a
                            // contract gives "member.abc01"; without a contract it gives "abc01".
                            // Both prices must parse as integers.
                            val isMonthlyContracted = CommonMethods.isMonthlyContracted(spm)

                            var purchaseId = itemcd.toLowerCase()
                            if (contentsInfoParams.price.toInt() <
                                contentsInfoParams.oldPrice.toInt() &&
                                isMonthlyContracted
                            ) {
                                purchaseId = "member.${purchaseId}"
                            }

                            // The selection is saved before billing starts because the billing
                            // success callback reads it back to record the history.
                            realmManager.saveSelectedData(appCode,
                                itemcd,
                                beforeViewName,
                                -1)

                            // The progress bar stays visible here, and the billingManager
                            // callbacks hide it.
                            billingManager.startPurchase(this@PreResultActivity,
                                purchaseId,
                                false)
                        }
                    },
                    {
                        connectionError(this@PreResultActivity) {
                            findViewById<ProgressBar>(
                                R.id.progressBar).setVisibility(
                                ProgressBar.INVISIBLE)
                        }
                    })
            }
        }
    }

    /**
     * Runs the save steps strictly one after another, each starting in the previous step's success
     * callback. First the item's own result is saved, then the result and pre-result for the first
     * recommendation, then the icon ad data. A two-person item also saves the result and
     * pre-result for the second recommendation. The first failing step calls errorAction, and none
     * of the later steps run.
     */
    private fun getResult(
        appCode: String,
        contentsInfoParams: ContentsInfoParams,
        profileParams: ProfileParams,
        successAction: () -> Unit,
        errorAction: () -> Unit
    ) {

        // The recommendation codes come from an underscore-separated string, so "X_Y" gives ["X",
        // "Y"]. Items whose person value is not "1" need at least two entries.
        val recommends = contentsInfoParams.recommends.split("_")

        CommonMethods.saveResult(realmManager,
            contentsInfoParams,
            profileParams.id,
            {
                CommonMethods.saveResult(realmManager,
                    realmManager.getContentsInfo(appCode, recommends[0]),
                    profileParams.id,
                    {
                        CommonMethods.savePreResult(realmManager,
                            spm,
                            appCode,
                            recommends[0],
                            {
                                CommonMethods.saveIconAdData(realmManager,
                                    {
                                        // Only person "1" finishes after the first recommendation.
                                        // Any other value, not just "2", goes on to the second
                                        // recommendation.
                                        when (contentsInfoParams.person) {
                                            "1" -> successAction()
                                            else -> {
                                                CommonMethods.saveResult(realmManager,
                                                    realmManager.getContentsInfo(appCode,
                                                        recommends[1]),
                                                    profileParams.id,
                                                    {
                                                        CommonMethods.savePreResult(realmManager,
                                                            spm,
                                                            appCode,
                                                            recommends[1],
                                                            { successAction() },
                                                            { errorAction() })
                                                    },
                                                    { errorAction() })
                                            }
                                        }
                                    },
                                    { errorAction() })
                            },
                            { errorAction() })
                    },
                    { errorAction() })
            },
            { errorAction() })
    }
}
