/*
 * Singleton callback whose invoke does nothing, used where an action is required.
 */
package jp.co.jalralio.kinoshita.activity

internal object MenuTitleNoOp : () -> Unit {
    override fun invoke() {
        // NOP
    }
}
