/*
 * Builds a list of menu rows for the category string held in spm, by querying Realm content
 * records under "TRE" with a filter and sort order picked per category. Each record that passes
 * the recommendation, release and item code checks becomes a row from makeMenuTitle, marked when
 * the latest profile already has an appraisal history for it. Both the back button and the system
 * back key go to TopActivity with "right". initialize comes after setContentView because it needs
 * the layout's progress bar.
 */
package jp.co.jalralio.kinoshita.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import io.realm.RealmResults
import io.realm.Sort
import jp.co.jalralio.kinoshita.Prefix
import jp.co.jalralio.kinoshita.R
import jp.co.jalralio.kinoshita.make.classes.makeMenuTitle
import jp.co.jalralio.kinoshita.model.realm.ContentsInfoParams

class MenuListActivity : CustomActivity() {
    /**
     * Assigned once in onCreate before it is read; holds the query results for the shown category.
     */
    lateinit var contentsInfoDatas: RealmResults<ContentsInfoParams>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_menu_list)
        initialize(findViewById(R.id.progressBar))

        findViewById<Button>(R.id.backButton).setOnClickListener {
            presentNextActivity(this@MenuListActivity, Intent(this@MenuListActivity, TopActivity::class.java), false, "right")
        }

        // "special" and "additional" match the flags "popular" and "hot", newest openedAt first.
        // "free" sorts by orderNum descending, while life, love and marriage sort ascending. The
        // chained or() calls match a record whose category contains any of the listed strings.
        contentsInfoDatas = when (spm.getShownMenuListCategory()) {
            "special" -> realmManager.getContentsInfoQuery("TRE").contains("flags", "popular").findAll().sort("openedAt", Sort.DESCENDING)
            "additional" -> realmManager.getContentsInfoQuery("TRE").contains("flags", "hot").findAll().sort("openedAt", Sort.DESCENDING)
            "free" -> realmManager.getContentsInfoQuery("TRE").contains("category", "完全無料").or().contains("category", "限定無料").findAll().sort("orderNum", Sort.DESCENDING)
            "life" -> realmManager.getContentsInfoQuery("TRE").contains("category", "仕事").or().contains("category", "人生").or().contains("category", "金運").findAll().sort("orderNum", Sort.ASCENDING)
            "love" -> realmManager.getContentsInfoQuery("TRE").contains("category", "不倫").or().contains("category", "恋愛").or().contains("category", "復縁").or().contains("category", "片想い").or().contains("category", "2人の宿縁").or().contains("category", "官能").or().contains("category", "恋の行方").or().contains("category", "苦しい恋").or().contains("category", "あの人の気持ち").findAll().sort("orderNum", Sort.ASCENDING)
            "marriage" -> realmManager.getContentsInfoQuery("TRE").contains("category", "結婚").or().contains("category", "出会い").findAll().sort("orderNum", Sort.ASCENDING)
            else -> {
                // An unset category is stored as the string "null"
                val category = if ("null" == spm.getShownMenuListCategory()) {
                    "あの人の気持ち"
                } else {
                    spm.getShownMenuListCategory()
                }
                // Any other stored value is used as the category substring, sorted by openedAt
                // ascending.
                realmManager.getContentsInfoQuery("TRE").contains("category", category).findAll().sort("openedAt", Sort.ASCENDING)
            }
        }
        val menuList = findViewById<LinearLayout>(R.id.menuList)

        val profileDatas = realmManager.getProfile()

        contentsInfoDatas.forEach {
            // The love, marriage and life lists only show recommended menus
            if ((!spm.getShownMenuListCategory().contains("love") && !spm.getShownMenuListCategory().contains("marriage") && !spm.getShownMenuListCategory().contains("life")) || it.flags.contains("recommend")) {
                // Also drops records that checkMenuReleased rejects, the listed item codes and
                // codes in either Prefix recommend set.
                if (checkMenuReleased(it) && it.itemcd != "FW007000" && it.itemcd != "FW007000" && it.itemcd != "FW007100" && it.itemcd != "FW007200" && !Prefix.tarotRecommendItemcds.contains(it.itemcd) && !Prefix.seeThroughRecommendItemcd.contains(it.itemcd)) {
                    var alreadyAppraised = false
                    // With no profile the row is shown as not yet appraised; otherwise the last
                    // profile's id is used.
                    if (profileDatas.size > 0) {
                        alreadyAppraised = realmManager.getAppraisalHistoryFound("TRE", it.itemcd, profileDatas.last()!!.id)
                    }
                    // The row is sized to the display width, and its callback passes the item code
                    // and the profile results to sendPreResult.
                    val menuTitle = makeMenuTitle(spm, this@MenuListActivity, idManager, it, Prefix.displaySize.x, true, alreadyAppraised, false, 0, 0) {
                        sendPreResult(it.itemcd, profileDatas)
                    }
                    // Rows are appended in query order, so the sort above sets the display order.
                    menuList.addView(menuTitle)
                }
            }
        }
    }

    public override fun onBackPressed() {
        super.onBackPressed()
        // After the default back handling, opens TopActivity the same way as the back button.
        presentNextActivity(this@MenuListActivity, Intent(this@MenuListActivity, TopActivity::class.java), false, "right")
    }
}
