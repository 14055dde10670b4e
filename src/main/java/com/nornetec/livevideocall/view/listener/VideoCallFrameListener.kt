/*
 * Joins in-call mute and report controls with connection success and failure callbacks, plus the
 * inherited back callback.
 */
package com.nornetec.livevideocall.view.listener

interface VideoCallFrameListener:ElementaryListener {
    fun muteAudio()
    fun reportPartner()

    fun onConnected()
    fun onConnectionFail()
}
