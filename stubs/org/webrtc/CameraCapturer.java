// Stand-in for the camera capturers of io.github.webrtc-sdk:android, whose native code runs on
// Android devices only. It opens no camera: no frames flow in the stand-in.
package org.webrtc;

class CameraCapturer implements CameraVideoCapturer {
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
        return false;
    }
}
