/*
 * Loads the follower or following list of one profile as soon as the view model is built, and
 * exposes it to data-bound views. Construction injects the repository and gateway, then starts a
 * coroutine on the main scope that calls the API on the IO dispatcher. When the call ends, it
 * clears progress and, on success, publishes the list and saves it as partners. progress starts
 * true, so a loading state shows until the call finishes.
 */
package com.nornetec.livevideocall.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.nornetec.livevideocall.gateway.ApiService
import com.nornetec.livevideocall.log.AppLog
import com.nornetec.livevideocall.model.Profile
import com.nornetec.livevideocall.model.types.FollowType
import com.nornetec.livevideocall.repository.Repository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.await

import toothpick.ktp.KTP
import toothpick.ktp.delegate.EagerDelegateProvider

class ProfileListViewModel(private val profileId: String, val type: FollowType) : ViewModel(), CoroutineScope by MainScope() {
    val repository: Repository by EagerDelegateProvider(Repository::class.java)
    val gateway: ApiService by EagerDelegateProvider(ApiService::class.java)
    val progress = ObservableBoolean(true)
    val header = ObservableField<String>(type.value)
    val profileList = MutableLiveData<List<Profile>>()

    init {
        // Injection has to run before launch, because the coroutine reads gateway and repository.
        KTP.openRootScope().inject(this)
        launch {
            // Only the network call moves to IO, so the LiveData and observable writes after it
            // run back on the main dispatcher.
            val result = withContext(Dispatchers.IO) {
                try {
                    when (type) {
                        FollowType.Follower -> gateway.getFollowers(profileId).await()
                        FollowType.Following -> gateway.getFollowings(profileId).await()
                    }
                } catch (e: Exception) {
                    // Any exception, including a non-success HTTP response thrown by await, is
                    // logged and becomes null.
                    AppLog.e(message = "SignIn Error: $e")
                    null
                }
            }

            // On null the progress ends and profileList is never set.
            progress.set(false)
            result?.let {
                profileList.value = result
                // The list is shown before it is saved.
                repository.savePartners(result)
            }
        }
    }
}
