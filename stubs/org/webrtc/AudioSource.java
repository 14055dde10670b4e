// Stand-in for org.webrtc.AudioSource of io.github.webrtc-sdk:android, whose native code runs on
// Android devices only; it keeps the names and signatures this app calls.
package org.webrtc;

public class AudioSource extends MediaSource {
}
