package jp.co.jalralio.kinoshita.activity

import android.support.v4.widget.DrawerLayout
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import jp.co.jalralio.kinoshita.R

/**
 * Closes the navigation and scrolls to the title of the tapped category; the entries of
 * naviCategoryList follow the order of the category titles recorded in categoryTitleViewIds.
 */
class NaviCategoryClickListener(private val activity: TopActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        val index = activity.findViewById<LinearLayout>(R.id.naviCategoryList).indexOfChild(view)
        activity.findViewById<DrawerLayout>(R.id.drawer).closeDrawer(Gravity.END)
        val scrollView = activity.findViewById<ScrollView>(R.id.scrollView)
        // The title sits inside nested sections, so its offsets are added up to the scroll view.
        var target: View = activity.findViewById(activity.categoryTitleViewIds[index])
        var y = 0f
        while (target != scrollView) {
            y += target.y
            target = target.parent as View
        }
        scrollView.smoothScrollTo(0, y.toInt())
    }
}
