package jp.co.jalralio.kinoshita.activity

/**
 * Passed to dialogs where the button needs no action beyond dismissing.
 */
internal object TarotNoOp : () -> Unit {
    override fun invoke() {
        // NOP
    }
}
