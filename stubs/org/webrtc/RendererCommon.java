// Stand-in for org.webrtc.RendererCommon of io.github.webrtc-sdk:android, whose native code runs on
// Android devices only; it keeps the names and signatures this app calls.
package org.webrtc;

public class RendererCommon {
    public interface RendererEvents {
    }

    public enum ScalingType {
        SCALE_ASPECT_FIT, SCALE_ASPECT_FILL, SCALE_ASPECT_BALANCED
    }
}
