package com.gk.gallery

import com.gk.gallery.slidingView.SlidingViewActivity
import com.gk.gallery.utils.AdNetwork
import com.gk.gallery.utils.Utils
import com.google.android.gms.ads.AdView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock

class AdsTest : AppTest() {

    /** Taps the first sample tile twice, [apart] ms apart, and gives back the banner slot's views. */
    private fun bannerAfterTwoTaps(apart: Long): Int {
        val main = launchMain().get()
        val tile = main.home().binding.recyclerView.tile(0).itemView
        tile.performClick()
        ShadowSystemClock.advanceBy(Duration.ofMillis(apart))
        tile.performClick()
        settle(500)
        assertEquals(SlidingViewActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        return main.binding.appBarMain.bannerAd.childCount.also { if (it > 0) assertTrue(main.binding.appBarMain.bannerAd.getChildAt(0) is AdView) }
    }

    @Test
    fun aTileTapAfterTheAdDelayLoadsABannerUnlessAdsAreOff() {
        assertEquals(0, bannerAfterTwoTaps(5_000))
        assertEquals(1, bannerAfterTwoTaps(10_001))
        remoteConfig("adsCanShow=false")
        assertEquals(0, bannerAfterTwoTaps(10_001))
    }

    @Test
    fun rewardAdIsTriedEveryOtherTimeAndTheActionAlwaysGoesOnOnce() {
        val viewer = viewer(0)
        var actions = 0
        val tried = (1..4).map {
            ShadowSystemClock.advanceBy(Duration.ofMillis(10_001))
            val trying = AdNetwork.showAdAlternatively
            AdNetwork.showRewardAd(viewer) { actions++ }
            settle(300)
            trying
        }
        assertEquals(listOf(true, false, true, false), tried)
        assertEquals(4, actions)
    }

    @Test
    fun adIntervalStartsAtTheFirstCallAndRestartsWhenItPasses() {
        assertFalse(Utils.checkDefaultInterval(1000))
        ShadowSystemClock.advanceBy(Duration.ofMillis(1000))
        assertFalse(Utils.checkDefaultInterval(1000))
        ShadowSystemClock.advanceBy(Duration.ofMillis(1))
        assertTrue(Utils.checkDefaultInterval(1000))
        assertFalse(Utils.checkDefaultInterval(1000))
    }
}
