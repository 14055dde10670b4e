// Stand-in for org.webrtc.PeerConnection of io.github.webrtc-sdk:android, whose native code runs on
// Android devices only; it keeps the names and signatures this app calls. No media flows: offers
// and answers are generated SDP text with one m-line per track kind (an answer follows the
// offer's), one host candidate is gathered once the local description is set, and ICE and the
// connection become CONNECTED once the local and remote descriptions and a remote candidate are
// in. Callbacks run in order on the factory's signaling thread.
package org.webrtc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Executor;

public class PeerConnection {
    public enum IceConnectionState {
        NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED
    }

    public enum PeerConnectionState {
        NEW, CONNECTING, CONNECTED, DISCONNECTED, FAILED, CLOSED
    }

    public interface Observer {
        void onIceConnectionChange(IceConnectionState newState);

        default void onConnectionChange(PeerConnectionState newState) {
        }

        void onIceCandidate(IceCandidate candidate);

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        default void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams) {
        }
    }

    public static class IceServer {
        public final List<String> urls;
        public final String username;
        public final String password;

        private IceServer(List<String> urls, String username, String password) {
            this.urls = urls;
            this.username = username;
            this.password = password;
        }

        public static Builder builder(List<String> urls) {
            return new Builder(urls);
        }

        public static class Builder {
            private final List<String> urls;
            private String username = "";
            private String password = "";

            private Builder(List<String> urls) {
                this.urls = urls;
            }

            public Builder setUsername(String username) {
                this.username = username;
                return this;
            }

            public Builder setPassword(String password) {
                this.password = password;
                return this;
            }

            public IceServer createIceServer() {
                return new IceServer(urls, username, password);
            }
        }
    }

    public static class RTCConfiguration {
        public List<IceServer> iceServers;

        public RTCConfiguration(List<IceServer> iceServers) {
            this.iceServers = iceServers;
        }
    }

    private static final Random RANDOM = new Random();

    private final Observer observer;
    private final Executor signalingThread;
    private final List<String> localKinds = new ArrayList<>();
    private final List<IceCandidate> remoteCandidates = new ArrayList<>();
    private SessionDescription localDescription;
    private SessionDescription remoteDescription;
    private int remoteTracks;
    private PeerConnectionState connectionState = PeerConnectionState.NEW;

    PeerConnection(Observer observer, Executor signalingThread) {
        this.observer = observer;
        this.signalingThread = signalingThread;
    }

    /**
     * Ignores the stream ids and keeps only the track's kind for later offers; the library also
     * associates the sender with those streams.
     */
    public synchronized RtpSender addTrack(MediaStreamTrack track, List<String> streamIds) {
        localKinds.add(track.kind());
        return new RtpSender();
    }

    /**
     * Ignores the constraints, which the library applies when creating the offer.
     */
    public synchronized void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        SessionDescription offer = new SessionDescription(SessionDescription.Type.OFFER, sdp(localKinds, "actpass"));
        signalingThread.execute(() -> sdpObserver.onCreateSuccess(offer));
    }

    public synchronized void createAnswer(SdpObserver sdpObserver, MediaConstraints constraints) {
        if (remoteDescription == null || remoteDescription.type != SessionDescription.Type.OFFER) {
            signalingThread.execute(() -> sdpObserver.onCreateFailure("CreateAnswer needs a remote offer"));
            return;
        }
        SessionDescription answer = new SessionDescription(SessionDescription.Type.ANSWER,
                sdp(kinds(remoteDescription.description), "active"));
        signalingThread.execute(() -> sdpObserver.onCreateSuccess(answer));
    }

    public synchronized void setLocalDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        localDescription = sdp;
        signalingThread.execute(sdpObserver::onSetSuccess);
        // One loopback host candidate with a port from 49152 to 65535 is reported per local
        // description set; the library gathers candidates from the network interfaces and the ICE
        // servers.
        IceCandidate candidate = new IceCandidate("0", 0,
                "candidate:1 1 udp 2122260223 127.0.0.1 " + (49152 + RANDOM.nextInt(16384)) + " typ host");
        signalingThread.execute(() -> observer.onIceCandidate(candidate));
        updateState();
    }

    public synchronized void setRemoteDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        // Accepts any text and never calls onSetFailure, while the library rejects SDP it cannot
        // parse.
        remoteDescription = sdp;
        signalingThread.execute(sdpObserver::onSetSuccess);
        List<String> kinds = kinds(sdp.description);
        for (; remoteTracks < kinds.size(); remoteTracks++) {
            MediaStreamTrack track = MediaStreamTrack.AUDIO_TRACK_KIND.equals(kinds.get(remoteTracks))
                    ? new AudioTrack() : new VideoTrack();
            RtpReceiver receiver = new RtpReceiver(track);
            signalingThread.execute(() -> observer.onAddTrack(receiver, new MediaStream[0]));
        }
        updateState();
    }

    /** False while no remote description is set, as the real one. */
    public synchronized boolean addIceCandidate(IceCandidate candidate) {
        if (remoteDescription == null) {
            return false;
        }
        remoteCandidates.add(candidate);
        updateState();
        return true;
    }

    public synchronized boolean removeIceCandidates(IceCandidate[] candidates) {
        return remoteCandidates.removeAll(Arrays.asList(candidates));
    }

    /**
     * Ignores the track and gives one report holding only the connection state, unlike the
     * library's media and transport statistics.
     */
    public synchronized boolean getStats(StatsObserver statsObserver, MediaStreamTrack track) {
        StatsReport report = new StatsReport("connection", "connection", System.currentTimeMillis(),
                new StatsReport.Value[] {new StatsReport.Value("state", connectionState.name())});
        signalingThread.execute(() -> statsObserver.onComplete(new StatsReport[] {report}));
        return true;
    }

    /** Closes without callbacks, as the real one. */
    public synchronized void close() {
        connectionState = PeerConnectionState.CLOSED;
    }

    public void dispose() {
        close();
    }

    private void updateState() {
        // The state goes once from NEW to CONNECTED and never to DISCONNECTED or FAILED; the
        // library drives it from real connectivity checks.
        if (connectionState != PeerConnectionState.NEW || localDescription == null
                || remoteDescription == null || remoteCandidates.isEmpty()) {
            return;
        }
        connectionState = PeerConnectionState.CONNECTED;
        signalingThread.execute(() -> {
            observer.onIceConnectionChange(IceConnectionState.CHECKING);
            observer.onConnectionChange(PeerConnectionState.CONNECTING);
            observer.onIceConnectionChange(IceConnectionState.CONNECTED);
            observer.onConnectionChange(PeerConnectionState.CONNECTED);
        });
    }

    private static List<String> kinds(String sdp) {
        List<String> kinds = new ArrayList<>();
        for (String line : sdp.split("\r\n")) {
            if (line.startsWith("m=")) {
                kinds.add(line.substring(2, line.indexOf(' ')));
            }
        }
        return kinds;
    }

    private static String sdp(List<String> kinds, String setup) {
        String ufrag = Integer.toHexString(RANDOM.nextInt());
        String pwd = Long.toHexString(RANDOM.nextLong()) + Long.toHexString(RANDOM.nextLong());
        StringBuilder sdp = new StringBuilder("v=0\r\no=- ").append(RANDOM.nextInt(Integer.MAX_VALUE))
                .append(" 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n");
        for (int mid = 0; mid < kinds.size(); mid++) {
            boolean audio = MediaStreamTrack.AUDIO_TRACK_KIND.equals(kinds.get(mid));
            sdp.append("m=").append(kinds.get(mid)).append(audio ? " 9 UDP/TLS/RTP/SAVPF 111" : " 9 UDP/TLS/RTP/SAVPF 96")
                    .append("\r\nc=IN IP4 0.0.0.0\r\na=ice-ufrag:").append(ufrag)
                    .append("\r\na=ice-pwd:").append(pwd)
                    .append("\r\na=setup:").append(setup)
                    .append("\r\na=mid:").append(mid)
                    .append("\r\na=sendrecv\r\na=rtcp-mux\r\n")
                    .append(audio ? "a=rtpmap:111 opus/48000/2\r\n" : "a=rtpmap:96 VP8/90000\r\n");
        }
        return sdp.toString();
    }
}
