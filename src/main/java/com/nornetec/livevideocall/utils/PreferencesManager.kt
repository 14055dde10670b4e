/*
 * Reads and writes single SharedPreferences entries, choosing the typed getter or setter from the
 * runtime type of the value or default.
 */
package com.nornetec.livevideocall.utils

import android.content.SharedPreferences

object PreferencesManager {
    operator fun <T> set(prefs: SharedPreferences, key: String, value: T?) {
        val editor = prefs.edit()
         // Values of other types, null included, write nothing, yet apply still runs on the empty
         // edit.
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

    operator fun <T: Any?> get(prefs: SharedPreferences, key: String, defaultValue: T): T {
        var value: T = defaultValue
         // A null default or an unsupported type returns the default without reading prefs; the
         // unchecked cast relies on T matching the stored type.
         when (defaultValue) {
            is Boolean -> value = prefs.getBoolean(key, defaultValue) as T
            is String -> value = prefs.getString(key, defaultValue) as T
            is Float -> value = prefs.getFloat(key, defaultValue) as T
            is Long -> value = prefs.getLong(key, defaultValue) as T
            is Int -> value = prefs.getInt(key, defaultValue) as T
        }
        return value
    }

    fun remove(prefs: SharedPreferences, key: String) {
        val editor = prefs.edit()
        editor.remove(key)
        editor.apply()
    }

}
