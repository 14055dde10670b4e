/*
 * Backs a partner profile screen. On creation it shows any stored profile, then fetches the remote
 * one, which replaces it, sets the follow flag and is saved to the repository; if that fetch
 * fails, a finish event closes the screen. Follow and unfollow requests reload the profile when
 * the server answers true. makeCall sends a call message over the socket and returns its room id.
 */
package com.nornetec.livevideocall.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.nornetec.livevideocall.external.RandomString
import com.nornetec.livevideocall.gateway.ApiService
import com.nornetec.livevideocall.gateway.AppSocketService
import com.nornetec.livevideocall.log.AppLog
import com.nornetec.livevideocall.model.Profile
import com.nornetec.livevideocall.model.socket.CallMessage
import com.nornetec.livevideocall.repository.AppConfig
import com.nornetec.livevideocall.repository.Repository
import com.nornetec.livevideocall.viewmodel.event.FinishEvent
import com.nornetec.livevideocall.viewmodel.event.ViewModelEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.await
import toothpick.ktp.KTP
import toothpick.ktp.delegate.inject

class PartnerProfileViewModel(val partnerId: String) : ViewModel(), CoroutineScope by MainScope() {

    val config: AppConfig by inject()
    val repository: Repository by inject()
    val gateway: ApiService by inject()
    val socket: AppSocketService by inject()

    val viewModelEvent = MutableLiveData<ViewModelEvent>()

    var progress: ObservableField<Boolean> = ObservableField(true)
    var profile: ObservableField<Profile> = ObservableField(Profile())
    var follow: ObservableBoolean = ObservableBoolean(false)

    init {
        // Injection must come before the launches below, since they read the injected delegates.
        KTP.openRootScope().inject(this)

        // The stored profile only fills the view until loadProfile sets the fetched one.
        launch {
            repository.getProfile(partnerId)?.let {
                profile.set(it)
            }
        }
        loadProfile()
    }

    fun follow() = setFollow(true)

    fun unFollow() = setFollow(false)

    private fun loadProfile() {
        launch {
            val partner = withContext(Dispatchers.IO) {
                try {
                    gateway.getProfile(partnerId).await()
                } catch (ex: Exception) {
                    AppLog.e(message = "SignIn Error: $ex")
                    null
                }
            }
            // Progress clears on both success and failure.
            progress.set(false)

            if (partner != null) {
                profile.set(partner)
                follow.set(partner.follow)
                repository.savePartner(partner)
            } else {
                viewModelEvent.setValue(FinishEvent)
            }
        }
    }

    private fun setFollow(value: Boolean) {
        progress.set(true)
        launch {
            val result = withContext(Dispatchers.IO) {
                try {
                    // A failure yields null, so only a true answer at the check below triggers a
                    // reload.
                    if (value) gateway.followUser(partnerId).await() else gateway.unFollowUser(partnerId).await()
                } catch (ex: Exception) {
                    AppLog.e(message = "SignIn Error: $ex")
                    null
                }
            }
            progress.set(false)

            if (result == true) {
                loadProfile()
            }
        }
    }

    fun makeCall(): String? {
        // The room id starts with the caller's own id and ends with the generated suffix;
        // returning it lets the caller join the same room that the socket message names.
        val callId = config.userProfile.id + RandomString(10).nextString()
        profile.get()?.let {
            socket.send(CallMessage(userId = config.userProfile.id, partnerId = it.id, roomId = callId))
            return callId
        }
        return null
    }
}
