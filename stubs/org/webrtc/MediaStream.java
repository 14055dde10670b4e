// Stand-in for org.webrtc.MediaStream of io.github.webrtc-sdk:android, whose native code runs on
// Android devices only. Only named in PeerConnection.Observer.onAddTrack; the stand-in hands on
// no streams.
package org.webrtc;

public class MediaStream {
}
