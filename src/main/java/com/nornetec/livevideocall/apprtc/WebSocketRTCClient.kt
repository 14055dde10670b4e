package com.nornetec.livevideocall.apprtc

import com.nornetec.livevideocall.apprtc.events.SignalingEvents
import com.nornetec.livevideocall.apprtc.model.RoomConnectionParameters
import com.nornetec.livevideocall.apprtc.model.SignalingParameters
import com.nornetec.livevideocall.log.AppLog
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import java.util.concurrent.Executors
import org.java_websocket.client.WebSocketClient
import org.java_websocket.handshake.ServerHandshake
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.webrtc.IceCandidate
import org.webrtc.PeerConnection
import org.webrtc.SessionDescription

/*
 * Room protocol (AppRTC style). {roomUrl} is RoomConnectionParameters.roomUrl without a trailing
 * "/"; every HTTP request is a POST with an empty body unless said otherwise, and answers JSON.
 *
 * 1. Join: POST {roomUrl}/join/{roomId} (plus "?{urlParameters}" when given) answers
 *      {"result": "SUCCESS", "params": {
 *          "is_initiator": "true" | "false" (a JSON boolean is read too),
 *          "client_id": "<id of this client in the room>",
 *          "wss_url": "ws://host:port/path", "wss_post_url": "http://host:port",
 *          "ice_servers": [{"urls": ["stun:..."] or "stun:...", "username": "..", "credential": ".."}],
 *          "messages": ["<message JSON>", ...]}}
 *    Any other "result" is an error (its text is reported). The first client in a room is the
 *    initiator and makes the offer; "messages" hands the second client, as strings, the messages
 *    the initiator posted before it joined (the offer, candidates), oldest first.
 * 2. WebSocket to wss_url; once open the client sends
 *      {"cmd": "register", "roomid": "<roomId>", "clientid": "<client_id>"}
 *    and then sends each message for the other client as
 *      {"cmd": "send", "msg": "<message JSON as a string>"}
 *    The server hands a message from the other client to this one as
 *      {"msg": "<message JSON as a string>", "error": ""}   (a non-empty "error" is reported).
 * 3. The initiator posts its messages with POST {roomUrl}/message/{roomId}/{client_id} (body: the
 *    message JSON; answer {"result": "SUCCESS"}) until a message from the other client has come in
 *    over the WebSocket; from then on it sends over the WebSocket too. The other client always
 *    uses the WebSocket. The server forwards a message to the other client of the room over its
 *    WebSocket once that one has registered; until then it keeps it and hands it over in the
 *    joiner's "messages", or over the WebSocket when the joiner registers.
 * 4. Leave: the client sends a "bye" message over the WebSocket, closes it, then POSTs
 *    {roomUrl}/leave/{roomId}/{client_id}.
 *
 * Messages (the "msg" payloads):
 *    {"type": "offer", "sdp": "..."}   {"type": "answer", "sdp": "..."}
 *    {"type": "candidate", "label": <sdpMLineIndex>, "id": "<sdpMid>", "candidate": "<sdp>"}
 *    {"type": "remove-candidates", "candidates": [<candidate message>, ...]}
 *    {"type": "bye"}
 */

/**
 * Signals through a room server (protocol above). Work runs in order on one background thread, and
 * the [SignalingEvents] arrive on it.
 */
class WebSocketRTCClient(private val events: SignalingEvents) : AppRTCClient {
    private val executor = Executors.newSingleThreadExecutor()
    private var roomUrl = ""
    private var roomId = ""
    private var clientId: String? = null
    private var initiator = false
    private var otherClientSeen = false
    private var webSocket: WebSocketClient? = null
    private var registered = false

    // Messages waiting for the registration.
    private val pending = ArrayList<String>()

    override fun connectToRoom(connectionParameters: RoomConnectionParameters?) {
        val parameters = connectionParameters ?: return
        post {
            roomUrl = parameters.roomUrl.trimEnd('/')
            roomId = parameters.roomId
            val query = parameters.urlParameters?.let { "?$it" } ?: ""
            try {
                val response = JSONObject(httpPost("$roomUrl/join/$roomId$query", ""))
                val result = response.getString("result")
                if (result != "SUCCESS") {
                    events.onChannelError("Room response error: $result")
                    return@post
                }
                val signaling = signalingParameters(response.getJSONObject("params"))
                clientId = signaling.clientId
                initiator = signaling.initiator
                connectWebSocket(signaling.wssUrl!!)
                events.onConnectedToRoom(signaling)
            } catch (e: IOException) {
                events.onChannelError("Room connection error: ${e.message}")
            } catch (e: JSONException) {
                events.onChannelError("Room response error: ${e.message}")
            }
        }
    }

    override fun sendOfferSdp(sdp: SessionDescription) = post { send(toJson(sdp)) }

    override fun sendAnswerSdp(sdp: SessionDescription) = post { send(toJson(sdp)) }

    override fun sendLocalIceCandidate(candidate: IceCandidate) = post { send(toJson(candidate)) }

    override fun sendLocalIceCandidateRemovals(candidates: Array<IceCandidate>?) {
        val removed = candidates ?: return
        post { send(removalsJson(removed)) }
    }

    override fun disconnectFromRoom() {
        post {
            if (registered) {
                webSocket?.send(sendCommand(JSONObject().put("type", "bye")))
            }
            webSocket?.close()
            webSocket = null
            clientId?.let {
                try {
                    httpPost("$roomUrl/leave/$roomId/$it", "")
                } catch (e: IOException) {
                    AppLog.e(AppLog.Tag.APP_RTC, "leave failed: ${e.message}")
                }
            }
            executor.shutdown()
        }
    }

    private fun post(block: () -> Unit) {
        if (!executor.isShutdown) executor.execute(block)
    }

    private fun signalingParameters(params: JSONObject): SignalingParameters {
        val iceServers = ArrayList<PeerConnection.IceServer>()
        val servers = params.optJSONArray("ice_servers") ?: JSONArray()
        for (i in 0 until servers.length()) {
            val server = servers.getJSONObject(i)
            val urls = server.optJSONArray("urls")?.let { list -> (0 until list.length()).map { list.getString(it) } }
                ?: listOf(server.getString("urls"))
            iceServers.add(PeerConnection.IceServer.builder(urls)
                .setUsername(server.optString("username"))
                .setPassword(server.optString("credential"))
                .createIceServer())
        }
        var offerSdp: SessionDescription? = null
        val candidates = ArrayList<IceCandidate>()
        val messages = params.optJSONArray("messages") ?: JSONArray()
        for (i in 0 until messages.length()) {
            val message = JSONObject(messages.getString(i))
            when (message.getString("type")) {
                "offer" -> offerSdp = toSessionDescription(message)
                "candidate" -> candidates.add(toIceCandidate(message))
            }
        }
        return SignalingParameters(iceServers, params.getBoolean("is_initiator"), params.getString("client_id"),
            params.getString("wss_url"), params.optString("wss_post_url"), offerSdp, candidates)
    }

    private fun connectWebSocket(wssUrl: String) {
        webSocket = object : WebSocketClient(URI(wssUrl)) {
            override fun onOpen(handshake: ServerHandshake?) = post { register() }

            override fun onMessage(message: String) = post { onWebSocketMessage(message) }

            override fun onClose(code: Int, reason: String?, remote: Boolean) {
                if (remote) post { events.onChannelClose() }
            }

            override fun onError(ex: Exception?) = post { events.onChannelError("WebSocket error: ${ex?.message}") }
        }.also { it.connect() }
    }

    private fun register() {
        webSocket?.send(JSONObject().put("cmd", "register").put("roomid", roomId).put("clientid", clientId).toString())
        registered = true
        pending.forEach { webSocket?.send(it) }
        pending.clear()
    }

    private fun onWebSocketMessage(text: String) {
        val json = JSONObject(text)
        val error = json.optString("error")
        if (error.isNotEmpty()) {
            events.onChannelError("WebSocket error message: $error")
            return
        }
        val message = json.optString("msg")
        if (message.isEmpty()) return
        otherClientSeen = true
        dispatch(JSONObject(message), events)
    }

    private fun send(message: JSONObject) {
        if (initiator && !otherClientSeen) {
            try {
                httpPost("$roomUrl/message/$roomId/$clientId", message.toString())
            } catch (e: IOException) {
                events.onChannelError("Room message error: ${e.message}")
            }
        } else if (registered) {
            webSocket?.send(sendCommand(message))
        } else {
            pending.add(sendCommand(message))
        }
    }

    private fun sendCommand(message: JSONObject) =
        JSONObject().put("cmd", "send").put("msg", message.toString()).toString()

    private fun httpPost(url: String, body: String): String {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.outputStream.use { it.write(body.toByteArray()) }
            return connection.inputStream.bufferedReader().use { it.readText() }
        } finally {
            connection.disconnect()
        }
    }

    /** The message shapes and their dispatch, shared with [DirectRTCClient]. */
    companion object {
        internal fun toJson(sdp: SessionDescription): JSONObject =
            JSONObject().put("type", sdp.type.canonicalForm()).put("sdp", sdp.description)

        internal fun toJson(candidate: IceCandidate): JSONObject = JSONObject().put("type", "candidate")
            .put("label", candidate.sdpMLineIndex).put("id", candidate.sdpMid).put("candidate", candidate.sdp)

        internal fun removalsJson(candidates: Array<IceCandidate>): JSONObject = JSONObject()
            .put("type", "remove-candidates").put("candidates", JSONArray(candidates.map { toJson(it) }))

        private fun toSessionDescription(json: JSONObject) =
            SessionDescription(SessionDescription.Type.fromCanonicalForm(json.getString("type")), json.getString("sdp"))

        private fun toIceCandidate(json: JSONObject) =
            IceCandidate(json.getString("id"), json.getInt("label"), json.getString("candidate"))

        internal fun dispatch(message: JSONObject, events: SignalingEvents) {
            when (val type = message.getString("type")) {
                "offer", "answer" -> events.onRemoteDescription(toSessionDescription(message))
                "candidate" -> events.onRemoteIceCandidate(toIceCandidate(message))
                "remove-candidates" -> {
                    val list = message.getJSONArray("candidates")
                    events.onRemoteIceCandidatesRemoved(Array(list.length()) { toIceCandidate(list.getJSONObject(it)) })
                }
                "bye" -> events.onChannelClose()
                else -> events.onChannelError("Unexpected message type: $type")
            }
        }
    }
}
