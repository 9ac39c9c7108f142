/*
 * Exposes app settings from Firebase Remote Config, each with a fallback for when the value is
 * missing or will not parse. Most properties are getters that query the active config on every
 * access, so they follow whatever initRemoteConfigData last activated. spanCount and the two
 * sample lists are fixed once, when the object is first touched. Because initRemoteConfigData is
 * itself a member, calling it runs init first, so spanCount takes the config that was active
 * before that fetch.
 */
package com.gk.gallery.utils

import com.gk.gallery.R
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.get
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings

object Constants {
    const val adMobBanner = "YOUR_ADMOB_BANNER_UNIT_ID"
    const val adMobInterstitial = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID"
    const val adMobRewarded = "YOUR_ADMOB_REWARDED_UNIT_ID"

    val sampleNotification: MutableList<String>
    /**
     * Parsed from the string form, so a non-numeric value such as "abc" gives null and falls back
     * to 10000 instead of throwing.
     */
    val adDelay: Long
        get() = Firebase.remoteConfig["adDelay"].asString().toLongOrNull() ?: 10000
    /**
     * toBooleanStrictOrNull accepts only exactly "true" or "false"; "TRUE" or an empty value gives
     * null, so ads default to shown.
     */
    val adsCanShow: Boolean
        get() = Firebase.remoteConfig["adsCanShow"].asString().toBooleanStrictOrNull() ?: true
    val dynamicAppLink: String
        get() = Firebase.remoteConfig["dynamicAppLink"].asString()
    val appPromos: String
        get() = Firebase.remoteConfig["appPromos"].asString()
    val qurekaUrl: String
        get() = Firebase.remoteConfig["qurekaUrl"].asString()
    val workerDelay: Long
        get() = Firebase.remoteConfig["workerDelay"].asString().toLongOrNull() ?: 15

    val spanCount: Int
    val freshchatAppId: String
        get() = Firebase.remoteConfig["freshchatAppId"].asString().ifEmpty { "YOUR_FRESHCHAT_APP_ID" }
    val freshchatAppKey: String
        get() = Firebase.remoteConfig["freshchatAppKey"].asString().ifEmpty { "YOUR_FRESHCHAT_APP_KEY" }
    val privacyPolicy: String
        get() = Firebase.remoteConfig["privacyPolicy"].asString().ifEmpty { "https://privacy.example/policy" }
    val publisherLink: String
        get() = Firebase.remoteConfig["publisherLink"].asString().ifEmpty { "https://play.google.com/store/apps/developer?id=ExampleStudio" }
    val storageMainPath: String
        get() = Firebase.remoteConfig["storageMainPath"].asString().ifEmpty { "Main" }


    val sampleImages: MutableList<Int>

    init {
        // Read only once, when the object is initialized; later fetches do not change it within
        // the same process.
        spanCount = (Firebase.remoteConfig["spanCount"].asString().toIntOrNull() ?: 3)
        sampleImages = mutableListOf(
            R.drawable.sample1,
            R.drawable.sample2,
            R.drawable.sample3,
            R.drawable.sample4,
            R.drawable.sample5,
            R.drawable.sample6,
            R.drawable.sample7,
            R.drawable.sample8,
            R.drawable.sample9,
            R.drawable.sample10,
            R.drawable.sample11,
            R.drawable.sample12,
            R.drawable.sample13,
        )
        sampleNotification = mutableListOf(
            "Check out the latest templates!",
            "Feeling bored? Check our latest templates..",
            "Start your day with our cool templates..",
            "Download your favorite templates now..",
            "Share your favorite templates with your friends now!",
            "Click here and find which is your favorite templates..",
            "You can now share our templates to Instagram, Whatsapp and more!",
            "Check out the new templates for a refreshing day..",
        )
    }

    /**
     * A zero minimum interval makes each call ask the server instead of reusing a recent fetch;
     * isSuccess then receives whether fetchAndActivate succeeded, and the default callback ignores
     * it.
     */
    fun initRemoteConfigData(isSuccess: (Boolean) -> Unit = {}) {
        val remoteConfig = Firebase.remoteConfig
        val configSettings = remoteConfigSettings { minimumFetchIntervalInSeconds = 0 }
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.fetchAndActivate().addOnCompleteListener { task -> isSuccess(task.isSuccessful) }
    }

}
