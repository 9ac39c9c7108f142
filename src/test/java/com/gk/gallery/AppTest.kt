package com.gk.gallery

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.FileProvider
import com.gk.gallery.adapter.TileAdapter
import com.gk.gallery.slidingView.SlidingViewActivity
import com.gk.gallery.utils.AdNetwork
import com.gk.gallery.utils.Utils
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import java.io.File
import java.time.Duration
import org.junit.Before
import org.junit.Rule
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** What the app's tests share: the host, a clean state for the stand-ins' settings, and inputs. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class AppTest {
    @get:Rule
    val temp = TemporaryFolder()

    val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun resetSettings() {
        listOf("gallery.storage", "gallery.remoteconfig", "gallery.storeVersion").forEach(System::clearProperty)
        // The app's objects outlive one test in this JVM: start each with no ad baseline
        Utils::class.java.getDeclaredField("lastClicked").apply { isAccessible = true }.setLong(Utils, 0)
        AdNetwork.showAdAlternatively = true
        // FileProvider caches its folders, and each test has new ones
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>)
            .clear()
        Firebase.remoteConfig.fetchAndActivate()
        settle(100)
    }

    /** Runs the main looper and its clock for [ms], letting background work land in between. */
    fun settle(ms: Long = 2000) = repeat((ms / 100).toInt()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(15)
    }

    fun png(file: File, color: Int): File = file.apply {
        parentFile?.mkdirs()
        outputStream().use {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
    }

    /** A storage bucket: Main holds the album "01Cats" (cover 01cats.png) and two loose images. */
    fun storage(): File = temp.newFolder("bucket").also {
        png(File(it, "Main/01Cats/02kitten.png"), 0xFFFF0000.toInt())
        png(File(it, "Main/01Cats/Small/tiny.png"), 0xFF00FF00.toInt())
        png(File(it, "Main/01cats.png"), 0xFF0000FF.toInt())
        png(File(it, "Main/12funny.png"), 0xFFFFFF00.toInt())
        png(File(it, "Main/zebra.png"), 0xFF00FFFF.toInt())
        System.setProperty("gallery.storage", it.path)
    }

    fun remoteConfig(vararg lines: String) {
        System.setProperty("gallery.remoteconfig", temp.newFile().apply { writeText(lines.joinToString("\n")) }.path)
    }

    fun RecyclerView.tile(position: Int): TileAdapter.ViewHolder {
        scrollToPosition(position)
        settle(500)
        return findViewHolderForAdapterPosition(position) as TileAdapter.ViewHolder
    }

    fun <T : Activity> start(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent).setup().get().also { settle() }

    /** The viewer opened by tapping the Memes tab's image tile at [position]. */
    fun viewer(position: Int = 1): SlidingViewActivity {
        val main = launchMain().get()
        main.home().binding.recyclerView.tile(position).itemView.performClick()
        return start(SlidingViewActivity::class.java, shadowOf(main).nextStartedActivity)
    }

    /** Taps [button] and then [action] in the bottom sheet it opens. */
    fun SlidingViewActivity.sheetAction(button: View, action: Int) {
        button.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(action).performClick()
        settle(3000)
    }

    fun MainActivity.home() = supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()

    /** MainActivity started from the launcher, as Android starts it. */
    fun launchMain(): ActivityController<MainActivity> {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { settle() }
    }
}
