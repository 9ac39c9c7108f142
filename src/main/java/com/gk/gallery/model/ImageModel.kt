/*
 * Serializable gallery item record; itemPath is Any?, so callers choose what path object it holds.
 */
package com.gk.gallery.model

import java.io.Serializable

data class ImageModel(
    var fileName: String = "",
    val folderName: String = "",
    var itemPath: Any? = null,
    val lastModified : Long = 0,
    var savedLocally : Boolean = false,
    val isVideoOrGif : Boolean = false
) : Serializable
