/*
 * Loads and shows Google Mobile Ads banner, interstitial and rewarded ads, and each one needs
 * Constants.adsCanShow to be on. Banner and interstitial requests stand alone: the banner view is
 * placed before it loads, and the interstitial is shown the moment it loads. For rewarded ads,
 * loadRewardAd shows the ad that an earlier call saved in mRewardedAd and starts a new load that
 * replaces it. showRewardAd tries to show a rewarded ad only on every other call.
 */
package com.gk.gallery.utils

import android.app.Activity
import android.content.Context
import android.util.Log
import android.widget.LinearLayout
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

object AdNetwork {

    /**
     * Holds the most recently loaded rewarded ad. Only the load callback sets it, it is never
     * reset to null here, and the next loadRewardAd call shows it.
     */
    var mRewardedAd: RewardedAd? = null
    /**
     * Every showRewardAd call flips this flag. Because it starts true, the first default call
     * tries an ad, the second skips, and the third tries again.
     */
    var showAdAlternatively: Boolean = true

    //Banner Ad
    fun loadBannerAd(context: Context, view: LinearLayout) {
        // Clears any earlier banner, so repeated calls leave at most one AdView in the container.
        // With ads off, the container stays empty.
        view.removeAllViews()
        if (Constants.adsCanShow) {
            loadGoogleBannerAd(context, view)
        }
    }

    private fun loadGoogleBannerAd(context: Context, view: LinearLayout) {
        Log.d("AdNetwork banner", "Ad initialize")
        val mAdView = AdView(context)
        // The SDK needs the size and unit id set before loadAd is called.
        mAdView.adSize = AdSize.BANNER
        mAdView.adUnitId = "YOUR_BANNER_AD_UNIT_ID"
        view.addView(mAdView)
        val adRequest: AdRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)
    }

    fun loadInterstitialAd(activity: Activity) {
        if (Constants.adsCanShow) {
            loadGoogleInterstitial(activity)
        }
    }

    private fun loadGoogleInterstitial(activity: Activity) {
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            activity,
            "YOUR_INTERSTITIAL_AD_UNIT_ID",
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.d("AdNetwork interstitial", adError.message)
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    Log.d("AdNetwork interstitial", "Ad was loaded.")
                    // The ad is shown as soon as it loads and is never kept, so each call makes a
                    // fresh request.
                    interstitialAd.show(activity)
                }
            })
    }

    fun loadRewardAd(
        activity: Activity,
        isRewardVideoLoaded: () -> Unit = {},
        isRewardVideoFailed: () -> Unit = {},
        isRewardVideoFullyWatched: (isFullyWatched: Boolean) -> Unit = {}
    ) {
        if (mRewardedAd == null || !Constants.adsCanShow) {
            // Reports failure once, at once, when nothing is stored or ads are off; with ads on, a
            // load still starts below for the next call.
            isRewardVideoFailed()
        }

        if (!Constants.adsCanShow) {
            return
        }

        // The reward listener sets this and the dismiss callback reads it. It stays false unless
        // the SDK reports that the reward was earned.
        var rewarded = false
        val adRequest = AdRequest.Builder().build()
        RewardedAd.load(
            activity,
            "YOUR_REWARDED_AD_UNIT_ID",
            adRequest,
            object : RewardedAdLoadCallback() {

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.d("AdNetwork reward", adError.message)
                }

                override fun onAdLoaded(rewardedAd: RewardedAd) {
                    Log.d("AdNetwork reward", "Ad was loaded.")
                    // The callback runs before the ad is stored, so code that calls loadRewardAd
                    // from inside it still sees the previous ad.
                    isRewardVideoLoaded()
                    mRewardedAd = rewardedAd
                }
            })

        // Shows the ad stored by an earlier load, if any
        mRewardedAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                Log.d("AdNetwork reward", "Ad was shown.")
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                Log.d("AdNetwork reward", "Ad failed to show.")
                isRewardVideoFailed()
            }

            override fun onAdDismissedFullScreenContent() {
                Log.d("AdNetwork reward", "Ad was dismissed.")
                isRewardVideoFullyWatched(rewarded)
            }
        }
        mRewardedAd?.show(activity, OnUserEarnedRewardListener {
            rewarded = true
            Log.d("AdNetwork reward", "User earned the reward.")
        })
    }

    fun showRewardAd(
        activity: Activity,
        showAd: Boolean = AdNetwork.showAdAlternatively,
        listener: () -> Unit = {}
    ) {
        // An ad is tried only when the alternation flag and Utils.checkDefaultInterval() both
        // allow it. Otherwise the listener runs at once.
        if (showAd && Utils.checkDefaultInterval()) {

            Log.d("AdNetwork showRewardAd", showAd.toString())
            // Both failure and dismissal call listener, so it runs whether or not the reward was
            // earned. With no stored ad, it runs right away through the failure path.
            AdNetwork.loadRewardAd(activity, isRewardVideoFailed = {
                listener()
            }, isRewardVideoFullyWatched = {
                listener()
            })
        } else {
            listener()
        }
        // Flips from the showAd argument rather than the field. An explicit showAd = false
        // therefore makes the next default call try an ad.
        AdNetwork.showAdAlternatively = !showAd
    }
}
