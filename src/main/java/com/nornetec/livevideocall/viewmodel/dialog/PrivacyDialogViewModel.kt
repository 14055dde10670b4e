/*
 * Loads the privacy text from the API when the view model is created. It exposes the text and a
 * loading flag through observable fields for binding.
 */
package com.nornetec.livevideocall.viewmodel.dialog

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.nornetec.livevideocall.gateway.ApiService
import com.nornetec.livevideocall.log.AppLog
import com.nornetec.livevideocall.repository.AppConfig
import com.nornetec.livevideocall.viewmodel.event.ViewModelEvent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.await

import toothpick.ktp.KTP
import toothpick.ktp.delegate.EagerDelegateProvider

/**
 * Delegating to MainScope makes launch start on the main dispatcher, so the field updates that
 * follow withContext run there.
 */
class PrivacyDialogViewModel : ViewModel(), CoroutineScope by MainScope() {
  val config: AppConfig by EagerDelegateProvider(AppConfig::class.java)
  val gateway: ApiService by EagerDelegateProvider(ApiService::class.java)
  /**
   * Starts true so a loading indicator shows until the text arrives.
   */
  val progress: ObservableField<Boolean> = ObservableField(true)
  val privacy: ObservableField<String> = ObservableField("")
  val viewModelEvent: MutableLiveData<ViewModelEvent> = MutableLiveData()

  init {
    KTP.openRootScope().inject(this)
    // Fetch the privacy text off the main thread; on failure the progress stays shown
    launch {
      val term = withContext(Dispatchers.IO) {
        try {
          gateway.getPrivacy().await()
        } catch (e: Exception) {
          AppLog.e("SignIn Error: $e")
          // A null result marks the failed request for the check below.
          null
        }
      }
      if (term != null) {
        // Progress clears and the text is set together, only after a non-null response.
        progress.set(false)
        privacy.set(term.description)
      }
    }
  }

}
