// Stand-in for the backend's chat WebSocket (see StandInServer): relays chat messages, typing,
// online checks and video calls, and pairs the users searching for a random partner.
package com.nornetec.livevideocall.server

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.nornetec.livevideocall.model.socket.AcceptJoinRoomMessage
import com.nornetec.livevideocall.model.socket.BlockUserMessage
import com.nornetec.livevideocall.model.socket.FindPartnerMessage
import com.nornetec.livevideocall.model.socket.JoinRoomIntentMessage
import com.nornetec.livevideocall.model.socket.JoinRoomMessage
import com.nornetec.livevideocall.model.socket.OnlineMessage
import com.nornetec.livevideocall.model.types.BackSocketMessageType
import com.nornetec.livevideocall.model.types.Gender
import com.nornetec.livevideocall.model.types.SocketMessageType
import java.net.InetSocketAddress
import java.time.LocalDate
import java.time.Period
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.UUID
import java.util.concurrent.CountDownLatch
import org.java_websocket.WebSocket
import org.java_websocket.handshake.ClientHandshake
import org.java_websocket.server.WebSocketServer

/**
 * A user connects at ws://HOST:8087/<user id>. Chat messages for a user who isn't connected wait
 * and go out as one offlineMessages ("records") when the user connects.
 */
class ChatSocket(private val state: State, address: InetSocketAddress) : WebSocketServer(address) {

    /** Two users matched for a random call, waiting for both to accept. */
    private class Intent(val time: Long, val finds: Map<String, FindPartnerMessage>) {
        val accepted = HashSet<String>()
    }

    private val gson = Gson()
    private val birthdayFormat = DateTimeFormatter.ofPattern("dd/MM/yyyy")
    private val online = HashMap<String, WebSocket>()
    private val waiting = HashMap<String, MutableList<JsonObject>>()
    private val searching = LinkedHashMap<String, FindPartnerMessage>()
    private val intents = HashMap<Set<String>, Intent>()
    private val partners = HashMap<String, String>()
    val started = CountDownLatch(1)

    override fun onStart() = started.countDown()

    override fun onOpen(conn: WebSocket, handshake: ClientHandshake) {
        synchronized(state) {
            val user = conn.resourceDescriptor.trim('/')
            conn.setAttachment(user)
            online[user] = conn
            val records = waiting.remove(user) ?: return
            conn.send(gson.toJson(JsonObject().apply {
                addProperty("type", BackSocketMessageType.OfflineMessages.value)
                add("records", JsonArray().apply { records.forEach(::add) })
            }))
        }
    }

    override fun onClose(conn: WebSocket, code: Int, reason: String?, remote: Boolean) {
        synchronized(state) {
            val user = conn.getAttachment<String>()
            if (online[user] === conn) {
                online.remove(user)
                searching.remove(user)
            }
        }
    }

    override fun onError(conn: WebSocket?, ex: Exception) {
        println("chat socket: $ex")
    }

    override fun onMessage(conn: WebSocket, message: String) {
        synchronized(state) { handle(conn, message) }
    }

    private fun handle(conn: WebSocket, message: String) {
        val json = try {
            gson.fromJson(message, JsonObject::class.java) ?: return
        } catch (e: JsonParseException) {
            return
        }
        val user = json["user_id"]?.asString ?: return
        val receiver = json["receiver_id"]?.asString ?: ""
        // BlockUserMessage is the one message the app sends without a type.
        when (json["type"]?.asString ?: SocketMessageType.BlockUser.value) {
            SocketMessageType.MessageSent.value -> {
                conn.send(gson.toJson(json.typed(BackSocketMessageType.MessageRegistered)))
                if (!state.blocked(user, receiver)) deliver(receiver, json.typed(BackSocketMessageType.MessageDispatched))
            }
            // The receiver answers with the message as it arrived, so user_id is still its sender.
            SocketMessageType.MessageReceived.value -> deliver(user, json.typed(BackSocketMessageType.MessageDelivered))
            SocketMessageType.Typing.value -> relay(user, receiver, json.typed(BackSocketMessageType.UserTyping))
            SocketMessageType.CheckOnlinePartners.value -> {
                val check = gson.fromJson(json, OnlineMessage::class.java)
                conn.send(gson.toJson(check.copy(
                    users = check.users.filter { it in online },
                    type = BackSocketMessageType.OnlinePartners.value
                )))
            }
            SocketMessageType.VideoCall.value -> {
                if (relay(user, receiver, json.typed(BackSocketMessageType.VideoCall))) {
                    state.addRecent(user, receiver)
                    state.addRecent(receiver, user)
                }
            }
            SocketMessageType.AcceptVideoCall.value ->
                relay(user, receiver, json.typed(BackSocketMessageType.AcceptVideoCall))
            SocketMessageType.RejectVideoCall.value ->
                relay(user, receiver, json.typed(BackSocketMessageType.RejectVideoCall))
            SocketMessageType.FindPartner.value -> findPartner(conn, gson.fromJson(json, FindPartnerMessage::class.java))
            SocketMessageType.AcceptJoinRoom.value -> acceptJoinRoom(gson.fromJson(json, AcceptJoinRoomMessage::class.java))
            SocketMessageType.BreakupPartner.value -> {
                partners.remove(user)?.let { partners.remove(it) }
                // A pending offer goes too, so that the partner's late accept makes no room.
                intents.keys.removeAll { user in it }
            }
            SocketMessageType.BlockUser.value -> {
                val block = gson.fromJson(json, BlockUserMessage::class.java)
                if (block.blocked) state.blocks.add(user to block.partnerId) else state.blocks.remove(user to block.partnerId)
            }
        }
    }

    private fun JsonObject.typed(type: BackSocketMessageType) =
        deepCopy().apply { addProperty("type", type.value) }

    /** Sends now, or keeps the message for the user's offlineMessages. */
    private fun deliver(user: String, message: JsonObject) {
        val conn = online[user]
        if (conn != null) conn.send(gson.toJson(message)) else waiting.getOrPut(user) { ArrayList() }.add(message)
    }

    /** Sends to a connected receiver that neither side has blocked; true if it went out. */
    private fun relay(user: String, receiver: String, message: JsonObject): Boolean {
        val conn = online[receiver]
        if (conn == null || state.blocked(user, receiver)) return false
        conn.send(gson.toJson(message))
        return true
    }

    private fun findPartner(conn: WebSocket, find: FindPartnerMessage) {
        val user = find.userId
        partners.remove(user)?.let { partners.remove(it) }
        searching[user] = find
        val other = searching.values.firstOrNull {
            it.userId != user && it.userId in online && !state.blocked(user, it.userId) &&
                    fits(find, it.userId) && fits(it, user)
        }
        if (other == null) {
            conn.send(gson.toJson(mapOf("type" to BackSocketMessageType.SearchAnother.value, "user_id" to user)))
            return
        }
        searching.remove(user)
        searching.remove(other.userId)
        val time = System.currentTimeMillis()
        intents[setOf(user, other.userId)] = Intent(time, mapOf(user to find, other.userId to other))
        send(user, JoinRoomIntentMessage(user, time, other.userId, other.userName, other.userImage))
        send(other.userId, JoinRoomIntentMessage(other.userId, time, user, find.userName, find.userImage))
    }

    private fun acceptJoinRoom(accept: AcceptJoinRoomMessage) {
        val pair = setOf(accept.userId, accept.partnerId)
        val intent = intents[pair]?.takeIf { it.time == accept.intentTime } ?: return
        intent.accepted.add(accept.userId)
        if (intent.accepted.size < 2) return
        intents.remove(pair)
        val room = UUID.randomUUID().toString().replace("-", "").take(12)
        val (a, b) = pair.toList()
        partners[a] = b
        partners[b] = a
        for ((user, partner) in listOf(a to b, b to a)) {
            val find = intent.finds.getValue(partner)
            send(user, JoinRoomMessage(user, partner, room, find.userName, find.userImage))
        }
    }

    private fun send(user: String, message: Any) {
        online[user]?.send(gson.toJson(message))
    }

    /** Whether the user's stored profile fits the filter; an empty or unspecified field takes any. */
    private fun fits(filter: FindPartnerMessage, user: String): Boolean {
        val profile = state.users[user] ?: return false
        val gender = filter.gender.isEmpty() || filter.gender.equals(Gender.Unspecified.value, true) ||
                filter.gender.equals(profile.gender.value, true)
        val location = filter.location.isEmpty() || filter.location.equals(profile.location, true)
        val age = try {
            Period.between(LocalDate.parse(profile.birthday, birthdayFormat), LocalDate.now()).years
        } catch (e: DateTimeParseException) {
            null
        }
        return gender && location && (age == null || age in filter.minAge..filter.maxAge)
    }
}
