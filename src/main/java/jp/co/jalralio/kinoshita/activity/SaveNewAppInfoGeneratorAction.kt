package jp.co.jalralio.kinoshita.activity

import jp.co.jalralio.kinoshita.commons.showAlertDialog

/**
 * Runs after the new-app information is saved: a version other than the one stored before (none
 * on the first run) is announced with its notice.
 */
class SaveNewAppInfoGeneratorAction(private val activity: TopActivity, private val oldVersion: String) : () -> Unit {
    override fun invoke() {
        val newAppInfoGeneratorParams = activity.realmManager.getNewAppInfoGenerator()
        if (oldVersion != "" && newAppInfoGeneratorParams.version != oldVersion) {
            showAlertDialog(activity, "お知らせ", newAppInfoGeneratorParams.message, "OK", TarotNoOp)
        }
    }
}
