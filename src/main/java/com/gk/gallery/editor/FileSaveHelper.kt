package com.gk.gallery.editor

import android.content.Context
import android.os.Build
import android.os.Environment
import java.io.File

class FileSaveHelper {
    companion object {
        /** Above API 28 the app's own folders need no storage permission. */
        fun isSdkHigherThan28() = Build.VERSION.SDK_INT > Build.VERSION_CODES.P

        /**
         * A new png file in [dir]: by default the app's external pictures folder above API 28, the
         * public Pictures folder up to it.
         */
        fun createFile(
            context: Context,
            dir: File? = if (isSdkHigherThan28()) context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            else Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        ): File {
            dir!!.mkdirs()
            return File(dir, "${System.currentTimeMillis()}.png")
        }
    }
}
