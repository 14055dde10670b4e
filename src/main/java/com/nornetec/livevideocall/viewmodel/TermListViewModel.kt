/*
 * Loads the term list once, when the view model is created, and exposes it as LiveData. progress
 * starts true and is set false after the request ends, whether it succeeded or failed. A loaded
 * list is also stored in AppConfig.terms, and a failure posts an ErrorEvent with TERM_LIST_ERROR.
 */
package com.nornetec.livevideocall.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.nornetec.livevideocall.gateway.ApiService
import com.nornetec.livevideocall.log.AppLog
import com.nornetec.livevideocall.model.Term
import com.nornetec.livevideocall.repository.AppConfig
import com.nornetec.livevideocall.viewmodel.event.ErrorEvent
import com.nornetec.livevideocall.viewmodel.event.ViewModelEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import retrofit2.await
import toothpick.ktp.KTP
import toothpick.ktp.delegate.inject

class TermListViewModel : ViewModel(), CoroutineScope by MainScope() {

  val progress = ObservableField(true)
  val termList = MutableLiveData<List<Term>>()
  val viewModelEvent = MutableLiveData<ViewModelEvent>()
  val gateway by inject<ApiService>()
  val config by inject<AppConfig>()

  companion object {
    const val TERM_LIST_ERROR = "Terms was not found"
  }

  init {
    KTP.openRootScope().inject(this)

    // Started after injection, because the request reads gateway and config.
    this.launch {
      val response = try {
        gateway.getTermList().await()
      } catch (e: Exception) {
        AppLog.e("SignIn Error: $e")
        null
      }

      if (response != null) {
        termList.value = response
        config.terms = response
      } else {
        viewModelEvent.value = ErrorEvent(TERM_LIST_ERROR)
      }

      // This line runs after both branches, so the loading state ends on success and on failure.
      progress.set(false)

    }
  }

  /**
   * Cancels the MainScope so a pending request stops when the view model goes away.
   */
  override fun onCleared() {
    cancel()
    super.onCleared()
  }
}
