/*
 * Holds app helpers: a shuffled promo list parsed from JSON, a rate dialog that hands off to the
 * in-app review flow with a Play Store fallback, and a time-based throttle whose timestamp lives
 * in this object and is shared by all callers in the process.
 */
package com.gk.gallery.utils

import android.app.Activity
import android.os.SystemClock

import com.gk.gallery.model.RemoteConfigDto
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.tasks.Task
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import hotchemi.android.rate.AppRate
import hotchemi.android.rate.OnClickButtonListener
import hotchemi.android.rate.StoreType

import java.lang.reflect.Type

object Utils {
    /**
     * Value of elapsedRealtime at the last accepted check; 0 means not yet started.
     */
    private var lastClicked: Long = 0

    /**
     * Returns null when Gson yields null, for example on null data; only the first entry matching
     * packageName is removed, and order is random per call.
     */
    fun filterAppPromosList(data: String?, packageName: String?): List<RemoteConfigDto>? {
        val listType: Type = object : TypeToken<List<RemoteConfigDto>>() {}.type
        val list: ArrayList<RemoteConfigDto>? = Gson().fromJson<ArrayList<RemoteConfigDto>>(
            data, listType
        )
        // Drop this app's own entry from the promo list
        list?.find { it.appPackage == packageName }?.let { list?.remove(it) }
        list?.shuffle()
        return list
    }

    /**
     * With install days at 0, only the launch count and remind interval decide whether the dialog
     * appears.
     */
    fun rateThisApp(activity: Activity, launchTimes: Int = 2) {
        AppRate.with(activity).setStoreType(StoreType.GOOGLEPLAY)
            .setInstallDays(0)
            .setLaunchTimes(launchTimes)
            .setRemindInterval(1)
            .setShowLaterButton(true)
            .setDebug(false)
            .setCancelable(true)
            .setTitle("Rate Our App")
            .setMessage("Do you wish to rate this App? It won't take more than a minute. Thanks for your support!")
            .setTextLater("Later").setTextNever("No, Thanks").setTextRateNow("Rate Now")
            .setOnClickButtonListener(OnClickButtonListener { which: Int ->
                // Any button other than -1 falls through to the in-app review flow
                if (which != -1) {
                    Utils.displayInAppReview(activity)
                }
            }).monitor()
        // Called after monitor() so the launch it records is counted before the conditions are
        // checked.
        AppRate.showRateDialogIfMeetsConditions(activity)
    }

    private fun displayInAppReview(activity: Activity) {
        val manager: ReviewManager = ReviewManagerFactory.create(activity)
        val request: Task<ReviewInfo> = manager.requestReviewFlow()
        // The request is asynchronous; this listener runs once it finishes, and only a successful
        // result leads to launching the flow.
        request.addOnCompleteListener { task: Task<ReviewInfo> ->
            if (task.isSuccessful) {
                // We got the ReviewInfo object
                println("ReviewManagerFactory: Success")
                val reviewInfo: ReviewInfo = task.result
                val flow = manager.launchReviewFlow(activity, reviewInfo)
                // Only a failed launch falls back here; a completed flow does not tell whether the
                // user left a review.
                flow.addOnFailureListener { _: Exception? ->
                    // There was some problem, fall back to the Play Store.
                    println("ReviewManagerFactory: Fail")
                    activity.openPlayStore()
                }
            } else {
                // There was some problem, fall back to the Play Store.
                println("ReviewManagerFactory: Unsuccessful")
                activity.openPlayStore()
            }
        }
    }

    /**
     * Compares the raw elapsedRealtime difference in milliseconds with delaySec; the first call
     * only starts the clock and returns false, and a later call more than delaySec past
     * lastClicked returns true and resets it.
     */
    fun checkDefaultInterval(delaySec: Long = Constants.adDelay): Boolean {
        if (lastClicked == 0L) lastClicked = SystemClock.elapsedRealtime()
        println("AdNetwork checkDefaultInterval: ${SystemClock.elapsedRealtime()} - ${lastClicked} > ${delaySec} = " + (SystemClock.elapsedRealtime() - lastClicked > delaySec))
        if (SystemClock.elapsedRealtime() - lastClicked > delaySec) {
            lastClicked = SystemClock.elapsedRealtime()
            return true
        }
        return false
    }
}
