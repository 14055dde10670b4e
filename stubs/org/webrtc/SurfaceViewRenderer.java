// Stand-in for org.webrtc.SurfaceViewRenderer of io.github.webrtc-sdk:android, whose native code
// runs on Android devices only. A plain SurfaceView: no frames reach it in the stand-in, so the
// drawing settings are taken and ignored.
package org.webrtc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class SurfaceViewRenderer extends SurfaceView implements VideoSink {
    public SurfaceViewRenderer(Context context) {
        super(context);
    }

    public SurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents) {
    }

    public void setScalingType(RendererCommon.ScalingType scalingType) {
    }

    public void setEnableHardwareScaler(boolean enabled) {
    }

    public void release() {
    }

    @Override
    public void onFrame(VideoFrame frame) {
    }
}
