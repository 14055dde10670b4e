package com.nornetec.livevideocall.apprtc

import org.webrtc.VideoFrame
import org.webrtc.VideoSink

/**
 * Hands frames on to a target that can be changed (or dropped) while frames arrive, so a feed can
 * move between renderers.
 */
class ProxyVideoSink : VideoSink {
    private var target: VideoSink? = null

    @Synchronized
    override fun onFrame(frame: VideoFrame) {
        target?.onFrame(frame)
    }

    @Synchronized
    fun setTarget(target: VideoSink?) {
        this.target = target
    }
}
