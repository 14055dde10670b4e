// Stand-in for org.webrtc.VideoCapturer of io.github.webrtc-sdk:android, whose native code runs on
// Android devices only; it keeps the names and signatures this app calls.
package org.webrtc;

public interface VideoCapturer {
    void startCapture(int width, int height, int framerate);

    void stopCapture() throws InterruptedException;

    void dispose();

    boolean isScreencast();
}
