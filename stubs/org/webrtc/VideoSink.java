// Stand-in for org.webrtc.VideoSink of io.github.webrtc-sdk:android, whose native code runs on
// Android devices only; it keeps the names and signatures this app calls.
package org.webrtc;

public interface VideoSink {
    void onFrame(VideoFrame frame);
}
