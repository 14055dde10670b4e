package com.nornetec.livevideocall.utils

import android.content.SharedPreferences

object PreferencesManager {
    /**
     * Other value types, including null, write nothing, yet apply still runs. apply commits
     * asynchronously.
     */
    operator fun <T> set(prefs: SharedPreferences, key: String, value: T?) {
        val editor = prefs.edit()
         when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is String -> editor.putString(key, value)
            is Float -> editor.putFloat(key, value)
            is Long -> editor.putLong(key, value)
            is Int -> editor.putInt(key, value)
            else -> {}
        }
        editor.apply()
    }

    /**
     * The runtime type of defaultValue picks the getter. A null or unsupported default is returned
     * without reading.
     */
    operator fun <T: Any?> get(prefs: SharedPreferences, key: String, defaultValue: T): T {
        var t: T = defaultValue
         when (defaultValue) {
            is Boolean -> t = prefs.getBoolean(key, defaultValue) as T
            is String -> t = prefs.getString(key, defaultValue) as T
            is Float -> t = prefs.getFloat(key, defaultValue) as T
            is Long -> t = prefs.getLong(key, defaultValue) as T
            is Int -> t = prefs.getInt(key, defaultValue) as T
        }
        return t
    }

    fun remove(prefs: SharedPreferences, key: String) {
        val editor = prefs.edit()
        editor.remove(key)
        editor.apply()
    }

}
