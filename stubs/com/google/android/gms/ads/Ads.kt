// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no registry here
// serves and whose ad server cannot be reached. A plain stand-in: AdView is a real, empty View that keeps
// the banner's room (as a banner that got no ad does), and every load reports onAdFailedToLoad with a
// LoadAdError (code 2, network error: no ad server), posted to the main looper, so the app's own
// fall-backs run. No ad is ever loaded or shown.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.TypedValue
import android.widget.FrameLayout
import com.google.android.gms.ads.rewarded.RewardItem

object MobileAds {
    internal const val TAG = "Ads"

    @JvmStatic
    fun initialize(context: Context) {
        Log.i(TAG, "Mobile Ads stand-in: initialised, no ad server here")
    }

    /** Posts the no-ad-server failure of a load for `adUnitId` to the main looper. */
    internal fun failLoad(adUnitId: String?, report: (LoadAdError) -> Unit) {
        val error = LoadAdError(
            2, "No ad server: the Google Mobile Ads stand-in fills no request (ad unit $adUnitId)", "com.google.android.gms.ads"
        )
        Handler(Looper.getMainLooper()).post {
            Log.i(TAG, error.message)
            report(error)
        }
    }
}

class AdSize(val width: Int, val height: Int) {
    override fun toString(): String = "${width}x${height}_as"

    companion object {
        @JvmField
        val BANNER = AdSize(320, 50)
    }
}

class AdRequest internal constructor() {
    class Builder {
        fun build(): AdRequest = AdRequest()
    }
}

/** A banner: a real View that stays empty and, like a banner with no ad, measures to its ad size. */
class AdView(context: Context) : FrameLayout(context) {
    var adSize: AdSize? = null
    var adUnitId: String? = null

    fun loadAd(request: AdRequest) {
        check(adSize != null && adUnitId != null) { "The ad size and ad unit ID must be set before loadAd is called." }
        MobileAds.failLoad(adUnitId) {}
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = adSize
        if (childCount > 0 || size == null) return super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val dp = { v: Int -> TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v.toFloat(), resources.displayMetrics).toInt() }
        setMeasuredDimension(resolveSize(dp(size.width), widthMeasureSpec), resolveSize(dp(size.height), heightMeasureSpec))
    }
}

open class AdError(val code: Int, val message: String, val domain: String) {
    override fun toString(): String = "{ Code: $code, Message: $message, Domain: $domain }"
}

class LoadAdError(code: Int, message: String, domain: String) : AdError(code, message, domain)

abstract class FullScreenContentCallback {
    open fun onAdShowedFullScreenContent() {}

    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}

    open fun onAdDismissedFullScreenContent() {}
}

fun interface OnUserEarnedRewardListener {
    fun onUserEarnedReward(rewardItem: RewardItem)
}
