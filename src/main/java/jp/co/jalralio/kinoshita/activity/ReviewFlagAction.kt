/*
 * Callback that sets the review flag to true through the owner's activity and opens nothing.
 */
package jp.co.jalralio.kinoshita.activity

internal class ReviewFlagAction(
    private val owner: MenuTitleReview
) : () -> Unit {
    override fun invoke() {
        owner.activity.spm.setReviewd(true)
    }
}
