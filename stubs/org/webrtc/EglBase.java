// Stand-in for org.webrtc.EglBase of io.github.webrtc-sdk:android, whose native code runs on
// Android devices only. The stand-in draws nothing, so its context holds no EGL state.
package org.webrtc;

public interface EglBase {
    interface Context {
    }

    static EglBase create() {
        Context context = new Context() {
        };
        return new EglBase() {
            @Override
            public Context getEglBaseContext() {
                return context;
            }

            @Override
            public void release() {
            }
        };
    }

    Context getEglBaseContext();

    void release();
}
