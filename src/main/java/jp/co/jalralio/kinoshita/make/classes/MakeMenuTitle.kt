/*
 * Builds the tappable menu-title views. Both overloads lay out a padded LinearLayout that holds
 * the menu name with <br> turned into line breaks. They set RelativeLayout params for the given
 * width and take a new id from idManager. Taps go through touchMenuTitle, which shows the review
 * request first for special menus while the review isn't done; only a screen title skips that
 * check.
 */
package jp.co.jalralio.kinoshita.make.classes

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import jp.co.jalralio.kinoshita.activity.CustomActivity
import jp.co.jalralio.kinoshita.activity.MenuTitleReview
import jp.co.jalralio.kinoshita.model.IdManager
import jp.co.jalralio.kinoshita.model.SharedPreferencesManager
import jp.co.jalralio.kinoshita.model.realm.ContentsInfoParams

// メニュータイトルの色
internal val menuTitleFrameColor = Color.rgb(74, 44, 110)
/**
 * Light background for unframed titles, whose text then takes the frame color instead of white.
 */
private val menuTitlePlainColor = Color.rgb(243, 238, 248)
private val purchasedLabelColor = Color.rgb(200, 40, 60)

/**
 * メニュータイトルを生成する
 *
 * @param isFramed 枠(濃い背景)付きで表示するか
 * @param isPurchased 鑑定済みの表示をするか
 * @param isScreenTitle 画面の見出しとして表示するか(中央寄せ・大きな文字。レビュー確認はしない)
 * @param action タップ時の処理(未レビューの特別メニューはレビュー依頼を先に表示)
 */
fun makeMenuTitle(
    spm: SharedPreferencesManager, context: Context, idManager: IdManager, contentsInfoParams: ContentsInfoParams,
    width: Int, isFramed: Boolean, isPurchased: Boolean, isScreenTitle: Boolean, anchorId: Int, rule: Int,
    action: () -> Unit
): View {
    val menuTitle = LinearLayout(context)
    menuTitle.orientation = LinearLayout.VERTICAL
    val padding = convertDpToPixel(context, 10f)
    menuTitle.setPadding(padding, padding, padding, padding)
    // Colors come in pairs: framed means a dark background with white text, and unframed means a
    // light background with dark text.
    menuTitle.setBackgroundColor(if (isFramed) menuTitleFrameColor else menuTitlePlainColor)
    menuTitle.gravity = if (isScreenTitle) Gravity.CENTER_HORIZONTAL else Gravity.START

    // Screen titles use 18 sp text and all others 15 sp; e.g. isScreenTitle true with isFramed
    // false gives 18 sp dark text on the light background.
    val name = makeText(context, menuName(contentsInfoParams), if (isScreenTitle) 18f else 15f,
        if (isFramed) Color.WHITE else menuTitleFrameColor)
    if (isScreenTitle) {
        name.gravity = Gravity.CENTER
    }
    menuTitle.addView(name)
    if (isPurchased) {
        val purchasedLabel = makeText(context, "鑑定済み", 12f, Color.WHITE)
        purchasedLabel.setBackgroundColor(purchasedLabelColor)
        // The label gets half the 10 dp padding on each side and none above or below.
        purchasedLabel.setPadding(padding / 2, 0, padding / 2, 0)
        menuTitle.addView(purchasedLabel)
    }

    val layoutParams = RelativeLayout.LayoutParams(width, RelativeLayout.LayoutParams.WRAP_CONTENT)
    // A rule of 0 adds no positioning rule, and anchorId is then unused.
    if (rule != 0) {
        layoutParams.addRule(rule, anchorId)
    }
    menuTitle.layoutParams = layoutParams
    menuTitle.id = idManager.getNewId()
    menuTitle.setOnClickListener {
        // Screen titles run action directly; all other titles may be held back by the review
        // check.
        if (isScreenTitle) action() else touchMenuTitle(context, spm, contentsInfoParams, action)
    }
    return menuTitle
}

/**
 * ランキング用メニュータイトル(アイコン付き)を生成する
 */
fun makeMenuTitle(
    context: Context, idManager: IdManager, contentsInfoParams: ContentsInfoParams, width: Int, iconName: String,
    action: () -> Unit
): View {
    val menuTitle = LinearLayout(context)
    menuTitle.orientation = LinearLayout.HORIZONTAL
    menuTitle.gravity = Gravity.CENTER_VERTICAL
    val padding = convertDpToPixel(context, 10f)
    menuTitle.setPadding(padding, padding, padding, padding)
    menuTitle.setBackgroundColor(menuTitleFrameColor)

    val iconSize = convertDpToPixel(context, 40f)
    // The icon comes from the drawable named iconName; the LinearLayout params passed to addView
    // replace the ones makeImage set.
    val icon = makeImage(context, iconName, Point(iconSize, iconSize), 0, 0)
    menuTitle.addView(icon, LinearLayout.LayoutParams(iconSize, iconSize))
    val name = makeText(context, menuName(contentsInfoParams), 15f, Color.WHITE)
    name.setPadding(padding, 0, 0, 0)
    menuTitle.addView(name)

    menuTitle.layoutParams = RelativeLayout.LayoutParams(width, RelativeLayout.LayoutParams.WRAP_CONTENT)
    menuTitle.id = idManager.getNewId()
    menuTitle.setOnClickListener {
        // This overload has no spm parameter and reads it from the context, so context must be a
        // CustomActivity or the cast throws ClassCastException.
        touchMenuTitle(context, (context as CustomActivity).spm, contentsInfoParams, action)
    }
    return menuTitle
}

/**
 * Only "<br>" and "<BR>" are replaced; other spellings such as "<br/>" stay as text.
 */
private fun menuName(contentsInfoParams: ContentsInfoParams): String =
    contentsInfoParams.name.replace("<br>", "\n").replace("<BR>", "\n")

// 未レビューの特別メニューはレビュー依頼を表示する
private fun touchMenuTitle(context: Context, spm: SharedPreferencesManager, contentsInfoParams: ContentsInfoParams, action: () -> Unit) {
    // flags is matched by substring, so any flag text containing "special" counts; e.g. flags
    // "special,new" with isReviewd false hands action to MenuTitleReview instead of running it.
    if (contentsInfoParams.flags.contains("special") && !spm.isReviewd) {
        MenuTitleReview(context as CustomActivity, action).invoke()
    } else {
        action()
    }
}
