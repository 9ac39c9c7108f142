package com.gk.gallery.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.gk.gallery.model.ImageModel
import com.google.gson.Gson
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

/**
 * Pages an in-memory list: each key is a zero-based page index into mediaItems split into chunks
 * of pageSize.
 */
class RepoPagingSource(
    private val pageSize: Int, private val mediaItems: List<ImageModel>
) :
    PagingSource<Int, ImageModel>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ImageModel> {
        return try {
            // Start paging with page 0 if no key is passed into load
            val position = params.key ?: 0

            // chunked throws when pageSize is zero or negative, which the catch returns as
            // LoadResult.Error. Example: 25 items with pageSize 10 give pages 0, 1 and 2, the last
            // holding 5.
            val pageList = mediaItems.chunked(pageSize)
            // Take a single page of images from the in-memory list
            val images = pageList.getOrNull(position) ?: arrayListOf()
            println("pagination: $position ${Gson().toJson(images)}")
            // A null nextKey stops appending after the last chunk; prevKey is always null, so
            // loading only moves forward.
            val next = if (pageList.getOrNull(position + 1) != null) position + 1 else null
            coroutineScope {
                delay(300L)
                LoadResult.Page(
                    data = images,
                    prevKey = null,
                    nextKey = next
                )
            }

        } catch (e: Exception) {
            // Handle any error, make sure to return a LoadResult.Error
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, ImageModel>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }
}
