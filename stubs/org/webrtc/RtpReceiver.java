// Stand-in for org.webrtc.RtpReceiver of io.github.webrtc-sdk:android, whose native code runs on
// Android devices only; it keeps the names and signatures this app calls.
package org.webrtc;

public class RtpReceiver {
    private final MediaStreamTrack track;

    RtpReceiver(MediaStreamTrack track) {
        this.track = track;
    }

    public MediaStreamTrack track() {
        return track;
    }
}
