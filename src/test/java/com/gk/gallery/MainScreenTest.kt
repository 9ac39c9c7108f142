package com.gk.gallery

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import android.view.ViewGroup
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.getkeepsafe.taptargetview.TapTargetView
import com.gk.gallery.chat.ChatActivity
import com.gk.gallery.model.RemoteConfigDto
import com.gk.gallery.slidingView.SlidingViewAdapterBanner
import com.gk.gallery.utils.Constants
import hotchemi.android.rate.AppRate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo

class MainScreenTest : AppTest() {

    /** Runs the drawer's slide: the frames that call computeScroll on a device. */
    private fun DrawerLayout.slide() = repeat(10) {
        settle(100)
        computeScroll()
    }

    private fun MainActivity.showcases() =
        (window.decorView as ViewGroup).let { d -> (0 until d.childCount).count { d.getChildAt(it) is TapTargetView } }

    @Test
    fun mainScreenShowsDrawerTabsAndTheShowcaseOnTheFirstRunOnly() {
        val activity = launchMain().get()
        val binding = activity.binding
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, binding.drawerLayout.getDrawerLockMode(GravityCompat.START))
        val tabs = binding.appBarMain.contentMain.tabLayout
        assertEquals(listOf("Memes", "Saved"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        assertEquals("Meme Gallery", binding.navHeaderMain.tvNavigationTitle.text)
        assertEquals("1.0", binding.navHeaderMain.tvVersionName.text)
        assertEquals(1, activity.showcases())

        binding.appBarMain.ivOpenNavigation.performClick()
        binding.drawerLayout.slide()
        assertTrue(binding.drawerLayout.isDrawerOpen(GravityCompat.START))
        assertEquals(0, launchMain().get().showcases())
    }

    @Test
    fun remoteSettingsDrivePromosQurekaAndAds() {
        remoteConfig(
            "adsCanShow=false", "adDelay=5", "workerDelay=30", "qurekaUrl=https://quiz.example/play",
            """appPromos=[{"title":"Own","appPackage":"com.gk.gallery"},{"title":"A","appPackage":"com.a"},""" +
                """{"title":"B","appPackage":"com.b"}]"""
        )
        val timers = { Thread.getAllStackTraces().keys.filter { it.name.startsWith("Timer-") && it.isAlive }.toSet() }
        val before = timers()
        val controller = launchMain()
        val activity = controller.get()
        assertFalse(Constants.adsCanShow)
        assertEquals(5L, Constants.adDelay)
        assertEquals(30L, Constants.workerDelay)
        val header = activity.binding.navHeaderMain
        assertEquals(View.VISIBLE, header.llPromoHeader.visibility)
        assertEquals(2, header.viewpager.adapter!!.count)
        assertEquals(ViewGroup.VISIBLE, activity.binding.appBarMain.contentMain.ivQureka.visibility)

        val first = header.viewpager.currentItem
        Thread.sleep(3300)
        settle(200)
        assertEquals((first + 1) % 2, header.viewpager.currentItem)

        // A promo of an app that is not installed opens its store page; the quiz icon, a custom tab
        val page = header.viewpager.run { (0 until childCount).map(::getChildAt) }
        page.first().findViewById<View>(R.id.imgPromoBanner).performClick()
        assertTrue(shadowOf(activity).nextStartedActivity.dataString!!.matches(Regex(".*details\\?id=com\\.[ab]")))
        activity.binding.appBarMain.contentMain.ivQureka.performClick()
        assertEquals("https://quiz.example/play", shadowOf(activity).nextStartedActivity.dataString)

        // New promos: each banner shown opens the app whose title it shows
        (header.viewpager.adapter as SlidingViewAdapterBanner).updateData(listOf(RemoteConfigDto("C", null, null, "com.c")))
        settle(200)
        header.viewpager.run { (0 until childCount).map(::getChildAt) }.forEach {
            val title = it.findViewById<android.widget.TextView>(R.id.tvPromoTitle).text.toString().lowercase()
            it.findViewById<View>(R.id.imgPromoBanner).performClick()
            assertTrue(shadowOf(activity).nextStartedActivity.dataString!!.endsWith("details?id=com.$title"))
        }

        // The banner's timer ends with the activity
        assertEquals(1, (timers() - before).size)
        controller.pause().stop().destroy()
        (timers() - before).forEach { it.join(2000) }
        assertEquals(emptySet<Thread>(), timers() - before)
    }

    @Test
    fun missingRemoteSettingsFallBackToDefaults() {
        val activity = launchMain().get()
        assertEquals("Main", Constants.storageMainPath)
        assertTrue(Constants.adsCanShow)
        assertEquals(10000L, Constants.adDelay)
        assertEquals(15L, Constants.workerDelay)
        assertEquals(ViewGroup.GONE, activity.binding.appBarMain.contentMain.ivQureka.visibility)
        assertEquals(ViewGroup.GONE, activity.binding.navHeaderMain.llPromoHeader.visibility)
    }

    @Test
    fun spanButtonCyclesTheGridColumns() {
        val activity = launchMain().get()
        val home = activity.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        val columns = (1..4).map {
            activity.binding.appBarMain.ivChangeSpan.performClick()
            settle(300)
            (home.binding.recyclerView.layoutManager as GridLayoutManager).spanCount
        }
        assertEquals(listOf(4, 2, 3, 4), columns)
        val layoutManager = home.binding.recyclerView.layoutManager as GridLayoutManager
        assertEquals(4, layoutManager.spanSizeLookup.getSpanSize(0))
        assertEquals(1, layoutManager.spanSizeLookup.getSpanSize(1))
    }

    @Test
    fun drawerItemsRateMoreShareAndPrivacy() {
        val activity = launchMain().get()
        val header = activity.binding.navHeaderMain
        val started = { shadowOf(activity).nextStartedActivity }

        header.llNavigationRate.performClick()
        assertEquals("https://play.google.com/store/apps/details?id=com.gk.gallery", started().dataString)
        header.llNavigationMore.performClick()
        assertEquals(Constants.publisherLink, started().dataString)
        header.llNavigationShare.performClick()
        val shared = started().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.contains("details?id=com.gk.gallery"))

        header.llPrivacyPolicy.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.tvPrivacyPolicy).performClick()
        assertEquals(Constants.privacyPolicy, started().dataString)

        activity.binding.drawerLayout.openDrawer(GravityCompat.START)
        activity.binding.drawerLayout.slide()
        header.llNavigationHome.performClick()
        activity.binding.drawerLayout.slide()
        assertFalse(activity.binding.drawerLayout.isDrawerOpen(GravityCompat.START))
    }

    @Test
    fun backClosesDrawerThenLeavesSavedThenAsksToExit() {
        val activity = launchMain().get()
        val binding = activity.binding
        binding.drawerLayout.openDrawer(GravityCompat.START)
        binding.drawerLayout.slide()
        assertTrue(binding.drawerLayout.isDrawerOpen(GravityCompat.START))
        activity.onBackPressed()
        binding.drawerLayout.slide()
        assertFalse(binding.drawerLayout.isDrawerOpen(GravityCompat.START))

        binding.appBarMain.contentMain.viewPager.currentItem = 1
        settle(500)
        activity.onBackPressed()
        assertEquals(0, binding.appBarMain.contentMain.viewPager.currentItem)

        activity.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.btnFeedback).performClick()
        assertEquals(ChatActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        activity.onBackPressed()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnExit).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun offlineDialogShowsWhileOfflineAndGoesWhenOnline() {
        val activity = launchMain().get()
        val connectivity = shadowOf(activity.getSystemService(ConnectivityManager::class.java))
        val broadcast = { activity.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION)); settle(200) }

        connectivity.setActiveNetworkInfo(null)
        broadcast()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(dialog.findViewById<View>(android.R.id.content) != null)

        connectivity.setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED
            )
        )
        broadcast()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun updateDialogShowsTheStoreVersionAndOpensTheStore() {
        System.setProperty("gallery.storeVersion", "2.1")
        val activity = launchMain().get()
        val dialog = ShadowDialog.getShownDialogs().last { it.findViewById<View>(R.id.btnUpdate) != null }
        assertTrue(dialog.isShowing)
        assertEquals("2.1", dialog.findViewById<android.widget.TextView>(R.id.tvVersionName).text)
        dialog.findViewById<View>(R.id.btnUpdate).performClick()
        assertEquals(
            "https://play.google.com/store/apps/details?id=com.gk.gallery",
            shadowOf(activity).nextStartedActivity.dataString
        )
    }

    @Test
    fun noUpdateDialogWhenTheStoreVersionIsNotNewer() {
        System.setProperty("gallery.storeVersion", "1.0")
        launchMain()
        assertTrue(ShadowDialog.getShownDialogs().none { it.findViewById<View>(R.id.btnUpdate) != null })
    }

    @Test
    fun rateDialogAfterFiveLaunchesLeadsToTheStore() {
        // AppRate keeps the first Application it was given: let it take this test's, with fresh counts
        AppRate::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
        // A device whose store has no review service: the in-app review fails
        shadowOf(app).declareActionUnbindable("com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE")
        repeat(4) { launchMain() }
        assertTrue(ShadowDialog.getShownDialogs().none { it is android.app.AlertDialog })
        val activity = launchMain().get()
        val dialog = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        dialog.getButton(android.app.AlertDialog.BUTTON_NEUTRAL).performClick()
        settle(1000)
        assertEquals(
            "https://play.google.com/store/apps/details?id=com.gk.gallery",
            shadowOf(activity).nextStartedActivity.dataString
        )
    }
}
