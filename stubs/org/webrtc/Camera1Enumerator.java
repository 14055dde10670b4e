// Stand-in for org.webrtc.Camera1Enumerator of io.github.webrtc-sdk:android, whose native code runs
// on Android devices only. It offers the cameras android.hardware.Camera lists, named by index.
package org.webrtc;

import android.hardware.Camera;

@SuppressWarnings("deprecation")
public class Camera1Enumerator implements CameraEnumerator {
    private static final String PREFIX = "Camera ";

    public Camera1Enumerator(boolean captureToTexture) {
    }

    @Override
    public String[] getDeviceNames() {
        String[] names = new String[Camera.getNumberOfCameras()];
        for (int i = 0; i < names.length; i++) {
            names[i] = PREFIX + i;
        }
        return names;
    }

    @Override
    public boolean isFrontFacing(String deviceName) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(Integer.parseInt(deviceName.substring(PREFIX.length())), info);
        return info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    @Override
    public CameraVideoCapturer createCapturer(String deviceName, CameraVideoCapturer.CameraEventsHandler eventsHandler) {
        return new CameraCapturer();
    }
}
