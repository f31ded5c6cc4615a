/*
 * Looks up an item code in Prefix.gifMenuItemcd by the GIF menu number and passes it, with the
 * profile results, to the activity's sendPreResult.
 */
package jp.co.jalralio.kinoshita.activity

import io.realm.RealmResults
import jp.co.jalralio.kinoshita.Prefix

class GifMenuAction(private val activity: TopActivity, private val gifNumber : Int, private val profileDatas : RealmResults<*>) : ()->Unit
{
    override fun invoke()
    {
        // gifNumber must be a valid index into Prefix.gifMenuItemcd, or this throws
        // ArrayIndexOutOfBoundsException.
        val itemcd    : String = Prefix.gifMenuItemcd[gifNumber]
        activity.sendPreResult(itemcd, profileDatas)
    }
}
