// Stand-in for AppUpdater's Update (com.github.javiersantos:AppUpdater): the latest version the store
// stand-in gave (system property gallery.storeVersion).
package com.github.javiersantos.appupdater.objects

class Update(val latestVersion: String) {
    override fun toString(): String = "Update(latestVersion=$latestVersion)"
}
