// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry here
// serves. `fetchAndActivate()` reads key=value pairs (java.util.Properties format, UTF-8; a value may be
// JSON such as appPromos) from the file the system property `gallery.remoteconfig` names, and makes them
// the values read. With no property, or a file that is missing or unreadable, the task fails and every
// key reads "" (so the app's defaults apply). The real SDK starts with the values its last session
// activated; here that is what the file held when the process started (or "" for every key). Every fetch
// reads the file anew (the app asks for a minimum fetch interval of 0). Tasks are the real ones of
// com.google.android.gms:play-services-tasks: their listeners run on the main looper.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.File
import java.io.FileNotFoundException
import java.util.Properties

class FirebaseRemoteConfig private constructor() {

    @Volatile
    private var active: Map<String, String> = try {
        read()
    } catch (e: Exception) {
        emptyMap()
    }

    @Volatile
    private var settings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().build()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> {
        this.settings = settings
        return Tasks.forResult<Void>(null)
    }

    /** Succeeds with true when the file was read and its values activated. */
    fun fetchAndActivate(): Task<Boolean> {
        val fetched = try {
            read()
        } catch (e: Exception) {
            active = emptyMap()
            return Tasks.forException(e)
        }
        active = fetched
        return Tasks.forResult(true)
    }

    /** The active value of `key`; "" when it has none. */
    fun getValue(key: String): FirebaseRemoteConfigValue = Value(active[key] ?: "")

    private fun read(): Map<String, String> {
        val name = System.getProperty(FILE_PROPERTY)?.takeIf { it.isNotBlank() }
            ?: throw FileNotFoundException("Remote Config stand-in: no config reachable (system property $FILE_PROPERTY is not set)")
        val properties = Properties()
        File(name).reader(Charsets.UTF_8).use { properties.load(it) }
        return properties.stringPropertyNames().associateWith { properties.getProperty(it) }
    }

    private class Value(private val value: String) : FirebaseRemoteConfigValue {
        override fun asString(): String = value
    }

    companion object {
        /** The system property naming the config file. */
        const val FILE_PROPERTY = "gallery.remoteconfig"

        private val single by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = single
    }
}

class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        /** Kept; every fetch of this stand-in reads the file all the same. */
        var minimumFetchIntervalInSeconds: Long = 12 * 60 * 60

        fun build(): FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}

interface FirebaseRemoteConfigValue {
    fun asString(): String
}
