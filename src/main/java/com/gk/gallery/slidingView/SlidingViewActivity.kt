/*
 * Shows the images handed over in the launching intent as a full-screen swipeable pager, and lets
 * the user share, download, edit, favourite or unfavourite the image on screen. onCreate reads the
 * list and start index, init binds the adapter and asks the view model for saved images, and
 * setupListeners marks matching entries once that list arrives. Each action takes its target as
 * urls[binding.mPager.currentItem], so the adapter's pages and urls must line up. Every action
 * except edit runs only after AdNetwork.showRewardAd calls back, and most work on a file from
 * FileHelper.saveAndGetBitmapInternal. Favourite state lives in each ImageModel's savedLocally
 * flag, and setFavoriteIcon redraws the heart from it.
 */
package com.gk.gallery.slidingView

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import androidx.activity.viewModels
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.gk.gallery.BaseActivity
import com.gk.gallery.R
import com.gk.gallery.databinding.ActivitySlidingViewBinding
import com.gk.gallery.databinding.BottomSheetBinding
import com.gk.gallery.editor.EditImageActivity
import com.gk.gallery.editor.FileSaveHelper
import com.gk.gallery.model.ImageModel
import com.gk.gallery.utils.AdNetwork
import com.gk.gallery.utils.FileHelper
import com.gk.gallery.utils.requestPermission
import com.gk.gallery.utils.showAlertDialog
import com.gk.gallery.utils.showMessage
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SlidingViewActivity : BaseActivity() {
    internal lateinit var binding : ActivitySlidingViewBinding
    private val viewModel: SlidingViewViewModel by viewModels()
    /**
     * Stays empty when the intent lacks either extra; it is also the list handed to the adapter.
     */
    internal var urls = mutableListOf<ImageModel>()
    private lateinit var adapter: SlidingViewAdapter
    /**
     * Index of the page to open on; it stays 0 when no extras arrive.
     */
    private var position = 0
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySlidingViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Hides the status and navigation bars from the start; onWindowFocusChanged later applies
        // the fuller immersive set.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        
        
        // Both extras are needed together; with one alone the pager opens on an empty list.
        if (intent.hasExtra("urls") && intent.hasExtra("position")) {
            // The extra must be a serialized list of ImageModel for this cast to succeed.
            val images = intent.getSerializableExtra("urls") as MutableList<ImageModel>
            // Folder entries come first; skip as many of them and shift the position accordingly
            val folderImages = images.filter { it.folderName.isNotEmpty() }
            // Example: 5 entries, 2 with a non-empty folderName, and position 3 give urls holding
            // the last 3 entries and position 1.
            val mediaImages = images.drop(folderImages.size)
            
            urls = mediaImages.toMutableList()
            position = intent.getIntExtra("position", 0) - folderImages.size
        }
        
        init()
        setupListeners()
    }
    
    private fun init() {
        supportPostponeEnterTransition()
        adapter = SlidingViewAdapter(this, urls)
        binding.mPager.adapter = adapter
        // Scrolls to the start page with animation.
        binding.mPager.setCurrentItem(position, true)
        // Results arrive later through viewModel.mediaItems, which setupListeners observes.
        viewModel.getSavedImages()
    }
    
    /**
     * Builds a new sheet on each tap; the enum picks which group of rows is visible, while click
     * listeners are wired on every row either way.
     */
    private fun showBottomSheet(bottomSheetEnum: BottomSheetEnum) {
        val dialog = BottomSheetDialog(this, R.style.BottomSheetRadiusDialog)
        val dialogBinding = BottomSheetBinding.inflate(LayoutInflater.from(this))
        dialogBinding.gpDownload.visibility =
            if (bottomSheetEnum == BottomSheetEnum.DOWNLOAD) View.VISIBLE else View.GONE
        dialogBinding.gpEdit.visibility =
            if (bottomSheetEnum == BottomSheetEnum.EDIT) View.VISIBLE else View.GONE
        dialogBinding.gpUnFavorite.visibility =
            if (bottomSheetEnum == BottomSheetEnum.UNFAVORITE) View.VISIBLE else View.GONE
        
        
        dialogBinding.llUnFavorite.setOnClickListener {
            dialog.dismiss()
            AdNetwork.showRewardAd(this) {
                removeFromFavourite()
            }
        }
        
        dialogBinding.llShareImage.setOnClickListener {
            dialog.dismiss()
            AdNetwork.showRewardAd(this) {
                val fileHelper = FileHelper(applicationContext)
                // The current page is read when the ad callback runs, and a null file ends the
                // share silently.
                fileHelper.saveAndGetBitmapInternal(urls[binding.mPager.currentItem]) { file ->
                    if (file == null) return@saveAndGetBitmapInternal
                    startActivity(Intent.createChooser(fileHelper.shareFileIntent(file), "Share using"))
                }
            }
        }
        
        dialogBinding.llDownloadImage.setOnClickListener {
            dialog.dismiss()
            AdNetwork.showRewardAd(this) {
                // Above API 28 the external save runs straight away; older versions first ask for
                // read and write storage permission.
                if (FileSaveHelper.isSdkHigherThan28()) {
                    downloadFile()
                } else {
                    requestPermission(
                        permissions = arrayOf(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ),
                        actionAllPermissionGranted =
                            { downloadFile() },
                        actionPermissionNotGranted =
                            { showMessage(getString(R.string.need_storage_permission)) }
                    ) {
                        // The last argument shows a dialog whose positive button opens this app's
                        // details page in system settings.
                        showAlertDialog(
                            title = getString(R.string.need_permissions),
                            getString(R.string.this_app_needs_permission),
                            positive = getString(R.string.goto_settings),
                            positiveCall = {
                                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                val uri = Uri.fromParts("package", this.packageName, null)
                                intent.setData(uri)
                                startActivity(intent)
                                
                            }
                        )
                    }
                }
            }
        }
        
        // Editing skips the ad: the image is copied to an internal file and its Uri goes to
        // EditImageActivity as intent data.
        dialogBinding.llEdit.setOnClickListener {
            dialog.dismiss()
            val fileHelper = FileHelper(applicationContext)
            fileHelper.saveAndGetBitmapInternal(urls[binding.mPager.currentItem]) { file ->
                if (file == null) return@saveAndGetBitmapInternal
                val intent = Intent(applicationContext, EditImageActivity::class.java)
                intent.data = file.toUri()
                startActivity(intent)
            }
        }
     
        
        dialog.setContentView(dialogBinding.root)
        dialog.show()
    }
    
    /**
     * Saves in two steps: an internal copy first, then saveFileExternal on that copy. A null copy
     * and a false result both end in the failure message.
     */
    internal fun downloadFile() {
        val fileHelper = FileHelper(applicationContext)
        fileHelper.saveAndGetBitmapInternal(urls[binding.mPager.currentItem]) { file ->
            if (file == null) showMessage(getString(R.string.failed_to_save_image))
            if (file == null) return@saveAndGetBitmapInternal
            val success = fileHelper.saveFileExternal(file)
            if (success) {
                showMessage(getString(R.string.image_saved_successfully))
            } else {
                showMessage(getString(R.string.failed_to_save_image))
            }
        }
    }
    
    /**
     * The savedLocally flag takes the result of saveFileFavorite, and the message and icon update
     * only when the internal copy exists. The fireworks play at once, outside the callback, even
     * if that copy fails.
     */
    internal fun addToFavourite() {
        val fileHelper = FileHelper(applicationContext)
        fileHelper.saveAndGetBitmapInternal(urls[binding.mPager.currentItem]) { file ->
            if (file == null) return@saveAndGetBitmapInternal
            urls[binding.mPager.currentItem].savedLocally = fileHelper.saveFileFavorite(file)
            showMessage(getString(R.string.added_to_favourites))
            setFavoriteIcon()
        }
       binding.lavFireWorks.playAnimation()
    }
    
    /**
     * Builds the path as favPath/fileName of the current item. savedLocally turns false only when
     * the delete reports success, but the removed message shows either way.
     */
    internal fun removeFromFavourite() {
        val fileHelper = FileHelper(applicationContext)
        val file =
            File(fileHelper.favPath, urls[binding.mPager.currentItem].fileName).path
        urls[binding.mPager.currentItem].savedLocally =
            !fileHelper.deleteImageFromLocalDir(file)
        showMessage(getString(R.string.removed_from_favourites))
        setFavoriteIcon()
    }
    
    
    private fun setupListeners() {
        // Matches saved media to pager entries by fileName, and only the first match is flagged.
        // This observer sets flags to true only; it never clears them.
        viewModel.mediaItems.observe(this) { list ->
            list.forEach {
                urls.find { item -> item.fileName == it.fileName }?.savedLocally = true
            }
            setFavoriteIcon()
        }
        
        binding.mPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }
            
            // Keeps the heart in step with the page now shown.
            override fun onPageSelected(position: Int) {
                setFavoriteIcon()
            }
            
            override fun onPageScrollStateChanged(position: Int) {
            }
        })
        
        binding.btnDownload.setOnClickListener { showBottomSheet(BottomSheetEnum.DOWNLOAD) }
        binding.btnEdit.setOnClickListener { showBottomSheet(BottomSheetEnum.EDIT) }
        // Taps toggle: a saved image first asks for confirmation through the unfavourite sheet,
        // and an unsaved one is added after the reward ad.
        binding.btnFavourite.setOnClickListener {
            if (urls[binding.mPager.currentItem].savedLocally)
                showBottomSheet(BottomSheetEnum.UNFAVORITE)
            else AdNetwork.showRewardAd(this) {
                addToFavourite()
            }
            
        }
    }
    
    /**
     * Chooses the filled or outline heart from the current entry's savedLocally flag.
     */
    private fun setFavoriteIcon() {
        binding.btnFavourite.setImageResource(
            if (urls[binding.mPager.currentItem].savedLocally) R.drawable.ic_favorite
            else R.drawable.ic_favorite_border
        )
        
        if (!urls[binding.mPager.currentItem].savedLocally) {
          binding.lavFireWorks.playAnimation()
        }
        
    }
    
    /**
     * Toggles the footer group. When it is visible, both footers slide down and the group is
     * hidden 300 ms later; when it is hidden, they slide up and it reappears after the same delay.
     * The delay lets the animation play before the visibility flips.
     */
    fun showOrHideLayout() {
        val slideFrom = if (binding.group.visibility == View.VISIBLE) R.anim.slide_down else R.anim.slide_up
        val animation = AnimationUtils.loadAnimation(applicationContext, slideFrom)
        binding.llFooter1.startAnimation(animation)
        binding.llFooter2.startAnimation(animation)
        // Tied to the activity's lifecycle, so the pending toggle is cancelled if the activity is
        // destroyed within the 300 ms.
        lifecycleScope.launch {
            delay(300)
            binding.group.visibility =
                if (binding.group.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
    }
    
    /**
     * Selects which row group showBottomSheet reveals.
     */
    private enum class BottomSheetEnum {
        DOWNLOAD,
        EDIT,
        UNFAVORITE
    }
    /**
     * Reapplies sticky immersive mode each time the window regains focus, because the system
     * clears the hide-navigation flags when the user interacts, and a dialog closing returns focus
     * here.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            
        }
    }
}
