// Stand-in for the AppRTC room server (see StandInServer): POST /join/{room}, /message/{room}/{client}
// and /leave/{room}/{client} over HTTP (port 8081), and the WebSocket (port 8080) whose "register"
// and "send" commands relay each message to the room's other client as {"msg":...,"error":""}.
package com.nornetec.livevideocall.server

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ThreadLocalRandom
import org.java_websocket.WebSocket
import org.java_websocket.handshake.ClientHandshake
import org.java_websocket.server.WebSocketServer

/**
 * A room holds two clients at most; the first to join is the initiator. What a client posts before
 * the other one joins is handed to that one in its join's "messages".
 */
class RoomServer(private val host: String, address: InetSocketAddress) : WebSocketServer(address), HttpHandler {

    private class Client(val id: String, val room: String) {
        /** Posted while alone in the room, for the join of the other client. */
        val posted = ArrayList<String>()

        /** Sent to this client before its socket registered. */
        val unsent = ArrayList<String>()
        var socket: WebSocket? = null
    }

    private val gson = Gson()
    private val rooms = HashMap<String, LinkedHashMap<String, Client>>()
    val started = CountDownLatch(1)

    override fun handle(exchange: HttpExchange) = exchange.use {
        val parts = exchange.requestURI.path.trim('/').split('/')
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val answer = synchronized(rooms) {
            when {
                exchange.requestMethod != "POST" -> result("ERROR")
                parts[0] == "join" && parts.size == 2 -> join(parts[1])
                parts[0] == "message" && parts.size == 3 -> post(parts[1], parts[2], body)
                parts[0] == "leave" && parts.size == 3 -> leave(parts[1], parts[2])
                else -> result("ERROR")
            }
        }
        val bytes = gson.toJson(answer).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun result(result: String) = mapOf("result" to result)

    private fun join(roomId: String): Map<String, Any> {
        val room = rooms.getOrPut(roomId) { LinkedHashMap() }
        if (room.size >= 2) return result("FULL")
        val other = room.values.firstOrNull()
        // Not kotlin.random: its first use probes android.os.Build, which fails outside Android when
        // android-all is on the class path (as in the tests) and spoils that class for the JVM.
        val client = Client(ThreadLocalRandom.current().nextInt(10_000_000, 100_000_000).toString(), roomId)
        room[client.id] = client
        val messages = other?.posted?.toList().orEmpty()
        other?.posted?.clear()
        return mapOf(
            "result" to "SUCCESS",
            "params" to mapOf(
                "is_initiator" to (other == null).toString(),
                "client_id" to client.id,
                "room_id" to roomId,
                "wss_url" to "ws://$host:${StandInServer.ROOM_SOCKET_PORT}/ws",
                "wss_post_url" to "http://$host:${StandInServer.ROOM_HTTP_PORT}",
                "ice_servers" to emptyList<Any>(),
                "messages" to messages
            )
        )
    }

    private fun post(roomId: String, clientId: String, message: String): Map<String, Any> {
        val sender = rooms[roomId]?.get(clientId) ?: return result("UNKNOWN_CLIENT")
        relay(sender, message)
        return result("SUCCESS")
    }

    private fun leave(roomId: String, clientId: String): Map<String, Any> {
        val room = rooms[roomId] ?: return result("UNKNOWN_ROOM")
        room.remove(clientId)
        if (room.isEmpty()) rooms.remove(roomId)
        return result("SUCCESS")
    }

    /** To the room's other client: over its socket, kept until it registers, or kept for its join. */
    private fun relay(sender: Client, message: String) {
        val other = rooms[sender.room]?.values?.firstOrNull { it !== sender }
        when {
            other == null -> sender.posted.add(message)
            other.socket == null -> other.unsent.add(message)
            else -> other.socket?.send(gson.toJson(mapOf("msg" to message, "error" to "")))
        }
    }

    override fun onStart() = started.countDown()

    override fun onOpen(conn: WebSocket, handshake: ClientHandshake) {}

    override fun onClose(conn: WebSocket, code: Int, reason: String?, remote: Boolean) {
        synchronized(rooms) {
            val client = conn.getAttachment<Client>() ?: return
            if (client.socket === conn) client.socket = null
        }
    }

    override fun onError(conn: WebSocket?, ex: Exception) {
        println("room socket: $ex")
    }

    override fun onMessage(conn: WebSocket, message: String) {
        synchronized(rooms) {
            val json = try {
                gson.fromJson(message, JsonObject::class.java) ?: return
            } catch (e: JsonParseException) {
                return
            }
            when (json["cmd"]?.asString) {
                "register" -> {
                    val client = rooms[json["roomid"]?.asString ?: ""]?.get(json["clientid"]?.asString ?: "")
                    if (client == null) {
                        conn.send(gson.toJson(mapOf("msg" to "", "error" to "unknown room or client")))
                        return
                    }
                    client.socket = conn
                    conn.setAttachment(client)
                    client.unsent.forEach { conn.send(gson.toJson(mapOf("msg" to it, "error" to ""))) }
                    client.unsent.clear()
                }
                "send" -> {
                    val client = conn.getAttachment<Client>()
                    if (client == null) {
                        conn.send(gson.toJson(mapOf("msg" to "", "error" to "not registered")))
                        return
                    }
                    relay(client, json["msg"]?.asString ?: "")
                }
            }
        }
    }
}
