// Stand-in for org.webrtc.CameraEnumerator of io.github.webrtc-sdk:android, whose native code runs
// on Android devices only; it keeps the names and signatures this app calls.
package org.webrtc;

public interface CameraEnumerator {
    String[] getDeviceNames();

    boolean isFrontFacing(String deviceName);

    CameraVideoCapturer createCapturer(String deviceName, CameraVideoCapturer.CameraEventsHandler eventsHandler);
}
