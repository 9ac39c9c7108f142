/*
 * Lists one Firebase Storage folder, turns its subfolders and files into ImageModel entries and
 * posts them to mediaItems, falling back to Constants.sampleImages when the listing is empty or
 * fails. A list read from mediaItems can then be passed to callPagingSource, which builds a cached
 * Pager over it with RepoPagingSource.
 */
package com.gk.gallery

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

class HomeViewModel(private val mApplication: Application) : AndroidViewModel(mApplication) {
    /**
     * Passed both to PagingConfig and to RepoPagingSource, so the two always use the same page
     * size.
     */
    val pageSize = 10
    val mediaItems = MutableLiveData<List<ImageModel>>()

    fun callPagingSource(mediaItems: List<ImageModel>): Flow<PagingData<ImageModel>> {

        // Each call builds a new Pager. The factory lambda runs again on every invalidation and
        // reuses the same captured list. cachedIn keeps loaded pages for the ViewModel's lifetime.
        return Pager(
            config = PagingConfig(pageSize = pageSize, prefetchDistance = 4),
            pagingSourceFactory = {
                println("_paging storage size: ${mediaItems.size}")
                RepoPagingSource(
                    pageSize,
                    mediaItems
                )
            }
        ).flow.cachedIn(viewModelScope)
    }


    fun getStorageFiles(path: String = Constants.storageMainPath) {
        println("_Firebase storage init $path")
        val storageList = arrayListOf<ImageModel>()
        val storage = Firebase.storage
        val storageRef = storage.getReference();
        val listRef = storageRef.child(path)
        // listAll returns only the direct files and prefixes of this path, not those of nested
        // folders.
        listRef.listAll()
            .addOnSuccessListener { listResult ->
                val images = listResult.items
                val folders = listResult.prefixes
                println("_Firebase storage size ${folders.size} ${images.size}")
                val folderList = arrayListOf<ImageModel>()
                folders.forEach { i ->
                    folderList.add(ImageModel(folderName = i.name))
                }
                val imageList = arrayListOf<ImageModel>()
                // Only the first folder whose name matches removeExtension of the file name,
                // ignoring case, takes the file. A matched file is left out of imageList.
                images.forEach { imageItem ->
                    var isFolderSolved = false
                    // An image named after a folder becomes that folder's cover
                    for (folderItem in folderList) {
                        if (folderItem.folderName.equals(
                                imageItem.name.removeExtension(),
                                ignoreCase = true
                            )
                        ) {
                            folderItem.itemPath =
                                "${imageItem.root}${imageItem.path}"
                            isFolderSolved = true
                            break
                        }
                    }
                    if (!isFolderSolved)
                        imageList.add(
                            ImageModel(
                                fileName = imageItem.name.removeNumberAtStart(),
                                itemPath = "${imageItem.root}${imageItem.path}"
                            )
                        )
                }
                // Folders always come before loose images in the posted list.
                storageList.addAll(folderList)
                storageList.addAll(imageList)
                mediaItems.postValue(storageList)
                println("_Firebase storage list ${Gson().toJson(storageList)}")
                // On an empty listing the empty list and then the samples are both posted. Because
                // postValue keeps only the latest pending value, observers may see just the
                // samples.
                if (storageList.isEmpty()) displaySampleImages()
            }
            .addOnFailureListener {
                println("_Firebase storage exception ${it.message}")
                displaySampleImages()
            }
    }


    private fun displaySampleImages() {
        println("_Firebase displaySampleImages")
        val data: ArrayList<ImageModel> =
            ArrayList(mutableListOf())
        // Each fileName uses data.size before the add, so the names run "0.png", "1.png" and so
        // on, matching each item's index.
        Constants.sampleImages.forEachIndexed { _, s ->
            data.add(ImageModel(fileName = "${data.size}.png", itemPath = s))
        }
        mediaItems.postValue(data)
    }
}
