package com.gk.gallery

import android.app.Application
import android.graphics.Bitmap
import android.os.Looper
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

    /** MainActivity started from the launcher, as Android starts it. */
    fun launchMain(): ActivityController<MainActivity> {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { settle() }
    }
}
