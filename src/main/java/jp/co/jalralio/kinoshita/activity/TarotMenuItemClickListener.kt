/*
 * Handles a tap on one entry of the tarot menu list that TarotOnClickListener builds. It copies
 * the entry's name and index onto the tarot selected-menu button, then hides and empties the list.
 */
package jp.co.jalralio.kinoshita.activity

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import jp.co.jalralio.kinoshita.R
import jp.co.jalralio.kinoshita.model.realm.ContentsInfoParams

class TarotMenuItemClickListener constructor(private val owner: TarotOnClickListener, private val contentsInfoParams : ContentsInfoParams, private val index : Int) : View.OnClickListener
{
    override fun onClick(v: View?)
    {
        // Only an open list, one at full opacity, accepts the tap; at alpha 0 nothing happens.
        if(owner.activity.findViewById<LinearLayout>(R.id.topTarotAnimationSelectMenuList).alpha >= 1.0f)
        {
            // <br> in the name becomes a line break on the button.
            owner.activity.findViewById<Button>(R.id.topTarotSelectedMenu).text = contentsInfoParams.name.replace("<br>", "\n")
            // The tag holds the entry's position in Prefix.tarotRecommendItemcds, which
            // TarotOnClickListener passed in as i.
            owner.activity.findViewById<Button>(R.id.topTarotSelectedMenu).tag = index
            owner.activity.findViewById<Button>(R.id.topTarotSelectedMenu).bringToFront()
            owner.activity.findViewById<RelativeLayout>(R.id.topTarotAnimationArea).bringToFront()
            // Alpha 0 marks the list closed for the next check, and removeAllViews also removes
            // this entry.
            owner.activity.findViewById<LinearLayout>(R.id.topTarotAnimationSelectMenuList).alpha = 0.0f
            owner.activity.findViewById<LinearLayout>(R.id.topTarotAnimationSelectMenuList).removeAllViews()
        }
    }
}
