/*
 * Accept and reject callbacks for an incoming call, neither of which has a default body.
 */
package com.nornetec.livevideocall.view.listener

interface VideoCallListener {
    fun acceptCall()
    fun rejectCall()
}
