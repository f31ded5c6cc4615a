/*
 * Buys products from the store. initialize keeps the screen's callbacks; startPurchase asks the
 * store and, on the main thread, calls success when the store confirms the purchase and failure
 * in every other case.
 */
package jp.co.jalralio.kinoshita.model

import android.app.Activity
import android.os.Handler
import android.os.Looper

import standin.billing.BillingService

class BillingManager {

    private var success: () -> Unit = {}
    private var failure: () -> Unit = {}

    fun initialize(activity: Activity, success: () -> Unit, failure: () -> Unit) {
        this.success = success
        this.failure = failure
    }

    fun startPurchase(activity: Activity, productId: String, isSubscription: Boolean) {
        val purchased = BillingService.getStore().purchase(productId, isSubscription)
        Handler(Looper.getMainLooper()).post {
            if (purchased) success() else failure()
        }
    }
}
