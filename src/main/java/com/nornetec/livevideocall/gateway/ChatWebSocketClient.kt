/*
 * Turns raw frames from the chat WebSocket into repository updates, acknowledgement frames and an
 * incoming-call screen. Each callback hops onto the service's MainScope through service.launch, so
 * handling runs on that scope's dispatcher and not on the socket's own thread. Chat messages
 * follow a status ladder. Registered is stored as Sent. Dispatched and Delivered are stored as
 * Delivered, and each is answered with its own acknowledgement type. Close and error both hand
 * control back to the service's reconnect timer, which merges them into one pending retry.
 */
package com.nornetec.livevideocall.gateway

import com.google.gson.JsonObject
import com.nornetec.livevideocall.log.AppLog
import com.nornetec.livevideocall.model.dto.VideoChatData
import com.nornetec.livevideocall.model.socket.CallMessage
import com.nornetec.livevideocall.model.socket.OnlineMessage
import com.nornetec.livevideocall.model.socket.TypingMessage
import com.nornetec.livevideocall.model.types.BackSocketMessageType
import com.nornetec.livevideocall.model.types.BackSocketMessageType.AcceptVideoCall
import com.nornetec.livevideocall.model.types.BackSocketMessageType.JoinRoom
import com.nornetec.livevideocall.model.types.BackSocketMessageType.JoinRoomIntent
import com.nornetec.livevideocall.model.types.BackSocketMessageType.MessageDelivered
import com.nornetec.livevideocall.model.types.BackSocketMessageType.MessageDispatched
import com.nornetec.livevideocall.model.types.BackSocketMessageType.MessageRegistered
import com.nornetec.livevideocall.model.types.BackSocketMessageType.OfflineMessages
import com.nornetec.livevideocall.model.types.BackSocketMessageType.OnlinePartners
import com.nornetec.livevideocall.model.types.BackSocketMessageType.RejectVideoCall
import com.nornetec.livevideocall.model.types.BackSocketMessageType.SearchAnother
import com.nornetec.livevideocall.model.types.BackSocketMessageType.UserTyping
import com.nornetec.livevideocall.model.types.BackSocketMessageType.VideoCall
import com.nornetec.livevideocall.model.types.CallType
import com.nornetec.livevideocall.model.types.MessageStatus
import com.nornetec.livevideocall.model.types.SocketMessageType
import com.nornetec.livevideocall.model.types.VideoChatAction
import com.nornetec.livevideocall.repository.db.entity.Message
import com.nornetec.livevideocall.view.VideoCallActivity
import java.net.URI
import kotlinx.coroutines.launch
import org.java_websocket.client.WebSocketClient
import org.java_websocket.handshake.ServerHandshake

class ChatWebSocketClient(
    private val socketUri: URI,
    private val service: AppSocketService
) : WebSocketClient(socketUri) {

    override fun onOpen(handshakeData: ServerHandshake) {
        AppLog.d(AppLog.Tag.CHAT_SOCKET, "WebSocket connection opened to: $socketUri")
    }

    override fun onMessage(message: String) {
        AppLog.d(AppLog.Tag.CHAT_SOCKET, "message: $message")
        service.launch {
            // The raw text reaches the listener before parsing, so the listener sees every frame,
            // including ones that fail below or that this switch ignores.
            service.events?.onWebSocketMessage(message)

            try {
                val jsonObject = service.gson.fromJson(message, JsonObject::class.java)

                // A frame that isn't JSON, or has no type, ends in the catch below.
                when (BackSocketMessageType.from(jsonObject.get("type").asString)) {
                    MessageDispatched -> {
                        // A message dispatched to this user is stored as Delivered and then
                        // answered with a MessageReceived copy that keeps all its other fields.
                        val mess = service.gson.fromJson(message, Message::class.java)

                        service.repository.saveMessage(mess.copy(status = MessageStatus.Delivered.value))

                        service.send(mess.copy(type = SocketMessageType.MessageReceived.value))
                    }

                    MessageDelivered -> {
                        // Stored the same way as a dispatched message, but answered with
                        // MessageConfirmed instead; the incoming type alone decides which reply
                        // goes out.
                        val mess = service.gson.fromJson(message, Message::class.java)

                        service.repository.saveMessage(mess.copy(status = MessageStatus.Delivered.value))

                        service.send(mess.copy(type = SocketMessageType.MessageConfirmed.value))
                    }

                    MessageRegistered -> {
                        val mess = service.gson.fromJson(message, Message::class.java)

                        // Registration only moves the local copy to Sent; no reply frame is sent.
                        service.repository.saveMessage(mess.copy(status = MessageStatus.Sent.value))
                    }

                    OfflineMessages -> {
                        // The frame is parsed again as an object to reach its records array; a
                        // missing records key gives null, and then nothing happens.
                        val messages =
                            service.gson.fromJson(message, JsonObject::class.java)
                                .getAsJsonArray("records")
                        // All records share the single try below, so a record that throws leaves
                        // every record after it unhandled.
                        messages?.forEach {
                            val offline =
                                service.gson.fromJson(it, Message::class.java)

                            // Each record is routed by its own type field and reuses the
                            // Dispatched and Delivered handling; any other type is only logged.
                            when (BackSocketMessageType.from(offline.type)) {
                                MessageDispatched -> {
                                    service.repository.saveMessage(offline.copy(status = MessageStatus.Delivered.value))

                                    service.send(offline.copy(type = SocketMessageType.MessageReceived.value))
                                }

                                MessageDelivered -> {
                                    service.repository.saveMessage(offline.copy(status = MessageStatus.Delivered.value))

                                    service.send(offline.copy(type = SocketMessageType.MessageConfirmed.value))
                                }

                                else -> AppLog.e(
                                    AppLog.Tag.CHAT_SOCKET,
                                    "Wrong offline socket message type"
                                )
                            }
                        }
                    }

                    UserTyping -> {
                        val typing =
                            service.gson.fromJson(message, TypingMessage::class.java)

                        // Typing state is keyed by sender and partner, and the status is passed on
                        // exactly as received.
                        service.repository.updateChatTyping(typing.userId, typing.partnerId, typing.status)
                    }

                    OnlinePartners -> {
                        val online =
                            service.gson.fromJson(message, OnlineMessage::class.java)

                        // The received partner list for that user goes to the repository
                        // unchanged.
                        service.repository.updateChatOnline(online.userId, online.users)
                    }

                    // These types are recognised but need no work here; they only reach the events
                    // listener above.
                    JoinRoom, AcceptVideoCall, JoinRoomIntent, SearchAnother, RejectVideoCall -> {
                    }

                    VideoCall -> {
                        val mess = service.gson.fromJson(message, CallMessage::class.java)
                        // An incoming call: the caller becomes partnerId, and the room id from the
                        // frame is handed to the call screen.
                        val data = VideoChatData(
                            action = VideoChatAction.StartCall.value,
                            partnerId = mess.userId,
                            roomId = mess.roomId,
                            type = CallType.IncomeCall.value
                        )
                        // Started from the application context held by the service, because this
                        // client has no Activity of its own.
                        service.context.startActivity(VideoCallActivity.getIntent(service.context, data))
                    }

                    else -> {
                        AppLog.e(AppLog.Tag.CHAT_SOCKET, "Wrong socket message type")
                    }
                }
            } catch (e: RuntimeException) {
                AppLog.traceLog(AppLog.Tag.CHAT_SOCKET, "frame error: ", e)
            }
        }
    }

    override fun onClose(code: Int, reason: String, remote: Boolean) {
        service.launch {
            AppLog.d(AppLog.Tag.CHAT_SOCKET,
                "app socket connection closed. code: $code, reason: $reason".trimMargin()
            )
            // Every close, whether the server or this side started it, schedules a new connection
            // attempt after AppSocketService.delay.
            service.socketReconnect()
        }
    }

    override fun onError(ex: Exception) {
        service.launch {
            AppLog.e(AppLog.Tag.CHAT_SOCKET, "WebSocket Exception: ${ex.message}")
            // Errors retry the same way; when onClose also fires for the same failure,
            // socketReconnect keeps only one retry pending.
            service.socketReconnect()
        }
    }
}
