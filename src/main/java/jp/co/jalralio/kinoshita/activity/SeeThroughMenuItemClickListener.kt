/*
 * Handles a tap on one entry of the see-through menu list that SeeThroughOnClickListener builds,
 * reaching the views through that owner's public activity. The entry's name and index move onto
 * the selected-menu button, and then the list is hidden and emptied.
 */
package jp.co.jalralio.kinoshita.activity

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import jp.co.jalralio.kinoshita.R
import jp.co.jalralio.kinoshita.model.realm.ContentsInfoParams

class SeeThroughMenuItemClickListener constructor(private val owner: SeeThroughOnClickListener, private val contentsInfoParams : ContentsInfoParams, private val index : Int) : View.OnClickListener
{
    override fun onClick(v: View?)
    {
        // Taps count only while the list is fully opaque, meaning open; once alpha is 0 a tap does
        // nothing.
        if(owner.activity.findViewById<LinearLayout>(R.id.topSeeThroughAnimationSelectMenuList).alpha >= 1.0f)
        {
            // A <br> in the stored name becomes a real line break on the button.
            owner.activity.findViewById<Button>(R.id.seeThroughSelectedMenu).text = contentsInfoParams.name.replace("<br>", "\n")
            // SeeThroughTarotAnimation later reads this tag back as an Int index into
            // Prefix.seeThroughRecommendItemcd.
            owner.activity.findViewById<Button>(R.id.seeThroughSelectedMenu).tag = index
            owner.activity.findViewById<Button>(R.id.seeThroughSelectedMenu).bringToFront()
            owner.activity.findViewById<RelativeLayout>(R.id.topSeeThroughAnimationArea).bringToFront()
            // Alpha 0 is the closed state that both listeners test; removeAllViews also drops this
            // entry's own view.
            owner.activity.findViewById<LinearLayout>(R.id.topSeeThroughAnimationSelectMenuList).alpha = 0.0f
            owner.activity.findViewById<LinearLayout>(R.id.topSeeThroughAnimationSelectMenuList).removeAllViews()
        }
    }
}
