/*
 * Backs a video-call screen's panel for one partner's profile. On creation it shows the
 * repository's profile, then fetches a fresh one from the gateway, saves it and reveals the panel.
 * Follow and unfollow requests go to the gateway, and a true result triggers a profile reload. All
 * work runs on the MainScope that this class delegates to, which is cancelled in onCleared.
 */
package com.nornetec.livevideocall.viewmodel

import androidx.databinding.ObservableBoolean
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
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.await
import toothpick.ktp.KTP
import toothpick.ktp.delegate.EagerDelegateProvider

class VideoCallFrameViewModel(val partnerId : String) : ViewModel(), CoroutineScope by MainScope(){

    val config: AppConfig by EagerDelegateProvider(AppConfig::class.java)
    val repository: Repository by EagerDelegateProvider(Repository::class.java)
    val gateway: ApiService by EagerDelegateProvider(ApiService::class.java)
    val socket: AppSocketService by EagerDelegateProvider(AppSocketService::class.java)

    var profileShown: ObservableField<Boolean> = ObservableField(false)
    var profile: ObservableField<Profile> = ObservableField(Profile())
    var follow = ObservableBoolean(false)

    init {
        // Injection fills the delegated fields above and must run before the coroutines below read
        // them.
        KTP.openRootScope().inject(this)
        // This coroutine and the network load are separate, and nothing orders them, so either may
        // set profile last.
        launch {
            repository.getProfile(partnerId)?.let {
                profile.set(it)
            }
        }
        loadProfile()
    }

    fun follow(){
        setFollow(true)
    }
    fun unFollow(){
        setFollow(false)
    }

    fun showProfile(){
        // Flips visibility, for example false to true; if the field holds null, nothing changes.
        profileShown.get()?.let { profileShown.set(!it) }
    }

    fun reportProfile(){
        launch(Dispatchers.IO) {
            profile.get()?.let { repository.reportPartner(it) }
        }
    }

    private fun loadProfile(){
        launch {
            withContext(Dispatchers.IO){
                try {
                    // Any failure is logged and turned into null, so the block below is skipped
                    // and the current profile stays.
                    gateway.getProfile(partnerId).await()
                } catch (e: Exception) {
                    AppLog.e(message = "SignIn Error: $e")
                    null
                }
            }?.let {
                profile.set(it)
                follow.set(it.follow)
                repository.savePartner(it)
                profileShown.set(true)
            }
        }
    }

    private fun setFollow(value : Boolean){
        launch {
            withContext(Dispatchers.IO){
                try {
                    if(value) gateway.followUser(partnerId).await()
                    else gateway.unFollowUser(partnerId).await()
                } catch (e: Exception) {
                    AppLog.e(message = "SignIn Error: $e")
                    null
                }
            }?.let {
                // Reloads only when the call yields true, which refreshes follow from the server's
                // copy of the profile.
                if(it) loadProfile()
            }
        }
    }

    override fun onCleared() {
        // Cancels the shared scope so pending loads stop writing to the fields once the ViewModel
        // is cleared.
        cancel()
        super.onCleared()
    }
}
