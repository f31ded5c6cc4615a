/*
 * Builds the result screen for the selected item inside onCreate. It reads the saved selection,
 * contents info, profile, result images, pre-results and submenu records from realmManager, then
 * fills in the header, profile fields, motif images, submenu rows, recommendations, ad and
 * navigation buttons. The selection's beforeViewName sets trial mode, and the back routing reads
 * it again later. Billing callbacks are registered once, and each submenu tap starts a purchase
 * through billingManager. The progress bar works as a shared busy flag: tap handlers return early
 * while it is visible, and the billing and pre-result callbacks hide it again.
 */
package jp.co.jalralio.kinoshita.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import java.util.Locale

import jp.co.jalralio.kinoshita.Prefix
import jp.co.jalralio.kinoshita.R
import jp.co.jalralio.kinoshita.commons.CommonMethods
import jp.co.jalralio.kinoshita.make.classes.calculationWebViewFitIncreaseWidth
import jp.co.jalralio.kinoshita.make.classes.loadImage
import jp.co.jalralio.kinoshita.make.classes.makeIconAd
import jp.co.jalralio.kinoshita.make.classes.makeMenuTitle
import jp.co.jalralio.kinoshita.make.classes.makeSubMenu
import jp.co.jalralio.kinoshita.model.realm.ResultSubMenuParams
import jp.co.jalralio.kinoshita.model.realm.SelectedDataParams

// ********************************************************************************************
// 結果画面のAcitivity
// ********************************************************************************************
class ResultActivity : CustomActivity() {

    /**
     * Assigned at the start of onCreate and read only after that. Its itemcd and appCode key every
     * later lookup. The back handlers read the selection from realmManager again instead of using
     * this field, because submenu and recommendation taps overwrite the stored selection.
     */
    private lateinit var selectedDataParams: SelectedDataParams

    /**
     * Silences the lint warning about setting concatenated or literal text, as the birthday and
     * blanked profile fields do.
     */
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_result)

        // This is the same bar, looked up again by id, that the submenu and recommendation
        // handlers use as their busy flag.
        val bar = findViewById<ProgressBar>(R.id.progressBar)
        initialize(bar)

        // 選択項目情報取得
        selectedDataParams = realmManager.getSelectedData()

        // 項目コード
        val itemcd = selectedDataParams.itemcd
        // アプリシリーズコード
        val appCode = selectedDataParams.appCode
        // 浅い判断かどうか
        val isTrial = selectedDataParams.beforeViewName.contains("Partly")

        // コンテンツ情報取得
        val contentsInfoParams = realmManager.getContentsInfo(appCode, selectedDataParams.itemcd)
        // タイトル画面構築
        val menuTitle = makeMenuTitle(spm, this, idManager, contentsInfoParams, Prefix.displaySize.x, true, true, true, 0, 0){}
        // The header takes the full display width from Prefix.displaySize.x and goes at the top of
        // the layout.
        val titleRelativeLayout = findViewById<RelativeLayout>(R.id.titleRelativeLayout)
        titleRelativeLayout.addView(menuTitle)

        // プロフィール情報取得
        // 選択されたものを使用する
        var profileParams = realmManager.getLastProfile()
        // An index above -1 means a history entry was chosen, so its profile replaces the last
        // profile. Submenu taps and recommendations save -1, which keeps the last profile. The !!
        // throws a NullPointerException if the history entry's profile no longer exists.
        if (selectedDataParams.selectedAppraisalHistoryIndexNumber > -1) {
            val appraisalHistoryParams = realmManager.getAppraisalHistory(selectedDataParams.selectedAppraisalHistoryIndexNumber)
            profileParams = realmManager.getProfile(appraisalHistoryParams.profileId)!!
        }
        // プロフィール関連
        findViewById<TextView>(R.id.fullName).text = profileParams.fullName
        // birthday must hold at least 8 characters split as year, month and day. For example,
        // "19850312" becomes "1985年03月12日". A shorter string throws
        // StringIndexOutOfBoundsException.
        val birthdayBuilder = StringBuilder()
        birthdayBuilder.append(profileParams.birthday.substring(0, 4)).append("年")
        birthdayBuilder.append(profileParams.birthday.substring(4, 6)).append("月")
        findViewById<TextView>(R.id.birthday).text = birthdayBuilder.append(profileParams.birthday.substring(6, 8)).append("日").toString()
        findViewById<TextView>(R.id.gender).text = profileParams.gender

        // When no target profile is entered, the target fields are set to empty text so that
        // nothing from the layout shows.
        if (CommonMethods.isInputtedTargetProfile(profileParams)) {
            // プロフィールの情報が入ってる場合
            findViewById<TextView>(R.id.targetFullName).text = profileParams.targetFullName
            // targetBirthday uses the same 8-character slicing as birthday and has the same length
            // requirement.
            val targetBirthdayBuilder = StringBuilder()
            targetBirthdayBuilder.append(profileParams.targetBirthday.substring(0, 4)).append("年")
            targetBirthdayBuilder.append(profileParams.targetBirthday.substring(4, 6)).append("月")
            findViewById<TextView>(R.id.targetBirthday).text = targetBirthdayBuilder.append(profileParams.targetBirthday.substring(6, 8)).append("日").toString()
            findViewById<TextView>(R.id.targetGender).text = profileParams.targetGender
        } else {
            // プロフィールの情報が空の場合
            findViewById<TextView>(R.id.targetFullName).text = ""
            findViewById<TextView>(R.id.targetBirthday).text = ""
            findViewById<TextView>(R.id.targetGender).text = ""
        }

        // 画像データ取得
        val resultImageDatas = realmManager.getResultImage(itemcd)
        // Only the last image record is null-checked. Branches that read motif data then read
        // element 0.
        if (resultImageDatas.last() != null) {
            // The next six item codes each take cardId from the first submenu record of this item,
            // parse it with toInt and offset it to build a resource name. For example, cardId "7"
            // loads "res_type10_207" here. A non-numeric cardId throws NumberFormatException, and
            // an empty submenu list fails at first().
            if (contentsInfoParams.itemcd == "FW009200") {
                val resultSubmenuParams = realmManager.getResultSubMenu(contentsInfoParams.itemcd).first()!!
                val cardId = resultSubmenuParams.cardId
                loadImage(this, findViewById(R.id.motif1_1), "res_type10_" + (cardId.toInt() + 200))

                findViewById<ImageView>(R.id.motif_title_1).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.profileTargetRelativeLayout).visibility = View.GONE
                findViewById<ImageView>(R.id.motif_title_1).visibility = View.GONE
                findViewById<ImageView>(R.id.motif_title_6).visibility = View.GONE
                findViewById<ImageView>(R.id.motif_title_7).visibility = View.GONE
            } else if (contentsInfoParams.itemcd == "FW009300") {
                val resultSubmenuParams = realmManager.getResultSubMenu(contentsInfoParams.itemcd).first()!!
                val cardId = resultSubmenuParams.cardId
                loadImage(this, findViewById(R.id.motif1_1), "res_type10_" + (cardId.toInt() + 200))

                findViewById<ImageView>(R.id.motif_title_1).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.profileTargetRelativeLayout).visibility = View.GONE
                findViewById<ImageView>(R.id.motif_title_1).visibility = View.GONE
                findViewById<ImageView>(R.id.motif_title_5).visibility = View.GONE
                findViewById<ImageView>(R.id.motif_title_7).visibility = View.GONE
            } else if (contentsInfoParams.itemcd == "FW009400") {
                val resultSubmenuParams = realmManager.getResultSubMenu(contentsInfoParams.itemcd).first()!!
                val cardId = resultSubmenuParams.cardId
                loadImage(this, findViewById(R.id.motif1_1), "res_type10_" + (cardId.toInt() + 200))

                findViewById<ImageView>(R.id.motif_title_1).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.profileTargetRelativeLayout).visibility = View.GONE
                findViewById<ImageView>(R.id.motif_title_1).visibility = View.GONE
                findViewById<ImageView>(R.id.motif_title_5).visibility = View.GONE
                findViewById<ImageView>(R.id.motif_title_6).visibility = View.GONE
            } else if (contentsInfoParams.itemcd == "FW009500") {
                val resultSubmenuParams = realmManager.getResultSubMenu(contentsInfoParams.itemcd).first()!!
                val cardId = resultSubmenuParams.cardId
                loadImage(this, findViewById(R.id.motif2_1), "res_type10_" + (cardId.toInt() + 3300))

                findViewById<ImageView>(R.id.motif_title_1).visibility = View.GONE
                findViewById<ImageView>(R.id.motif_title_2).visibility = View.GONE
                findViewById<ImageView>(R.id.motif_title_4).visibility = View.GONE
                findViewById<ImageView>(R.id.motif_title_5).visibility = View.GONE
                findViewById<ImageView>(R.id.motif_title_6).visibility = View.GONE
                findViewById<ImageView>(R.id.motif_title_7).visibility = View.GONE
            } else if (contentsInfoParams.itemcd == "FW009600") {
                val resultSubmenuParams = realmManager.getResultSubMenu(contentsInfoParams.itemcd).first()!!
                val cardId = resultSubmenuParams.cardId
                loadImage(this, findViewById(R.id.motif2_1), "res_type10_" + (cardId.toInt() + 3300))

                findViewById<ImageView>(R.id.motif_title_1).visibility = View.GONE
                findViewById<ImageView>(R.id.motif_title_2).visibility = View.GONE
                findViewById<ImageView>(R.id.motif_title_4).visibility = View.GONE
                findViewById<ImageView>(R.id.motif_title_5).visibility = View.GONE
                findViewById<ImageView>(R.id.motif_title_6).visibility = View.GONE
                findViewById<ImageView>(R.id.motif_title_7).visibility = View.GONE
            } else if (contentsInfoParams.itemcd == "FW009700") {
                val resultSubmenuParams = realmManager.getResultSubMenu(contentsInfoParams.itemcd).first()!!
                val cardId = resultSubmenuParams.cardId
                loadImage(this, findViewById(R.id.motif2_1), "res_type10_" + (cardId.toInt() + 3300))

                findViewById<ImageView>(R.id.motif_title_1).visibility = View.GONE
                findViewById<ImageView>(R.id.motif_title_2).visibility = View.GONE
                findViewById<ImageView>(R.id.motif_title_4).visibility = View.GONE
                findViewById<ImageView>(R.id.motif_title_5).visibility = View.GONE
                findViewById<ImageView>(R.id.motif_title_6).visibility = View.GONE
                findViewById<ImageView>(R.id.motif_title_7).visibility = View.GONE
            } else if (contentsInfoParams.itemcd == "FW007000") {
                // プロフィール画像を非表示にする(自分　他人とプロフィール画像のLinearLayout)
                val profileMeRelativeLayout = findViewById<RelativeLayout>(R.id.profileMeRelativeLayout)
                // Here the profile LinearLayouts are detached from their containers entirely,
                // unlike the GONE visibility used elsewhere. No motif image is loaded for this
                // code.
                val profileTargetRelativeLayout = findViewById<RelativeLayout>(R.id.profileTargetRelativeLayout)
                val profileMeLinearLayout = findViewById<LinearLayout>(R.id.profileMeLinearLayout)
                val profileTargetLinearLayout = findViewById<LinearLayout>(R.id.profileTargetLinearLayout)
                profileMeRelativeLayout.removeView(profileMeLinearLayout)
                profileTargetRelativeLayout.removeView(profileTargetLinearLayout)
            } else if (contentsInfoParams.itemcd == "FW007100") {
                // motifDataMe is split on "_", and only the first token is used, offset by 100.
                // For example, "3_x" loads "res_type20_103". A non-numeric first token throws
                // NumberFormatException.
                val motifDataMes = resultImageDatas[0]!!.motifDataMe.split("_")
                val motifDataMe1 = motifDataMes[0]
                loadImage(this, findViewById(R.id.motif1_1), "res_type20_" + (motifDataMe1.toInt() + 100))

                findViewById<ImageView>(R.id.motif_title_5).visibility = View.GONE
                findViewById<ImageView>(R.id.motif_title_6).visibility = View.GONE
                findViewById<ImageView>(R.id.motif_title_7).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.profileTargetRelativeLayout).visibility = View.GONE
            } else if (contentsInfoParams.itemcd == "FW007200") {
                val motifDataMes = resultImageDatas[0]!!.motifDataMe.split("_")
                val motifDataMe1 = motifDataMes[0]
                // motifDataYou is split on "_", ",", and "]". Tokens 0 and 3 are used, so the
                // string must yield at least four tokens, and both must be numeric.
                val motifDataYous = resultImageDatas[0]!!.motifDataYou.split("_", ",", "]")
                val motifDataYou1 = motifDataYous[0]
                val motifDataYou2 = motifDataYous[3]
                loadImage(this, findViewById(R.id.motif1_1), "res_type20_" + (motifDataMe1.toInt() + 100))
                loadImage(this, findViewById(R.id.motif2_1), "res_type20_" + (motifDataYou1.toInt() + 100))
                loadImage(this, findViewById(R.id.motif2_2), "res_type20_" + (motifDataYou2.toInt() + 100))

                findViewById<ImageView>(R.id.motif_title_5).visibility = View.GONE
                findViewById<ImageView>(R.id.motif_title_6).visibility = View.GONE
                findViewById<ImageView>(R.id.motif_title_7).visibility = View.GONE
                findViewById<ImageView>(R.id.motif_title_8).visibility = View.GONE
            } else {
                // This fallback repeats the handling of the two codes above, one image with the
                // target hidden or three images, but it chooses by contentsInfoParams.person
                // instead of by item code.
                if (contentsInfoParams.person == "1") {
                    // 相手のプロフィールを使わない場合
                    val motifDataMes = resultImageDatas[0]!!.motifDataMe.split("_")
                    val motifDataMe1 = motifDataMes[0]
                    loadImage(this, findViewById(R.id.motif1_1), "res_type20_" + (motifDataMe1.toInt() + 100))

                    findViewById<ImageView>(R.id.motif_title_5).visibility = View.GONE
                    findViewById<ImageView>(R.id.motif_title_6).visibility = View.GONE
                    findViewById<ImageView>(R.id.motif_title_7).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.profileTargetRelativeLayout).visibility = View.GONE
                } else {
                    // 自分と相手の画像を表示する場合
                    val motifDataMes = resultImageDatas[0]!!.motifDataMe.split("_")
                    val motifDataMe1 = motifDataMes[0]
                    loadImage(this, findViewById(R.id.motif1_1), "res_type20_" + (motifDataMe1.toInt() + 100))
                    val motifDataYous = resultImageDatas[0]!!.motifDataYou.split("_", ",", "]")
                    val motifDataYou1 = motifDataYous[0]
                    val motifDataYou2 = motifDataYous[3]
                    loadImage(this, findViewById(R.id.motif2_1), "res_type20_" + (motifDataYou1.toInt() + 100))
                    loadImage(this, findViewById(R.id.motif2_2), "res_type20_" + (motifDataYou2.toInt() + 100))

                    findViewById<ImageView>(R.id.motif_title_5).visibility = View.GONE
                    findViewById<ImageView>(R.id.motif_title_6).visibility = View.GONE
                    findViewById<ImageView>(R.id.motif_title_7).visibility = View.GONE
                    findViewById<ImageView>(R.id.motif_title_8).visibility = View.GONE
                }
            }
        }

        // 課金周りのデータ取得
        billingManager.initialize(
                // 課金処理を初期化
                this,
                // 課金中処理
                {
                    // 決済が完了した時

                    // プログレスバー
                    findViewById<ProgressBar>(R.id.progressBar).visibility = View.INVISIBLE

                    // On a completed purchase the selection is re-read. A "TRE" appraisal history
                    // row is then saved for that item against the id of the last stored profile.
                    // profiles.last() must exist.
                    val selectedData = realmManager.getSelectedData()
                    val profiles = realmManager.getProfile()
                    realmManager.saveAppraisalHistory(
                            "TRE",
                            selectedData.itemcd,
                            profiles.last()!!.id
                    )
                    // Starting a fresh ResultActivity and finishing this one rebuilds the screen,
                    // so isPurchased and the guidance texts are queried again after the purchase.
                    presentNextActivity(
                            this,
                            Intent(this, ResultActivity::class.java),
                            true,
                            "right"
                    )
                    finish()
                },
                {
                    // The other callback only hides the progress bar and leaves the screen as it
                    // was.
                    findViewById<ProgressBar>(R.id.progressBar).visibility = View.INVISIBLE
                }
        )

        // 月額会員かどうか
        val isMonthlyContracted = CommonMethods.isMonthlyContracted(spm)
        // 後日解禁メニューかどうか
        val isAdditionalUpdateMenu = contentsInfoParams.flags.contains("hot")
        // 購入済みかどうか
        val isPurchased = realmManager.getAppraisalHistoryFound("TRE", contentsInfoParams.itemcd, profileParams.id)

        // 結果パラメータ取得
        val preResultDatas = realmManager.getPreResult(itemcd)
        // 結果サブメニューデータ
        val resultSubMenuDatas = realmManager.getResultSubMenu(itemcd)
        // Submenu records and pre-result records are paired by index n. preResultDatas must hold
        // at least as many entries as resultSubMenuDatas, or the index access throws.
        for (n in 0 until resultSubMenuDatas.size) {
            val relativeLayout = RelativeLayout(this, null)
            relativeLayout.layoutParams = RelativeLayout.LayoutParams(
                    matchParent, wrapContent)
            var resultSubMenuParams = resultSubMenuDatas[n]!!
            val preResultParams = preResultDatas[n]!!
            // サブメニューデータをコピー(Resultで持っているサブメニュー、実際は表示されるデータから変更するため)
            val rsParams = ResultSubMenuParams()
            rsParams.id = resultSubMenuParams.id
            rsParams.itemcd = resultSubMenuParams.itemcd
            rsParams.title = resultSubMenuParams.title
            rsParams.body = resultSubMenuParams.body
            rsParams.cardId = resultSubMenuParams.cardId
            rsParams.imageUrl = resultSubMenuParams.imageUrl
            rsParams.imageMarginLeft = resultSubMenuParams.imageMarginLeft
            rsParams.imageMarginTop = resultSubMenuParams.imageMarginTop
            rsParams.imageMode = resultSubMenuParams.imageMode
            rsParams.imageWidth = resultSubMenuParams.imageWidth
            rsParams.imageHeight = resultSubMenuParams.imageHeight
            // 経過日ガイドテキスト
            var guidanceText = ""
            // Guidance text is built only for menus flagged "hot". For example, with 3 days
            // remaining, row n=2, id 2 and no purchase, the text is "3日後公開" and the body is
            // cleared. With 0 or fewer days, a member gets "" and keeps the body, while a
            // non-member gets "月額会員登録で閲覧可能".
            if (isAdditionalUpdateMenu) {
                // This stays -1 when the item is purchased. The resulting "-1日後公開" is then
                // overwritten: first by the <= 0 branch, and finally by the purchased check.
                var differenceDays = -1
                if (isAdditionalUpdateMenu && !isPurchased) {
                    // 後日解禁メニューの場合
                    differenceDays = getSubMenuOpenedAtDifferenceDays(preResultParams.openedAt)
                }
                // ガイド文章作成
                guidanceText = differenceDays.toString() + "日後公開"
                if (differenceDays <= 0) {
                    // 日付け超える場合は無料会員かどうかチェック
                    if (isMonthlyContracted) {
                        // 会員の場合は「後日公開」用文章空
                        guidanceText = ""
                    } else {
                        // 無料会員の場合は「課金しないと閲覧不可」文章に変更
                        guidanceText = "月額会員登録で閲覧可能"
                    }
                }
                // Rows with id 0 and purchased items never show guidance, whatever the day count.
                if (resultSubMenuParams.id == 0 || isPurchased) {
                    // 無料部分の時も空
                    // 課金済みも空
                    guidanceText = ""
                }
                // The first row also never shows guidance, even if its id is not 0.
                if (n == 0) {
                    guidanceText = ""
                }
                // Any remaining guidance replaces the body, so locked rows show only the notice.
                if (guidanceText != "") {
                    rsParams.body = ""
                }
            }

            // サブメニュー構築
            val subMenu = makeSubMenu(this, spm, idManager, contentsInfoParams, preResultParams, rsParams, guidanceText, isAdditionalUpdateMenu, isTrial, false) {
                // タッチリスナー
                // プログレスバー表示
                val progress = findViewById<ProgressBar>(R.id.progressBar)
                // An early return while the bar is visible keeps repeated taps from starting a
                // second purchase.
                if (progress.visibility == View.VISIBLE) return@makeSubMenu

                // The selection saved next uses "ResultToResult" and index -1. After the purchase
                // restart, the screen therefore uses the last profile and is not in trial mode,
                // and its back routing falls through to finish().
                progress.visibility = View.VISIBLE

                // 選択項目情報を保存
                realmManager.saveSelectedData(appCode, itemcd, "ResultToResult", -1)

                // itemcdを作成
                var purchaseId = itemcd.lowercase(Locale.getDefault())
                // purchaseId is the lowercased itemcd, for example "fw009200". It becomes
                // "member.fw009200" only when the item is flagged "recommend", price is below
                // oldPrice as integers, and the user is a monthly member. A non-numeric price
                // throws NumberFormatException.
                if (contentsInfoParams.flags.contains("recommend")
                        && contentsInfoParams.price.toInt() < contentsInfoParams.oldPrice.toInt()
                        && isMonthlyContracted) {
                    // 月額会員の場合は、itemcdの頭に「member.」を付ける
                    purchaseId = "member.$purchaseId"
                }

                // 購入処理開始
                billingManager.startPurchase(this, purchaseId, false)
            }
            // idManager.newId gives each submenu its own view id before it is added to the list.
            subMenu.id = idManager.newId
            relativeLayout.addView(subMenu)
            findViewById<LinearLayout>(R.id.subMenuLinearLayout).addView(relativeLayout)
        }

        // おすすめ相性データ
        val recommendItemcds = contentsInfoParams.recommends.split("_")
        // Each "_"-separated code in recommends gets a header row. Both its header and its
        // optional sample submenu trigger the same transition lambda.
        for (r in recommendItemcds.indices) {
            // おすすめ相性の事前結果を保存してから遷移する
            val getPreResultWithTransActivity = {
                val progress = findViewById<ProgressBar>(R.id.progressBar)
                if (progress.visibility != View.VISIBLE) {
                    // The recommendation's pre-result is saved first. Only on success does the
                    // code store a "ResultRecommend" selection and open PreResultActivity. Either
                    // path hides the bar again.
                    progress.visibility = View.VISIBLE
                    CommonMethods.savePreResult(realmManager, spm, "TRE", recommendItemcds[r], {
                        realmManager.saveSelectedData("TRE", recommendItemcds[r], "ResultRecommend", -1)
                        presentNextActivity(this, Intent(this, PreResultActivity::class.java), false, "right")
                        findViewById<ProgressBar>(R.id.progressBar).visibility = View.INVISIBLE
                    }, {
                        findViewById<ProgressBar>(R.id.progressBar).visibility = View.INVISIBLE
                    })
                }
            }
            // おすすめ相性データ取得
            val recommendContentsInfoParams = realmManager.getContentsInfo(appCode, recommendItemcds[r])
            // The recommendation header passes different flags from the main header, and its tap
            // runs the transition.
            val recommendMenuTitle = makeMenuTitle(spm, this, idManager, recommendContentsInfoParams, Prefix.displaySize.x, true, false, false, 0, 0) {
                getPreResultWithTransActivity()
            }
            findViewById<LinearLayout>(R.id.recommendLinearLayout).addView(recommendMenuTitle)

            // Only the first two recommendations get a sample submenu, and none do in trial mode.
            // The sample uses index 1 of both lists, hence the size > 1 checks.
            if (r < 2 && !isTrial) {
                // ３個目以降のおすすめ相性と浅い判断シリーズ以外
                // おすすめ相性からサブメニュー情報取得
                val recommendSubMenuDatas = realmManager.getResultSubMenu(recommendItemcds[r])
                val recommendPreResultDatas = realmManager.getPreResult(recommendItemcds[r])
                if (recommendSubMenuDatas.size > 1 && recommendPreResultDatas.size > 1) {
                    // おすすめ相性のメニューが存在している場合
                    val recommendSubMenu = makeSubMenu(this, spm, idManager, recommendContentsInfoParams, recommendPreResultDatas[1]!!, recommendSubMenuDatas[1]!!, "", false, true, true) {
                        getPreResultWithTransActivity()
                    }
                    findViewById<LinearLayout>(R.id.recommendLinearLayout).addView(recommendSubMenu)
                }
            }
        }

        // アイコン広告
        val iconAdView = makeIconAd(idManager, realmManager, this)
        // The 100 px bottom padding leaves space under the icon ad.
        iconAdView.setPadding(0, 0, 0, 100)
        findViewById<RelativeLayout>(R.id.iconAdRelativeLayout).addView(iconAdView)

        // 広告表示
        if (isTrial || contentsInfoParams.price == "0") {
            // The banner is shown only for trial or free content ("0" price) when showAdFlag is
            // "1". Every other case removes both the ad WebView and the spacer.
            if (spm.showAdFlag == "1") {
                // mixedContentMode exists only from API 21, so it is set only on those versions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // WebViewとhttpsの互換性を解決する
                    findViewById<WebView>(R.id.advertising3).settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
                }
                findViewById<WebView>(R.id.advertising3).settings.javaScriptEnabled = true
                val advertising3Params = findViewById<WebView>(R.id.advertising3).layoutParams as RelativeLayout.LayoutParams
                val bottomMarginViewParams = findViewById<View>(R.id.bottomMarginView).layoutParams as RelativeLayout.LayoutParams
                advertising3Params.width = matchParent
                // Width matches the parent. Height is the y of the point that
                // calculationWebViewFitIncreaseWidth computes from a 640×96 size.
                advertising3Params.height = calculationWebViewFitIncreaseWidth(this, 1f, Point(640, 96)).y
                findViewById<WebView>(R.id.advertising3).layoutParams = advertising3Params
                // The ad page URL comes from Prefix.advertisingUrl with slot 3.
                findViewById<WebView>(R.id.advertising3).loadUrl(Prefix.advertisingUrl(3))
                // The spacer takes the ad's computed height; the view itself is not laid out yet.
                bottomMarginViewParams.height = advertising3Params.height
            } else {
                // Removing the spacer together with the ad avoids leaving an empty gap at the
                // bottom.
                findViewById<RelativeLayout>(R.id.subRelativeLayout).removeView(findViewById(R.id.bottomMarginView))
                findViewById<RelativeLayout>(R.id.mainRelativeLayout).removeView(findViewById(R.id.advertising3))
            }
        } else {
            // Same removal as above, for paid, non-trial content.
            findViewById<RelativeLayout>(R.id.subRelativeLayout).removeView(findViewById(R.id.bottomMarginView))
            findViewById<RelativeLayout>(R.id.mainRelativeLayout).removeView(findViewById(R.id.advertising3))
        }

        // 戻るボタン
        findViewById<Button>(R.id.backButton).setOnClickListener {
            // Routing by substring: "MenuList" opens MenuListActivity, "TopActivity" or
            // "ResultRecommend" opens TopActivity, and anything else finishes this activity. This
            // logic is duplicated in onBackPressed, so change both together.
            val selectedData = realmManager.getSelectedData()
            if (selectedData.beforeViewName.contains("MenuList")) {
                presentNextActivity(this, Intent(this, MenuListActivity::class.java), false, "right")
            } else if (selectedData.beforeViewName.contains("TopActivity")) {
                presentNextActivity(this, Intent(this, TopActivity::class.java), false, "right")
            } else if (selectedData.beforeViewName.contains("ResultRecommend")) {
                presentNextActivity(this, Intent(this, TopActivity::class.java), false, "right")
            } else if (selectedData.beforeViewName.contains("activity.TopActivity")) {
                presentNextActivity(this, Intent(this, AdditionalUpdateActivity::class.java), false, "right")
            } else {
                finish()
            }
        }

        // トップボタン
        findViewById<Button>(R.id.backTopButton).setOnClickListener {
            // Passes true as the third argument to presentNextActivity, as the post-purchase
            // restart does. The back routes pass false.
            presentNextActivity(this, Intent(this, TopActivity::class.java), true, "right")
        }
    }

    // ********************************************************************************************
    // 戻るボタン
    // ********************************************************************************************
    override fun onBackPressed() {
        // The superclass back handling runs first, then the same routing as the back button
        // listener. Keep both in step.
        super.onBackPressed()

        val selectedData = realmManager.getSelectedData()
        if (selectedData.beforeViewName.contains("MenuList")) {
            presentNextActivity(this, Intent(this, MenuListActivity::class.java), false, "right")
        } else if (selectedData.beforeViewName.contains("TopActivity")) {
            presentNextActivity(this, Intent(this, TopActivity::class.java), false, "right")
        } else if (selectedData.beforeViewName.contains("ResultRecommend")) {
            presentNextActivity(this, Intent(this, TopActivity::class.java), false, "right")
        } else if (selectedData.beforeViewName.contains("activity.TopActivity")) {
            presentNextActivity(this, Intent(this, AdditionalUpdateActivity::class.java), false, "right")
        } else {
            finish()
        }
    }
}
