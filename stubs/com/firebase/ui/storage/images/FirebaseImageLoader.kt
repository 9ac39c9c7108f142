// Stand-in for FirebaseUI Storage's Glide loader (com.firebaseui:firebase-ui-storage), which no registry
// here serves. It lets Glide load a StorageReference of the Firebase Storage stand-in: the fetcher opens
// the local file behind the reference (a missing file or storage folder fails the load). Registering it
// with Glide (an AppGlideModule's registry.append) is the app's part.
package com.firebase.ui.storage.images

import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey
import com.google.firebase.storage.StorageReference
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.InputStream

class FirebaseImageLoader : ModelLoader<StorageReference, InputStream> {

    override fun buildLoadData(
        reference: StorageReference,
        width: Int,
        height: Int,
        options: Options
    ): ModelLoader.LoadData<InputStream> = ModelLoader.LoadData(ObjectKey(reference.toString()), StorageFetcher(reference))

    override fun handles(reference: StorageReference): Boolean = true

    class Factory : ModelLoaderFactory<StorageReference, InputStream> {
        override fun build(factory: MultiModelLoaderFactory): ModelLoader<StorageReference, InputStream> =
            FirebaseImageLoader()

        override fun teardown() {}
    }

    private class StorageFetcher(private val reference: StorageReference) : DataFetcher<InputStream> {
        private var stream: InputStream? = null

        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
            val file = reference.file
            if (file == null || !file.isFile) {
                callback.onLoadFailed(FileNotFoundException("Storage stand-in: nothing at $reference (${file ?: "no storage folder"})"))
                return
            }
            try {
                stream = FileInputStream(file).also { callback.onDataReady(it) }
            } catch (e: Exception) {
                callback.onLoadFailed(e)
            }
        }

        override fun cleanup() {
            try {
                stream?.close()
            } catch (_: Exception) {
            }
            stream = null
        }

        override fun cancel() {}

        override fun getDataClass(): Class<InputStream> = InputStream::class.java

        // The real loader reads from the network, so Glide caches what it fetched.
        override fun getDataSource(): DataSource = DataSource.REMOTE
    }
}
