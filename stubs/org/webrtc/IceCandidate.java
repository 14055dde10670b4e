// Stand-in for org.webrtc.IceCandidate of io.github.webrtc-sdk:android, whose native code runs on
// Android devices only; it keeps the names and signatures this app calls.
package org.webrtc;

import java.util.Objects;

public class IceCandidate {
    public final String sdpMid;
    public final int sdpMLineIndex;
    public final String sdp;

    public IceCandidate(String sdpMid, int sdpMLineIndex, String sdp) {
        this.sdpMid = sdpMid;
        this.sdpMLineIndex = sdpMLineIndex;
        this.sdp = sdp;
    }

    @Override
    public String toString() {
        return sdpMid + ":" + sdpMLineIndex + ":" + sdp;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof IceCandidate)) return false;
        IceCandidate that = (IceCandidate) other;
        return sdpMLineIndex == that.sdpMLineIndex && Objects.equals(sdpMid, that.sdpMid)
                && Objects.equals(sdp, that.sdp);
    }

    @Override
    public int hashCode() {
        return Objects.hash(sdpMid, sdpMLineIndex, sdp);
    }
}
