package com.nornetec.livevideocall.apprtc

import android.app.Application
import com.nornetec.livevideocall.apprtc.events.SignalingEvents
import com.nornetec.livevideocall.apprtc.model.RoomConnectionParameters
import com.nornetec.livevideocall.apprtc.model.SignalingParameters
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit.SECONDS
import org.java_websocket.WebSocket
import org.java_websocket.handshake.ClientHandshake
import org.java_websocket.server.WebSocketServer
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.webrtc.IceCandidate
import org.webrtc.SessionDescription

/** Two clients through a tiny room server that speaks the protocol written in WebSocketRTCClient. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebSocketRTCClientTest {

    /** One room; the initiator's posted messages go to the joiner, WebSocket sends to the other socket. */
    private class RoomServer {
        val log = LinkedBlockingQueue<String>()
        private val posted = ArrayList<String>()
        private var joined = 0
        private val started = CountDownLatch(1)
        private val ws = object : WebSocketServer(InetSocketAddress("127.0.0.1", 0)) {
            override fun onStart() = started.countDown()
            override fun onOpen(conn: WebSocket, handshake: ClientHandshake) {}
            override fun onClose(conn: WebSocket, code: Int, reason: String?, remote: Boolean) {}
            override fun onError(conn: WebSocket?, ex: Exception) {}
            override fun onMessage(conn: WebSocket, message: String) {
                val json = JSONObject(message)
                if (json.getString("cmd") == "register") {
                    conn.setAttachment(json.getString("clientid"))
                    log.add("register ${json.getString("clientid")}")
                } else {
                    val out = JSONObject().put("msg", json.getString("msg")).put("error", "").toString()
                    connections.filter { it != conn }.forEach { it.send(out) }
                }
            }
        }
        private val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        val url get() = "http://127.0.0.1:${http.address.port}/"

        init {
            ws.start()
            started.await(5, SECONDS)
            http.createContext("/") { exchange ->
                val path = exchange.requestURI.path.split("/").filter { it.isNotEmpty() }
                val body = exchange.requestBody.bufferedReader().readText()
                val answer = JSONObject().put("result", "SUCCESS")
                when (path[0]) {
                    "join" -> answer.put("params", JSONObject().put("is_initiator", (joined == 0).toString())
                        .put("client_id", "client${joined++}").put("wss_url", "ws://127.0.0.1:${ws.port}")
                        .put("wss_post_url", url).put("ice_servers", JSONArray()).put("messages", JSONArray(posted)))
                    "message" -> posted.add(body)
                }
                log.add(path.joinToString(" "))
                val bytes = answer.toString().toByteArray()
                exchange.sendResponseHeaders(200, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
            http.start()
        }

        fun stop() {
            http.stop(0)
            ws.stop()
        }
    }

    private class Recorder : SignalingEvents {
        val events = LinkedBlockingQueue<Any>()
        fun next(): Any? = events.poll(5, SECONDS)
        override fun onConnectedToRoom(params: SignalingParameters) { events.add(params) }
        override fun onRemoteDescription(sdp: SessionDescription) { events.add(sdp) }
        override fun onRemoteIceCandidate(candidate: IceCandidate) { events.add(candidate) }
        override fun onRemoteIceCandidatesRemoved(candidates: Array<IceCandidate>) {}
        override fun onChannelClose() { events.add("close") }
        override fun onChannelError(description: String) { events.add("error $description") }
    }

    @Test
    fun initiatorPostsTheOfferTheJoinerGetsItAndAnswersOverTheWebSocket() {
        val server = RoomServer()
        val room = RoomConnectionParameters(server.url, "room1", false)
        val caller = Recorder()
        val callee = Recorder()
        val callerClient = WebSocketRTCClient(caller)
        val calleeClient = WebSocketRTCClient(callee)
        val candidate = IceCandidate("0", 0, "candidate:1 1 udp 1 127.0.0.1 5000 typ host")

        callerClient.connectToRoom(room)
        assertTrue((caller.next() as SignalingParameters).initiator)
        assertEquals("join room1", server.log.poll(5, SECONDS))
        assertEquals("register client0", server.log.poll(5, SECONDS))
        callerClient.sendOfferSdp(SessionDescription(SessionDescription.Type.OFFER, "offer sdp"))
        callerClient.sendLocalIceCandidate(candidate)
        assertEquals("message room1 client0", server.log.poll(5, SECONDS))
        assertEquals("message room1 client0", server.log.poll(5, SECONDS))

        calleeClient.connectToRoom(room)
        val params = callee.next() as SignalingParameters
        assertFalse(params.initiator)
        assertEquals("offer sdp", params.offerSdp?.description)
        assertEquals(listOf(candidate), params.iceCandidates)

        calleeClient.sendAnswerSdp(SessionDescription(SessionDescription.Type.ANSWER, "answer sdp"))
        val answer = caller.next() as SessionDescription
        assertEquals(SessionDescription.Type.ANSWER, answer.type)
        assertEquals("answer sdp", answer.description)

        calleeClient.disconnectFromRoom()
        assertEquals("close", caller.next())
        callerClient.disconnectFromRoom()
        server.stop()
    }
}
