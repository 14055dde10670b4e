/*
 * Shows a term's title and description through two observable fields for data binding. A caller
 * either passes a Term, which is copied in directly, or passes null, which fetches the privacy
 * term from the injected ApiService instead. Dependencies come from the Toothpick root scope when
 * the object is built.
 */
package com.nornetec.livevideocall.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.nornetec.livevideocall.gateway.ApiService
import com.nornetec.livevideocall.log.AppLog
import com.nornetec.livevideocall.model.Term
import com.nornetec.livevideocall.repository.AppConfig
import com.nornetec.livevideocall.viewmodel.event.ViewModelEvent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.await

import toothpick.ktp.KTP
import toothpick.ktp.delegate.inject

class TermViewModel : ViewModel(), CoroutineScope by MainScope() {
    val config: AppConfig by inject()
    val gateway: ApiService by inject()

    val termTitle: ObservableField<String> = ObservableField("")
    val termDescription: ObservableField<String> = ObservableField("")
    val viewModelEvent: MutableLiveData<ViewModelEvent> = MutableLiveData()

    /**
     * The inject() delegates resolve from the root scope injected here, so config and gateway can
     * be read only after construction.
     */
    init {
        KTP.openRootScope().inject(this)
    }


    fun showTerm(term: Term?) {
        if (term != null) {
            termTitle.set(term.title)
            termDescription.set(term.description)
        } else {
            // The coroutine runs on MainScope, so the fields are set on the main thread, and only
            // the network await moves to Dispatchers.IO.
            launch {
                val terms = withContext(Dispatchers.IO) {
                    try {
                        gateway.getPrivacy().await()
                    } catch (e: Exception) {
                        AppLog.e(message = "SignIn Error: $e")
                        null
                    }
                }
                if (terms != null) {
                    termTitle.set(terms.title)
                    termDescription.set(terms.description)
                }
            }
        }
    }

    companion object {
        const val TERM_ERROR = "Term was not found"
    }
}
