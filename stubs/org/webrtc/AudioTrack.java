// Stand-in for org.webrtc.AudioTrack of io.github.webrtc-sdk:android, whose native code runs on
// Android devices only; it keeps the names and signatures this app calls.
package org.webrtc;

public class AudioTrack extends MediaStreamTrack {
    AudioTrack() {
        super(AUDIO_TRACK_KIND);
    }
}
