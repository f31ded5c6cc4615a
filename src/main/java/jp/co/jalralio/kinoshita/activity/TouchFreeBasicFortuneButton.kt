package jp.co.jalralio.kinoshita.activity

import io.realm.RealmResults
import jp.co.jalralio.kinoshita.model.realm.ProfileParams

/**
 * Opens one of the free basic readings as a menu.
 */
class TouchFreeBasicFortuneButton(private val activity: TopActivity, private val profileDatas: RealmResults<ProfileParams>) : (String) -> Unit {
    override fun invoke(itemcd: String) {
        activity.sendPreResult(itemcd, profileDatas)
    }
}
