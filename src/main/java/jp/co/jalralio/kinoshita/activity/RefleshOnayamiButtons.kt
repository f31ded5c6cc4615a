package jp.co.jalralio.kinoshita.activity

import android.widget.Button
import io.realm.RealmResults
import jp.co.jalralio.kinoshita.R
import jp.co.jalralio.kinoshita.model.realm.ContentsInfoParams
import kotlin.jvm.internal.Ref

/**
 * Picks three released お悩み menus at random, each time anew, shows their names on the three
 * buttons and hands them to the buttons' listeners through osusumeMenus.
 */
class RefleshOnayamiButtons(
    private val activity: TopActivity,
    private val recommendApplyFlag: Ref.BooleanRef,
    private val osusumeMenus: Ref.ObjectRef<ArrayList<ContentsInfoParams>>,
    private val osusumeContentsInfoDatas: RealmResults<ContentsInfoParams>
) : () -> Unit {
    override fun invoke() {
        val menus = osusumeContentsInfoDatas.filter { activity.checkMenuReleased(it) }.shuffled().take(3)
        osusumeMenus.element = ArrayList(menus)
        listOf(R.id.topOnayamiButton1, R.id.topOnayamiButton2, R.id.topOnayamiButton3).zip(menus).forEach { (buttonId, menu) ->
            activity.findViewById<Button>(buttonId).text = menu.name.replace("<br>", "\n")
        }
        // Records that the buttons now show the applied menus.
        recommendApplyFlag.element = true
    }
}
