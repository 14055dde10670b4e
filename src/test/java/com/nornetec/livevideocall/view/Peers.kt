package com.nornetec.livevideocall.view

import android.view.View
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.nornetec.livevideocall.model.Credentials
import com.nornetec.livevideocall.model.Profile
import com.nornetec.livevideocall.repository.AppConfig
import com.nornetec.livevideocall.awaitUntil
import com.nornetec.livevideocall.connection
import com.nornetec.livevideocall.gateway.AppSocketService
import com.nornetec.livevideocall.gateway.ChatWebSocketClient
import com.nornetec.livevideocall.model.socket.OnlineMessage
import java.net.InetSocketAddress
import java.net.URI
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.java_websocket.WebSocket
import org.java_websocket.client.WebSocketClient
import org.java_websocket.handshake.ClientHandshake
import org.java_websocket.handshake.ServerHandshake
import org.java_websocket.server.WebSocketServer
import org.robolectric.RuntimeEnvironment

/** A user signed up on the stand-in server; the id is the profile's. */
fun signUp(profile: Profile): Profile {
    val body = Gson().toJson(profile).toRequestBody("application/json".toMediaType())
    val response = OkHttpClient().newCall(Request.Builder().url(AppConfig.API_URL + "accounts/signup").post(body).build())
        .execute().body!!.string()
    val credentials = Gson().fromJson(Gson().fromJson(response, JsonObject::class.java)["result"], Credentials::class.java)
    return profile.copy(id = credentials.userId, loginId = credentials.userToken)
}

/** Signs the app in as a new user with this profile, as the sign-up dialog leaves it. */
fun signInApp(profile: Profile): Profile = signUp(profile).also {
    val config = AppConfig(RuntimeEnvironment.getApplication())
    config.userCredentials = Credentials(it.id, it.loginId)
    config.userProfile = it
}

/** The next message of this type, the others skipped; the app's main looper runs meanwhile. */
fun LinkedBlockingQueue<JsonObject>.next(type: String): JsonObject {
    var found: JsonObject? = null
    awaitUntil(type) {
        found = generateSequence { poll() }.firstOrNull { it["type"]?.asString == type }
        found != null
    }
    return found!!
}

/** The other phone's chat socket on the stand-in server. */
class Phone(val user: String) : WebSocketClient(URI(AppConfig.CHAT_SOCKET_URL + user)) {
    val received = LinkedBlockingQueue<JsonObject>()

    init {
        connectBlocking()
    }

    override fun onOpen(handshake: ServerHandshake) {}
    override fun onMessage(message: String) {
        received.add(Gson().fromJson(message, JsonObject::class.java))
    }
    override fun onClose(code: Int, reason: String, remote: Boolean) {}
    override fun onError(ex: Exception) {}

    fun send(message: Any) = send(Gson().toJson(message))

    /** Waits until the server has the app's socket for this user. */
    fun awaitOnline(other: String) = awaitUntil("$other online") {
        send(OnlineMessage(user, listOf(other)))
        received.next("onlinePartners")["users_list"].asJsonArray.any { it.asString == other }
    }
}

/**
 * A chat server of the test's own in the stand-in's place, for what the stand-in keeps to itself:
 * the app's service is handed a client of it as its socket.
 */
class Recorder(service: AppSocketService) : WebSocketServer(InetSocketAddress(AppConfig.BASE_URL, 0)) {
    val received = LinkedBlockingQueue<JsonObject>()
    private val opened = CountDownLatch(1)
    private var app: WebSocket? = null

    init {
        isReuseAddr = true
        start()
        val client = ChatWebSocketClient(URI("ws://${AppConfig.BASE_URL}:${awaitPort()}/app"), service)
        client.connectBlocking()
        opened.await(5, TimeUnit.SECONDS)
        service.connection = client
    }

    private fun awaitPort(): Int {
        while (port == 0) Thread.sleep(10)
        return port
    }

    override fun onStart() {}
    override fun onOpen(conn: WebSocket, handshake: ClientHandshake) {
        app = conn
        opened.countDown()
    }
    override fun onMessage(conn: WebSocket, message: String) {
        received.add(Gson().fromJson(message, JsonObject::class.java))
    }
    override fun onClose(conn: WebSocket, code: Int, reason: String?, remote: Boolean) {}
    override fun onError(conn: WebSocket?, ex: Exception) {}

    fun send(message: Any) = app!!.send(Gson().toJson(message))
}

/** The view whose content description is this text. */
fun View.described(text: String): View =
    ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }.first()
