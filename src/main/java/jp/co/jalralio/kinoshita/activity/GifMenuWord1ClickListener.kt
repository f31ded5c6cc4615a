/*
 * Runs its GifMenuAction on every click, ignoring which view was clicked.
 */
package jp.co.jalralio.kinoshita.activity

import android.view.View

class GifMenuWord1ClickListener   internal constructor(private val touchGifMenu: GifMenuAction) :
        View.OnClickListener
{
    override fun onClick(view: View)
    {
        touchGifMenu.invoke()
    }
}
