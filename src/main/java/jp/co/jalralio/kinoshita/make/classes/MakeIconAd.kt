/*
 * Builds a vertical list with one row per stored icon ad. Each row shows a 48 dp icon that Glide
 * loads from the project's image URL, with the display name beside it, and a click opens the
 * market details page for the app's package. Every row and the list itself take fresh ids from
 * idManager.
 */
package jp.co.jalralio.kinoshita.make.classes

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.bumptech.glide.Glide

import jp.co.jalralio.kinoshita.Prefix
import jp.co.jalralio.kinoshita.model.IdManager
import jp.co.jalralio.kinoshita.model.RealmManager

/**
 * 保存済みのアイコン広告の一覧を生成する。タップでそのアプリのストアページを開く
 */
fun makeIconAd(idManager: IdManager, realmManager: RealmManager, context: Context): View {
    val iconAdList = LinearLayout(context)
    iconAdList.orientation = LinearLayout.VERTICAL
    val iconSize = convertDpToPixel(context, 48f)
    val padding = convertDpToPixel(context, 8f)
    // With no stored ads the loop is skipped, and an empty list that still gets an id is returned.
    for (iconAdData in realmManager.getIconAdData()) {
        val iconAd = LinearLayout(context)
        iconAd.orientation = LinearLayout.HORIZONTAL
        iconAd.gravity = Gravity.CENTER_VERTICAL
        iconAd.setPadding(padding, padding, padding, padding)
        iconAd.setBackgroundColor(menuTitleFrameColor)

        val icon = ImageView(context)
        Glide.with(context).load(Prefix.iconAdImageUrl(iconAdData.projectName)).into(icon)
        iconAd.addView(icon, LinearLayout.LayoutParams(iconSize, iconSize))
        val name = makeText(context, iconAdData.displayName, 15f, Color.WHITE)
        name.setPadding(padding, 0, 0, 0)
        iconAd.addView(name)

        // packageName is read while the row is built, so the click handler doesn't go back to the
        // stored object later.
        val packageName = iconAdData.packageName
        iconAd.setOnClickListener {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)))
        }
        iconAd.id = idManager.getNewId()
        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        // topMargin spaces rows 8 dp apart, on top of each row's own 8 dp padding.
        layoutParams.topMargin = padding
        iconAdList.addView(iconAd, layoutParams)
    }
    iconAdList.id = idManager.getNewId()
    return iconAdList
}
