package com.nornetec.livevideocall

import android.os.Looper
import com.nornetec.livevideocall.gateway.AppSocketService
import java.time.Duration
import org.java_websocket.client.WebSocketClient
import org.java_websocket.enums.ReadyState
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper, as the app's host would, until the condition holds: the app's network and
 * database work runs on other threads and posts back to the main thread. With [clockStep], the
 * looper's clock also moves on by that step every half second, so the app's timed checks come round
 * while it waits, as they would on a phone.
 */
fun awaitUntil(what: String, timeoutMillis: Long = 10_000, clockStep: Duration = Duration.ZERO, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    var nextStep = System.currentTimeMillis() + 500
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
        if (System.currentTimeMillis() > nextStep) {
            shadowOf(Looper.getMainLooper()).idleFor(clockStep)
            nextStep += 500
        }
        Thread.sleep(20)
    }
}

private val webSocketClient = AppSocketService::class.java.getDeclaredField("webSocketClient").apply { isAccessible = true }

/** The chat connection the app's service holds. */
var AppSocketService.connection
    get() = webSocketClient.get(this) as WebSocketClient?
    set(client) = webSocketClient.set(this, client)

/**
 * The app's stopSocket once a connection that is still opening has opened or failed: Java-WebSocket
 * drops a close asked for before its handshake ends, and stopSocket would then wait for ever.
 */
fun AppSocketService.stopOpenedSocket() {
    awaitUntil("the chat socket opened or failed") { connection?.readyState != ReadyState.NOT_YET_CONNECTED }
    stopSocket()
}
