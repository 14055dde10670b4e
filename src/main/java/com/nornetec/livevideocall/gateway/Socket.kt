/*
 * Transport contract: register a SocketEvent listener, send text, then disconnect.
 */
package com.nornetec.livevideocall.gateway

interface Socket {
    fun addListener(channelEvents: SocketEvent)
    fun send(message: String)
    fun disconnect()
}
