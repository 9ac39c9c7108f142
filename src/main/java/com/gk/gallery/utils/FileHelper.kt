/*
 * Stores and copies image files between the app's external files directory, its "fav" subdirectory
 * and the public Downloads folder, and builds share intents for them. A remote image is fetched as
 * a bitmap and written as a PNG at getSavedFile. That same location serves as a cache check, so
 * the image is loaded only once. Favorites are listed fresh from favPath on each access, newest
 * first, while savedImages is a snapshot taken when the helper is built. Each write or copy
 * reports failure as false or null instead of throwing.
 */
package com.gk.gallery.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Environment

import androidx.core.content.FileProvider

import com.gk.gallery.R
import com.gk.gallery.model.ImageModel

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class FileHelper(private val context: Context) {
    /**
     * Taken anew at each saveFileExternal call, so each export keeps its own file.
     */
    private val randomFileName get() = "${System.currentTimeMillis()}.png"
    private val downloadPath: String = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString()
    val path by lazy {
        "${context.getExternalFilesDir(null)}"
    }
    val favPath by lazy {
        "${context.getExternalFilesDir("fav")}"
    }

    internal fun getSavedFile(imageModel: ImageModel): File {
        // The two names are joined with no separator: folderName "Main/" and fileName "1.png" give
        // path/Main/1.png, while "Main" gives path/Main1.png.
        return File(path, imageModel.folderName  + imageModel.fileName)
    }


    /**
     * Listed once at construction and null when the directory cannot be listed; later saves or
     * deletes do not update it.
     */
    val savedImages = File(path).listFiles()?.toMutableList()
    val favImages: List<ImageModel>
        get() {
            val imageList = mutableListOf<ImageModel>()
            File(favPath).listFiles()?.forEach {
                imageList.add(ImageModel(it.name, "", it.absolutePath, it.lastModified(), savedLocally = true))
            }
            return imageList.sortMediaByLastCreated()
        }

    fun saveAndGetBitmapInternal(imageModel: ImageModel, savedFile: (File?) -> Unit = {}) {
        // An existing file is reused without loading again. The callback gets null when no bitmap
        // was obtained or it could not be written.
        if (getSavedFile(imageModel).exists()) savedFile(getSavedFile(imageModel))
        else {
            context.getBitmap(imageModel.itemPath.getStorageImage()) { bitmap ->
                if (bitmap != null && saveBitmapInternal(bitmap, imageModel)) {
                    savedFile(getSavedFile(imageModel))
                } else savedFile(null)
            }
        }
    }

    internal fun saveBitmapInternal(bitmap: Bitmap, imageModel: ImageModel): Boolean {
        val saved = try {
            // use closes the stream even when compress throws; compress returns false when
            // encoding fails, and PNG ignores the quality value.
            FileOutputStream(getSavedFile(imageModel)).use { fos ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos).also { fos.flush() }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
        // A partly written file would be reused as saved by the next call
        if (!saved) getSavedFile(imageModel).delete()
        return saved
    }

    fun saveFileFavorite(fileSrc: File): Boolean {
        return try {
            // Overwrites a favorite of the same name; a missing source raises NoSuchFileException,
            // which is an IOException, so the method returns false.
            fileSrc.copyTo(File(favPath, fileSrc.name), true)
            true
        } catch (e: IOException) {
            e.printStackTrace()
            false
        }
    }

    fun saveFileInternal(fileSrc: File): Boolean {
        return try {
            fileSrc.copyTo(File(path, fileSrc.name), true)
            true
        } catch (e: IOException) {
            e.printStackTrace()
            false
        }
    }

    fun saveFileExternal(fileSrc: File): Boolean {
        return try {
            // Each name comes from the current millisecond, so two exports within one millisecond
            // share a name and the later one overwrites.
            fileSrc.copyTo(File(downloadPath, randomFileName), true)
            true
        } catch (e: IOException) {
            e.printStackTrace()
            false
        }
    }

    fun deleteImageFromLocalDir(completePath: String): Boolean {
        val fileRef = File(completePath)

        // Returns false when the file is absent or cannot be removed.
        return fileRef.delete()
    }

    fun shareFileIntent(file: File): Intent {
        val intent = Intent(Intent.ACTION_SEND)
        // The file must lie under a path set up for this FileProvider authority, or getUriForFile
        // throws IllegalArgumentException; the caller still has to start the intent.
        val uri = FileProvider.getUriForFile(
            context, context.getString(R.string.freshchat_file_provider_authority), file
        )
        intent.type = "image/*"
        intent.putExtra(Intent.EXTRA_TEXT, "Shared via ${context.getString(R.string.app_name)}")
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        return intent
    }

    // Newest first
    private fun MutableList<ImageModel>.sortMediaByLastCreated(): List<ImageModel> {
        sortWith(Comparator { m1, m2 ->
            return@Comparator when {
                // A later timestamp sorts first: 200 against 100 gives -1, which places the 200
                // item ahead.
                m1.lastModified > m2.lastModified -> -1
                m1.lastModified == m2.lastModified -> 0
                else -> 1
            }
        })
        return this
    }

    private fun isFileVideoOrGif(filename: String): Boolean {
        val segments = filename.split(".".toRegex())
        when (segments.last()) {
            "mp4", "gif" -> return true
        }
        return false
    }
}
