package com.nornetec.livevideocall.server

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.nornetec.livevideocall.TestServer
import com.nornetec.livevideocall.gateway.ApiService
import com.nornetec.livevideocall.model.Profile
import com.nornetec.livevideocall.model.socket.AcceptJoinRoomMessage
import com.nornetec.livevideocall.model.socket.FindPartnerMessage
import com.nornetec.livevideocall.model.types.Gender
import com.nornetec.livevideocall.repository.AppConfig
import com.nornetec.livevideocall.repository.db.entity.Message
import java.net.URI
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody.Companion.toResponseBody
import org.java_websocket.client.WebSocketClient
import org.java_websocket.handshake.ServerHandshake
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The stand-in backend, driven by the app's ApiService and by two chat socket clients. */
class StandInServerTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun start() = TestServer.start()
    }

    private val gson = Gson()
    private var token = ""

    // Built as RepositoryModule builds it (that module is not in the build yet): the token in
    // Authorization, the envelope's result unwrapped.
    private val api = Retrofit.Builder()
        .baseUrl(AppConfig.API_URL)
        .client(OkHttpClient.Builder()
            .addNetworkInterceptor { it.proceed(it.request().newBuilder().addHeader("Authorization", token).build()) }
            .addInterceptor {
                val response = it.proceed(it.request())
                val json = JSONObject(response.body!!.string())
                val result = if (json.has("result") && json.getBoolean("status")) json.getString("result") else ""
                response.newBuilder().body(result.toResponseBody("application/json".toMediaType())).build()
            }
            .build())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
        .create(ApiService::class.java)

    private class Client(uri: String) : WebSocketClient(URI(uri)) {
        val received = LinkedBlockingQueue<JsonObject>()
        override fun onOpen(handshake: ServerHandshake) {}
        override fun onMessage(message: String) {
            received.add(Gson().fromJson(message, JsonObject::class.java))
        }
        override fun onClose(code: Int, reason: String, remote: Boolean) {}
        override fun onError(ex: Exception) {}
        fun next(): JsonObject = received.poll(5, TimeUnit.SECONDS)!!
        fun next(type: String): JsonObject = next().also { assertEquals(type, it["type"].asString) }
    }

    private fun chat(user: String) = Client(AppConfig.CHAT_SOCKET_URL + user).apply { connectBlocking() }

    @Test
    fun signUpSignInAndFollowCounts() {
        val ann = api.callSignUp(Profile(name = "Ann", gender = Gender.Female)).execute().body()!!
        token = ann.userToken
        assertTrue(api.callSignIn().execute().body()!!)
        val bob = api.callSignUp(Profile(name = "Bob")).execute().body()!!

        assertTrue(api.followUser(bob.userId).execute().body()!!)
        val followed = api.getProfile(bob.userId).execute().body()!!
        assertTrue(followed.follow)
        assertEquals(1, followed.followers)
        assertEquals(listOf("Ann"), api.getFollowers(bob.userId).execute().body()!!.map { it.name })
        assertEquals(1, api.getProfile(ann.userId).execute().body()!!.followings)

        assertTrue(api.unFollowUser(bob.userId).execute().body()!!)
        assertEquals(0, api.getProfile(bob.userId).execute().body()!!.followers)

        token = "unknown"
        val refused = api.callSignIn().execute()
        assertFalse(refused.isSuccessful)
        assertEquals(401, refused.code())
    }

    @Test
    fun chatMessagesGoBothWaysWithTheirAnswers() {
        val clients = listOf("a", "b").associateWith { chat(it) }
        for ((sender, receiver) in listOf("a" to "b", "b" to "a")) {
            val from = clients.getValue(sender)
            val to = clients.getValue(receiver)
            from.send(gson.toJson(Message(userId = sender, partnerId = receiver, message = "hi $receiver")))
            from.next("messageRegistered")
            val dispatched = to.next("messageDispatched")
            assertEquals("hi $receiver", dispatched["message"].asString)
            // As ChatWebSocketClient answers: the same message, typed messageReceived
            to.send(gson.toJson(dispatched.apply { addProperty("type", "messageReceived") }))
            assertEquals("hi $receiver", from.next("messageDelivered")["message"].asString)
        }

        // A receiver not connected gets the message in its offlineMessages when it connects.
        clients.getValue("a").send(gson.toJson(Message(userId = "a", partnerId = "c", message = "later")))
        clients.getValue("a").next("messageRegistered")
        val c = chat("c")
        val record = c.next("offlineMessages")["records"].asJsonArray.single().asJsonObject
        assertEquals("messageDispatched", record["type"].asString)
        assertEquals("later", record["message"].asString)
        (clients.values + c).forEach { it.closeBlocking() }
    }

    @Test
    fun searchingUsersWhoseFiltersFitGetOneRoom() {
        val ann = api.callSignUp(Profile(name = "Ann", gender = Gender.Female, birthday = "01/01/1990")).execute().body()!!.userId
        val bob = api.callSignUp(Profile(name = "Bob", birthday = "01/01/1995")).execute().body()!!.userId
        val clients = listOf(ann, bob).associateWith { chat(it) }
        fun find(user: String, gender: Gender) =
            clients.getValue(user).send(gson.toJson(FindPartnerMessage(user, user, gender = gender.value, maxAge = 40)))
        find(ann, Gender.Male)
        clients.getValue(ann).next("searchAnother")
        find(bob, Gender.Male)
        clients.getValue(bob).next("searchAnother")
        find(bob, Gender.Female)
        for ((user, partner) in listOf(ann to bob, bob to ann)) {
            val intent = clients.getValue(user).next("joinRoomIntent")
            assertEquals(partner, intent["partner_id"].asString)
            clients.getValue(user).send(gson.toJson(AcceptJoinRoomMessage(user, partnerId = partner, intentTime = intent["intent_time"].asLong)))
        }
        val rooms = listOf(ann, bob).map { clients.getValue(it).next("joinRoom")["room_id"].asString }
        assertEquals(rooms[0], rooms[1])
        clients.values.forEach { it.closeBlocking() }
    }

    @Test
    fun roomServerHandsTheFirstClientsMessagesToTheSecond() {
        val http = OkHttpClient()
        fun post(path: String, body: String = "") = JSONObject(http.newCall(Request.Builder()
            .url(AppConfig.APP_RTC_URL + path).post(body.toRequestBody()).build()).execute().body!!.string())
        val first = post("join/r1").getJSONObject("params")
        assertEquals("true", first.getString("is_initiator"))
        post("message/r1/${first.getString("client_id")}", """{"type":"offer"}""")
        val second = post("join/r1").getJSONObject("params")
        assertEquals("false", second.getString("is_initiator"))
        assertEquals("""{"type":"offer"}""", second.getJSONArray("messages").getString(0))
        assertEquals("FULL", post("join/r1").getString("result"))

        val sockets = listOf(first, second).map { params ->
            Client(params.getString("wss_url")).apply {
                connectBlocking()
                send("""{"cmd":"register","roomid":"r1","clientid":"${params.getString("client_id")}"}""")
            }
        }
        sockets[1].send("""{"cmd":"send","msg":"{\"type\":\"answer\"}"}""")
        val relayed = sockets[0].next()
        assertEquals("""{"type":"answer"}""", relayed["msg"].asString)
        assertEquals("", relayed["error"].asString)
        sockets.forEach { it.closeBlocking() }
    }
}
