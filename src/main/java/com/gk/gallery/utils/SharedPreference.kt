package com.gk.gallery.utils

import android.content.Context
import android.content.SharedPreferences

import com.gk.gallery.R
import com.google.gson.Gson

object SharedPreference {
    /**
     * This is a resource id, so the file name follows the app_name string; if that string is
     * translated, each locale reads a different file.
     */
    private val PREF_FILE_NAME = R.string.app_name

    /**
     * Set String to preference
     *
     * @param context is required.
     * @param key     is the key of item to be added / updated .
     * @param value   is the value of item.
     */
    fun setToPref(context: Context, key: String?, value: String?) {
        // Only this setter and setObjectToPref swallow exceptions; the other methods let them
        // propagate.
        try {
            val preferences: SharedPreferences = context.getSharedPreferences(
                context.getResources().getString(PREF_FILE_NAME), Context.MODE_PRIVATE
            )
            val editor: SharedPreferences.Editor = preferences.edit()
            editor.putString(key, value)
            // apply() writes to disk in the background and returns before the write finishes.
            editor.apply()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Get String from preference
     *
     * @param context      is required.
     * @param key          is the key of the item.
     * @param defaultValue is the default String for item.
     */
    fun getFromPref(context: Context, key: String?, defaultValue: String?): String? {
        val preferences: SharedPreferences = context.getSharedPreferences(
            context.getResources().getString(PREF_FILE_NAME), Context.MODE_PRIVATE
        )
        return preferences.getString(key, defaultValue)
    }

    /**
     * Set Boolean to preference
     *
     * @param context is required.
     * @param key     is the key of item to be added / updated .
     * @param value   value for item.
     */
    fun setBooleanToPref(context: Context, key: String?, value: Boolean) {
        val preferences: SharedPreferences = context.getSharedPreferences(
            context.getResources().getString(PREF_FILE_NAME), Context.MODE_PRIVATE
        )
        val editor: SharedPreferences.Editor = preferences.edit()
        editor.putBoolean(key, value)
        editor.apply()
    }

    fun getBooleanFromPref(context: Context, key: String?): Boolean {
        val preferences: SharedPreferences = context.getSharedPreferences(
            context.getResources().getString(PREF_FILE_NAME), Context.MODE_PRIVATE
        )
        // A missing key reads as false.
        return preferences.getBoolean(key, false)
    }

    fun setObjectToPref(context: Context, serializedObjectKey: String?, obj: Any?) {
        try {
            val preferences: SharedPreferences = context.getSharedPreferences(
                context.getResources().getString(PREF_FILE_NAME), Context.MODE_PRIVATE
            )
            val editor: SharedPreferences.Editor = preferences.edit()
            val gson: Gson = Gson()
            // A null obj is written as the text "null", which reads back as null.
            val serializedObject: String = gson.toJson(obj)
            editor.putString(serializedObjectKey, serializedObject)
            editor.apply()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun <GenericClass> getObjectFromPref(context: Context, preferenceKey: String?, classType: Class<GenericClass>?): GenericClass? {
        val appSharedPrefs: SharedPreferences = context.getSharedPreferences(
            context.getResources().getString(PREF_FILE_NAME),
            Context.MODE_PRIVATE
        )
        // Without this check an absent key would be parsed from "" instead of returning null.
        if (appSharedPrefs.contains(preferenceKey)) {
            // A key holding a non-String value makes getString throw ClassCastException.
            val prefsString: String? = appSharedPrefs.getString(preferenceKey, "")
            val gson: Gson = Gson()
            return gson.fromJson<GenericClass>(prefsString, classType)
        }
        return null
    }

    fun clearPref(context: Context) {
        val preferences: SharedPreferences = context.getSharedPreferences(
            context.getResources().getString(PREF_FILE_NAME), Context.MODE_PRIVATE
        )
        val editor: SharedPreferences.Editor = preferences.edit()
        // This removes every key in the file, IS_NOT_FIRST_TIME included.
        editor.clear()
        editor.apply()
    }

    const val IS_NOT_FIRST_TIME = "IS_NOT_FIRST_TIME"
}
