/*
 * Lists one folder of Firebase Storage under a fixed root path and turns its sub-folders and files
 * into ImageModel entries, which it posts to mediaItems. It can also wrap any such list in a paged
 * Flow. getStorageFiles works asynchronously: mediaItems gets folders first, then files, once the
 * listing succeeds or fails. callPagingSource builds a Pager whose source serves the given list in
 * pages of pageSize, and the Flow is cached in viewModelScope so new collectors share loaded
 * pages.
 */
package com.gk.gallery.albumView

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.gk.gallery.model.ImageModel
import com.gk.gallery.paging.RepoPagingSource
import com.gk.gallery.utils.Constants
import com.gk.gallery.utils.removeExtension
import com.gk.gallery.utils.removeNumberAtStart
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.ktx.storage
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow

class AlbumViewModel(private val mApplication: Application) : AndroidViewModel(mApplication) {
    internal val pageSize = 10

    val mediaItems = MutableLiveData<List<ImageModel>>()

    /**
     * Each call makes a new Pager. The factory captures the list, so every invalidation rebuilds
     * RepoPagingSource over that same list. With prefetchDistance 4, the next page is requested
     * once the user is within 4 items of the loaded end.
     */
    fun callPagingSource(mediaItems: List<ImageModel>): Flow<PagingData<ImageModel>> {
        return Pager(
            PagingConfig(pageSize = pageSize, prefetchDistance = 4),
            pagingSourceFactory = {
                println("_paging size: ${mediaItems.size}")
                RepoPagingSource(
                    pageSize,
                    mediaItems
                )
            },
        ).flow.cachedIn(viewModelScope)
    }

    fun getStorageFiles(path: String) {
        println("_Firebase storage init $path")
        val items = arrayListOf<ImageModel>()
        // Create a storage reference from our app
        val storageRef = Firebase.storage.reference

        storageRef.child(Constants.storageMainPath).child(path).listAll()
            .addOnSuccessListener { listResult ->
                println("_Firebase storage size ${listResult.prefixes.size} ${listResult.items.size} ${listResult.items.getOrNull(0)?.root} ${listResult.items.getOrNull(0)?.path}")
                val folders = arrayListOf<ImageModel>()
                // Each prefix is a sub-folder and becomes an entry with only folderName set.
                for (prefix in listResult.prefixes) {
                    folders.add(ImageModel(folderName = prefix.name))
                }
                val files = arrayListOf<ImageModel>()
                // A file whose extension-free name matches a folder name, ignoring case, supplies
                // that folder's itemPath and is not listed as a file. For example, "cats.jpg" next
                // to folder "cats" is the cover for "cats". The labeled continue skips to the next
                // item.
                loop@ for (item in listResult.items) {
                    for (folder in folders) {
                        if (folder.folderName.equals(item.name.removeExtension(), true)) {
                            folder.itemPath = "${item.root}${item.path}"
                            continue@loop
                        }
                    }
                    val image = ImageModel()
                    // The path with its slashes removed is joined to the item name, and both parts
                    // go through removeNumberAtStart. For example, path "a/b" gives the prefix
                    // "ab" before that call.
                    image.fileName = "${
                        path.replace(
                            "/",
                            ""
                        ).removeNumberAtStart()
                    }${item.name.removeNumberAtStart()}"
                    image.itemPath = "${item.root}${item.path}"
                    files.add(image)
                }
                // Folders always come before files in the posted list.
                items.addAll(folders)
                items.addAll(files)
                mediaItems.postValue(items)
                println("_Firebase storage list ${Gson().toJson(items)}")
            }
            .addOnFailureListener {
                println("_Firebase storage exception ${it.message}")
                // Posts the still-empty list so observers get a result even when listing fails.
                mediaItems.postValue(items)
            }
    }
}
