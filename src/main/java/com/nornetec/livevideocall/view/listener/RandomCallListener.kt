/*
 * Adds profile and mute callbacks to the back callback inherited from ElementaryListener.
 */
package com.nornetec.livevideocall.view.listener

interface RandomCallListener:ElementaryListener {
    fun showProfile()
    fun muteAudio()
}
