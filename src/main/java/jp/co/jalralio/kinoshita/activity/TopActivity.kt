/*
 * Builds the app's top screen and refreshes some of it each time the screen returns. onCreate
 * first wires the drawer, navigation and footer buttons to other activities, to mail, or to scroll
 * positions. It then reads menu records through realmManager and fills each section with views
 * from makeMenuTitle, makeSubMenu and makeText: a first-visit block, the daily teaser, free-menu
 * notices and list, new menus, recommendations, additional updates, specials, ranking, premium
 * tabs and per-category lists. Preferences in spm, view ids from idManager and the profile list
 * profileDatas are shared across these steps. onStart recounts released menus, may ask for a
 * review, and saves app-info data; sendResult uses the progress bar's visibility to refuse a
 * second request while one is running.
 */
package jp.co.jalralio.kinoshita.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.support.v4.widget.DrawerLayout
import android.view.Gravity
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import com.bumptech.glide.Glide

import io.realm.RealmResults
import io.realm.Sort

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Random
import java.util.TimeZone

import jp.co.jalralio.kinoshita.Prefix
import jp.co.jalralio.kinoshita.Prefix.Companion.displaySize
import jp.co.jalralio.kinoshita.R
import jp.co.jalralio.kinoshita.commons.CommonMethods
import jp.co.jalralio.kinoshita.commons.showAlertDialog
import jp.co.jalralio.kinoshita.make.classes.calculationWebViewFitIncreaseWidth
import jp.co.jalralio.kinoshita.make.classes.convertDpToPixel
import jp.co.jalralio.kinoshita.make.classes.loadImage
import jp.co.jalralio.kinoshita.make.classes.makeImage
import jp.co.jalralio.kinoshita.make.classes.makeMenuTitle
import jp.co.jalralio.kinoshita.make.classes.makeSubMenu
import jp.co.jalralio.kinoshita.make.classes.makeText
import jp.co.jalralio.kinoshita.model.realm.ContentsInfoParams
import jp.co.jalralio.kinoshita.model.realm.ProfileParams
import jp.co.jalralio.kinoshita.model.realm.SelectedDataParams

import kotlin.jvm.internal.Ref

/**
 * Screen controller for the top page; nearly all of its state lives in views and in the shared
 * managers inherited from CustomActivity, with only two fields of its own plus the category list
 * at the end.
 */
class TopActivity : CustomActivity() {

    // 選択データの一時保存用変数
    private lateinit var selectedDataParams: SelectedDataParams

    /**
     * Filled in menuCategories order while the category lists are built, so entry i is the id of
     * the title image for menuCategories[i].
     */
    var categoryTitleViewIds = ArrayList<Int>()

    /**
     * Setup runs top to bottom in one pass, and several sections depend on that order: the
     * category lists chain each view below idManager.beforeId, so any id drawn earlier decides
     * where the first category title lands. The lint suppression covers the text built by string
     * concatenation throughout.
     */
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_top)

        // Called before any other setup, with the same progress bar that sendResult later reads as
        // its busy flag.
        initialize(findViewById(R.id.progressBar))
        // onResume sets the same text again, so the contract line also updates after the user
        // returns from another screen.
        findViewById<TextView>(R.id.navigationContractDescription).text = CommonMethods.getMonthlyContractDateToString(spm)

        // トップバーのナビゲーションボタン
        findViewById<Button>(R.id.topBarNavigationButton).setOnClickListener {
            findViewById<DrawerLayout>(R.id.drawer).openDrawer(Gravity.END)
        }

        // トップバーのアップデートボタン
        findViewById<Button>(R.id.topBarUpdateButton).setOnClickListener {
            // Reloading goes through LaunchActivity instead of rebuilding this screen in place.
            presentNextActivity(this, Intent(this, LaunchActivity::class.java), false, "right")
        }

        // ナビゲーションの閉じるボタン
        findViewById<Button>(R.id.naviCloseButton).setOnClickListener {
            findViewById<DrawerLayout>(R.id.drawer).closeDrawer(Gravity.END)
        }

        // トップページ以下の移動ボタン
        findViewById<TextView>(R.id.fortuneTellerButton).setOnClickListener {
            findViewById<DrawerLayout>(R.id.drawer).closeDrawer(Gravity.END)
            presentNextActivity(this, Intent(this, FortuneTellerActivity::class.java), false, "right")
        }
        findViewById<TextView>(R.id.divinationIntroductionButton).setOnClickListener {
            findViewById<DrawerLayout>(R.id.drawer).closeDrawer(Gravity.END)
            presentNextActivity(this, Intent(this, DivinationIntroductionActivity::class.java), false, "right")
        }
        findViewById<TextView>(R.id.profileButton).setOnClickListener {
            // Only this drawer entry resets the saved selection before opening registration; the
            // index -1 matches the "no appraisal history" test in the first-visit branch, which
            // only reacts to values above -1. The profile image button further down opens the same
            // screen without this reset.
            realmManager.saveSelectedData("TRE", "", "", -1)
            findViewById<DrawerLayout>(R.id.drawer).closeDrawer(Gravity.END)
            presentNextActivity(this, Intent(this, RegisterActivity::class.java), false, "right")
        }
        findViewById<TextView>(R.id.appraisalHistoryButton).setOnClickListener {
            findViewById<DrawerLayout>(R.id.drawer).closeDrawer(Gravity.END)
            presentNextActivity(this, Intent(this, AppraisalHistoryActivity::class.java), false, "right")
        }
        findViewById<TextView>(R.id.fortuneAppNaviButton).setOnClickListener {
            findViewById<DrawerLayout>(R.id.drawer).closeDrawer(Gravity.END)
            presentNextActivity(this, Intent(this, FortuneAppNaviActivity::class.java), false, "right")
        }
        findViewById<ImageView>(R.id.topVariousTellerInfoButton).setOnClickListener {
            // Buttons in the page body pass "left" as the transition direction, while drawer
            // entries pass "right".
            presentNextActivity(this, Intent(this, FortuneTellerActivity::class.java), false, "left")
        }
        findViewById<ImageView>(R.id.topVariousTelingInfoButton).setOnClickListener {
            presentNextActivity(this, Intent(this, DivinationIntroductionActivity::class.java), false, "left")
        }
        findViewById<ImageView>(R.id.topVariousAppraisalHistoryButton).setOnClickListener {
            presentNextActivity(this, Intent(this, AppraisalHistoryActivity::class.java), false, "left")
        }
        findViewById<ImageView>(R.id.topVariousProfileButton).setOnClickListener {
            presentNextActivity(this, Intent(this, RegisterActivity::class.java), false, "left")
        }
        findViewById<ImageView>(R.id.topVariousOsusumeButton).setOnClickListener {
            presentNextActivity(this, Intent(this, FortuneAppNaviActivity::class.java), false, "left")
        }
        findViewById<TextView>(R.id.faqButton).setOnClickListener {
            presentNextActivity(this, Intent(this, QuestionsActivity::class.java), false, "left")
        }
        findViewById<TextView>(R.id.termsButton).setOnClickListener {
            presentNextActivity(this, Intent(this, TermsActivity::class.java), false, "left")
        }
        findViewById<TextView>(R.id.specifiedButton).setOnClickListener {
            presentNextActivity(this, Intent(this, SpecifiedCommerceActivity::class.java), false, "left")
        }
        findViewById<TextView>(R.id.contactUsButton).setOnClickListener{
            // Builds an ACTION_SENDTO mail intent. The subject is fixed and the body is a fill-in
            // template whose device line carries the build's device name and Android release
            // string.
            val intent = Intent()
            intent.action = Intent.ACTION_SENDTO
            intent.type = "text/plain"
            intent.data = Uri.parse("mailto:info@support.example")
            val description = " 【${Build.DEVICE}】　Android ${Build.VERSION.RELEASE}"
            intent.putExtra(Intent.EXTRA_SUBJECT, "問い合わせ：HoshinoFortune")
            intent.putExtra(Intent.EXTRA_TEXT,
                "平素は星野ルナをご愛顧いただき誠にありがとうございます。\n" +
                    "以下お問い合わせ内容をご記述の上、送信ボタンを押していただけますようお願いいたします。\n\n" +
                    "◆端末情報：${description}\n" +
                    "◆メニュー名：\n" +
                    "◆お名前：\n" +
                    "◆お問い合わせ内容：\n\n\n")
            startActivity(intent)
        }

        // ナビゲーションメニューの移動ボタン
        findViewById<TextView>(R.id.navigationTopButton).setOnClickListener {
            findViewById<DrawerLayout>(R.id.drawer).closeDrawer(Gravity.END)
            // Closing the drawer and scrolling happen together, so the scroll runs while the
            // drawer slides shut.
            findViewById<ScrollView>(R.id.scrollView).smoothScrollTo(0,0)
        }
        findViewById<TextView>(R.id.navigationNewButton).setOnClickListener {
            findViewById<DrawerLayout>(R.id.drawer).closeDrawer(Gravity.END)
            // View.y is the section's top within its parent. It works as a scroll offset only
            // while the section is a direct child of the scroll view's content layout; moving a
            // section into a nested container would make this jump short.
            findViewById<ScrollView>(R.id.scrollView).smoothScrollTo(0,findViewById<LinearLayout>(R.id.topNewMenu).y.toInt())
        }
        findViewById<TextView>(R.id.navigationOnayamiButton).setOnClickListener {
            findViewById<DrawerLayout>(R.id.drawer).closeDrawer(Gravity.END)
            findViewById<ScrollView>(R.id.scrollView).smoothScrollTo(0,findViewById<RelativeLayout>(R.id.topOnayami).y.toInt())
        }
        findViewById<TextView>(R.id.navigationFreeMenusButton).setOnClickListener {
            findViewById<DrawerLayout>(R.id.drawer).closeDrawer(Gravity.END)
            findViewById<ScrollView>(R.id.scrollView).smoothScrollTo(0,findViewById<LinearLayout>(R.id.topFreeMenu).y.toInt())
        }
        findViewById<TextView>(R.id.navigationAdditionalUpdateButton).setOnClickListener {
            findViewById<DrawerLayout>(R.id.drawer).closeDrawer(Gravity.END)
            findViewById<ScrollView>(R.id.scrollView).smoothScrollTo(0,findViewById<LinearLayout>(R.id.topAdditionalUpdateMenu).y.toInt())
        }
        findViewById<TextView>(R.id.navigationSpecialButton).setOnClickListener {
            findViewById<DrawerLayout>(R.id.drawer).closeDrawer(Gravity.END)
            findViewById<ScrollView>(R.id.scrollView).smoothScrollTo(0,findViewById<LinearLayout>(R.id.topSpecialMenu).y.toInt())
        }
        findViewById<TextView>(R.id.navigationTarotButton).setOnClickListener {
            findViewById<DrawerLayout>(R.id.drawer).closeDrawer(Gravity.END)
            findViewById<ScrollView>(R.id.scrollView).smoothScrollTo(0,findViewById<RelativeLayout>(R.id.topTarotMain).y.toInt())
        }
        findViewById<TextView>(R.id.navigationSeeThroughButton).setOnClickListener {
            findViewById<DrawerLayout>(R.id.drawer).closeDrawer(Gravity.END)
            findViewById<ScrollView>(R.id.scrollView).smoothScrollTo(0,findViewById<RelativeLayout>(R.id.topSeeThroughMain).y.toInt())
        }
        findViewById<TextView>(R.id.navigationRankingButton).setOnClickListener {
            findViewById<DrawerLayout>(R.id.drawer).closeDrawer(Gravity.END)
            findViewById<ScrollView>(R.id.scrollView).smoothScrollTo(0,findViewById<LinearLayout>(R.id.topRankingMenu).y.toInt())
        }
        findViewById<TextView>(R.id.navigationPremiumButton).setOnClickListener {
            findViewById<DrawerLayout>(R.id.drawer).closeDrawer(Gravity.END)
            findViewById<ScrollView>(R.id.scrollView).smoothScrollTo(0,findViewById<LinearLayout>(R.id.topPremiumMenu).y.toInt())
        }
        findViewById<TextView>(R.id.navigationCategoryButton).setOnClickListener {
            findViewById<DrawerLayout>(R.id.drawer).closeDrawer(Gravity.END)
            findViewById<ScrollView>(R.id.scrollView).smoothScrollTo(0,findViewById<LinearLayout>(R.id.topCategoryMenu).y.toInt())
        }
        findViewById<ImageView>(R.id.topBarTitle).setOnClickListener {
            findViewById<DrawerLayout>(R.id.drawer).closeDrawer(Gravity.END)
            findViewById<ScrollView>(R.id.scrollView).smoothScrollTo(0,0)
        }

        // ナビゲーション内カテゴリ選択ボタン
        for (i in 0 until findViewById<LinearLayout>(R.id.naviCategoryList).childCount) {
            findViewById<LinearLayout>(R.id.naviCategoryList).getChildAt(i).setOnClickListener(NaviCategoryClickListener(this))
        }

        // プロフィールデータ取得
        val profileDatas = realmManager.getProfile()

        // The block is built only until isFirstTopShown is set at the end of this branch. If
        // anything in it throws before then, the branch runs again on the next launch. On later
        // launches the else branch hides the three first-visit images instead.
        if (!spm.isFirstTopShown) {
            selectedDataParams = realmManager.getSelectedData()
            val selectedDataParams = selectedDataParams
            // The trial mode passed to makeSubMenu is on exactly when the saved previous screen
            // name contains "Partly".
            val isTrial = selectedDataParams.beforeViewName.contains("Partly")

            // One content record for the first-visit menu. It feeds both the title built here and
            // every sub menu in the loop below.
            val contentsInfoDatas = realmManager.getContentsInfo("TRE", "FW007100")

            // メニュータイトルの作製起動
            val menuTitle = makeMenuTitle(
                spm, this, idManager, contentsInfoDatas, displaySize.x, true, true, true, 0, 0, MenuTitleNoOp
            )
            findViewById<RelativeLayout>(R.id.titleRelativeLayout).addView(menuTitle)

            // Only a saved history index of 0 or more triggers the lookup. The `!!` throws a
            // NullPointerException when no profile matches the history entry's profileId.
            if (selectedDataParams.selectedAppraisalHistoryIndexNumber > -1) {
                val selectedAppDatas = realmManager.getAppraisalHistory(selectedDataParams.selectedAppraisalHistoryIndexNumber)
                realmManager.getProfile(selectedAppDatas.profileId)!!
            }

            // 画像表示
            val basicResultImageDatas = realmManager.getResultImage("FW007100")
            // With no stored image the motif is skipped. Otherwise the code reads element 0, and
            // it needs motifDataMe to hold an "_" with a numeric first part, or split/[1]/toInt
            // throws.
            if (basicResultImageDatas.lastOrNull() != null) {
                val basicResultImageData = basicResultImageDatas[0]
                val basicResultMotifDataMes = basicResultImageData.motifDataMe.split("_")
                val basicResultMotifCode = basicResultMotifDataMes[0]
                val basicResultMotifSubCode = basicResultMotifDataMes[1]
                // The drawable name adds 100 to the motif's leading number; for example, a stored
                // motif of "3_2" loads "res_type20_103".
                loadImage(this, findViewById(R.id.motif1_8), "res_type20_${(basicResultMotifCode.toInt() + 100)}")
            }

            val preResultDatas = realmManager.getPreResult("FW007100")
            val resultSubMenus = realmManager.getResultSubMenu("FW007100")
            // Both lists are indexed by i, so the pre-result list must hold at least as many
            // entries as the sub-menu list, or preResultDatas[i] throws.
            for (i in resultSubMenus.indices) {
                // 外側のレイアウト生成
                val outAreaRelativeLayout = RelativeLayout(this)
                outAreaRelativeLayout.layoutParams = RelativeLayout.LayoutParams(matchParent, wrapContent)

                val resultSubMenuData = resultSubMenus[i]
                val preResultData = preResultDatas[i]
                // サブメニュー作製処理起動
                val subMenu = makeSubMenu(this, spm, idManager, contentsInfoDatas, preResultData, resultSubMenuData, "", false, isTrial, false, EmptyStepAction)
                // Each sub menu takes a fresh id from idManager before it is attached. The id is
                // set on the sub menu itself, while the wrapper layout is what goes into
                // subMenuLinearLayout.
                subMenu.id = idManager.newId
                // Viewに追加
                outAreaRelativeLayout.addView(subMenu)
                findViewById<LinearLayout>(R.id.subMenuLinearLayout).addView(outAreaRelativeLayout)
            }

            spm.isFirstTopShown = true
        } else {
            findViewById<LinearLayout>(R.id.mainLinearLayout).findViewById<ImageView>(R.id.firstTopImg).visibility = View.GONE
            findViewById<LinearLayout>(R.id.mainLinearLayout).findViewById<ImageView>(R.id.motif_title_1).visibility = View.GONE
            findViewById<LinearLayout>(R.id.mainLinearLayout).findViewById<ImageView>(R.id.motif1_8).visibility = View.GONE
        }

        // The teaser below reads entry 0 without checking, so at least one daily sub-menu record
        // must exist or onCreate throws.
        val dailyResultSubMenuDatas = realmManager.getResultSubMenu("FW007000")

        // デイリーメニューのショートカット処理
        findViewById<TextView>(R.id.topDailyText).setOnClickListener {
            // Both the teaser text and its "next" link start the same daily result request through
            // sendResult.
            sendResult("FW007000", profileDatas, "")
        }
        findViewById<TextView>(R.id.topDailyShowNext).setOnClickListener {
            sendResult("FW007000", profileDatas, "")
        }
        // 表示字数
        val shownTextMaxLength = 83
        // Bodies longer than 83 characters are cut to 83. Shorter ones show only 80% of their
        // length, so a teaser never shows the full text: a 100-character body shows 83 characters
        // plus "...", and a 50-character body shows 40 plus "...". A 0-length body gives
        // substring(0, 0), so only "..." appears.
        val shownTextLength =
            if (dailyResultSubMenuDatas[0].body.length > shownTextMaxLength) shownTextMaxLength
            else (dailyResultSubMenuDatas[0].body.length * 0.8).toInt()
        findViewById<TextView>(R.id.topDailyText).text = "${dailyResultSubMenuDatas[0].body.substring(0, shownTextLength)}..."
        findViewById<TextView>(R.id.topDailyShowNext).paintFlags = Paint.UNDERLINE_TEXT_FLAG
        // 倍率の計算
        val displayRatio = (displaySize.x / 1080f)
        // 背景
        val dailyTextBackgroundLayout = findViewById<RelativeLayout>(R.id.topDailyTextRelativeLayout)
        (dailyTextBackgroundLayout.layoutParams as RelativeLayout.LayoutParams).apply {
            // The start margin and width scale with the display width directly, while the top
            // margin and height scale through displayRatio.
            marginStart = (displaySize.x * 0.01).toInt()
            topMargin = (230 * displayRatio).toInt()
            width = (displaySize.x * 0.7).toInt()
            height = (800 * displayRatio).toInt()
        }
        // Read back after the apply block so the text's size and margins below derive from the
        // background's final pixel size.
        val dailyTextBackgroundLayoutParamsWidth = (dailyTextBackgroundLayout.layoutParams as RelativeLayout.LayoutParams).width
        val dailyTextBackgroundLayoutParamsHeight = (dailyTextBackgroundLayout.layoutParams as RelativeLayout.LayoutParams).height
        // 文字サイズ
        val sizeByDisplaySize = when {
            displaySize.x < 400 -> 30f
            displaySize.x < 600 -> 25f
            displaySize.x < 800 -> 21f
            Build.MODEL == "SCV46" -> 21f
            displaySize.x < 900 -> 15f
            displaySize.x < 1000 -> 15f
            displaySize.x < 1100 -> 15f

            else -> 12f
        }
        // 表示サイズごとの調整
        val ratioDisplaySize = if (displaySize.x > 2000) { 0.8f } else { 1f }
        // TextView.textSize assigns scaled-pixel units. At 2160 px the result is 12 × 2.0 × 0.8 =
        // 19.2, where the extra 0.8 keeps very wide screens from growing the text as fast as the
        // display.
        findViewById<TextView>(R.id.topDailyText).textSize = sizeByDisplaySize * displayRatio * ratioDisplaySize
        (findViewById<TextView>(R.id.topDailyText).layoutParams as RelativeLayout.LayoutParams).apply {
            // The teaser fills 60% × 63% of the background, offset 9% from its start and 10% from
            // its top, and keeps 20% clear at the end.
            width = (dailyTextBackgroundLayoutParamsWidth * 0.6).toInt()
            height = (dailyTextBackgroundLayoutParamsHeight * 0.63).toInt()
            setMargins((dailyTextBackgroundLayoutParamsWidth * 0.09).toInt(), (dailyTextBackgroundLayoutParamsHeight * 0.1).toInt(), (dailyTextBackgroundLayoutParamsWidth * 0.2).toInt(), 0)
        }
        findViewById<TextView>(R.id.topDailyShowNext).textSize = sizeByDisplaySize * displayRatio * ratioDisplaySize
        (findViewById<TextView>(R.id.topDailyShowNext).layoutParams as RelativeLayout.LayoutParams).setMargins(
            0, 0, (dailyTextBackgroundLayoutParamsHeight * 0.1).toInt(), 0
        )

        // フリーメニューのお知らせ表示処理
        // 完全無料・限定無料メニューの取得(TRE)
        val topFreeMenuContentsInfoDatas = realmManager.getContentsInfoQuery("TRE").contains("category","完全無料").or().contains("category","限定無料").findAll().sort("orderNum", Sort.ASCENDING)
        // Collects the item codes of free menus that checkMenuReleased rejects, in orderNum order;
        // these are the upcoming entries announced in the notice box.
        val noticeMenus = ArrayList<String>()
        for (contentsInfo in topFreeMenuContentsInfoDatas) {
            if (!checkMenuReleased(contentsInfo)) {
                noticeMenus.add(contentsInfo.itemcd)
            }
        }
        // 日付表示文字列作成
        val convertContentsInfoOpenedAtToReleaseDateString:(ContentsInfoParams) -> String = {
            // 公開予定日の文字列生成
            val openedAt = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"), Locale.JAPAN)
            val openedAtDate = SimpleDateFormat("yyyy-MM-dd kk:mm:ss", Locale.JAPAN).parse(it.openedAt.substring(0,19).replace("T"," "))
            openedAt.time = openedAtDate
            val year = openedAt[Calendar.YEAR].toString()
            val month = (openedAt[Calendar.MONTH] + 1).toString()
            val day = openedAt[Calendar.DATE].toString()
            "${year}年${month}月${day}日"
        }
        // お知らせ表示
        when {
            // The two notice slots show the last and second-to-last entries of noticeMenus,
            // meaning the unreleased menus with the highest orderNum. With exactly one, the second
            // slot is removed; with none, both slots and the whole notice section are removed.
            noticeMenus.size > 0 -> {
                // 配置する情報を取得
                var contentsInfoDatas = realmManager.getContentsInfo("TRE", noticeMenus[noticeMenus.size - 1])
                // 文言を設定
                findViewById<TextView>(R.id.noticeFreeMenu1Notice).text = "${convertContentsInfoOpenedAtToReleaseDateString(contentsInfoDatas)}公開予定"
                // Both case spellings of the HTML line-break tag in the menu name become real
                // newlines for the TextView.
                findViewById<TextView>(R.id.noticeFreeMenu1Text).text = contentsInfoDatas.name.replace("<br>","\n").replace("<BR>","\n")
                if (noticeMenus.size > 1) {
                    contentsInfoDatas = realmManager.getContentsInfo("TRE", noticeMenus[noticeMenus.size - 2])
                    findViewById<TextView>(R.id.noticeFreeMenu2Notice).text = "${convertContentsInfoOpenedAtToReleaseDateString(contentsInfoDatas)}公開予定"
                    findViewById<TextView>(R.id.noticeFreeMenu2Text).text = contentsInfoDatas.name.replace("<br>","\n").replace("<BR>","\n")
                }
                else {
                    // お知らせ表示の表示数を変更
                    findViewById<LinearLayout>(R.id.noticeFreeMenuMenuBackgroundCenter).removeView(findViewById<RelativeLayout>(R.id.noticeFreeMenu2))
                }
            }
            else -> {
                findViewById<LinearLayout>(R.id.noticeFreeMenuMenuBackgroundCenter).removeView(findViewById<RelativeLayout>(R.id.noticeFreeMenu1))
                findViewById<LinearLayout>(R.id.noticeFreeMenuMenuBackgroundCenter).removeView(findViewById<RelativeLayout>(R.id.noticeFreeMenu2))
                findViewById<LinearLayout>(R.id.mainLinearLayout).removeView(findViewById<LinearLayout>(R.id.noticeFreeMenu))
            }
        }


        // 無料基本鑑定ショートカット処理
        val touchFreeBasicFortuneButton = TouchFreeBasicFortuneButton(this, profileDatas)
        // ボタンにクリック処理を設定
        findViewById<ImageView>(R.id.topFreeBasicFortuneButton1).setOnClickListener(FreeBasicFortuneButton1ClickListener(touchFreeBasicFortuneButton))
        findViewById<ImageView>(R.id.topFreeBasicFortuneButton2).setOnClickListener(FreeBasicFortuneButton2ClickListener(touchFreeBasicFortuneButton))

        // フリーメニュー一覧の表示
        for (i in 0 until topFreeMenuContentsInfoDatas.size) {
            val contentsInfoData =  topFreeMenuContentsInfoDatas[i]
            if ("FW007000" == contentsInfoData.itemcd || "FW007000" == contentsInfoData.itemcd || "FW007100" == contentsInfoData.itemcd) {
                continue
            }
            if ("FW007200" == contentsInfoData.itemcd) {
                continue
            }
            if (Prefix.tarotRecommendItemcds.contains(contentsInfoData.itemcd) || Prefix.seeThroughRecommendItemcd.contains(contentsInfoData.itemcd)) {
                continue
            }

            // 公開可能かのチェック
            if (!checkMenuReleased(contentsInfoData)) {
                continue
            }

            // メニューを既に購入済みか
            val menuIsPurchase = if (profileDatas.size <= 0) {
                false
            } else {
                realmManager.getAppraisalHistoryFound("TRE", contentsInfoData.itemcd, profileDatas.last().id)
            }
            // メニュータイトルの作製起動
            val menuTitle = makeMenuTitle(
                spm, this, idManager, contentsInfoData, displaySize.x, true, menuIsPurchase, false, 0, 0
            ) {
                sendPreResult(contentsInfoData.itemcd, profileDatas)
            }
            findViewById<LinearLayout>(R.id.topFreeMenuList).addView(menuTitle)

            // childCount counts every child of the list, including any placed there by the layout
            // file. With an empty list the fifth title triggers the "show more" button and ends
            // the loop.
            if (findViewById<LinearLayout>(R.id.topFreeMenuList).childCount >= 5) {
                // 続きを見ボタン
                val showNextButton = createShowNextButton {
                    // The category key is written to spm before MenuListActivity opens, so that
                    // screen can read which list to show from shared preferences.
                    spm.shownMenuListCategory = "free"
                    presentNextActivity(this, Intent(this, MenuListActivity::class.java), false, "right")
                }
                // ボタンを中央配置する
                val layoutParams = LinearLayout.LayoutParams(convertDpToPixel(this, 120f), wrapContent)
                layoutParams.gravity = Gravity.CENTER
                layoutParams.topMargin = convertDpToPixel(this, 5f)
                findViewById<LinearLayout>(R.id.topFreeMenuList).addView(showNextButton, layoutParams)

                break
            }
        }

        // 新着メニューの表示処理
        val contentsInfoDatas = realmManager.getContentsInfo("TRE").sort("openedAt", Sort.DESCENDING)
        for (i in 0 until contentsInfoDatas.size) {
            val contentsInfoData =  contentsInfoDatas[i]

            if (!checkMenuReleased(contentsInfoData)) {
                continue
            }

            // メニューを既に購入済みか
            val menuIsPurchase = if (profileDatas.size <= 0) {
                false
            } else {
                realmManager.getAppraisalHistoryFound("TRE", contentsInfoData.itemcd, profileDatas.last().id)
            }

            // 公開日の文字列生成
            val openedAt = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"), Locale.JAPAN)
            val openedAtDate = SimpleDateFormat("yyyy-MM-dd kk:mm:ss", Locale.JAPAN).parse(contentsInfoData.openedAt.substring(0,19).replace("T"," "))
            openedAt.time = openedAtDate
            val year = openedAt[Calendar.YEAR].toString()
            val month = openedAt[Calendar.MONTH].plus(1).toString()
            val date = openedAt[Calendar.DATE].toString()
            // The label uses the same date parsing as the notice lambda above, with "【new】"
            // appended.
            val releaseDate = "${year}年${month}月${date}日公開【new】"
            // 日付表示を追加
            val text = makeText(this, releaseDate, 14f, Color.WHITE)
            val margin = convertDpToPixel(this, 5f)
            val marginLeft = convertDpToPixel(this, 20f)
            findViewById<LinearLayout>(R.id.topNewMenuBackgroundCenter).addView(text)
            (text.layoutParams as LinearLayout.LayoutParams).setMargins(marginLeft, margin, margin, margin)
            // メニュータイトルの作製起動
            val menuTitle = makeMenuTitle(
                spm, this, idManager, contentsInfoData, displaySize.x, true, menuIsPurchase, false, 0, 0
            ) {
                sendPreResult(contentsInfoData.itemcd, profileDatas)
            }
            findViewById<LinearLayout>(R.id.topNewMenuBackgroundCenter).addView(menuTitle)

            // Each shown menu adds two children, a date line and a title. Starting from an empty
            // container, the limit of 10 therefore stops after five menus.
            if (findViewById<LinearLayout>(R.id.topNewMenuBackgroundCenter).childCount >= 10) {
                break
            }
        }

        // 今のお悩みメニューの表示処理

        // おすすめボタンの位置の調整
        findViewById<Button>(R.id.topOnayamiButton1).apply {
            (layoutParams as RelativeLayout.LayoutParams).setMarginEnd((displaySize.x * 0.08).toInt())
            (layoutParams as RelativeLayout.LayoutParams).topMargin = (displaySize.x * 0.37).toInt()
        }
        findViewById<Button>(R.id.topOnayamiButton2).apply {
            (layoutParams as RelativeLayout.LayoutParams).setMarginEnd((displaySize.x * 0.08).toInt())
            (layoutParams as RelativeLayout.LayoutParams).topMargin = (displaySize.x * 0.05).toInt()
        }
        findViewById<Button>(R.id.topOnayamiButton3).apply {
            (layoutParams as RelativeLayout.LayoutParams).setMarginEnd((displaySize.x * 0.08).toInt())
            (layoutParams as RelativeLayout.LayoutParams).topMargin = (displaySize.x * 0.05).toInt()
        }
        findViewById<Button>(R.id.topOnayamiRefleshButton).apply {
            (layoutParams as RelativeLayout.LayoutParams).setMarginEnd((displaySize.x * 0.13).toInt())
            (layoutParams as RelativeLayout.LayoutParams).topMargin = (displaySize.x * 0.05).toInt()
        }
        // おすすめメニューを表示
        val osusumeContentsInfoDatas = realmManager.getContentsInfo("TRN")
        // Kotlin's Ref boxes let RefleshOnayamiButtons and the click lambdas below share one
        // mutable flag and one mutable list with this method.
        val recommendApplyFlag = Ref.BooleanRef()
        recommendApplyFlag.element = false
        val osusumeMenus = Ref.ObjectRef<ArrayList<ContentsInfoParams>>()
        osusumeMenus.element = arrayListOf()
        val refleshOnayamiButtons = RefleshOnayamiButtons(this, recommendApplyFlag, osusumeMenus, osusumeContentsInfoDatas)
        // Runs once now to fill the buttons, and again from the refresh listener on each tap.
        refleshOnayamiButtons.invoke()
        // クリック処理設定
        findViewById<Button>(R.id.topOnayamiRefleshButton).setOnClickListener(RefleshOnayamiButtonClickListener(refleshOnayamiButtons))
        findViewById<Button>(R.id.topOnayamiButton1).setOnClickListener {
            // Each button reads its index from osusumeMenus.element when it is tapped, not when it
            // is wired up, so it follows the latest refresh. The list must hold at least index + 1
            // entries at that moment, or the click throws.
            sendPreResult(osusumeMenus.element!![0].itemcd, profileDatas)
        }
        findViewById<Button>(R.id.topOnayamiButton2).setOnClickListener {
            sendPreResult(osusumeMenus.element!![1].itemcd, profileDatas)
        }
        findViewById<Button>(R.id.topOnayamiButton3).setOnClickListener {
            sendPreResult(osusumeMenus.element!![2].itemcd, profileDatas)
        }

        // 追加更新メニューの表示処理
        var additionalUpdateShownCount = 0
        // Only menus whose flags contain "hot", newest first, are considered; free menus (price
        // "0") and unreleased ones are skipped.
        val additionalUpdateContentsInfoDatas = realmManager.getContentsInfoQuery("TRE").contains("flags", "hot").findAll().sort("openedAt", Sort.DESCENDING)
        var additionalUpdateSubMenuShownCount = 0
        // The sub-menu icon is a square 5% of the screen width on each side (54 px at 1080), and
        // that same width is used as its start indent.
        val subMenuIconWidth = (displaySize.x * 0.05).toInt()
        for (contentsInfoData in additionalUpdateContentsInfoDatas) {
            // 無料メニューは処理しない
            if (contentsInfoData.price == "0") {
                continue
            }
            if (!checkMenuReleased(contentsInfoData)) {
                continue
            }

            // メニューを既に購入済みか
            val menuIsPurchase = if (profileDatas.size <= 0) {
                false
            } else {
                realmManager.getAppraisalHistoryFound("TRE", contentsInfoData.itemcd, profileDatas.last().id)
            }

            // メニュータイトルの作製起動
            val menuTitle = makeMenuTitle(
                spm, this, idManager, contentsInfoData, displaySize.x, true, menuIsPurchase, false, 0, 0
            ) { sendPreResult(contentsInfoData.itemcd, profileDatas) }
            findViewById<LinearLayout>(R.id.topAdditionalUpdateMenuBackgroundCenter).addView(menuTitle)

            // The count rises before the check. The first two shown menus also get their sub-menu
            // rows, the third and fourth get only titles, and the fifth gets its title followed by
            // the "show more" button, after which the loop ends.
            additionalUpdateShownCount ++
            if (additionalUpdateShownCount >= 5) {
                // 続きを見ボタン
                val showNextButton = createShowNextButton {
                    spm.shownMenuListCategory = "additional"
                    presentNextActivity(this, Intent(this, MenuListActivity::class.java), false, "right")
                }
                // ボタンを中央配置する
                val layoutParams = LinearLayout.LayoutParams(convertDpToPixel(this, 120f), wrapContent)
                layoutParams.gravity = Gravity.CENTER
                layoutParams.topMargin = convertDpToPixel(this, 20f)
                findViewById<LinearLayout>(R.id.topAdditionalUpdateMenuBackgroundCenter).addView(showNextButton, layoutParams)

                break
            } else if (additionalUpdateSubMenuShownCount <= 1) {
                // サブメニューの表示処理
                val preResultSubMenuDatas = realmManager.getPreResult(contentsInfoData.itemcd)
                // 外側のレイアウト生成
                val outAreaLinearLayout = LinearLayout(this)
                outAreaLinearLayout.orientation = LinearLayout.VERTICAL

                for (j in 0 until preResultSubMenuDatas.size) {
                    val preResultSubMenuData = preResultSubMenuDatas[j]

                    // 行のレイアウト生成
                    val outAreaRelativeLayout = RelativeLayout(this)
                    val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    // subMenuIconImgView生成
                    val subMenuIconImgView = ImageView(this)
                    subMenuIconImgView.adjustViewBounds = true
                    subMenuIconImgView.scaleType = ImageView.ScaleType.FIT_XY
                    subMenuIconImgView.apply {
                        setImageResource(R.drawable.top_additional_update_sub_menu_icon)
                        id = idManager.newId
                    }
                    val subMenuIconLayoutParams = RelativeLayout.LayoutParams(subMenuIconWidth, subMenuIconWidth)
                    subMenuIconLayoutParams.marginStart = subMenuIconWidth
                    outAreaRelativeLayout.addView(subMenuIconImgView, subMenuIconLayoutParams)
                    // テキスト追加
                    val difference = getSubMenuOpenedAtDifferenceDays(preResultSubMenuData.openedAt)
                    val release = "${difference}日後公開"
                    var releaseDate = if (difference <= 0) {
                        if (spm.contractDate == "") {
                            "月額会員登録で閲覧可能"
                        } else {
                            ""
                        }
                    } else {
                        release
                    }
                    if (difference <= 0 && j == 0) {
                        releaseDate = ""
                    }
                    val menuTitleImageView = makeText(this, preResultSubMenuData.subMenuTitle.replace("<br>", "\n"), 14f, Color.WHITE)
                    val menuTitleLayoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
                    // RIGHT_OF reads idManager.beforeId right after the icon took idManager.newId,
                    // so the title sits beside the icon. That rule is read before any release
                    // label draws a new id.
                    menuTitleLayoutParams.addRule(RelativeLayout.RIGHT_OF, idManager.beforeId)
                    menuTitleLayoutParams.bottomMargin = convertDpToPixel(this, 10f)
                    if (releaseDate != "") {
                        if (!menuIsPurchase) {
                            val releaseDateTextView = makeText(this, releaseDate, 14f, Color.RED)
                            val textLayoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
                            // The label's rule also reads beforeId before the label draws its own
                            // newId, so it too lines up beside the icon.
                            textLayoutParams.addRule(RelativeLayout.RIGHT_OF, idManager.beforeId)
                            releaseDateTextView.id = idManager.newId
                            outAreaRelativeLayout.addView(releaseDateTextView, textLayoutParams)

                            // At this point beforeId has moved to the label's new id, so the title
                            // drops below the label while staying right of the icon. Purchased
                            // menus show no label, and the title stays level with the icon.
                            menuTitleLayoutParams.addRule(RelativeLayout.BELOW, idManager.beforeId)
                        }
                    }
                    outAreaRelativeLayout.addView(menuTitleImageView, menuTitleLayoutParams)

                    outAreaLinearLayout.addView(outAreaRelativeLayout, layoutParams)
                }

                findViewById<LinearLayout>(R.id.topAdditionalUpdateMenuBackgroundCenter).addView(outAreaLinearLayout)
                additionalUpdateSubMenuShownCount++
            }
        }

        // すすめメニューの表示処理
        val premiumContentsInfoDatas = realmManager.getContentsInfoQuery("TRE").contains("flags", "popular").findAll().sort("openedAt", Sort.DESCENDING)
        for (premiumContentsInfoData in premiumContentsInfoDatas) {
            if (!checkMenuReleased(premiumContentsInfoData)) {
                continue
            }
            // メニューを既に購入済みか
            val menuIsPurchase = if (profileDatas.size <= 0) {
                false
            } else {
                realmManager.getAppraisalHistoryFound("TRE", premiumContentsInfoData.itemcd, profileDatas.last().id)
            }

            // メニュータイトルの作製起動
            val menuTitle = makeMenuTitle(
                spm, this, idManager, premiumContentsInfoData, displaySize.x, true, menuIsPurchase, false, 0, 0
            ) {
                sendPreResult(premiumContentsInfoData.itemcd, profileDatas)
            }
            findViewById<LinearLayout>(R.id.topSpecialMenuBackgroundCenter).addView(menuTitle)

            if (findViewById<LinearLayout>(R.id.topSpecialMenuBackgroundCenter).childCount >= 5) {
                // 続きを見ボタン
                val showNextButton = createShowNextButton {
                    spm.shownMenuListCategory = "special"
                    presentNextActivity(this, Intent(this, MenuListActivity::class.java), false, "right")
                }
                // ボタンを中央配置する
                val layoutParams = LinearLayout.LayoutParams(convertDpToPixel(this, 120f), wrapContent)
                layoutParams.gravity = Gravity.CENTER
                layoutParams.topMargin = convertDpToPixel(this, 20f)
                findViewById<LinearLayout>(R.id.topSpecialMenuBackgroundCenter).addView(showNextButton, layoutParams)

                break
            }
        }

        // Recommendアニメーション処理
        val recommendAnimationNum = Random().nextInt(4)
        // Gifの設定
        Glide.with(this).load(resources.getIdentifier("top_recommend_animation${ recommendAnimationNum + 1 }", "drawable", packageName))
            .into(findViewById<ImageView>(R.id.topGifMenuAnimationGif))
        // 対応のID(itemcd)を取得して処理ボタンにクラス内のサブメニュー選択処理を設定
        val touchGifMenu = GifMenuAction(this, recommendAnimationNum, profileDatas)
        findViewById<TextView>(R.id.topGitMenuRecommendWord1).paintFlags = Paint.UNDERLINE_TEXT_FLAG
        findViewById<TextView>(R.id.topGitMenuRecommendWord2).paintFlags = Paint.UNDERLINE_TEXT_FLAG

        // レコメンドテキスト表示処理
        findViewById<TextView>(R.id.topGitMenuRecommendWord1).text = Prefix.gifMenuFirstText[recommendAnimationNum]
        findViewById<TextView>(R.id.topGitMenuRecommendWord2).text = Prefix.gifMenuSecondText[recommendAnimationNum]
        // クリックイベント登録
        findViewById<ImageView>(R.id.topGifMenuAnimationGif).setOnClickListener(GifMenuAnimationClickListener(touchGifMenu))
        findViewById<TextView>(R.id.topGitMenuRecommendWord1).setOnClickListener(GifMenuWord1ClickListener(touchGifMenu))
        findViewById<TextView>(R.id.topGitMenuRecommendWord2).setOnClickListener(GifMenuWord2ClickListener(touchGifMenu))

        // 透視アニメーション起動
        findViewById<Button>(R.id.seeThroughSelectedMenu).setOnClickListener(SeeThroughOnClickListener(this))
        // bringToFront moves the area to the end of its parent's child list, so it draws over its
        // siblings.
        findViewById<RelativeLayout>(R.id.topSeeThroughAnimationArea).bringToFront()

        // タロットアニメーション起動
        findViewById<Button>(R.id.topTarotSelectedMenu).setOnClickListener(TarotOnClickListener(this))

        // ランキングメニューの表示処理
        val bestContentsInfoDatas = realmManager.getContentsInfoQuery("TRE").contains("flags", "bri").findAll().sort("orderNum", Sort.ASCENDING)

        // The ranking has no cap. Every menu flagged "bri" is listed in orderNum order, and this
        // loop applies no release check.
        for (bestContentsInfoData in bestContentsInfoDatas) {
            // アイコンのファイル名を生成(top_ranking_icon$i)
            val iconName = "top_ranking_icon${ findViewById<LinearLayout>(R.id.topRankingMenuBackgroundCenter).childCount + 1 }"
            // メニュータイトルの作製起動
            val menuTitle = makeMenuTitle(
                this, idManager, bestContentsInfoData, displaySize.x, iconName
            ) {
                sendPreResult(bestContentsInfoData.itemcd, profileDatas)
            }
            findViewById<LinearLayout>(R.id.topRankingMenuBackgroundCenter).addView(menuTitle)
        }

        // プレミアムメニューの表示処理
        // 他のカテゴリメニューは全て非表示
        findViewById<RelativeLayout>(R.id.LifeLayout).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.MarriageLayout).visibility = View.GONE
        // 恋愛メニューを選択状態に
        findViewById<ImageView>(R.id.LoveButton).isSelected = true
        // 恋愛カテゴリのタブをタッチした時の処理登録
        findViewById<ImageView>(R.id.LoveButton).setOnClickListener {
            findViewById<ImageView>(R.id.LoveButton).isSelected = true
            findViewById<ImageView>(R.id.LifeButton).isSelected = false
            findViewById<ImageView>(R.id.MarriageButton).isSelected = false

            findViewById<RelativeLayout>(R.id.LoveLayout).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.LifeLayout).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.MarriageLayout).visibility = View.GONE
        }
        // 人生カテゴリのタブをタッチした時の処理登録
        findViewById<ImageView>(R.id.LifeButton).setOnClickListener {
            findViewById<ImageView>(R.id.LifeButton).isSelected = true
            findViewById<ImageView>(R.id.LoveButton).isSelected = false
            findViewById<ImageView>(R.id.MarriageButton).isSelected = false

            findViewById<RelativeLayout>(R.id.LifeLayout).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.LoveLayout).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.MarriageLayout).visibility = View.GONE
        }
        // 結婚カテゴリのタブをタッチした時の処理登録
        findViewById<ImageView>(R.id.MarriageButton).setOnClickListener {
            findViewById<ImageView>(R.id.MarriageButton).isSelected = true
            findViewById<ImageView>(R.id.LoveButton).isSelected = false
            findViewById<ImageView>(R.id.LifeButton).isSelected = false

            findViewById<RelativeLayout>(R.id.MarriageLayout).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.LoveLayout).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.LifeLayout).visibility = View.GONE
        }
        // 恋愛カテゴリに属するメニューを取得
        val premiumLoveContentsInfoDatas = realmManager.getContentsInfoQuery("TRE")
            .contains("category","不倫").or().contains("category","恋愛").or().contains("category","復縁").or()
            .contains("category","片想い").or().contains("category","2人の宿縁").or().contains("category","官能").or()
            .contains("category","恋の行方").or().contains("category","苦しい恋").or().contains("category","あの人の気持ち")
            .findAll().sort("orderNum", Sort.ASCENDING)

        // 結婚カテゴリに属するメニューを取得
        val premiumMarriageContentsInfoDatas = realmManager.getContentsInfoQuery("TRE").contains("category","結婚").or().contains("category","出会い").findAll().sort("orderNum", Sort.ASCENDING)

        // 人生カテゴリに属するメニューを取得
        val premiumLifeContentsInfoDatas = realmManager.getContentsInfoQuery("TRE").contains("category","仕事").or().contains("category","人生").or().contains("category","金運").findAll().sort("orderNum", Sort.ASCENDING)

        // The list order ties index i to a parent view and to a "show more" key: 0 is love, 1 is
        // marriage and 2 is life. Both lists must keep this same order.
        val premiumCategoryContentsInfoDatas = listOf(premiumLoveContentsInfoDatas, premiumMarriageContentsInfoDatas, premiumLifeContentsInfoDatas)
        val premiumParentViews = listOf<LinearLayout>(
            findViewById(R.id.topPremiumMenuLove), findViewById(R.id.topPremiumMenuMarriage), findViewById(R.id.topPremiumMenuLife)
        )

        premiumCategoryContentsInfoDatas.forEachIndexed { i, categoryContentsInfos ->
            for (contentsInfo in categoryContentsInfos) {
                // アプリコードTRNのメニューは除外
                if (contentsInfo.appCode == "TRN") {
                    continue
                }

                // トップで推すメニュー以外は除外
                if (!contentsInfo.flags.contains("recommend")) {
                    continue
                }

                // 公開可能かのチェック
                if (!checkMenuReleased(contentsInfo)) {
                    continue
                }

                // メニューを既に購入済みか
                val menuIsPurchase = if (profileDatas.size <= 0) {
                    false
                } else {
                    realmManager.getAppraisalHistoryFound("TRE", contentsInfo.itemcd, profileDatas.last().id)
                }

                // 表示処理
                val menuTitle = makeMenuTitle(
                    spm, this, idManager, contentsInfo, displaySize.x, true, menuIsPurchase, false, 0, 0
                ) {
                    sendPreResult(contentsInfo.itemcd, profileDatas)
                }
                premiumParentViews[i].addView(menuTitle)

                // The button check runs only once a sixth child exists, so each tab shows six
                // titles before its "show more" button, unlike the five shown in the other
                // sections.
                if (premiumParentViews[i].childCount <= 5) {
                    continue
                }

                // 続きを見ボタンの作成
                val showNextButton = createShowNextButton {
                    spm.shownMenuListCategory =
                        when (i) {
                            0 -> { "love" }
                            1 -> { "marriage" }
                            else -> { "life" }
                        }
                    presentNextActivity(this, Intent(this, MenuListActivity::class.java), false, "right")
                }
                // ボタンを中央配置する
                val layoutParams = LinearLayout.LayoutParams(convertDpToPixel(this, 120f), wrapContent)
                layoutParams.gravity = Gravity.CENTER
                layoutParams.topMargin = convertDpToPixel(this, 10f)
                layoutParams.bottomMargin = convertDpToPixel(this, 20f)
                premiumParentViews[i].addView(showNextButton, layoutParams)

                break
            }
        }
        
        // カテゴリメニューの表示処理
        for (i in menuCategories.indices) {
            val category = menuCategories[i]

            val categoryContentsInfoDatas = realmManager.getContentsInfoQuery(
                "TRE"
            ).contains("category", category).findAll().sort(
                "openedAt", Sort.ASCENDING
            )
            // タイトルの追加
            val categoryTitleView = makeImage(
                this, "top_tab_category_title" + i.toString(), Point(displaySize.x, wrapContent), idManager.beforeId, RelativeLayout.BELOW
            )
            // The list entry added next reads beforeId right after this newId, so it stores this
            // title's id.
            categoryTitleView.id = idManager.newId
            categoryTitleViewIds.add(idManager.beforeId)
            findViewById<RelativeLayout>(R.id.topCategoryMenuList).addView(categoryTitleView)
            // メニューを追加
            var categoryMenuCount = 0
            for (j in 0 until categoryContentsInfoDatas.size) {
                val contentsInfoData =  categoryContentsInfoDatas[j]
                // 公開可能かのチェック
                if (checkMenuReleased(contentsInfoData)) {
                    // メニューを既に購入済みか
                    val menuIsPurchase = if (profileDatas.size <= 0) {
                        false
                    } else {
                        realmManager.getAppraisalHistoryFound("TRE", contentsInfoData.itemcd, profileDatas.last().id)
                    }
                    // メニュータイトルの作製起動
                    val categoryTitleView = makeMenuTitle(
                        spm, this, idManager, contentsInfoData, displaySize.x, false, menuIsPurchase, false, idManager.beforeId, RelativeLayout.BELOW
                    ) {
                        sendPreResult(contentsInfoData.itemcd, profileDatas)
                    }
                    categoryTitleView.id = idManager.newId
                    val layoutParams =  categoryTitleView.layoutParams as RelativeLayout.LayoutParams
                    layoutParams.topMargin = convertDpToPixel(this, 10f)
                    findViewById<RelativeLayout>(R.id.topCategoryMenuList).addView(categoryTitleView)
                    categoryMenuCount++
                }

                // The count rises only for released menus, so the button follows the fifth shown
                // menu. The button joins the chain by taking its own id below the last title.
                if (categoryMenuCount >= 5) {
                    // 続きを見ボタン
                    val showNextButton = createShowNextButton {
                        // For categories, the category text itself becomes the list key that
                        // MenuListActivity receives through spm.
                        spm.shownMenuListCategory = category
                        presentNextActivity(this, Intent(this, MenuListActivity::class.java), false, "right")
                    }

                    // ボタンを中央配置する
                    val layoutParams = RelativeLayout.LayoutParams(convertDpToPixel(this, 120f), wrapContent)
                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
                    layoutParams.addRule(RelativeLayout.BELOW, idManager.beforeId)
                    layoutParams.topMargin = convertDpToPixel(this, 10f)
                    layoutParams.bottomMargin = convertDpToPixel(this, 20f)
                    showNextButton.id = idManager.newId
                    findViewById<RelativeLayout>(R.id.topCategoryMenuList).addView(showNextButton, layoutParams)

                    break
                }
            }
        }

        // Ads appear only when the flag is exactly "1"; otherwise both web views are removed from
        // the main layout. The mixed-content setting exists from API 21 (Lollipop), hence the
        // version guard.
        if (spm.showAdFlag == "1") {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                findViewById<WebView>(R.id.advertising1).settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
                findViewById<WebView>(R.id.advertising2).settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            }
            findViewById<WebView>(R.id.advertising1).settings.javaScriptEnabled = true
            findViewById<WebView>(R.id.advertising2).settings.javaScriptEnabled = true

            // Aspect only one side adjustment
            val advertising1Params = findViewById<WebView>(R.id.advertising1).layoutParams as LinearLayout.LayoutParams
            val advertising2Params = findViewById<WebView>(R.id.advertising2).layoutParams as LinearLayout.LayoutParams
            advertising1Params.width = matchParent
            // Both ad views fill the width and take the height that
            // calculationWebViewFitIncreaseWidth computes from a 640×96 shape at scale 1.
            advertising1Params.height = calculationWebViewFitIncreaseWidth(this, 1f, Point(640, 96)).y
            findViewById<WebView>(R.id.advertising1).layoutParams = advertising1Params

            advertising2Params.width = matchParent
            advertising2Params.height = calculationWebViewFitIncreaseWidth(this, 1f, Point(640, 96)).y
            findViewById<WebView>(R.id.advertising2).layoutParams = advertising2Params

            findViewById<WebView>(R.id.advertising1).loadUrl(Prefix.advertisingUrl(1))
            findViewById<WebView>(R.id.advertising2).loadUrl(Prefix.advertisingUrl(2))

        } else {
            findViewById<LinearLayout>(R.id.mainLinearLayout).removeView(findViewById<WebView>(R.id.advertising1))
            findViewById<LinearLayout>(R.id.mainLinearLayout).removeView(findViewById<WebView>(R.id.advertising2))
        }
        // The see-through light starts hidden, and its setup gets a shared "touched" flag that
        // starts false.
        findViewById<ImageView>(R.id.topSeeThroughLight).visibility = View.INVISIBLE
        val isTouchedSeeThroughLightAnimation = Ref.BooleanRef()
        isTouchedSeeThroughLightAnimation.element = false
        val seeThroughLightAnimation = SeeThroughSetup(this, isTouchedSeeThroughLightAnimation, profileDatas)
        seeThroughLightAnimation.invoke()

        // The tarot card image starts hidden in the same way, with its own separate flag.
        findViewById<ImageView>(R.id.topTarot11).visibility = View.INVISIBLE
        val isTouchedTarotAnimation = Ref.BooleanRef()
        isTouchedTarotAnimation.element = false
        val tarotAnimation = TarotSetup(this, isTouchedTarotAnimation, profileDatas)
        tarotAnimation.invoke()
    }

    override fun onResume() {
        super.onResume()

        // Refreshing here keeps the drawer's contract line current after another screen changes
        // the contract.
        findViewById<TextView>(R.id.navigationContractDescription).text = CommonMethods.getMonthlyContractDateToString(spm)
    }

    /**
     * These run each time the screen becomes visible, not only on creation, in this order: release
     * count, review prompt, app-info save.
     */
    override fun onStart() {
        super.onStart()

        checkReleasedItemcds()

        checkReviewRequest()

        checkNewAppInfoGenerator()
    }

    /**
     * The stored version is read before the save call, so SaveNewAppInfoGeneratorAction receives
     * the version that was stored before this save.
     */
    private fun checkNewAppInfoGenerator() {
        // 前回のバージョン番号を取得
        val oldNewAppInfoGeneratorParams = realmManager.getNewAppInfoGenerator()
        val oldVersion = oldNewAppInfoGeneratorParams.version

        CommonMethods.saveNewAppInfoGenerator(
            realmManager, SaveNewAppInfoGeneratorAction(this, oldVersion), EmptyStepAction
        )
    }

    private fun checkReviewRequest() {
        // The prompt appears only when the launch count is exactly 10 and no choice has been
        // recorded yet. Both buttons set the recorded flag, so either answer stops later prompts.
        if (spm.activationCount == 10 && !spm.activationCountReviewd) {
            showAlertDialog(
                this,
                "レビューのお願い",
                "いつもご利用いただき誠にありがとうございます。\nよろしければレビューにご協力いただけないでしょうか。\n先生の励みになりますので是非よろしくお願いいたします。",
                "レビューする",
                "後にする",
                {
                    spm.activationCountReviewd = true
                    // The review button opens this package's store details page through an
                    // ACTION_VIEW intent.
                    val uri = Uri.parse("market://details?id=jp.co.jalralio.kinoshita")
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    startActivity(intent)
                },
                {
                    spm.activationCountReviewd = true
                }
            )
        }
    }

    /**
     * The progress bar doubles as a busy flag. If it is already visible the call does nothing, so
     * repeated taps during a request start no second request until something hides the bar again.
     */
    fun sendResult(itemcd: String, profileDatas: RealmResults<ProfileParams>, beforeViewName: String) {
        if (findViewById<ProgressBar>(R.id.progressBar).visibility != View.VISIBLE) {
            findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE

            // プレ結果取得処理の起動
            val preResultSendSuccessAction = SendResultSuccessAction(this, itemcd, profileDatas, beforeViewName)
            val preResultSendFailureAction = SendResultFailureAction(this)

            // プレ結果取得処理、取得結果保存処理を呼び出し
            CommonMethods.savePreResult(realmManager, spm, "TRE", itemcd, preResultSendSuccessAction, preResultSendFailureAction)
        }
    }

    /**
     * Counts "TRE" menus whose opening time is before now and whose closing time is after now,
     * then compares the count with the one saved in spm. The dialog appears only when the count
     * grew and the saved value was nonzero, so the first run never announces anything. For
     * example, a saved 12 and a current 15 announce 3 new menus. Both branches save the current
     * count, including when it drops.
     */
    private fun checkReleasedItemcds() {
        var releasedItemcds = 0
        // TREの全メニューを取得
        val contentsInfoDatas = realmManager.getContentsInfo("TRE")
        for (contentsInfoData in contentsInfoDatas) {
            val nowCalendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"), Locale.JAPAN)
            val openedAt = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"), Locale.JAPAN)
            val closedAt = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"), Locale.JAPAN)
            val openedAtDate = SimpleDateFormat("yyyy-MM-dd kk:mm:ss", Locale.JAPAN).parse(contentsInfoData.openedAt.substring(0,19).replace("T"," "))
            val closedAtDate = SimpleDateFormat("yyyy-MM-dd kk:mm:ss", Locale.JAPAN).parse(contentsInfoData.closedAt.substring(0,19).replace("T"," "))
            val nowDate = Date()
            nowCalendar.time = nowDate
            openedAt.time = openedAtDate
            closedAt.time = closedAtDate

            // 公開年が1000番台ならインストール日からの経過日数として扱う
            val openedYear = openedAt[Calendar.YEAR]
            // An opening year from 1000 to 1999 means a day offset from the install date. For
            // example, year 1007 opens 7 days after spm.installDate. The closing time is never
            // adjusted this way.
            if (openedYear.div(1000) == 1) {
                val differenceDays = openedYear.rem(1000)
                val dateFormatter = SimpleDateFormat("yyyy-MM-dd kk:mm:ss", Locale.JAPAN)
                val installDateString = spm.installDate
                // installDate must use the same year-month-day hour:minute:second pattern; a value
                // in another form throws from parse.
                val installDate = dateFormatter.parse(installDateString)
                val installDateCalender = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"), Locale.JAPAN)
                installDateCalender.time = installDate
                installDateCalender.add(Calendar.DATE, differenceDays)
                openedAt.time = installDateCalender.time
            }

            // Check release date
            if (openedAt.time.before(nowCalendar.time) && nowCalendar.time.before(closedAt.time)) {
                releasedItemcds ++
            }
        }
        if (spm.oldReleasedItemcds < releasedItemcds && spm.oldReleasedItemcds != 0) {
            // Show alert
            val numText = releasedItemcds - spm.oldReleasedItemcds
            showAlertDialog(this, "お知らせ", "新しく${numText}メニューが公開されました。", "OK", TarotNoOp)
            spm.oldReleasedItemcds = releasedItemcds
        } else {
            spm.oldReleasedItemcds = releasedItemcds
        }
    }

    /**
     * Builds the shared "show more" button: white text, the rounded background drawable and 10 dp
     * padding on every side. The given action runs through ShowNextButtonClickListener.
     */
    private fun createShowNextButton(touchProcess: () -> Unit): Button {
        val button = Button(this)
        button.text = "続きを見る"
        button.setTextColor(Color.WHITE)
        button.setBackgroundResource(R.drawable.button_background_shape)
        val definedPadding = convertDpToPixel(this, 10f)
        button.setPadding(definedPadding, definedPadding, definedPadding, definedPadding)
        button.setOnClickListener(ShowNextButtonClickListener(touchProcess))
        return button
    }
    override fun onBackPressed() {
        super.onBackPressed()
        // After the inherited back handling, the launch screen is opened with the "right"
        // transition.
        presentNextActivity(this, Intent(this, LaunchActivity::class.java), false, "right")
    }

    /**
     * There are 13 category names. A name's position selects its title image,
     * top_tab_category_title0 to top_tab_category_title12, and its slot in categoryTitleViewIds.
     * The name itself is the list key stored in spm. Although declared after onCreate, this
     * property is set during construction, so it is ready before onCreate runs.
     */
    private val menuCategories = listOf("あの人の気持ち", "2人の宿縁", "人生", "結婚", "片想い", "不倫", "仕事", "金運", "出会い", "復縁", "官能", "恋の行方", "苦しい恋")
}
