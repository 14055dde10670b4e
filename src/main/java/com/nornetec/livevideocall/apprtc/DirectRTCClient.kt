package com.nornetec.livevideocall.apprtc

import com.nornetec.livevideocall.apprtc.events.SignalingEvents
import com.nornetec.livevideocall.apprtc.model.RoomConnectionParameters
import com.nornetec.livevideocall.apprtc.model.SignalingParameters
import java.io.IOException
import java.io.PrintWriter
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.Executors
import java.util.regex.Pattern
import kotlin.concurrent.thread
import org.json.JSONObject
import org.webrtc.IceCandidate
import org.webrtc.SessionDescription

/**
 * Signals straight over TCP when the room id is an address ([IP_PATTERN], port [DEFAULT_PORT]
 * unless given). An any-address (0.0.0.0 or [::]) listens for the other side and answers its
 * offer; any other address is connected to, and this side makes the offer. The messages are those
 * of [WebSocketRTCClient], one JSON object a line. The [SignalingEvents] arrive on the reading
 * thread.
 */
class DirectRTCClient(private val events: SignalingEvents) : AppRTCClient {
    private val executor = Executors.newSingleThreadExecutor()
    private var serverSocket: ServerSocket? = null
    private var socket: Socket? = null
    private var writer: PrintWriter? = null

    @Volatile
    private var closing = false

    override fun connectToRoom(connectionParameters: RoomConnectionParameters?) {
        val matcher = IP_PATTERN.matcher(connectionParameters?.roomId ?: return)
        if (!matcher.matches()) return
        val host = matcher.group(1)!!.removeSurrounding("[", "]")
        val port = matcher.group(2)?.toInt() ?: DEFAULT_PORT
        thread(name = "DirectRTCClient") {
            try {
                val listening = host == "0.0.0.0" || host == "::"
                val connected = if (listening) {
                    ServerSocket(port).also { serverSocket = it }.accept()
                } else {
                    Socket(host, port)
                }
                socket = connected
                writer = PrintWriter(connected.getOutputStream(), true)
                events.onConnectedToRoom(SignalingParameters(emptyList(), !listening, null, null, null, null, null))
                connected.getInputStream().bufferedReader().forEachLine {
                    val message = JSONObject(it)
                    // The other side closes its socket after its "bye": no second close to report.
                    if (message.getString("type") == "bye") closing = true
                    WebSocketRTCClient.dispatch(message, events)
                }
                if (!closing) events.onChannelClose()
            } catch (e: IOException) {
                if (!closing) events.onChannelError("Direct connection error: ${e.message}")
            }
        }
    }

    override fun sendOfferSdp(sdp: SessionDescription) = send(WebSocketRTCClient.toJson(sdp))

    override fun sendAnswerSdp(sdp: SessionDescription) = send(WebSocketRTCClient.toJson(sdp))

    override fun sendLocalIceCandidate(candidate: IceCandidate) = send(WebSocketRTCClient.toJson(candidate))

    override fun sendLocalIceCandidateRemovals(candidates: Array<IceCandidate>?) {
        send(WebSocketRTCClient.removalsJson(candidates ?: return))
    }

    override fun disconnectFromRoom() {
        post {
            closing = true
            writer?.println(JSONObject().put("type", "bye"))
            socket?.close()
            serverSocket?.close()
        }
        executor.shutdown()
    }

    private fun send(message: JSONObject) = post { writer?.println(message) }

    private fun post(block: () -> Unit) {
        if (!executor.isShutdown) executor.execute(block)
    }

    companion object {
        const val DEFAULT_PORT = 8888

        /** An IPv4 address, "localhost" or a bracketed IPv6 address, with an optional ":port". */
        @JvmField
        val IP_PATTERN: Pattern =
            Pattern.compile("^(\\d{1,3}(?:\\.\\d{1,3}){3}|localhost|\\[[0-9a-fA-F:]+\\])(?::(\\d+))?$")
    }
}
