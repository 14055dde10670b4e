// Stand-in for org.webrtc.PeerConnectionFactory of io.github.webrtc-sdk:android, whose native code
// runs on Android devices only; it keeps the names and signatures this app calls. There is no
// native library to load; each factory has one signaling thread for its connections' callbacks.
package org.webrtc;

import android.content.Context;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PeerConnectionFactory {
    public static class InitializationOptions {
        private InitializationOptions() {
        }

        public static Builder builder(Context applicationContext) {
            return new Builder();
        }

        public static class Builder {
            private Builder() {
            }

            public InitializationOptions createInitializationOptions() {
                return new InitializationOptions();
            }
        }
    }

    public static class Options {
    }

    public static class Builder {
        private Builder() {
        }

        /** The stand-in has no network settings to apply. */
        public Builder setOptions(Options options) {
            return this;
        }

        public PeerConnectionFactory createPeerConnectionFactory() {
            return new PeerConnectionFactory();
        }
    }

    private final ExecutorService signalingThread = Executors.newSingleThreadExecutor();

    private PeerConnectionFactory() {
    }

    public static void initialize(InitializationOptions options) {
    }

    public static Builder builder() {
        return new Builder();
    }

    public PeerConnection createPeerConnection(PeerConnection.RTCConfiguration rtcConfig, PeerConnection.Observer observer) {
        return new PeerConnection(observer, signalingThread);
    }

    public AudioSource createAudioSource(MediaConstraints constraints) {
        return new AudioSource();
    }

    public AudioTrack createAudioTrack(String id, AudioSource source) {
        return new AudioTrack();
    }

    public VideoSource createVideoSource(boolean isScreencast) {
        return new VideoSource();
    }

    public VideoTrack createVideoTrack(String id, VideoSource source) {
        return new VideoTrack();
    }

    public void dispose() {
        signalingThread.shutdown();
    }
}
