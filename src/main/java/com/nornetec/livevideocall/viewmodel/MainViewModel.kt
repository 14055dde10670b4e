/*
 * Starts the socket service and, while the stored privacy flag is false, posts ShowPrivacyEvent
 * and sets the flag. Injection from the Toothpick root scope runs first in init, because the
 * socket and config used next are injected fields. created() logs the stored profile id and user
 * id and leaves the token out.
 */
package com.nornetec.livevideocall.viewmodel

import androidx.lifecycle.ViewModel
import com.nornetec.livevideocall.gateway.AppSocketService
import com.nornetec.livevideocall.log.AppLog
import com.nornetec.livevideocall.repository.AppConfig
import com.nornetec.livevideocall.viewmodel.event.ShowPrivacyEvent
import com.nornetec.livevideocall.viewmodel.event.SingleLiveEvent
import com.nornetec.livevideocall.viewmodel.event.ViewModelEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import toothpick.ktp.KTP
import toothpick.ktp.delegate.inject

class MainViewModel : ViewModel(), CoroutineScope by MainScope() {

    val config: AppConfig by inject()
    val socket: AppSocketService by inject()
    val viewModelEvent = SingleLiveEvent<ViewModelEvent>()

    init {
        KTP.openRootScope().inject(this)
        // start socket service
        socket.startSocket()

        // Setting the flag right after posting keeps a later check from posting the event again.
        if (!config.privacy) {
            viewModelEvent.value = ShowPrivacyEvent
            config.privacy = true
        }
    }

    fun created() = AppLog.i(message = ("user_id, \n" +
            "            AppConfig ID:   ${config.userProfile.id} \n" +
            "            user ID:        ${config.userCredentials.userId}\n" +
            "            token:          <hidden>\n" +
            "        ").trimMargin())
}
