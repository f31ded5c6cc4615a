/*
 * Tracks whether the timer service is alive through a static flag that onCreate sets and onDestroy
 * clears. It gives every screen an extension property to read the flag and a call to stop the
 * service. Binding is not offered, as onBind returns null.
 */
package jp.co.jalralio.kinoshita.activity

import android.app.Service
import android.content.Intent
import android.os.IBinder

// ********************************************************************************************
// タイマーのService(実行中フラグは自身の生存期間に従う)
// ********************************************************************************************
class SPTimerService : Service() {

    companion object {
        var isServiceRunning = false
    }

    override fun onCreate() {
        super.onCreate()
        isServiceRunning = true
    }

    override fun onDestroy() {
        isServiceRunning = false
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null
}

// 画面から参照するタイマーServiceの状態(activity.SPTimerService.isServiceRunning)
val CustomActivity.SPTimerService: jp.co.jalralio.kinoshita.activity.SPTimerService.Companion
    get() = jp.co.jalralio.kinoshita.activity.SPTimerService.Companion

// タイマー停止
fun CustomActivity.timerStop() {
    // The running flag clears only when onDestroy runs after this stop.
    stopService(Intent(this, jp.co.jalralio.kinoshita.activity.SPTimerService::class.java))
}
