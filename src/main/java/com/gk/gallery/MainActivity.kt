package com.gk.gallery

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.gk.gallery.chat.ChatActivity
import com.gk.gallery.databinding.ActivityMainBinding
import com.gk.gallery.dialog.CustomDialog
import com.gk.gallery.editor.EditImageActivity
import com.gk.gallery.model.RemoteConfigDto
import com.gk.gallery.slidingView.SlidingViewAdapterBanner
import com.gk.gallery.utils.Constants
import com.gk.gallery.utils.ExpandingViewPagerTransformer
import com.gk.gallery.utils.SharedPreference
import com.gk.gallery.utils.Utils
import com.gk.gallery.utils.ViewPagerAdapter
import com.gk.gallery.utils.displayShowCase
import com.gk.gallery.utils.getItem
import com.gk.gallery.utils.isValidLink
import com.gk.gallery.utils.loadImage
import com.gk.gallery.utils.openBrowser
import com.gk.gallery.utils.openPlayStore
import com.google.android.material.tabs.TabLayoutMediator
import java.util.Timer
import java.util.TimerTask

/**
 * Hosts the two-tab main screen and a navigation drawer whose header carries a rotating promo
 * banner. Setup runs in onCreate in a fixed order: handle the launching intent, inflate the
 * layout, request remote config, then wire views, listeners and tabs.
 */
class MainActivity : BaseActivity() {

    /**
     * Assigned in onCreate; any member that touches views must not run before that point.
     */
    lateinit var binding: ActivityMainBinding
    /**
     * Lazy, so the adapter is built on first use in setupViewPager; every later call returns that
     * same instance, which the span and back handlers read.
     */
    private val viewPagerAdapter by lazy { ViewPagerAdapter(this) }
    /** Advances the promo banner; cancelled when the activity is destroyed. */
    private var promoTimer: Timer? = null

    /**
     * Registered as a field initializer, so it exists before the activity starts, which the result
     * API requires. When the chat screen returns RESULT_OK, openLiveChat runs again and re-checks
     * the stored details, so a user who still lacks one is sent back to the chat screen.
     */
    private val launchChatActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                openLiveChat()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called after super.onCreate, so the splash screen is installed before the layout is set
        // below.
        installSplashScreen()
        // Runs before setContentView and reads only the intent, not the binding. An incoming
        // shared image therefore starts the editor right away.
        handleIntent()

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        callRemoteConfigData()
        initViews()
        setupListeners()
        setupViewPager()
    }

    private fun initViews() {
        val appBarLayout = binding.appBarMain.contentMain.appBarLayout
        disableScrollAppBarLayout(appBarLayout)

        // Locked closed, the drawer can't be opened by swiping; ivOpenNavigation still opens it
        // from code.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        val isNotFirstTime =
            SharedPreference.getBooleanFromPref(applicationContext, SharedPreference.IS_NOT_FIRST_TIME)

        // The showcase hint appears only on the first launch. The flag is saved before the hint is
        // shown, so later launches skip it even if the hint is never dismissed.
        if (isNotFirstTime) return

        SharedPreference.setBooleanToPref(applicationContext, SharedPreference.IS_NOT_FIRST_TIME, true)

        val fabCreate = binding.appBarMain.contentMain.fabCreate
        val title = "Create your own memes"
        val detail = "Tap to create memes"
        displayShowCase(fabCreate, title, detail, true, 60)
    }

    private fun setupViewPager() {
        val contentMain = binding.appBarMain.contentMain
        viewPagerAdapter.apply {
            addFrag(HomeFragment(), "Memes")
            addFrag(SavedFragment(), "Saved")
        }

        contentMain.viewPager.adapter = viewPagerAdapter
        contentMain.viewPager.currentItem = 0

        TabLayoutMediator(contentMain.tabLayout, contentMain.viewPager) { tab, position ->
            tab.text = viewPagerAdapter.getTabTitle(position)
        }.attach()

        // Both fragments are set up before this line, so the limit equals the page count, 2. Both
        // pages stay alive, and the span and back handlers can reach either one.
        contentMain.viewPager.offscreenPageLimit = viewPagerAdapter.itemCount
    }

    /**
     * Reads Constants.appPromos and Constants.qurekaUrl as they are when this runs. The ivQureka
     * image stays visible only when the URL passes isValidLink.
     */
    override fun initRemoteConfigData(isSuccess: Boolean) {
        super.initRemoteConfigData(isSuccess)
        Utils.rateThisApp(this, 5)

        val appPromosDto = Utils.filterAppPromosList(Constants.appPromos, packageName)
        setUpViewpager(appPromosDto)

        val ivQureka = binding.appBarMain.contentMain.ivQureka
        ivQureka.visibility = if (Constants.qurekaUrl.isValidLink()) View.VISIBLE else View.GONE
    }

    private fun setUpViewpager(appPromosDto: List<RemoteConfigDto>?) {
        // A null list leaves the promo header hidden and starts no timer.
        appPromosDto ?: return
        binding.navHeaderMain.llPromoHeader.visibility = View.VISIBLE

        val viewpager = binding.navHeaderMain.viewpager
        viewpager.apply {
            adapter = SlidingViewAdapterBanner(this@MainActivity, appPromosDto)
            clipToPadding = false
            // The 160-pixel side padding, together with clipToPadding off, lets the neighbouring
            // promo pages show at the edges.
            setPadding(160, 0, 160, 0)
            setPageTransformer(true, ExpandingViewPagerTransformer())
        }

        // Advances the promo banner to the next page, wrapping around at the end
        val runnable = object : TimerTask() {
            // Runs on the Timer's background thread, so the page change is posted to the view's
            // thread. With 3 promos on page 2, (2 + 1) rem 3 gives 0 and the banner wraps to the
            // first page.
            override fun run() {
                viewpager.post {
                    viewpager.currentItem =
                        (viewpager.currentItem + 1).rem(viewpager.adapter?.count ?: 0)
                }
            }
        }

        // Starts the timer only when there is at least one page, so the rem above never divides by
        // zero. The first advance comes after 3 s and then repeats every 3 s.
        if ((viewpager.adapter?.count ?: 0) > 0) {
            promoTimer = Timer().apply { schedule(runnable, 3000, 3000) }
        }
    }

    private fun handleIntent() {
        val link = intent?.getStringExtra("link")
        openBrowser(link)

        // Without a MIME type there is nothing to edit. For an image type, the URI comes from the
        // intent data, or from EXTRA_STREAM when the data is null.
        val type = intent.type ?: return
        if (type.startsWith("image/")) {
            val imageUri = intent.data ?: intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
            val intent = Intent(applicationContext, EditImageActivity::class.java)
            intent.data = imageUri
            startActivity(intent)
        }
    }

    private fun setupListeners() {
        val ivQureka = binding.appBarMain.contentMain.ivQureka
        ivQureka.loadImage(this, R.drawable.ic_qureka)

        binding.appBarMain.contentMain.ivQureka.setOnClickListener {
            // The link only has to be non-empty here, a looser check than the isValidLink test
            // that decides whether the image is shown.
            if (Constants.qurekaUrl.isNotEmpty()) {
                val intentBuilder = CustomTabsIntent.Builder()
                val customTabsIntent = intentBuilder.build()
                customTabsIntent.launchUrl(this, Uri.parse(Constants.qurekaUrl))
            }
        }

        binding.appBarMain.contentMain.fabCreate.setOnClickListener {
            val intent = Intent(this, EditImageActivity::class.java)
            startActivity(intent)
        }

        val navHeaderMain = binding.navHeaderMain
        navHeaderMain.tvNavigationTitle.text = getString(R.string.app_name)
        // Reads the version name of this app's own package for the drawer header.
        navHeaderMain.tvVersionName.text =
            packageManager.getPackageInfo(packageName, 0).versionName

        navHeaderMain.llNavigationHome.setOnClickListener {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        }

        navHeaderMain.llNavigationContact.setOnClickListener {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            binding.navHeaderMain.lottieContactUs.visibility = View.GONE
            openLiveChat()
        }

        navHeaderMain.llNavigationRate.setOnClickListener {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            openPlayStore()
        }

        navHeaderMain.llNavigationMore.setOnClickListener {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(Constants.publisherLink))
            startActivity(intent)
        }

        navHeaderMain.llNavigationShare.setOnClickListener {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))

            // An empty dynamic link falls back to the play_link string formatted with this package
            // name.
            val appLink = Constants.dynamicAppLink.ifEmpty {
                getString(R.string.play_link, packageName)
            }

            val shareMessage = getString(R.string.share_content, getString(R.string.app_name), appLink)
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
            startActivity(Intent.createChooser(shareIntent, "Share via"))
        }

        navHeaderMain.llPrivacyPolicy.setOnClickListener {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            CustomDialog(this, R.string.privacy_policy_content, R.drawable.ic_privacy_policy).show()
        }

        binding.appBarMain.ivOpenNavigation.setOnClickListener {
            binding.drawerLayout.openDrawer(GravityCompat.START)
        }

        // Passes the span toggle to whichever fragment is on the current tab. Any other fragment
        // type is ignored.
        binding.appBarMain.ivChangeSpan.setOnClickListener {
            when (val fragment =
                viewPagerAdapter.getItem(binding.appBarMain.contentMain.viewPager.currentItem)) {
                is HomeFragment -> fragment.changeSpan()
                is SavedFragment -> fragment.changeSpan()
            }
        }
    }

    /**
     * The user must have a stored name, email and mobileNo, checked in that order. The first
     * missing or empty value sends them to ChatActivity through the result launcher; only when all
     * three exist does openFreshchat run.
     */
    internal fun openLiveChat() {

        val name = SharedPreference
            .getFromPref(applicationContext, "name", null)?.toString()
        if (name.isNullOrEmpty()) {
            launchChatActivityResult.launch(Intent(this, ChatActivity::class.java))
            return
        }

        val email = SharedPreference
            .getFromPref(applicationContext, "email", null)?.toString()
        if (email.isNullOrEmpty()) {
            launchChatActivityResult.launch(Intent(this, ChatActivity::class.java))
            return
        }

        val mobileNo = SharedPreference
            .getFromPref(applicationContext, "mobileNo", null)?.toString()
        if (mobileNo.isNullOrEmpty()) {
            launchChatActivityResult.launch(Intent(this, ChatActivity::class.java))
            return
        }

        openFreshchat()
    }

    override fun onDestroy() {
        // Stops the background timer so it no longer posts page changes to the banner after the
        // activity is gone.
        promoTimer?.cancel()
        super.onDestroy()
    }

    /**
     * Back first closes an open drawer. On the Saved tab it then returns to the first tab, and
     * anywhere else it shows the exit confirmation dialog instead of finishing directly.
     */
    override fun onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            when (viewPagerAdapter.getItem(binding.appBarMain.contentMain.viewPager.currentItem)) {
                is SavedFragment -> {
                    binding.appBarMain.contentMain.viewPager.currentItem = 0
                }
                else -> {
                    CustomDialog(
                        this,
                        R.string.are_you_sure_you_want_to_exit,
                        R.drawable.ic_confused,
                        true
                    ).show()
                }
            }
        }
    }
}
