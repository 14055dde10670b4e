// Stand-in for org.webrtc.MediaConstraints of io.github.webrtc-sdk:android, whose native code runs
// on Android devices only; it keeps the names and signatures this app calls. The stand-in has no
// constraints to apply.
package org.webrtc;

public class MediaConstraints {
}
