/*
 * Gives the screen the list of saved favourite images through LiveData. getSavedImages reads the
 * list from FileHelper and posts it, so it can also be called off the main thread.
 */
package com.gk.gallery.slidingView

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.gk.gallery.model.ImageModel
import com.gk.gallery.utils.FileHelper

class SlidingViewViewModel(private val mApplication: Application) :
    AndroidViewModel(mApplication) {

    val mediaItems = MutableLiveData<List<ImageModel>>()

    fun getSavedImages() {
        val favImages = FileHelper(mApplication).favImages
        mediaItems.postValue(favImages)
    }
}
