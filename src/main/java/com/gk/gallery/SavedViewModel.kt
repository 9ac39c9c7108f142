/*
 * Reads the favourite images from FileHelper, publishes them through mediaItems, and turns a given
 * list into a paged flow. Each callPagingSource call builds a new Pager over that fixed list, with
 * pages of 10 and a prefetch distance of 4. The flow is cached in viewModelScope, so pages already
 * loaded are shared by later collectors.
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
import com.gk.gallery.utils.FileHelper
import kotlinx.coroutines.flow.Flow

class SavedViewModel(private val mApplication: Application) : AndroidViewModel(mApplication) {

    /**
     * The same value goes to PagingConfig and to RepoPagingSource, keeping the two in step.
     */
    private val pageSize = 10

    val mediaItems = MutableLiveData<List<ImageModel>>()

    fun callPagingSource(mediaItems: List<ImageModel>): Flow<PagingData<ImageModel>> {
        return Pager(
            config = PagingConfig(
                pageSize = pageSize,
                prefetchDistance = 4,
            ),
            pagingSourceFactory = {
                println("_paging saved size: ${mediaItems.size}")
                RepoPagingSource(pageSize, mediaItems)
            }
        )
            .flow
            .cachedIn(viewModelScope)
    }

    fun getSavedImages() {
        val items = FileHelper(mApplication).favImages
        // postValue allows calls off the main thread; if it is posted twice before delivery, only
        // the later list arrives.
        mediaItems.postValue(items)
    }

}
