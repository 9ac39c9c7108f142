/*
 * Serializable record; only this class sets title, lyrics and appPackage, while imgUrl and caption
 * start empty.
 */
package com.gk.gallery.model

import java.io.Serializable

class TumblrDto : Serializable {
    var title: String? = null
        private set
    var lyrics: String? = null
        private set
    var imgUrl = ""
    var caption = ""
    var appPackage: String? = null
        private set
}
