/*
 * Builds one result sub-menu block as a single RelativeLayout whose children are stacked top to
 * bottom: a title bar, an optional red guidance line, an optional card image, the body text and,
 * for locked content, a mosaic overlay with a read-more button and price line. Sections are
 * chained with RelativeLayout.BELOW rules. Each section passes idManager.getBeforeId() as its
 * anchor and then takes an id from idManager.getNewId(), so the order of these calls sets the
 * vertical order. The trial, additional-update and recommend flags decide how much body text is
 * shown and whether the overlay and price appear. The only behaviour wired here is the button
 * click, which calls the caller's seeNextButtonAction.
 */
package jp.co.jalralio.kinoshita.make.classes

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.os.Build
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout

import jp.co.jalralio.kinoshita.Prefix
import jp.co.jalralio.kinoshita.R
import jp.co.jalralio.kinoshita.commons.getColor
import jp.co.jalralio.kinoshita.Prefix.Companion.then
import jp.co.jalralio.kinoshita.model.IdManager
import jp.co.jalralio.kinoshita.model.SharedPreferencesManager
import jp.co.jalralio.kinoshita.model.realm.ContentsInfoParams
import jp.co.jalralio.kinoshita.model.realm.PreResultParams
import jp.co.jalralio.kinoshita.model.realm.ResultSubMenuParams

/**
 * Returns a detached view with MATCH_PARENT × WRAP_CONTENT layout params; the caller adds it to
 * its own hierarchy. spm is accepted but not read in this body. Every call consumes several ids
 * from idManager, so building several sub-menus from one IdManager depends on the same call order.
 * Inputs are read as plain strings, and some are parsed with toInt(). These parses run only in the
 * card-image branches and in the price branch, and a non-numeric value there throws
 * NumberFormatException.
 */
fun makeSubMenu(
        context: Context,
        spm: SharedPreferencesManager,
        idManager: IdManager,
        contentsInfoParams: ContentsInfoParams,
        preResultParams: PreResultParams,
        resultSubMenuParams: ResultSubMenuParams,
        guidanceText: String,
        isAdditionalUpdateMenu: Boolean,
        isTrial: Boolean,
        isRecommend: Boolean,
        seeNextButtonAction: () -> Unit
): View {

    // One 10 dp step in pixels. It is the top padding of the guidance and body texts, and it is
    // doubled for the block's bottom padding.
    val margin = convertDpToPixel(context, 10f)
    // The full display width from Prefix, not the width of this layout. The card images are
    // centred against it by setting their x position.
    val screenWidth = Prefix.displaySize.x

    // タイトルレイアウト
    val subMenuTitleRelativeLayout = RelativeLayout(context)
    // These params are built now but only take effect when the title layout is added to the root.
    // They carry no rules, so the title sits at the top-left of the root, which is the top of the
    // stack.
    val subMenuTitleRelativeLayoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT)
    // サブメニュータイトルバー背景
    subMenuTitleRelativeLayout.addView(makeImage(
            context, "result_sub_title_background",
            Point(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT), 0, 0))
    // サブメニュータイトル
    val subMenuTitleText = makeText(
            context, preResultParams.subMenuTitle.replace("<br>", "\n"),
            17f, Color.WHITE,
            Point(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT), 0, 0)
    // The cast expects makeText to have attached RelativeLayout.LayoutParams to the view. If it
    // did not, the cast fails at run time. The same holds for every later cast of a made view's
    // layoutParams.
    val subMenuTitleTextParams = subMenuTitleText.layoutParams as RelativeLayout.LayoutParams
    subMenuTitleTextParams.addRule(RelativeLayout.CENTER_IN_PARENT)
    // textAlignment exists only from API 17 (JELLY_BEAN_MR1), so older devices fall back to
    // gravity. The other text views below repeat the same split.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
        subMenuTitleText.textAlignment = View.TEXT_ALIGNMENT_CENTER
    } else {
        subMenuTitleText.gravity = Gravity.CENTER
    }
    // The text gets its own id before the title layout does, so the layout's id is the newer one
    // when the next section asks for the previous id.
    subMenuTitleText.id = idManager.getNewId()
    subMenuTitleRelativeLayout.addView(subMenuTitleText, subMenuTitleTextParams)

    // The title layout takes its id after its inner text. The guidance or card section then asks
    // for the previous id right after this call and places itself below this layout.
    subMenuTitleRelativeLayout.id = idManager.getNewId()

    // Root container for the whole block; each later section is added to it in the order built.
    val resultSubMenuRelativeLayout = RelativeLayout(context)
    resultSubMenuRelativeLayout.addView(subMenuTitleRelativeLayout, subMenuTitleRelativeLayoutParams)


    // ガイダンス
    if (guidanceText != "") {
        // Inside this block the name guidanceText means the new TextView, which shadows the String
        // parameter. Outside the block, and in the showMosaic test further down, the name means
        // the original string.
        val guidanceText = makeText(
                context, guidanceText, 18f, Color.RED,
                Point(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT),
                idManager.getBeforeId(), RelativeLayout.BELOW
        )
        val guidanceTextParams = guidanceText.layoutParams as RelativeLayout.LayoutParams
        // The 4 dp top margin and the 10 dp top padding set below together give the space between
        // the title bar and the red text.
        guidanceTextParams.topMargin = convertDpToPixel(context, 4f)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            guidanceText.textAlignment = View.TEXT_ALIGNMENT_CENTER
        } else {
            guidanceText.gravity = Gravity.CENTER
        }
        guidanceText.id = idManager.getNewId()
        // Padding is in pixels; margin is already converted from 10 dp, so this adds about 10 dp
        // of space inside the text's top edge.
        guidanceText.setPadding(0, margin, 0, 0)
        resultSubMenuRelativeLayout.addView(guidanceText, guidanceTextParams)
    }



    // カード画像
    // A card image needs its card number; the trial mosaic does not.
    if ((resultSubMenuParams.imageUrl != "" || resultSubMenuParams.cardId != "")
            && (isTrial || resultSubMenuParams.cardId != "")
            && !isRecommend
            && contentsInfoParams.itemcd != "FW009200"
            && contentsInfoParams.itemcd != "FW009300"
            && contentsInfoParams.itemcd != "FW009400"
            && contentsInfoParams.itemcd != "FW009500"
            && contentsInfoParams.itemcd != "FW009600"
            && contentsInfoParams.itemcd != "FW009700"
            && !resultSubMenuParams.imageUrl.contains("teller_img")
    ) {
        // This branch runs only when all of the following hold: imageUrl or cardId is non-empty;
        // the menu is a trial or has a cardId; isRecommend is false; the item code is none of the
        // six excluded ones; and imageUrl does not contain "teller_img". For example, a trial with
        // imageUrl set and an empty cardId passes, and a non-trial with an empty cardId does not.
        // The width is a fixed 250 dp and the height follows the picture.
        val imageWidth = convertDpToPixel(context, 250f)
        val imageHeight = RelativeLayout.LayoutParams.WRAP_CONTENT

        // Wrapper that holds the card image, so the body text below can anchor to a single view
        // whichever image, or none, is chosen.
        val predictionRelativeLayout = RelativeLayout(context)
        val predictionRelativeLayoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        // The anchor is read before this wrapper takes an id, so the wrapper sits below the
        // guidance text when there is one, and below the title bar otherwise.
        predictionRelativeLayoutParams.addRule(RelativeLayout.BELOW, idManager.getBeforeId())
        // The wrapper's id is set here for every path, including the final branch that adds no
        // image, so the body text always has this wrapper to anchor to.
        predictionRelativeLayout.id = idManager.getNewId()
        // お試しの場合はモザイク画像
        if (isTrial) {
            // A trial always shows the generic "mosaic" picture. cardId is never parsed on this
            // path, so an empty or non-numeric cardId is harmless here. Because isTrial is tested
            // first, a trial never reaches the per-item-code branches.
            val mosaicImage = makeImage(context, "mosaic",
                    Point(imageWidth, imageHeight),
                    idManager.getBeforeId(), RelativeLayout.BELOW)
            // layoutParams指定
            predictionRelativeLayoutParams.topMargin = convertDpToPixel(context, 10f)
            // Horizontal centring by hand: for example, a 1080 px display and a 750 px image give
            // x = (1080 − 750) / 2 = 165. Because x uses the display width, the centring holds
            // only while this block spans the full screen.
            mosaicImage.x = (screenWidth.toFloat() - imageWidth) / 2
            // 文言まで画像を下げる
            if (resultSubMenuParams.imageMarginTop != "") {
                // setPadding works in raw pixels, so this is 10 px, not 10 dp. Only whether
                // imageMarginTop is non-empty matters here; its content is never read.
                mosaicImage.setPadding(0, 10, 0, 0)
            }
            predictionRelativeLayout.addView(mosaicImage)
            // A second id replaces the one given when the wrapper was created, so the wrapper's
            // final id is this newer value.
            predictionRelativeLayout.id = idManager.getNewId()
            // The wrapper is added with the BELOW rule and the top margin set above.
            resultSubMenuRelativeLayout.addView(predictionRelativeLayout, predictionRelativeLayoutParams)
        } else if (contentsInfoParams.itemcd == "FW000100") {
            // cardId must parse as an Int, otherwise toInt() throws NumberFormatException; the
            // outer check keeps an empty cardId out. Example: cardId "7" gives the image name
            // "res_type10_7".
            val mosaicImage = makeImage(context, "res_type10_" + resultSubMenuParams.cardId.toInt(),
                    Point(imageWidth, imageHeight),
                    idManager.getBeforeId(), RelativeLayout.BELOW)
            // layoutParams指定
            predictionRelativeLayoutParams.topMargin = convertDpToPixel(context, 10f)
            mosaicImage.x = (screenWidth.toFloat() - imageWidth) / 2
            // 文言まで画像を下げる
            if (resultSubMenuParams.imageMarginTop != "") {
                mosaicImage.setPadding(0, 10, 0, 0)
            }
            predictionRelativeLayout.addView(mosaicImage)
            predictionRelativeLayout.id = idManager.getNewId()
            resultSubMenuRelativeLayout.addView(predictionRelativeLayout, predictionRelativeLayoutParams)
        } else if (contentsInfoParams.itemcd == "FW000200") {
            // This branch does exactly what the previous item-code branch does: an image named
            // "res_type10_" plus the parsed cardId. Only the matched item code differs, so a
            // layout change made in one branch has to be copied to each of its siblings to keep
            // them alike.
            val mosaicImage = makeImage(context, "res_type10_" + resultSubMenuParams.cardId.toInt(),
                    Point(imageWidth, imageHeight),
                    idManager.getBeforeId(), RelativeLayout.BELOW)
            // layoutParams指定
            predictionRelativeLayoutParams.topMargin = convertDpToPixel(context, 10f)
            mosaicImage.x = (screenWidth.toFloat() - imageWidth) / 2
            // 文言まで画像を下げる
            if (resultSubMenuParams.imageMarginTop != "") {
                mosaicImage.setPadding(0, 10, 0, 0)
            }
            predictionRelativeLayout.addView(mosaicImage)
            predictionRelativeLayout.id = idManager.getNewId()
            resultSubMenuRelativeLayout.addView(predictionRelativeLayout, predictionRelativeLayoutParams)
        } else if (contentsInfoParams.itemcd == "FW000300") {
            // Same steps and same image-name rule as the branches around it. The if-chain compares
            // itemcd by string equality in order and stops at the first match.
            val mosaicImage = makeImage(context, "res_type10_" + resultSubMenuParams.cardId.toInt(),
                    Point(imageWidth, imageHeight),
                    idManager.getBeforeId(), RelativeLayout.BELOW)
            // layoutParams指定
            predictionRelativeLayoutParams.topMargin = convertDpToPixel(context, 10f)
            mosaicImage.x = (screenWidth.toFloat() - imageWidth) / 2
            // 文言まで画像を下げる
            if (resultSubMenuParams.imageMarginTop != "") {
                mosaicImage.setPadding(0, 10, 0, 0)
            }
            predictionRelativeLayout.addView(mosaicImage)
            predictionRelativeLayout.id = idManager.getNewId()
            resultSubMenuRelativeLayout.addView(predictionRelativeLayout, predictionRelativeLayoutParams)
        } else if (contentsInfoParams.itemcd == "FW000400") {
            val mosaicImage = makeImage(context, "res_type10_" + resultSubMenuParams.cardId.toInt(),
                    Point(imageWidth, imageHeight),
                    idManager.getBeforeId(), RelativeLayout.BELOW)
            // layoutParams指定
            predictionRelativeLayoutParams.topMargin = convertDpToPixel(context, 10f)
            mosaicImage.x = (screenWidth.toFloat() - imageWidth) / 2
            // 文言まで画像を下げる
            if (resultSubMenuParams.imageMarginTop != "") {
                mosaicImage.setPadding(0, 10, 0, 0)
            }
            predictionRelativeLayout.addView(mosaicImage)
            predictionRelativeLayout.id = idManager.getNewId()
            resultSubMenuRelativeLayout.addView(predictionRelativeLayout, predictionRelativeLayoutParams)
        } else if (contentsInfoParams.itemcd == "FW000500") {
            val mosaicImage = makeImage(context, "res_type10_" + resultSubMenuParams.cardId.toInt(),
                    Point(imageWidth, imageHeight),
                    idManager.getBeforeId(), RelativeLayout.BELOW)
            // layoutParams指定
            predictionRelativeLayoutParams.topMargin = convertDpToPixel(context, 10f)
            mosaicImage.x = (screenWidth.toFloat() - imageWidth) / 2
            // 文言まで画像を下げる
            if (resultSubMenuParams.imageMarginTop != "") {
                mosaicImage.setPadding(0, 10, 0, 0)
            }
            predictionRelativeLayout.addView(mosaicImage)
            predictionRelativeLayout.id = idManager.getNewId()
            resultSubMenuRelativeLayout.addView(predictionRelativeLayout, predictionRelativeLayoutParams)
        } else if (contentsInfoParams.itemcd == "FW000600") {
            // Same as the neighbouring branches. A cardId with a leading "0" such as "07" still
            // gives "res_type10_7", because toInt() drops leading zeros before the number is
            // joined to the name.
            val mosaicImage = makeImage(context, "res_type10_" + resultSubMenuParams.cardId.toInt(),
                    Point(imageWidth, imageHeight),
                    idManager.getBeforeId(), RelativeLayout.BELOW)
            // layoutParams指定
            predictionRelativeLayoutParams.topMargin = convertDpToPixel(context, 10f)
            mosaicImage.x = (screenWidth.toFloat() - imageWidth) / 2
            // 文言まで画像を下げる
            if (resultSubMenuParams.imageMarginTop != "") {
                mosaicImage.setPadding(0, 10, 0, 0)
            }
            predictionRelativeLayout.addView(mosaicImage)
            predictionRelativeLayout.id = idManager.getNewId()
            resultSubMenuRelativeLayout.addView(predictionRelativeLayout, predictionRelativeLayoutParams)
        } else if (contentsInfoParams.itemcd == "FW000700") {
            val mosaicImage = makeImage(context, "res_type10_" + resultSubMenuParams.cardId.toInt(),
                    Point(imageWidth, imageHeight),
                    idManager.getBeforeId(), RelativeLayout.BELOW)
            // layoutParams指定
            predictionRelativeLayoutParams.topMargin = convertDpToPixel(context, 10f)
            mosaicImage.x = (screenWidth.toFloat() - imageWidth) / 2
            // 文言まで画像を下げる
            if (resultSubMenuParams.imageMarginTop != "") {
                mosaicImage.setPadding(0, 10, 0, 0)
            }
            predictionRelativeLayout.addView(mosaicImage)
            predictionRelativeLayout.id = idManager.getNewId()
            resultSubMenuRelativeLayout.addView(predictionRelativeLayout, predictionRelativeLayoutParams)
        } else if (contentsInfoParams.itemcd == "FW000800") {
            val mosaicImage = makeImage(context, "res_type10_" + resultSubMenuParams.cardId.toInt(),
                    Point(imageWidth, imageHeight),
                    idManager.getBeforeId(), RelativeLayout.BELOW)
            // layoutParams指定
            predictionRelativeLayoutParams.topMargin = convertDpToPixel(context, 10f)
            mosaicImage.x = (screenWidth.toFloat() - imageWidth) / 2
            // 文言まで画像を下げる
            if (resultSubMenuParams.imageMarginTop != "") {
                mosaicImage.setPadding(0, 10, 0, 0)
            }
            predictionRelativeLayout.addView(mosaicImage)
            predictionRelativeLayout.id = idManager.getNewId()
            resultSubMenuRelativeLayout.addView(predictionRelativeLayout, predictionRelativeLayoutParams)
        } else if (contentsInfoParams.itemcd == "FW000900") {
            val mosaicImage = makeImage(context, "res_type10_" + resultSubMenuParams.cardId.toInt(),
                    Point(imageWidth, imageHeight),
                    idManager.getBeforeId(), RelativeLayout.BELOW)
            // layoutParams指定
            predictionRelativeLayoutParams.topMargin = convertDpToPixel(context, 10f)
            mosaicImage.x = (screenWidth.toFloat() - imageWidth) / 2
            // 文言まで画像を下げる
            if (resultSubMenuParams.imageMarginTop != "") {
                mosaicImage.setPadding(0, 10, 0, 0)
            }
            predictionRelativeLayout.addView(mosaicImage)
            predictionRelativeLayout.id = idManager.getNewId()
            resultSubMenuRelativeLayout.addView(predictionRelativeLayout, predictionRelativeLayoutParams)
        } else if (contentsInfoParams.itemcd == "FW001000") {
            // Identical to the surrounding branches; only the item code in the test differs.
            val mosaicImage = makeImage(context, "res_type10_" + resultSubMenuParams.cardId.toInt(),
                    Point(imageWidth, imageHeight),
                    idManager.getBeforeId(), RelativeLayout.BELOW)
            // layoutParams指定
            predictionRelativeLayoutParams.topMargin = convertDpToPixel(context, 10f)
            mosaicImage.x = (screenWidth.toFloat() - imageWidth) / 2
            // 文言まで画像を下げる
            if (resultSubMenuParams.imageMarginTop != "") {
                mosaicImage.setPadding(0, 10, 0, 0)
            }
            predictionRelativeLayout.addView(mosaicImage)
            predictionRelativeLayout.id = idManager.getNewId()
            resultSubMenuRelativeLayout.addView(predictionRelativeLayout, predictionRelativeLayoutParams)
        } else if (contentsInfoParams.itemcd == "FW001100") {
            val mosaicImage = makeImage(context, "res_type10_" + resultSubMenuParams.cardId.toInt(),
                    Point(imageWidth, imageHeight),
                    idManager.getBeforeId(), RelativeLayout.BELOW)
            // layoutParams指定
            predictionRelativeLayoutParams.topMargin = convertDpToPixel(context, 10f)
            mosaicImage.x = (screenWidth.toFloat() - imageWidth) / 2
            // 文言まで画像を下げる
            if (resultSubMenuParams.imageMarginTop != "") {
                mosaicImage.setPadding(0, 10, 0, 0)
            }
            predictionRelativeLayout.addView(mosaicImage)
            predictionRelativeLayout.id = idManager.getNewId()
            resultSubMenuRelativeLayout.addView(predictionRelativeLayout, predictionRelativeLayoutParams)
        } else if (contentsInfoParams.itemcd == "FW001200") {
            val mosaicImage = makeImage(context, "res_type10_" + resultSubMenuParams.cardId.toInt(),
                    Point(imageWidth, imageHeight),
                    idManager.getBeforeId(), RelativeLayout.BELOW)
            // layoutParams指定
            predictionRelativeLayoutParams.topMargin = convertDpToPixel(context, 10f)
            mosaicImage.x = (screenWidth.toFloat() - imageWidth) / 2
            // 文言まで画像を下げる
            if (resultSubMenuParams.imageMarginTop != "") {
                mosaicImage.setPadding(0, 10, 0, 0)
            }
            predictionRelativeLayout.addView(mosaicImage)
            predictionRelativeLayout.id = idManager.getNewId()
            resultSubMenuRelativeLayout.addView(predictionRelativeLayout, predictionRelativeLayoutParams)
        } else if (contentsInfoParams.itemcd == "FW001300") {
            val mosaicImage = makeImage(context, "res_type10_" + resultSubMenuParams.cardId.toInt(),
                    Point(imageWidth, imageHeight),
                    idManager.getBeforeId(), RelativeLayout.BELOW)
            // layoutParams指定
            predictionRelativeLayoutParams.topMargin = convertDpToPixel(context, 10f)
            mosaicImage.x = (screenWidth.toFloat() - imageWidth) / 2
            // 文言まで画像を下げる
            if (resultSubMenuParams.imageMarginTop != "") {
                mosaicImage.setPadding(0, 10, 0, 0)
            }
            predictionRelativeLayout.addView(mosaicImage)
            predictionRelativeLayout.id = idManager.getNewId()
            resultSubMenuRelativeLayout.addView(predictionRelativeLayout, predictionRelativeLayoutParams)
        } else if (contentsInfoParams.itemcd == "FW001400") {
            // Identical to the surrounding branches. A negative cardId such as "-1" parses and
            // yields the name "res_type10_-1".
            val mosaicImage = makeImage(context, "res_type10_" + resultSubMenuParams.cardId.toInt(),
                    Point(imageWidth, imageHeight),
                    idManager.getBeforeId(), RelativeLayout.BELOW)
            // layoutParams指定
            predictionRelativeLayoutParams.topMargin = convertDpToPixel(context, 10f)
            mosaicImage.x = (screenWidth.toFloat() - imageWidth) / 2
            // 文言まで画像を下げる
            if (resultSubMenuParams.imageMarginTop != "") {
                mosaicImage.setPadding(0, 10, 0, 0)
            }
            predictionRelativeLayout.addView(mosaicImage)
            predictionRelativeLayout.id = idManager.getNewId()
            resultSubMenuRelativeLayout.addView(predictionRelativeLayout, predictionRelativeLayoutParams)
        } else if (contentsInfoParams.itemcd == "FW001500") {
            val mosaicImage = makeImage(context, "res_type10_" + resultSubMenuParams.cardId.toInt(),
                    Point(imageWidth, imageHeight),
                    idManager.getBeforeId(), RelativeLayout.BELOW)
            // layoutParams指定
            predictionRelativeLayoutParams.topMargin = convertDpToPixel(context, 10f)
            mosaicImage.x = (screenWidth.toFloat() - imageWidth) / 2
            // 文言まで画像を下げる
            if (resultSubMenuParams.imageMarginTop != "") {
                mosaicImage.setPadding(0, 10, 0, 0)
            }
            predictionRelativeLayout.addView(mosaicImage)
            predictionRelativeLayout.id = idManager.getNewId()
            resultSubMenuRelativeLayout.addView(predictionRelativeLayout, predictionRelativeLayoutParams)
        } else if (contentsInfoParams.itemcd == "FW001600") {
            val mosaicImage = makeImage(context, "res_type10_" + resultSubMenuParams.cardId.toInt(),
                    Point(imageWidth, imageHeight),
                    idManager.getBeforeId(), RelativeLayout.BELOW)
            // layoutParams指定
            predictionRelativeLayoutParams.topMargin = convertDpToPixel(context, 10f)
            mosaicImage.x = (screenWidth.toFloat() - imageWidth) / 2
            // 文言まで画像を下げる
            if (resultSubMenuParams.imageMarginTop != "") {
                mosaicImage.setPadding(0, 10, 0, 0)
            }
            predictionRelativeLayout.addView(mosaicImage)
            predictionRelativeLayout.id = idManager.getNewId()
            resultSubMenuRelativeLayout.addView(predictionRelativeLayout, predictionRelativeLayoutParams)
        } else if (contentsInfoParams.itemcd == "FW001700") {
            val mosaicImage = makeImage(context, "res_type10_" + resultSubMenuParams.cardId.toInt(),
                    Point(imageWidth, imageHeight),
                    idManager.getBeforeId(), RelativeLayout.BELOW)
            // layoutParams指定
            predictionRelativeLayoutParams.topMargin = convertDpToPixel(context, 10f)
            mosaicImage.x = (screenWidth.toFloat() - imageWidth) / 2
            // 文言まで画像を下げる
            if (resultSubMenuParams.imageMarginTop != "") {
                mosaicImage.setPadding(0, 10, 0, 0)
            }
            predictionRelativeLayout.addView(mosaicImage)
            predictionRelativeLayout.id = idManager.getNewId()
            resultSubMenuRelativeLayout.addView(predictionRelativeLayout, predictionRelativeLayoutParams)
        } else if (contentsInfoParams.itemcd == "FW001800") {
            // Identical to the surrounding branches; cardId must still hold an integer in Int
            // range, or toInt() throws.
            val mosaicImage = makeImage(context, "res_type10_" + resultSubMenuParams.cardId.toInt(),
                    Point(imageWidth, imageHeight),
                    idManager.getBeforeId(), RelativeLayout.BELOW)
            // layoutParams指定
            predictionRelativeLayoutParams.topMargin = convertDpToPixel(context, 10f)
            mosaicImage.x = (screenWidth.toFloat() - imageWidth) / 2
            // 文言まで画像を下げる
            if (resultSubMenuParams.imageMarginTop != "") {
                mosaicImage.setPadding(0, 10, 0, 0)
            }
            predictionRelativeLayout.addView(mosaicImage)
            predictionRelativeLayout.id = idManager.getNewId()
            resultSubMenuRelativeLayout.addView(predictionRelativeLayout, predictionRelativeLayoutParams)
        } else if (contentsInfoParams.itemcd == "FW001900") {
            val mosaicImage = makeImage(context, "res_type10_" + resultSubMenuParams.cardId.toInt(),
                    Point(imageWidth, imageHeight),
                    idManager.getBeforeId(), RelativeLayout.BELOW)
            // layoutParams指定
            predictionRelativeLayoutParams.topMargin = convertDpToPixel(context, 10f)
            mosaicImage.x = (screenWidth.toFloat() - imageWidth) / 2
            // 文言まで画像を下げる
            if (resultSubMenuParams.imageMarginTop != "") {
                mosaicImage.setPadding(0, 10, 0, 0)
            }
            predictionRelativeLayout.addView(mosaicImage)
            predictionRelativeLayout.id = idManager.getNewId()
            resultSubMenuRelativeLayout.addView(predictionRelativeLayout, predictionRelativeLayoutParams)
        } else if (contentsInfoParams.itemcd == "FW002000") {
            val mosaicImage = makeImage(context, "res_type10_" + resultSubMenuParams.cardId.toInt(),
                    Point(imageWidth, imageHeight),
                    idManager.getBeforeId(), RelativeLayout.BELOW)
            // layoutParams指定
            predictionRelativeLayoutParams.topMargin = convertDpToPixel(context, 10f)
            mosaicImage.x = (screenWidth.toFloat() - imageWidth) / 2
            // 文言まで画像を下げる
            if (resultSubMenuParams.imageMarginTop != "") {
                mosaicImage.setPadding(0, 10, 0, 0)
            }
            predictionRelativeLayout.addView(mosaicImage)
            predictionRelativeLayout.id = idManager.getNewId()
            resultSubMenuRelativeLayout.addView(predictionRelativeLayout, predictionRelativeLayoutParams)
        } else if (contentsInfoParams.itemcd == "FW002100") {
            val mosaicImage = makeImage(context, "res_type10_" + resultSubMenuParams.cardId.toInt(),
                    Point(imageWidth, imageHeight),
                    idManager.getBeforeId(), RelativeLayout.BELOW)
            // layoutParams指定
            predictionRelativeLayoutParams.topMargin = convertDpToPixel(context, 10f)
            mosaicImage.x = (screenWidth.toFloat() - imageWidth) / 2
            // 文言まで画像を下げる
            if (resultSubMenuParams.imageMarginTop != "") {
                mosaicImage.setPadding(0, 10, 0, 0)
            }
            predictionRelativeLayout.addView(mosaicImage)
            predictionRelativeLayout.id = idManager.getNewId()
            resultSubMenuRelativeLayout.addView(predictionRelativeLayout, predictionRelativeLayoutParams)
        } else if (contentsInfoParams.itemcd == "FW002200") {
            // Identical to the surrounding branches, and the last of the plain-card-number codes
            // before the offset group below.
            val mosaicImage = makeImage(context, "res_type10_" + resultSubMenuParams.cardId.toInt(),
                    Point(imageWidth, imageHeight),
                    idManager.getBeforeId(), RelativeLayout.BELOW)
            // layoutParams指定
            predictionRelativeLayoutParams.topMargin = convertDpToPixel(context, 10f)
            mosaicImage.x = (screenWidth.toFloat() - imageWidth) / 2
            // 文言まで画像を下げる
            if (resultSubMenuParams.imageMarginTop != "") {
                mosaicImage.setPadding(0, 10, 0, 0)
            }
            predictionRelativeLayout.addView(mosaicImage)
            predictionRelativeLayout.id = idManager.getNewId()
            resultSubMenuRelativeLayout.addView(predictionRelativeLayout, predictionRelativeLayoutParams)
        } else if (contentsInfoParams.itemcd == "FW002300") {
            val mosaicImage = makeImage(context, "res_type10_" + resultSubMenuParams.cardId.toInt(),
                    Point(imageWidth, imageHeight),
                    idManager.getBeforeId(), RelativeLayout.BELOW)
            // layoutParams指定
            predictionRelativeLayoutParams.topMargin = convertDpToPixel(context, 10f)
            mosaicImage.x = (screenWidth.toFloat() - imageWidth) / 2
            // 文言まで画像を下げる
            if (resultSubMenuParams.imageMarginTop != "") {
                mosaicImage.setPadding(0, 10, 0, 0)
            }
            predictionRelativeLayout.addView(mosaicImage)
            predictionRelativeLayout.id = idManager.getNewId()
            resultSubMenuRelativeLayout.addView(predictionRelativeLayout, predictionRelativeLayoutParams)
        } else if (contentsInfoParams.itemcd == "FW002400") {
            // Last branch that uses the card number as is; the four branches after it add 100
            // first.
            val mosaicImage = makeImage(context, "res_type10_" + resultSubMenuParams.cardId.toInt(),
                    Point(imageWidth, imageHeight),
                    idManager.getBeforeId(), RelativeLayout.BELOW)
            // layoutParams指定
            predictionRelativeLayoutParams.topMargin = convertDpToPixel(context, 10f)
            mosaicImage.x = (screenWidth.toFloat() - imageWidth) / 2
            // 文言まで画像を下げる
            if (resultSubMenuParams.imageMarginTop != "") {
                mosaicImage.setPadding(0, 10, 0, 0)
            }
            predictionRelativeLayout.addView(mosaicImage)
            predictionRelativeLayout.id = idManager.getNewId()
            resultSubMenuRelativeLayout.addView(predictionRelativeLayout, predictionRelativeLayoutParams)
        } else if (contentsInfoParams.itemcd == "FW007100") {
            // For this group of item codes the card number is offset by 100 before it forms the
            // name. For example, cardId "7" gives "res_type10_107", and cardId "12" gives
            // "res_type10_112".
            val mosaicImage = makeImage(context, "res_type10_" + (resultSubMenuParams.cardId.toInt() + 100),
                    Point(imageWidth, imageHeight),
                    idManager.getBeforeId(), RelativeLayout.BELOW)
            // layoutParams指定
            predictionRelativeLayoutParams.topMargin = convertDpToPixel(context, 10f)
            mosaicImage.x = (screenWidth.toFloat() - imageWidth) / 2
            // 文言まで画像を下げる
            if (resultSubMenuParams.imageMarginTop != "") {
                mosaicImage.setPadding(0, 10, 0, 0)
            }
            predictionRelativeLayout.addView(mosaicImage)
            predictionRelativeLayout.id = idManager.getNewId()
            resultSubMenuRelativeLayout.addView(predictionRelativeLayout, predictionRelativeLayoutParams)
        } else if (contentsInfoParams.itemcd == "FW007200") {
            // Same +100 offset as the previous branch; for example, cardId "3" gives
            // "res_type10_103".
            val mosaicImage = makeImage(context, "res_type10_" + (resultSubMenuParams.cardId.toInt() + 100),
                    Point(imageWidth, imageHeight),
                    idManager.getBeforeId(), RelativeLayout.BELOW)
            // layoutParams指定
            predictionRelativeLayoutParams.topMargin = convertDpToPixel(context, 10f)
            mosaicImage.x = (screenWidth.toFloat() - imageWidth) / 2
            // 文言まで画像を下げる
            if (resultSubMenuParams.imageMarginTop != "") {
                mosaicImage.setPadding(0, 10, 0, 0)
            }
            predictionRelativeLayout.addView(mosaicImage)
            predictionRelativeLayout.id = idManager.getNewId()
            resultSubMenuRelativeLayout.addView(predictionRelativeLayout, predictionRelativeLayoutParams)
        } else if (contentsInfoParams.itemcd == "FW009800") {
            // Same +100 offset. The parentheses make the sum happen before string joining; without
            // them "res_type10_" + 7 + 100 would give "res_type10_7100".
            val mosaicImage = makeImage(context, "res_type10_" + (resultSubMenuParams.cardId.toInt() + 100),
                    Point(imageWidth, imageHeight),
                    idManager.getBeforeId(), RelativeLayout.BELOW)
            // layoutParams指定
            predictionRelativeLayoutParams.topMargin = convertDpToPixel(context, 10f)
            mosaicImage.x = (screenWidth.toFloat() - imageWidth) / 2
            // 文言まで画像を下げる
            if (resultSubMenuParams.imageMarginTop != "") {
                mosaicImage.setPadding(0, 10, 0, 0)
            }
            predictionRelativeLayout.addView(mosaicImage)
            predictionRelativeLayout.id = idManager.getNewId()
            resultSubMenuRelativeLayout.addView(predictionRelativeLayout, predictionRelativeLayoutParams)
        } else if (contentsInfoParams.itemcd == "FW009900") {
            // Last item code with the +100 offset; its layout steps match every other card branch.
            val mosaicImage = makeImage(context, "res_type10_" + (resultSubMenuParams.cardId.toInt() + 100),
                    Point(imageWidth, imageHeight),
                    idManager.getBeforeId(), RelativeLayout.BELOW)
            // layoutParams指定
            predictionRelativeLayoutParams.topMargin = convertDpToPixel(context, 10f)
            mosaicImage.x = (screenWidth.toFloat() - imageWidth) / 2
            // 文言まで画像を下げる
            if (resultSubMenuParams.imageMarginTop != "") {
                mosaicImage.setPadding(0, 10, 0, 0)
            }
            predictionRelativeLayout.addView(mosaicImage)
            predictionRelativeLayout.id = idManager.getNewId()
            resultSubMenuRelativeLayout.addView(predictionRelativeLayout, predictionRelativeLayoutParams)
        } else {
            // No card art for other item codes: the empty block still anchors the body below the
            // title bar.
            resultSubMenuRelativeLayout.addView(predictionRelativeLayout, predictionRelativeLayoutParams)
        }
    }
    // 文言
    val bodyText = resultSubMenuParams.body
            .replace("<br>", "\n").replace("<br/>", "\n").replace("<br />", "\n")
            .replace("&lt;br&gt;", "\n").replace("<BR>", "\n")
            .replace("-BODYSEP-", "\n")
    // The line breaks are normalised first; each of the listed break spellings and the "-BODYSEP-"
    // marker becomes "\n". Then, for a trial that is not an additional update menu, only a teaser
    // is shown, and only for ids below 4. Every other case shows the full text with the
    // "__SEPARATE_S__" marker removed.
    val body: String =
            if (isTrial && !isAdditionalUpdateMenu) {
                // Trial sub-menus with id 4 or more get an empty body. Their TextView is still
                // created and added, so the spacing and id chain stay the same.
                if (resultSubMenuParams.id < 4) {
                    if (bodyText.contains("__SEPARATE_S__")) {
                        // The teaser is everything before the first marker, plus "...". For
                        // example, "Intro__SEPARATE_S__Rest" gives "Intro...". A marker at the
                        // very start gives just "...".
                        bodyText.substring(0, bodyText.indexOf("__SEPARATE_S__")) + "..."
                    } else {
                        // Without a marker the teaser is the first 30% of the characters, rounded
                        // down. For example, a 200-character body gives substring(0, 60) followed
                        // by "...". An empty body gives "...".
                        bodyText.substring(0, (bodyText.length * 0.3).toInt()) + "..."
                    }
                } else ""
            } else {
                // Full text: every marker is removed wherever it occurs, so the text before and
                // after each one runs together.
                bodyText.replace("__SEPARATE_S__", "")
            }
    // The body anchors to the previous id, which is the card wrapper when one was added, and
    // otherwise the guidance text or the title bar.
    val resultBody = makeText(context, body, 18f, getColor(context, R.color.resultBodyColor),
            Point(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT),
            idManager.getBeforeId(), RelativeLayout.BELOW)
    // The left margin of 35 dp is wider than the right margin of 30 dp, and the text is
    // start-aligned rather than centred like the title and guidance.
    val resultBodyParams = resultBody.layoutParams as RelativeLayout.LayoutParams
    resultBodyParams.topMargin = convertDpToPixel(context, 4f)
    resultBodyParams.leftMargin = convertDpToPixel(context, 35f)
    resultBodyParams.rightMargin = convertDpToPixel(context, 30f)
    // TEXT_ALIGNMENT_TEXT_START follows the text's direction on API 17 and above, while
    // Gravity.LEFT on older devices is always the physical left.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
        resultBody.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
    } else {
        resultBody.gravity = Gravity.LEFT
    }
    // Taking the id after the body is built makes the body the anchor for the mosaic overlay below
    // it.
    resultBody.id = idManager.getNewId()
    // 10 dp of top padding, added to the 4 dp top margin set above.
    resultBody.setPadding(0, margin, 0, 0)
    resultSubMenuRelativeLayout.addView(resultBody, resultBodyParams)


    // By default the overlay appears only for trials. For an additional update menu the guidance
    // string decides instead, whatever isTrial says. For example, an additional update with
    // guidance "x" shows it even when isTrial is false, and one with empty guidance hides it even
    // for a trial.
    var showMosaic = isTrial
    if (isAdditionalUpdateMenu) {
        // Here guidanceText is the String parameter again, since the TextView of the same name
        // existed only inside the guidance block.
        showMosaic = guidanceText != ""
    }
    if (showMosaic) {
        // モザイク、続きを読むボタンの作成
        val mosaicRelativeLayout = RelativeLayout(context)
        // The overlay block spans the full width and wraps its content, with the mosaic picture
        // and the button block as its two children.
        val mosaicRelativeLayoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        // The overlay anchors to the previous id, which is the body text.
        mosaicRelativeLayoutParams.addRule(RelativeLayout.BELOW, idManager.getBeforeId())

        // mosaicImage
        val mosaicImage = makeImage(context, "mosaic4",
                Point(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT),
                idManager.getBeforeId(), RelativeLayout.BELOW)
        // The 25 dp side margins inset the mosaic picture slightly less than the body text's 35 dp
        // and 30 dp.
        val mosaicImageParams = mosaicImage.layoutParams as RelativeLayout.LayoutParams
        mosaicImageParams.leftMargin = convertDpToPixel(context, 25f)
        mosaicImageParams.rightMargin = convertDpToPixel(context, 25f)
        // The picture takes an id, but nothing below anchors to it; the button block is centred in
        // the overlay instead.
        mosaicImage.id = idManager.getNewId()
        mosaicRelativeLayout.addView(mosaicImage, mosaicImageParams)

        // 続きを読むボタン・価格案内
        // 続きを読むボタンの作成
        val seeNextRelativeLayout = RelativeLayout(context)
        // The button block is centred in the overlay. Because it is added after the picture, it
        // draws on top of the picture's middle.
        val seeNextRelativeLayoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        seeNextRelativeLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        // then() returns String?. A non-null result selects the recommend image, and null falls
        // back to the default image, so both branches build the same 235 × 70 dp button with only
        // the image name differing.
        val seeNextButtonImageName: String? = then(isRecommend, "result_recommend_see_next_button")
        val seeNextButton =
                if (seeNextButtonImageName != null) {
                    makeImageButton(context,
                            seeNextButtonImageName,
                            Point(convertDpToPixel(context, 235f), convertDpToPixel(context, 70f)), 0, 0)
                } else {
                    makeImageButton(context,
                            "result_see_next_button",
                            Point(convertDpToPixel(context, 235f), convertDpToPixel(context, 70f)), 0, 0)
                }

        // The click does nothing but call the caller's callback; any navigation or purchase flow
        // lives in seeNextButtonAction.
        seeNextButton.setOnClickListener { _ ->
            seeNextButtonAction()
        }
        // The button needs an id so the price line can align to its bottom edge.
        seeNextButton.id = idManager.getNewId()
        val seeNextButtonParams = seeNextButton.layoutParams as RelativeLayout.LayoutParams
        // Centred inside its own wrapper, which is in turn centred inside the overlay.
        seeNextButtonParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        seeNextRelativeLayout.addView(seeNextButton, seeNextButtonParams)


        // おすすめ以外は価格の表示
        if (!isRecommend) {
            var priceText = "購入価格：\u00A5" + contentsInfoParams.price
            var fontSize = 15f
            var bottomMargin = 10f
            // Both strings are parsed as Int, so an empty or non-numeric price or oldPrice throws
            // NumberFormatException. For example, price "980" and oldPrice "1200" give "通常価格：¥1200
            // 会員価格：¥980" at 12.5 sp with a 12 dp lift. Equal values, or a higher price, keep
            // "購入価格：¥980".
            if (contentsInfoParams.price.toInt() < contentsInfoParams.oldPrice.toInt()) {
                fontSize = 12.5f
                bottomMargin = 12f
                priceText = "通常価格：\u00A5" + contentsInfoParams.oldPrice + "  会員価格：\u00A5" + contentsInfoParams.price
            }
            // The anchor id and rule handed to makeText do not decide the final position. The view
            // is added with the separate params built next, and addView replaces the view's own
            // layout params with those.
            val priceTextView = makeText(context, priceText, fontSize, Color.WHITE,
                    Point(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT),
                    seeNextButton.id, RelativeLayout.ALIGN_PARENT_BOTTOM)
            // These params place the price line: full width, with its bottom aligned to the
            // button's bottom inside the same wrapper.
            val priceTextViewParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            priceTextViewParams.addRule(RelativeLayout.ALIGN_BOTTOM, seeNextButton.id)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                priceTextView.textAlignment = View.TEXT_ALIGNMENT_CENTER
            } else {
                priceTextView.gravity = Gravity.CENTER
            }
            // The bottom margin lifts the text off the button's bottom edge, so the line is drawn
            // over the lower part of the button image.
            priceTextViewParams.setMargins(0, 0, 0, convertDpToPixel(context, bottomMargin))
            seeNextRelativeLayout.addView(priceTextView, priceTextViewParams)
        }

        // The button block goes into the overlay centred over the mosaic picture.
        mosaicRelativeLayout.addView(seeNextRelativeLayout, seeNextRelativeLayoutParams)
        // The overlay is added last, below the body. Its params carry the BELOW rule taken before
        // any of its children requested new ids.
        resultSubMenuRelativeLayout.addView(mosaicRelativeLayout, mosaicRelativeLayoutParams)
    }


    // Outer params for the caller's container. The values match RelativeLayout's own constants, so
    // the block fills the width and wraps its height.
    val subMenuLayoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)

    // The bottom padding is twice the 10 dp step, leaving about 20 dp below the last section so
    // the next block does not touch it.
    resultSubMenuRelativeLayout.setPadding(0, 0, 0, margin * 2)

    // The params are set on the view rather than passed to addView, so the caller can add the
    // returned view without supplying its own params.
    resultSubMenuRelativeLayout.layoutParams = subMenuLayoutParams

    // The returned layout holds every section built above. Nothing here keeps a reference to it
    // except the click listener's captured callback.
    return resultSubMenuRelativeLayout
}
