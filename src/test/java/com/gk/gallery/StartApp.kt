package com.gk.gallery

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.ViewGroup
import com.getkeepsafe.taptargetview.TapTargetView
import java.io.File
import org.junit.Test
import org.robolectric.annotation.Config

/**
 * Starts the app as Android does, from the launcher intent on MainActivity, and writes a PNG of the
 * screen to target/screen.png (see the README for the command and the stand-ins' settings).
 */
@Config(qualifiers = "w411dp-h820dp")
class StartApp : AppTest() {
    /** The stand-ins' settings from the command line, read before the tests' reset clears them. */
    private val settings = listOf("gallery.storage", "gallery.remoteconfig", "gallery.storeVersion")
        .mapNotNull { key -> System.getProperty(key)?.let { key to it } }

    @Test
    fun start() {
        settings.forEach { (key, value) -> System.setProperty(key, value) }
        val activity = launchMain().get()
        settle(3000)
        val decor = activity.window.decorView as ViewGroup
        // The first-run showcase over the create button, tapped away as a user would
        (0 until decor.childCount).map(decor::getChildAt).filterIsInstance<TapTargetView>().forEach {
            it.performClick()
            settle(1000)
        }
        activity.home().binding.recyclerView.scrollToPosition(0)
        settle(2000)
        val screen = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        // The host draws no frames, so the grid's fade-in, which starts at the first draw, would
        // stay at its first frame: end it, then draw again
        decor.draw(Canvas(screen))
        activity.home().binding.recyclerView.run { (0 until childCount).forEach { getChildAt(it).clearAnimation() } }
        decor.draw(Canvas(screen))
        val file = File("target/screen.png")
        file.outputStream().use { screen.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Main screen of ${activity.getString(R.string.app_name)} written to ${file.absolutePath}")
    }
}
