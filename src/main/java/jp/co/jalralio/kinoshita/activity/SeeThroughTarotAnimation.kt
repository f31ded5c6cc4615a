/*
 * Plays the see-through tarot sequence on TopActivity's views, reached through
 * seeThroughStarter.starter. The card spins first, then a nested delayed step fades in and
 * enlarges a light image. A final nested step reads the chosen menu index from the selected-menu
 * button's tag and sends the matching code from Prefix.seeThroughRecommendItemcd through the
 * activity's sendResult.
 */
package jp.co.jalralio.kinoshita.activity

import android.animation.ObjectAnimator
import android.widget.Button
import android.widget.ImageView
import jp.co.jalralio.kinoshita.Prefix
import jp.co.jalralio.kinoshita.R
import jp.co.jalralio.kinoshita.commons.CommonMethods

class SeeThroughTarotAnimation(private val seeThroughStarter: SeeThroughStarter) : ()->Unit
{
    override fun invoke()
    {
        // With only an end value, the spin runs from the current rotationY to 4500 degrees, which
        // is 12.5 full turns over 8000 ms when it starts at 0.
        val objAnimator1 = ObjectAnimator.ofFloat(seeThroughStarter.starter.activity.findViewById<ImageView>(R.id.topSeeThroughTarot), "rotationY", 4500.0f)
        objAnimator1.duration = 8000
        objAnimator1.repeatCount = 0
        objAnimator1.start()

        // The light animations go in a block passed to CommonMethods.delayProcess with 3000L.
        CommonMethods.delayProcess(3000L){
            // The light fades from 0 to 1 while scaleX and scaleY grow to 1000, and all three run
            // for 1800 ms.
            val objAnimatorLightAlpha  = ObjectAnimator.ofFloat(seeThroughStarter.starter.activity.findViewById<ImageView>(R.id.topSeeThroughAnimationLight), "alpha",  0.0f, 1.0f)
            objAnimatorLightAlpha.duration = 1800
            objAnimatorLightAlpha.start()
            val objAnimatorLightScaleX = ObjectAnimator.ofFloat(seeThroughStarter.starter.activity.findViewById<ImageView>(R.id.topSeeThroughAnimationLight), "scaleX", 1000.0f)
            objAnimatorLightScaleX.duration = 1800
            objAnimatorLightScaleX.start()
            val objAnimatorLightScaleY = ObjectAnimator.ofFloat(seeThroughStarter.starter.activity.findViewById<ImageView>(R.id.topSeeThroughAnimationLight), "scaleY", 1000.0f)
            objAnimatorLightScaleY.duration = 1800
            objAnimatorLightScaleY.start()
            // Queued with 1700L, which is less than the 1800 ms of the light animations.
            CommonMethods.delayProcess(1700L){
                // The selected menu button's tag holds the index of the chosen item
                with(seeThroughStarter.starter.activity){
                    with(Prefix.seeThroughRecommendItemcd){
                        // If the tag is not an integer string, toInt throws NumberFormatException,
                        // and an index outside the array throws ArrayIndexOutOfBoundsException.
                        findViewById<Button>(R.id.seeThroughSelectedMenu).tag.toString().toInt().let {
                            // Sends the chosen item code, the starter's profileDatas and the label
                            // "TopActivity".
                            sendResult(this[it], seeThroughStarter.starter.profileDatas, "TopActivity")
                        }
                    }
                }
            }
        }
    }
}
