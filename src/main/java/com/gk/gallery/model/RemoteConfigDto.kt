/*
 * Serializable holder for four nullable strings: title, image URL, lyrics, package.
 */
package com.gk.gallery.model

import java.io.Serializable

data class RemoteConfigDto(
    val title: String?,
    val imgUrl: String?,
    val lyrics: String?,
    val appPackage: String?
) : Serializable
