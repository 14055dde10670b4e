// Stand-in for org.webrtc.MediaStreamTrack of io.github.webrtc-sdk:android, whose native code runs
// on Android devices only; it keeps the names and signatures this app calls.
package org.webrtc;

public class MediaStreamTrack {
    public static final String AUDIO_TRACK_KIND = "audio";
    public static final String VIDEO_TRACK_KIND = "video";

    private final String kind;
    private boolean enabled = true;

    MediaStreamTrack(String kind) {
        this.kind = kind;
    }

    public String kind() {
        return kind;
    }

    // No media flows in the stand-in: the flag is only kept.
    public boolean setEnabled(boolean enable) {
        enabled = enable;
        return true;
    }

    public boolean enabled() {
        return enabled;
    }
}
