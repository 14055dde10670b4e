// Stand-in for the app's backend, which no registry serves: the REST API (port 3000), the images
// (port 80), the chat WebSocket (port 8087) and the AppRTC room server (HTTP 8081, WebSocket 8080),
// at the ports AppConfig names, listening on the loopback address that
// the app's setting names (127.0.0.1 by default) and keeping its state in memory.
// Start: mvn -q compile exec:java
package com.nornetec.livevideocall.server

import com.nornetec.livevideocall.model.Device
import com.nornetec.livevideocall.model.Profile
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.io.IOException
import java.net.InetSocketAddress
import java.util.concurrent.TimeUnit

/**
 * What the REST API and the chat socket share; every reader and writer holds its lock.
 */
class State {
    val users = LinkedHashMap<String, Profile>()
    val tokens = HashMap<String, String>()
    val devices = HashMap<String, Device>()

    /** (follower, followed) */
    val follows = LinkedHashSet<Pair<String, String>>()

    /** (blocker, blocked): the chat socket relays nothing between the two. */
    val blocks = HashSet<Pair<String, String>>()

    /** A user's partners in the calls the chat socket relayed, newest first. */
    val recents = HashMap<String, MutableList<String>>()

    fun blocked(a: String, b: String) = (a to b) in blocks || (b to a) in blocks

    fun addRecent(user: String, partner: String) {
        val list = recents.getOrPut(user) { ArrayList() }
        list.remove(partner)
        list.add(0, partner)
    }
}

class StandInServer(private val host: String) {

    companion object {
        const val LOCAL = "127.0.0.1"
        const val REST_PORT = 3000
        const val IMAGE_PORT = 80
        const val CHAT_PORT = 8087
        const val ROOM_HTTP_PORT = 8081
        const val ROOM_SOCKET_PORT = 8080

        /** The host the app is pointed at (AppConfig's setting), used in the addresses handed out. */
        fun host(): String =
            System.getProperty("livevideocall.server") ?: System.getenv("LIVEVIDEOCALL_SERVER") ?: LOCAL

        @JvmStatic
        fun main(args: Array<String>) {
            StandInServer(host()).start()
            Thread.currentThread().join()
        }
    }

    private val state = State()
    private val images = Images(File("target/stand-in-images"))
    private val rest = HttpServer.create(InetSocketAddress(host, REST_PORT), 0)
    private var imageServer: HttpServer? = null
    private val chat = ChatSocket(state, InetSocketAddress(host, CHAT_PORT))
    private val rooms = RoomServer(host, InetSocketAddress(host, ROOM_SOCKET_PORT))
    private val roomHttp = HttpServer.create(InetSocketAddress(host, ROOM_HTTP_PORT), 0)

    init {
        val terms = File("stubs/com/nornetec/livevideocall/server/terms.json").readText()
        rest.createContext("/", RestApi(state, images, host, terms))
        rest.createContext(Images.PATH, images)
        roomHttp.createContext("/", rooms)
    }

    fun start() {
        rest.start()
        roomHttp.start()
        chat.isReuseAddr = true
        rooms.isReuseAddr = true
        chat.start()
        rooms.start()
        try {
            imageServer = HttpServer.create(InetSocketAddress(host, IMAGE_PORT), 0).apply {
                createContext(Images.PATH, images)
                start()
            }
        } catch (e: IOException) {
            println("Port $IMAGE_PORT can't be bound ($e): images are served on port $REST_PORT only")
        }
        check(chat.started.await(10, TimeUnit.SECONDS) && rooms.started.await(10, TimeUnit.SECONDS)) {
            "the WebSocket servers did not start"
        }
        println("Stand-in server on $host: REST $REST_PORT, images $IMAGE_PORT, chat $CHAT_PORT, " +
                "rooms $ROOM_HTTP_PORT and $ROOM_SOCKET_PORT")
    }

    fun stop() {
        rest.stop(0)
        roomHttp.stop(0)
        imageServer?.stop(0)
        chat.stop()
        rooms.stop()
    }
}
