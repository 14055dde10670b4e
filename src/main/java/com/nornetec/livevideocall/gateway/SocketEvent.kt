package com.nornetec.livevideocall.gateway

/**
 * Errors carry a text description, and incoming messages arrive as raw strings.
 */
interface SocketEvent {
    /**
     * Callback fired once websocket connection is opened.
     */
    fun onWebSocketConnected()

    /**
     * Callback fired once websocket connection is closed.
     */
    fun onWebSocketClose()

    /**
     * Callback fired once websocket error occurs.
     */
    fun onWebSocketError(description: String)

    /**
     * Callback fired once websocket message received.
     */
    fun onWebSocketMessage(message: String)
}
