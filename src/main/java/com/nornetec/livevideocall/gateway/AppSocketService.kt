/*
 * Keeps one chat WebSocket alive and sends it status frames on a timer. Construction injects
 * dependencies, resends messages still marked Created, registers a network listener and starts a
 * ping loop. Each round of the loop opens the socket if needed, sends an OnlineMessage and retries
 * unsent messages. ChatWebSocketClient reads gson, repository and events and calls socketReconnect
 * on this service. Coroutines run on MainScope, and timed work goes through one Handler bound to
 * the constructing thread's Looper.
 */
package com.nornetec.livevideocall.gateway

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.nornetec.livevideocall.NetworkMonitor
import com.nornetec.livevideocall.di.annotation.ApplicationContext
import com.nornetec.livevideocall.log.AppLog
import com.nornetec.livevideocall.model.socket.OnlineMessage
import com.nornetec.livevideocall.model.types.MessageStatus
import com.nornetec.livevideocall.model.types.SocketStatus
import com.nornetec.livevideocall.repository.AppConfig
import com.nornetec.livevideocall.repository.Repository
import java.net.URI
import java.net.URISyntaxException
import java.util.Arrays
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import toothpick.ktp.KTP
import toothpick.ktp.delegate.inject

class AppSocketService(
    internal val gson: Gson,
    private val config: AppConfig,
    internal val repository: Repository,
    networkMonitor: NetworkMonitor
) : CoroutineScope by MainScope() {

    companion object {
        /**
         * Interval in ms shared by the ping loop and the reconnect retry.
         */
        const val delay = 5000L
    }

    val context: Context by inject(ApplicationContext::class)

    private val handler: Handler
    private var webSocketClient: ChatWebSocketClient? = null
    internal var events: SocketEvent? = null
    /**
     * Only its ordinal is sent, in checkStatus, so reordering SocketStatus changes what the server
     * receives.
     */
    private var socketStatus = SocketStatus.Offline

    fun setListener(channelEvents: SocketEvent?) {
        events = channelEvents
    }

    fun startSocket() {
        // Skips when offline or when a client exists that is open or still connecting, so repeated
        // pings don't stack connections.
        if (NetworkMonitor.isConnected() &&
            (webSocketClient == null || webSocketClient!!.isClosed)
        ) {
            try {
                // An empty userId means no connection at all; otherwise the URL is the base with
                // the id appended.
                if (config.userCredentials.userId.isNotEmpty()) {
                    startWebSocket(
                        URI(AppConfig.CHAT_SOCKET_URL + config.userCredentials.userId)
                    )
                }
            } catch (e: URISyntaxException) {
                AppLog.e(AppLog.Tag.CHAT_SOCKET, "error due parse chat socket url")
            } catch (e: Exception) {
                AppLog.traceLog(AppLog.Tag.CHAT_SOCKET, "error: ", e)
            }
        }
    }

    fun <T> send(message: T) {
        AppLog.i(
            AppLog.Tag.CHAT_SOCKET, """webSocketClient isOpen: ${webSocketClient?.isOpen} 
                                    message: ${gson.toJson(message)}""".trimMargin()
        )
        // Frames sent while the socket isn't open are dropped, not queued; chat messages still
        // marked Created are picked up again by checkNotSentMessages.
        if (webSocketClient?.isOpen == true) {
            webSocketClient?.send(gson.toJson(message))
        }
    }

    private fun startWebSocket(uri: URI?) {
        webSocketClient = ChatWebSocketClient(uri!!, this).apply {
            connectionLostTimeout = 5
        }
        // connect() returns at once; the outcome comes back through the client's onOpen, onError
        // and onClose.
        webSocketClient!!.connect()
    }

    private val reconnectRunnable = Runnable {
        startSocket()
    }

    internal fun socketReconnect() {
        // onClose and onError can both fire for one drop, so removing first leaves a single
        // pending retry, due delay ms after the last call.
        handler.removeCallbacks(reconnectRunnable)
        handler.postDelayed(reconnectRunnable, delay)
    }

    private fun checkNotSentMessages() {
        launch {
            val messages = try {
                // A repository failure yields null, so this round sends nothing and the next ping
                // tries again.
                repository.getMessagesByStatus(MessageStatus.Created)
            } catch (e: Exception) {
                AppLog.traceLog(message = "error: ", throwable = e)
                null
            }

            AppLog.e(message = "messages: " + Arrays.toString(messages?.toTypedArray()))
            if (messages != null) {
                for (message in messages) {
                    // Each resent message carries the current profile name and avatar.
                    send(
                        message.copy(
                            userName = config.userProfile.name,
                            userAvatar = config.userProfile.userImage
                        )
                    )
                }
            }
        }
    }

    fun checkStatus() {
        launch {
            // Connecting is asynchronous, so on the round that opens the socket the OnlineMessage
            // below may be dropped by send.
            startSocket()

            send(
                OnlineMessage(
                    config.userProfile.id,
                    repository.getPartnersChatList(config.userProfile.id),
                    socketStatus.ordinal.toString()
                )
            )

            repository.checkTypingStatus()
        }
    }

    fun setStatus(status: SocketStatus) {
        socketStatus = status
    }

    private val pingRunnable: Runnable = object : Runnable {
        override fun run() {
            checkStatus()
            checkNotSentMessages()

            // Re-posts itself, so after the first post from init the loop repeats every delay ms.
            handler.postDelayed(this, delay)
        }
    }

    private val networkListener = object : NetworkMonitor.NetworkMonitorListener {
        override fun onAvailable() {
            checkNotSentMessages()
        }

        override fun onLost() {
            updateStatus()
        }
    }

    init {
        // Needs a Looper on the constructing thread, or the !! throws; init must stay below the
        // runnables and listener it uses, because Kotlin initialises them in declaration order.
        handler = Handler(Looper.myLooper()!!)
        KTP.openRootScope().inject(this)
        checkNotSentMessages()
        networkMonitor.addListener(networkListener)
        handler.post(pingRunnable)
    }

    private fun updateStatus() {
        launch {
            // Losing the network clears the local online list and typing flags.
            repository.updateChatOnline(
                config.userProfile.id, emptyList()
            )

            repository.resetAllTyping()
        }
    }

    fun stopSocket() {
        handler.removeCallbacks(reconnectRunnable)
        // Blocks the calling thread until the close completes.
        webSocketClient?.closeBlocking()
    }
}
