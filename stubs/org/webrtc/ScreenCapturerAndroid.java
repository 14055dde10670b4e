// Stand-in for org.webrtc.ScreenCapturerAndroid of io.github.webrtc-sdk:android, whose native code
// runs on Android devices only. It starts no media projection: no frames flow in the stand-in.
package org.webrtc;

import android.content.Intent;
import android.media.projection.MediaProjection;

public class ScreenCapturerAndroid implements VideoCapturer {
    public ScreenCapturerAndroid(Intent mediaProjectionPermissionResultData,
            MediaProjection.Callback mediaProjectionCallback) {
    }

    @Override
    public void startCapture(int width, int height, int framerate) {
    }

    @Override
    public void stopCapture() {
    }

    @Override
    public void dispose() {
    }

    @Override
    public boolean isScreencast() {
        return true;
    }
}
