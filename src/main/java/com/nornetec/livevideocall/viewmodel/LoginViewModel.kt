/*
 * Runs sign-in and sign-up requests on the IO dispatcher and reports the outcome to the UI on the
 * main thread. Each call sets progress before launching, clears it once the request settles, and
 * posts SignInEvent only on success. Sign-up also stores the returned credentials in AppConfig.
 * Dependencies come from the Toothpick root scope in init.
 */
package com.nornetec.livevideocall.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.nornetec.livevideocall.gateway.ApiService
import com.nornetec.livevideocall.log.AppLog
import com.nornetec.livevideocall.model.Profile
import com.nornetec.livevideocall.repository.AppConfig
import com.nornetec.livevideocall.viewmodel.event.SignInEvent
import com.nornetec.livevideocall.viewmodel.event.ViewModelEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.await
import toothpick.ktp.KTP
import toothpick.ktp.delegate.inject

class LoginViewModel : ViewModel(), CoroutineScope by MainScope() {

    val config: AppConfig by inject()
    val gateway: ApiService by inject()

    val progress = ObservableBoolean(false)
    val viewModelEvent = MutableLiveData<ViewModelEvent>()

    fun login() {
        progress.set(true)

        launch {
            val response = withContext(Dispatchers.IO) {
                try {
                    gateway.callSignIn().await()
                } catch (e: Exception) {
                    AppLog.e(message = "SignIn Error: $e")
                    // A thrown exception is logged and becomes null, so the coroutine still
                    // reaches the progress reset below.
                    null
                }
            }

            progress.set(false)

            // Comparing with true means that both a null (failed) response and a false response
            // skip the event.
            if (response == true) viewModelEvent.value = SignInEvent
        }
    }

    fun signUp(profile: Profile) {
        progress.set(true)

        launch {
            val credential = withContext(Dispatchers.IO) {
                try {
                    gateway.callSignUp(profile).await()
                } catch (e: Exception) {
                    AppLog.e(message = "SignIn Error: $e")
                    null
                }
            }

            progress.set(false)

            // A null result ends the coroutine here, so the stored credentials stay as they were
            // and no event is posted.
            config.userCredentials = credential ?: return@launch

            viewModelEvent.value = SignInEvent
        }
    }

    fun isSignedUp(): Boolean {
        return config.userCredentials.userId.isNotEmpty()
    }

    init {
        KTP.openRootScope().inject(this)
    }
}
