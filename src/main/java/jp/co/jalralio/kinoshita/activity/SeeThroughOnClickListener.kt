/*
 * Toggles the see-through menu list, using the list's alpha as its only open/closed state. Opening
 * adds one text entry per code in Prefix.seeThroughRecommendItemcd, each followed by a divider,
 * and gives each entry a SeeThroughMenuItemClickListener that gets this listener and the entry's
 * index. Closing hides the list and clears it.
 */
package jp.co.jalralio.kinoshita.activity

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.Button
import android.widget.RelativeLayout
import jp.co.jalralio.kinoshita.Prefix
import jp.co.jalralio.kinoshita.R
import jp.co.jalralio.kinoshita.make.classes.convertDpToPixel
import jp.co.jalralio.kinoshita.make.classes.makeText

/**
 * activity stays public because SeeThroughMenuItemClickListener reaches the views through
 * owner.activity.
 */
class SeeThroughOnClickListener(val activity: TopActivity) : View.OnClickListener
{
    override fun onClick(view: View)
    {
        // An opaque menu list means it is open: close it, otherwise fill and show it
        if(activity.findViewById<LinearLayout>(R.id.topSeeThroughAnimationSelectMenuList).alpha >= 1.0f)
        {
            // Raises the selected-menu button and then the animation area, so the closed list ends
            // up beneath them.
            activity.findViewById<Button>(R.id.seeThroughSelectedMenu).bringToFront()
            activity.findViewById<RelativeLayout>(R.id.topSeeThroughAnimationArea).bringToFront()
            activity.findViewById<LinearLayout>(R.id.topSeeThroughAnimationSelectMenuList).alpha = 0.0f
            activity.findViewById<LinearLayout>(R.id.topSeeThroughAnimationSelectMenuList).removeAllViews()
            // After closing, the list keeps one divider, so the next opening shows it above the
            // first entry.
            val line             = View(this.activity, null)
            // The divider spans the full width and is 2 pixels tall, because LayoutParams sizes
            // are in pixels and not dp.
            val layoutParamsLine = LinearLayout.LayoutParams(activity.matchParent, 2)
            line.setBackgroundColor(Color.DKGRAY)
            activity.findViewById<LinearLayout>(R.id.topSeeThroughAnimationSelectMenuList)
                .addView(line, layoutParamsLine)
        }
        else
        {
            activity.findViewById<LinearLayout>(R.id.topSeeThroughAnimationSelectMenuList).bringToFront()
            // Setting alpha to 1 sends the next click here, or on any entry, down the close path.
            activity.findViewById<LinearLayout>(R.id.topSeeThroughAnimationSelectMenuList).alpha = 1.0f
            // Index i ties each entry to its code; with an empty array the list opens with no
            // entries.
            for(i in Prefix.seeThroughRecommendItemcd.indices)
            {
                // Each code is looked up under the "TRE" key, and its name supplies the entry's
                // text.
                val contentsInfoParams = activity.realmManager.getContentsInfo("TRE", Prefix.seeThroughRecommendItemcd[i])
                val tv = makeText(activity, contentsInfoParams.name.replace("<br>", "\n"), 15.0F, Color.GRAY)
                tv.setOnClickListener(SeeThroughMenuItemClickListener(this, contentsInfoParams, i))
                // 10 dp, converted to pixels for this screen, is used as padding on all four
                // sides.
                val paddingSpace = convertDpToPixel(activity, 10.0f)
                tv.setPadding(paddingSpace,paddingSpace,paddingSpace,paddingSpace)
                activity.findViewById<LinearLayout>(R.id.topSeeThroughAnimationSelectMenuList).addView(tv)
                val line             = View(this.activity, null)
                val layoutParamsLine = LinearLayout.LayoutParams(activity.matchParent, 2)
                line.setBackgroundColor(Color.DKGRAY)
                activity.findViewById<LinearLayout>(R.id.topSeeThroughAnimationSelectMenuList)
                    .addView(line, layoutParamsLine)
            }
        }
    }
}
