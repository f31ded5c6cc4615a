/*
 * A no-argument step that does nothing when invoked, for wherever a ()->Unit is expected.
 */
package jp.co.jalralio.kinoshita.activity

object EmptyStepAction : ()->Unit
{
    override fun invoke() {}
}
