/*
 * Decides at startup whether the stored user can be signed in again and reports the result through
 * viewModelEvent. checksAuthorized posts an ErrorEvent with no network or no stored user id, and
 * otherwise calls the sign-in endpoint on the IO dispatcher. A true result posts LoginEvent, and
 * any other result posts ErrorEvent.
 */
package com.nornetec.livevideocall.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.nornetec.livevideocall.NetworkMonitor
import com.nornetec.livevideocall.R
import com.nornetec.livevideocall.di.annotation.ApplicationContext
import com.nornetec.livevideocall.gateway.ApiService
import com.nornetec.livevideocall.log.AppLog
import com.nornetec.livevideocall.repository.AppConfig
import com.nornetec.livevideocall.viewmodel.event.ErrorEvent
import com.nornetec.livevideocall.viewmodel.event.LoginEvent
import com.nornetec.livevideocall.viewmodel.event.ViewModelEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.await
import toothpick.ktp.KTP
import toothpick.ktp.delegate.inject

class SplashViewModel : ViewModel(), CoroutineScope by MainScope(){

  val context by inject<Context>(ApplicationContext::class)
  val config by inject<AppConfig>()
  val gateway by inject<ApiService>()

  val viewModelEvent = MutableLiveData<ViewModelEvent>()

  init {
    KTP.openRootScope().inject(this)
  }

  fun checksAuthorized() {

    if (!NetworkMonitor.isConnected()) {
      val error = context.getString(R.string.no_internet_connection)
      viewModelEvent.value = ErrorEvent(error)
      return
    } else if (config.userCredentials.userId.isEmpty()) {
      viewModelEvent.value = ErrorEvent()
      return
    }

    this.launch {

      val result = withContext(Dispatchers.IO) {
        try {
          gateway.callSignIn().await()
        } catch (e: Exception) {
          AppLog.e("SignIn Error: $e")
          null
        }
      }

      // A failed call becomes null in the catch, so null and false both end as ErrorEvent.
      viewModelEvent.value = if (result == true) LoginEvent else ErrorEvent()
    }

  }

  /**
   * Cancels the MainScope so a pending sign-in posts no event after the view model is cleared.
   */
  override fun onCleared() {
    cancel()
    super.onCleared()
  }
}
