/*
 * Runs one video call screen with a partner profile. On creation it injects its dependencies,
 * loads the partner's profile and starts a 30-second unanswered-call timer. It also marks the
 * socket as in a call and listens for the partner's accept or reject messages. User actions and
 * socket messages both end by posting JoinRoomEvent or FinishEvent to viewModelEvent. startTime is
 * reset when the call is answered and is used on clearing to store the call's duration under
 * recentId.
 */
package com.nornetec.livevideocall.viewmodel

import android.os.CountDownTimer
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.nornetec.livevideocall.gateway.AppSocketService
import com.nornetec.livevideocall.gateway.SocketEvent
import com.nornetec.livevideocall.log.AppLog
import com.nornetec.livevideocall.model.Profile
import com.nornetec.livevideocall.model.socket.CallMessage
import com.nornetec.livevideocall.model.types.BackSocketMessageType
import com.nornetec.livevideocall.model.types.CallType
import com.nornetec.livevideocall.model.types.SocketMessageType
import com.nornetec.livevideocall.model.types.SocketStatus
import com.nornetec.livevideocall.repository.AppConfig
import com.nornetec.livevideocall.repository.Repository
import com.nornetec.livevideocall.viewmodel.event.FinishEvent
import com.nornetec.livevideocall.viewmodel.event.JoinRoomEvent
import com.nornetec.livevideocall.viewmodel.event.ViewModelEvent
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import toothpick.ktp.KTP
import toothpick.ktp.delegate.inject

class VideoCallViewModel(
    private val profileId: String,
    private val roomId: String,
    private val callType: CallType
) : ViewModel(), CoroutineScope by MainScope() {

    companion object {
        private const val TIMER_TICK: Long = 1000
        private const val TIMER_PERIOD: Long = 30000
    }

    /**
     * Delegated fields are filled by the KTP inject call in init, so they are read only after it.
     */
    val config: AppConfig by inject()
    val gson: Gson by inject()
    val repository: Repository by inject()
    val socket: AppSocketService by inject()

    /**
     * Starts as an empty Profile until loadProfile replaces it; getPartnerName reads it.
     */
    var partner: ObservableField<Profile> = ObservableField(Profile())
    val viewModelEvent = MutableLiveData<ViewModelEvent>()
    var incomeCall: ObservableBoolean = ObservableBoolean(false)
    /**
     * True while waiting for an answer; it is cleared on either side accepting or in the
     * Simultaneous case.
     */
    var progress: ObservableBoolean = ObservableBoolean(true)

    /**
     * Set at construction, so an unanswered call measures its duration from when the screen
     * opened.
     */
    private var startTime: Long = System.currentTimeMillis()
    /**
     * Assigned a random UUID in init and used once, as the key of the saved recent entry.
     */
    private lateinit var recentId: String

    // Rejects the call automatically when nobody answers in time
    private val callTimer: CountDownTimer = object : CountDownTimer(
        TIMER_PERIOD,
        TIMER_TICK
    ) {
        // Ticks are ignored; only the finish after TIMER_PERIOD (30000 ms) matters.
        override fun onTick(millisUntilFinished: Long) {}

        override fun onFinish() {
            rejectCall()
        }
    }

    private val webSocketListener = object : SocketEvent {
        override fun onWebSocketConnected() {
            AppLog.i(AppLog.Tag.VIDEO_CHAT_SOCKET, "onWebSocketConnected")
        }

        override fun onWebSocketMessage(message: String) {
            try {
                AppLog.i(AppLog.Tag.VIDEO_CHAT_SOCKET, "onWebSocketMessage: $message")
                // Malformed JSON throws JsonSyntaxException, which is caught below and only
                // logged.
                val jsonObject = gson.fromJson(message, JsonObject::class.java)
                // Runs on MainScope's main dispatcher, where setting viewModelEvent.value is
                // allowed.
                launch {
                    when (BackSocketMessageType.from(jsonObject["type"].asString)){
                        BackSocketMessageType.RejectVideoCall -> {
                            finishCall()
                        }
                        BackSocketMessageType.AcceptVideoCall -> {
                            val callMessage = gson.fromJson(message, CallMessage::class.java)
                            // The accept message supplies the user and room to join.
                            viewModelEvent.value = JoinRoomEvent(callMessage.userId, callMessage.roomId)
                            onAccept()
                        }
                        else -> {
                            AppLog.e(AppLog.Tag.CHAT_SOCKET, "Wrong video socket message type")
                        }
                    }
                }
            } catch (e: JsonSyntaxException) {
                AppLog.traceLog(AppLog.Tag.VIDEO_CHAT_SOCKET, "onWebSocketMessage: ", e)
            }
        }

        override fun onWebSocketClose() {
            AppLog.i(AppLog.Tag.VIDEO_CHAT_SOCKET, "onWebSocketClose")
        }

        override fun onWebSocketError(description: String) {
            AppLog.i(AppLog.Tag.VIDEO_CHAT_SOCKET, "onWebSocketError: $description")
        }
    }

    init {
        // Must come first, because loadProfile and the socket calls below use the injected fields.
        KTP
            .openRootScope()
            .inject(this)

        loadProfile()
        // Started for every call type; the Simultaneous branch cancels it again right away.
        callTimer.start()
        incomeCall.set(callType == CallType.IncomeCall)

        // Joins the room immediately, skipping the wait for an answer and the timer.
        if (callType == CallType.Simultaneous) {
            progress.set(false)
            callTimer.cancel()
            startTime = System.currentTimeMillis()
            viewModelEvent.value = JoinRoomEvent(profileId, roomId)
        }

        recentId = UUID.randomUUID().toString()
        socket.setStatus(SocketStatus.InCall)
        // From here on, the partner's replies arrive at webSocketListener.
        socket.setListener(webSocketListener)
    }

    private fun loadProfile() {
        launch {
            val user = try {
                repository.getProfile(profileId)
            } catch (e: Exception) {
                AppLog.traceLog(message = " eError:", throwable = e)
                null
            }
            // A failed or null lookup posts FinishEvent, so the screen closes without a partner.
            user?.let(partner::set) ?: run { viewModelEvent.value = FinishEvent }
        }
    }

    /**
     * Handles the partner's acceptance from the socket, so unlike acceptCall it sends nothing.
     */
    fun onAccept() {
        startTime = System.currentTimeMillis()
        callTimer.cancel()
        progress.set(false)
        socket.setStatus(SocketStatus.InCall)
    }

    /**
     * Local user answers: stops the timeout, notifies the partner with an accept message, then
     * joins the same room.
     */
    fun acceptCall() {
        startTime = System.currentTimeMillis()
        callTimer.cancel()
        socket.send(
            CallMessage(
                config.userProfile.id,
                profileId,
                roomId,
                SocketMessageType.AcceptVideoCall.value
            )
        )
        progress.set(false)
        viewModelEvent.value = JoinRoomEvent(profileId, roomId)
    }

    /**
     * Used by the user and by the timer; it sends a reject message before finishing.
     */
    fun rejectCall() {
        callTimer.cancel()
        socket.send(
            CallMessage(
                config.userProfile.id,
                profileId,
                roomId,
                SocketMessageType.RejectVideoCall.value
            )
        )
        finishCall()
    }

    fun finishCall() {
        viewModelEvent.value = FinishEvent
    }

    /**
     * Save the recent entry before clearing, using the current startTime. The unanswered timer
     * stops with its screen, so it can't reject a later call.
     */
    override fun onCleared() {
        callTimer.cancel()
        saveRecent()
        super.onCleared()
        // Runs after super.onCleared, returning the socket status to Online.
        socket.setStatus(SocketStatus.Online)
    }

    private fun saveRecent() {
        // Milliseconds since the call started. For example, a start at 1000 and clearing at 61000
        // gives 60000.
        val duration = (System.currentTimeMillis() - startTime).toInt()
        launch {
            // The profile is fetched again. A null result skips saving the recent entry.
            repository.getProfile(profileId)?.let {
                AppLog.e(message = " partner: ${it.id}, name: ${it.name}, ${it.userImage}")
                repository.saveRecent(recentId, it, startTime, duration)
            }
        }
    }

    /**
     * Returns null only when the partner profile's name is null.
     */
    fun getPartnerName() : String? {
        return partner.get()?.name
    }
}
