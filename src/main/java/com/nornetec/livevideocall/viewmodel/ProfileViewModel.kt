/*
 * Holds the signed-in user's profile for data binding. It is seeded from the profile cached in
 * AppConfig and refreshed from the API when updateView is called. On success, updateView fetches
 * the profile for the stored user id and writes it both to the observable field and back to the
 * config. On failure it logs the error and leaves both unchanged.
 */
package com.nornetec.livevideocall.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

import com.nornetec.livevideocall.gateway.ApiService
import com.nornetec.livevideocall.gateway.AppSocketService
import com.nornetec.livevideocall.log.AppLog
import com.nornetec.livevideocall.model.Profile
import com.nornetec.livevideocall.repository.AppConfig
import com.nornetec.livevideocall.repository.Repository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.await

import toothpick.ktp.KTP
import toothpick.ktp.delegate.EagerDelegateProvider

class ProfileViewModel : ViewModel(), CoroutineScope by MainScope() {
    val config: AppConfig by EagerDelegateProvider(AppConfig::class.java)
    val repository: Repository by EagerDelegateProvider(Repository::class.java)
    val gateway: ApiService by EagerDelegateProvider(ApiService::class.java)
    val socket: AppSocketService by EagerDelegateProvider(AppSocketService::class.java)
    var profile = ObservableField(Profile())

    init {
        // Injection must come first, because the next line reads config.
        KTP.openRootScope().inject(this)
        profile.set(config.userProfile)
    }

    fun updateView() {
        launch {
            val result = withContext(Dispatchers.IO) {
                try {
                    // The user id is read from the credentials at call time, on the IO thread.
                    gateway.getProfile(config.userCredentials.userId).await()
                } catch (e: Exception) {
                    AppLog.e(message = "SignIn Error: $e")
                    null
                }
            }
            // A failed fetch leaves the previously shown profile in place.
            result?.let {
                profile.set(result)
                // Writing it back means a later ProfileViewModel starts from this fresher profile.
                config.userProfile = result
            }
        }
    }

    /**
     * This comes from the credentials, not from the loaded profile.
     */
    fun getUserId() = config.userCredentials.userId
}
