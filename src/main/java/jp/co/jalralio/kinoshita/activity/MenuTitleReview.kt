/*
 * Wraps a menu's open action in a two-button review dialog that shows each time it is invoked.
 */
package jp.co.jalralio.kinoshita.activity

import jp.co.jalralio.kinoshita.Prefix
import jp.co.jalralio.kinoshita.commons.showAlertDialog

/**
 * 特別メニューのレビュー依頼。レビューで開放され、以後は他のメニューと同じく開く
 * (レビューするとストアページへ、後にする場合はそのままメニューを開く)
 */
class MenuTitleReview(val activity: CustomActivity, private val menuAction: () -> Unit) : () -> Unit {
    override fun invoke() {
        showAlertDialog(activity, Prefix.isReviewdMainMessage, Prefix.isRecommendMessage, "レビューする", "後にする",
            ReviewMarketAction(this),
            {
                // Choosing 後にする runs ReviewFlagAction first and only then the wrapped menu action.
                ReviewFlagAction(this).invoke()
                menuAction()
            })
    }
}
