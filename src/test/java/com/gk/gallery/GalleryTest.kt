package com.gk.gallery

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Environment
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.gk.gallery.adapter.TileAdapter
import com.gk.gallery.albumView.AlbumViewActivity
import com.gk.gallery.utils.FileHelper
import java.io.File
import kotlinx.coroutines.job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class GalleryTest : AppTest() {

    private fun RecyclerView.items() = ((adapter as ConcatAdapter).adapters[0] as TileAdapter).snapshot().items

    private fun toast() = (ShadowToast.getLatestToast().view as TextView).text.toString()

    @Test
    fun memesTabListsFoldersFirstThenImagesWithoutLeadingDigits() {
        storage()
        val home = launchMain().get().home()
        val items = home.binding.recyclerView.items()
        assertEquals(listOf("01Cats", "", ""), items.map { it.folderName })
        assertEquals("gs://gallery-stand-in/Main/01cats.png", items[0].itemPath)
        assertEquals(listOf("funny.png", "zebra.png"), items.drop(1).map { it.fileName })
        val tile = home.binding.recyclerView.tile(1).binding
        assertTrue(tile.ivImage.drawable is BitmapDrawable)
        assertFalse(tile.shimmerFrameLayout.isShown)
        assertFalse(home.binding.shimmerFrameLayout.root.isShown)
    }

    @Test
    fun emptyOrFailedListingShowsTheSampleImages() {
        val failed = launchMain().get().home().binding.recyclerView
        assertEquals(10, failed.items().size)
        assertTrue(failed.tile(0).binding.ivImage.drawable is BitmapDrawable)
        failed.tile(9)
        assertEquals(13, failed.items().size)

        System.setProperty("gallery.storage", temp.newFolder("empty").path)
        File(System.getProperty("gallery.storage"), "Main").mkdir()
        val home = launchMain().get().home()
        assertEquals(10, home.binding.recyclerView.items().size)
    }

    @Test
    fun folderTileOpensItsAlbumAndSubfoldersNest() {
        storage()
        val main = launchMain().get()
        main.home().binding.recyclerView.tile(0).itemView.performClick()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals("/01Cats", opened.getStringExtra("folderName"))
        val album = start(AlbumViewActivity::class.java, opened)
        assertEquals("Cats", album.binding.toolbar.title)
        val items = album.binding.recyclerView.items()
        assertEquals(listOf("Small", ""), items.map { it.folderName })
        assertEquals("Catskitten.png", items[1].fileName)

        album.binding.recyclerView.tile(0).itemView.performClick()
        val nested = start(AlbumViewActivity::class.java, shadowOf(album).nextStartedActivity)
        assertEquals("Small", nested.binding.toolbar.title)
        assertEquals(listOf("CatsSmalltiny.png"), nested.binding.recyclerView.items().map { it.fileName })
        assertFalse(nested.binding.layoutEmpty.root.isShown)

        val empty = start(AlbumViewActivity::class.java, Intent(app, AlbumViewActivity::class.java).putExtra("folderName", "/None"))
        assertTrue(empty.binding.layoutEmpty.root.isShown)
        empty.binding.toolbar.run { (0 until childCount).map(::getChildAt).first { it is ImageButton } }.performClick()
        assertTrue(empty.isFinishing)
    }

    @Test
    fun imageTileOpensTheViewerOnThatImageAmongImagesOnly() {
        storage()
        val viewer = viewer(2)
        assertEquals(2, viewer.binding.mPager.adapter!!.count)
        assertEquals(1, viewer.binding.mPager.currentItem)
        assertEquals(R.drawable.ic_favorite_border, shadowOf(viewer.binding.btnFavourite.drawable).createdFromResId)

        // A tap on the image, as a finger gives it: any page's image toggles the footers
        val image = viewer.binding.mPager.getChildAt(0).findViewById<View>(R.id.ivJpgView)
        val tap = {
            val time = SystemClock.uptimeMillis()
            image.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
            image.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 5f, 5f, 0))
            settle(800)
        }
        tap()
        assertEquals(View.GONE, viewer.binding.group.visibility)
        tap()
        assertEquals(View.VISIBLE, viewer.binding.group.visibility)
    }

    @Test
    fun heartSavesToFavouritesAndTheSheetRemovesIt() {
        storage()
        val viewer = viewer()
        val favourite = File(FileHelper(app).favPath, "funny.png")
        viewer.binding.btnFavourite.performClick()
        settle(3000)
        assertTrue(favourite.exists())
        assertEquals(viewer.getString(R.string.added_to_favourites), toast())
        assertEquals(R.drawable.ic_favorite, shadowOf(viewer.binding.btnFavourite.drawable).createdFromResId)

        viewer.sheetAction(viewer.binding.btnFavourite, R.id.llUnFavorite)
        assertFalse(favourite.exists())
        assertEquals(viewer.getString(R.string.removed_from_favourites), toast())
        assertEquals(R.drawable.ic_favorite_border, shadowOf(viewer.binding.btnFavourite.drawable).createdFromResId)
    }

    @Test
    fun downloadSavesToDownloadsOrSaysItFailed() {
        File(storage(), "Main/broken.png").writeText("not an image")
        val viewer = viewer()
        val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        viewer.sheetAction(viewer.binding.btnDownload, R.id.llDownloadImage)
        assertEquals(1, downloads.listFiles()!!.size)
        assertEquals(viewer.getString(R.string.image_saved_successfully), toast())

        viewer.binding.mPager.currentItem = 1
        viewer.sheetAction(viewer.binding.btnDownload, R.id.llDownloadImage)
        assertEquals(1, downloads.listFiles()!!.size)
        assertEquals(viewer.getString(R.string.failed_to_save_image), toast())

        // Two exports through one helper keep two files
        val helper = FileHelper(app)
        val image = downloads.listFiles()!!.single()
        helper.saveFileExternal(image)
        Thread.sleep(5)
        helper.saveFileExternal(image)
        assertEquals(3, downloads.listFiles()!!.size)
    }

    @Test
    fun shareOffersTheImageThroughTheFileProvider() {
        storage()
        val viewer = viewer()
        viewer.sheetAction(viewer.binding.btnDownload, R.id.llShareImage)
        val chooser = shadowOf(viewer).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val uri = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.gk.gallery.provider", uri.authority)
        assertTrue(viewer.contentResolver.openInputStream(uri)!!.use { it.readBytes().isNotEmpty() })
    }

    @Test
    fun savedTabListsFavouritesNewestFirstAndReloadsOnReturn() {
        val favourites = File(FileHelper(app).favPath)
        png(File(favourites, "old.png"), 0xFF000000.toInt()).setLastModified(1_000_000)
        png(File(favourites, "new.png"), 0xFFFFFFFF.toInt()).setLastModified(2_000_000)
        val controller = launchMain()
        val activity = controller.get()
        activity.binding.appBarMain.contentMain.viewPager.currentItem = 1
        settle()
        val saved = activity.supportFragmentManager.fragments.filterIsInstance<SavedFragment>().single()
        val list = saved.tileAdapter.snapshot().items
        assertEquals(listOf("new.png", "old.png"), list.map { it.fileName })
        assertTrue(list.all { it.savedLocally })

        // Each return collects the newest list in place of the one before
        val collectors = {
            listOf(saved.lifecycleScope, saved.viewLifecycleOwner.lifecycleScope)
                .sumOf { scope -> scope.coroutineContext.job.children.count { it.isActive } }
        }
        val running = collectors()
        favourites.listFiles()!!.forEach { it.delete() }
        controller.pause().resume()
        settle()
        assertEquals(running, collectors())
        assertEquals(0, saved.tileAdapter.itemCount)
        assertTrue(saved.requireView().findViewById<View>(R.id.layoutEmpty).isShown)
    }
}
