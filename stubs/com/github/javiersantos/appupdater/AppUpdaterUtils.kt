// Stand-in for AppUpdater (com.github.javiersantos:AppUpdater), which no registry here serves and whose
// store page cannot be read. The store's latest version comes from the system property
// `gallery.storeVersion`; it is compared, number by dotted number, with the installed versionName, and
// the listener hears onSuccess(Update(latest), installed < latest) on the main looper. With no property
// it hears onFailed(AppUpdaterError.NETWORK_NOT_AVAILABLE), as with no network.
package com.github.javiersantos.appupdater

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.github.javiersantos.appupdater.enums.AppUpdaterError
import com.github.javiersantos.appupdater.enums.UpdateFrom
import com.github.javiersantos.appupdater.objects.Update

class AppUpdaterUtils(private val context: Context) {
    private var updateFrom = UpdateFrom.GOOGLE_PLAY
    private var listener: UpdateListener? = null

    fun setUpdateFrom(updateFrom: UpdateFrom): AppUpdaterUtils = apply { this.updateFrom = updateFrom }

    fun withListener(listener: UpdateListener): AppUpdaterUtils = apply { this.listener = listener }

    fun start() {
        val listener = listener ?: return
        val latest = System.getProperty(STORE_VERSION_PROPERTY)?.trim()?.takeIf { it.isNotEmpty() }
        val installed = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: Exception) {
            null
        } ?: "0.0.0.0"
        Handler(Looper.getMainLooper()).post {
            if (latest == null) listener.onFailed(AppUpdaterError.NETWORK_NOT_AVAILABLE)
            else listener.onSuccess(Update(latest), isNewer(latest, installed))
        }
    }

    interface UpdateListener {
        fun onSuccess(update: Update, isUpdateAvailable: Boolean)

        fun onFailed(error: AppUpdaterError)
    }

    companion object {
        /** The system property giving the store's latest version name. */
        const val STORE_VERSION_PROPERTY = "gallery.storeVersion"

        /** Whether `latest` is above `installed`, by dotted parts read as numbers (their leading digits). */
        internal fun isNewer(latest: String, installed: String): Boolean {
            val a = parts(latest)
            val b = parts(installed)
            for (i in 0 until maxOf(a.size, b.size)) {
                val x = a.getOrElse(i) { 0L }
                val y = b.getOrElse(i) { 0L }
                if (x != y) return x > y
            }
            return false
        }

        private fun parts(version: String): List<Long> =
            version.trim().split('.').map { part -> part.trim().takeWhile { it.isDigit() }.toLongOrNull() ?: 0L }
    }
}
