/*
 * Small view factories shared by the screen builders: dp conversion, a width-fitted size, and
 * TextView, ImageView and ImageButton makers that load drawables by name. RelativeLayout params
 * are attached through makeLayoutParams, where a nonzero rule ties the view to anchorId.
 * convertDpToPixel truncates, e.g. 10 dp at density 2.75 gives 27 px.
 */
package jp.co.jalralio.kinoshita.make.classes

import android.content.Context
import android.graphics.Point
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import jp.co.jalralio.kinoshita.Prefix

/**
 * dp をピクセルに変換する
 */
fun convertDpToPixel(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density).toInt()

/**
 * 画面幅 × ratio の幅と、size の縦横比を保った高さを返す
 */
fun calculationWebViewFitIncreaseWidth(context: Context, ratio: Float, size: Point): Point {
    // Width follows Prefix.displaySize, not the context, and height keeps size's aspect ratio
    // through integer division; e.g. ratio 0.5 on 1080 px gives 540, and a 300×200 size then gives
    // 540*200/300 = 360. size.x must be nonzero.
    val width = (Prefix.displaySize.x * ratio).toInt()
    return Point(width, width * size.y / size.x)
}

/**
 * テキストを生成する(レイアウトパラメータなし)
 */
fun makeText(context: Context, text: String, textSize: Float, color: Int): TextView {
    val textView = TextView(context)
    textView.text = text
    textView.textSize = textSize
    textView.setTextColor(color)
    return textView
}

/**
 * テキストを生成し、size の RelativeLayout.LayoutParams を付ける(rule が0以外なら anchorId に対して適用)
 */
fun makeText(context: Context, text: String, textSize: Float, color: Int, size: Point, anchorId: Int, rule: Int): TextView {
    // The bare TextView is built first and params are added after; the bare overload leaves layout
    // params to the caller's addView.
    val textView = makeText(context, text, textSize, color)
    textView.layoutParams = makeLayoutParams(size, anchorId, rule)
    return textView
}

/**
 * makeText(this, …) の拡張関数形
 */
@JvmName("makeTextOn")
fun Context.makeText(text: String, textSize: Float, color: Int, size: Point, anchorId: Int, rule: Int): TextView =
    makeText(this, text, textSize, color, size, anchorId, rule)

/**
 * 名前で指定した drawable の画像を生成する
 */
fun makeImage(context: Context, imageName: String, size: Point, anchorId: Int, rule: Int): ImageView {
    val imageView = ImageView(context)
    // adjustViewBounds lets the view adjust its bounds to keep the drawable's aspect ratio within
    // size.
    imageView.adjustViewBounds = true
    loadImage(context, imageView, imageName)
    imageView.layoutParams = makeLayoutParams(size, anchorId, rule)
    return imageView
}

/**
 * 名前で指定した drawable の画像ボタンを生成する
 */
fun makeImageButton(context: Context, imageName: String, size: Point, anchorId: Int, rule: Int): ImageButton {
    val imageButton = ImageButton(context)
    imageButton.adjustViewBounds = true
    // Clearing the background drops the default button frame so only the image shows; FIT_CENTER
    // scales the whole image inside the bounds.
    imageButton.background = null
    imageButton.scaleType = ImageView.ScaleType.FIT_CENTER
    loadImage(context, imageButton, imageName)
    imageButton.layoutParams = makeLayoutParams(size, anchorId, rule)
    return imageButton
}

/**
 * 名前で指定した drawable を imageView に表示する
 */
fun loadImage(context: Context, imageView: ImageView, imageName: String) {
    // The drawable is looked up by name on every call; getIdentifier returns 0 when no drawable
    // has that name.
    imageView.setImageResource(context.resources.getIdentifier(imageName, "drawable", context.packageName))
}

private fun makeLayoutParams(size: Point, anchorId: Int, rule: Int): RelativeLayout.LayoutParams {
    val layoutParams = RelativeLayout.LayoutParams(size.x, size.y)
    // Rule 0 adds nothing; any other verb, such as RelativeLayout.BELOW, is applied against
    // anchorId.
    if (rule != 0) {
        layoutParams.addRule(rule, anchorId)
    }
    return layoutParams
}
