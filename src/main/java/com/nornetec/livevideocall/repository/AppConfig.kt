/*
 * Stores the user's profile, search filter, credentials, terms and privacy flag as Gson JSON
 * strings in one private SharedPreferences file, and builds the server addresses. Each property's
 * setter serialises through setValue, and its getter parses through getValue, which falls back to
 * a supplied default when nothing is stored. The profile getter also reads the credentials, so the
 * profile it returns carries their userId.
 */
package com.nornetec.livevideocall.repository

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.nornetec.livevideocall.model.Credentials
import com.nornetec.livevideocall.model.Profile
import com.nornetec.livevideocall.model.SearchFilter
import com.nornetec.livevideocall.model.Term
import com.nornetec.livevideocall.utils.PreferencesManager
import java.lang.reflect.Type

class AppConfig(private val context: Context) {

    companion object {
        /**
         * The one address setting, read at run time: the system property livevideocall.server (or
         * the environment variable LIVEVIDEOCALL_SERVER) names a host, such as 127.0.0.1, that every
         * address below points at over plain http and ws. Unset, they stay as they were.
         */
        private val SERVER: String? =
            System.getProperty("livevideocall.server") ?: System.getenv("LIVEVIDEOCALL_SERVER")
        private val SECURE = if (SERVER == null) "s" else ""
        val BASE_URL = SERVER ?: "chatserver.example"
        private val SITE_URL = "http$SECURE://$BASE_URL"
        val IMAGE_URL = "$SITE_URL/public/img/accounts/"
        val CHAT_SOCKET_URL = "ws$SECURE://$BASE_URL:8087/"
        val RANDOM_SOCKET_URL = "ws$SECURE://$BASE_URL:8081/"
        val API_URL = "$SITE_URL:3000/"
        val APP_RTC_URL = "http$SECURE://$BASE_URL:8081/"
        /**
         * Unlike the other addresses, this one ignores SECURE and uses plain http in both cases.
         */
        val APP_RTC_ROOM_URL = "http://$BASE_URL:8080/"

        private const val PREFS_NAME = "liveChat.config.prefs"
        private const val USER_PROFILE = "user_profile"
        private const val USER_SEARCH_FILTER = "user_search_filter"
        private const val USER_CREDENTIALS = "user_credentials"
        private const val INITIAL_PRIVACY = "initial_privacy"
        private const val APP_TERMS = "app_terms"
    }

    var userProfile: Profile
        set(value) {
            setValue(USER_PROFILE, value, Profile::class.java)
        }
        get() {
            // The stored profile always takes the id of the current credentials
            return getValue(
                USER_PROFILE,
                Profile::class.java,
                Profile()
            ).copy(id = userCredentials.userId)
        }

    var searchFilter: SearchFilter
        set(value) {
            setValue(USER_SEARCH_FILTER, value, SearchFilter::class.java)
        }
        get() {
            return getValue(
                USER_SEARCH_FILTER,
                SearchFilter::class.java,
                SearchFilter()
            )
        }

    var userCredentials: Credentials
        set(value) {
            setValue(USER_CREDENTIALS, value, Credentials::class.java)
        }
        get() {
            return getValue(
                USER_CREDENTIALS,
                Credentials::class.java,
                Credentials()
            )
        }

    var terms: List<Term>
        set(value) {
            // TypeToken keeps the generic List<Term> type at run time, so Gson rebuilds Term
            // elements rather than untyped maps.
            val type = object : TypeToken<List<Term>>() {}.type
            setValue(APP_TERMS, value, type)
        }
        get() {
            val type = object : TypeToken<List<Term>>() {}.type
            return getValue(APP_TERMS, type, emptyList())
        }

    var privacy: Boolean
        set(value) {
            setValue(INITIAL_PRIVACY, value, Boolean::class.java)
        }
        get() {
            return getValue(
                INITIAL_PRIVACY,
                Boolean::class.java,
                false
            )
        }

    /**
     * Parses the JSON stored under label with the given type. The cast to T is unchecked, so label
     * and type must match what setValue wrote.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> getValue(label: String, type: Type, default: T): T {
        val value = PreferencesManager[getPrefs(), label, ""]
        // The lookup falls back to "" when nothing is stored, and an empty result returns default
        // without calling Gson.
        return if (value.isEmpty()) default
        else (Gson().fromJson(value, type) as T)
    }

    private fun <T> setValue(label: String, value: T, type: Type) {
        // Overwrites the key with the JSON of value, so a later getValue with the same type
        // restores it.
        PreferencesManager[getPrefs(), label] = Gson().toJson(value, type)
    }

    /**
     * Removes four keys; APP_TERMS is not among them, so the stored terms survive a clear.
     */
    fun clear() {
        PreferencesManager.remove(getPrefs(), USER_PROFILE)
        PreferencesManager.remove(getPrefs(), USER_SEARCH_FILTER)
        PreferencesManager.remove(getPrefs(), USER_CREDENTIALS)
        PreferencesManager.remove(getPrefs(), INITIAL_PRIVACY)
    }

    /**
     * The preferences are looked up on every read and write rather than kept in a field.
     */
    private fun getPrefs(): SharedPreferences {
        return context.getSharedPreferences(
            PREFS_NAME,
            Context.MODE_PRIVATE
        )
    }
}
