// Stand-in for org.webrtc.VideoFrame of io.github.webrtc-sdk:android, whose native code runs on
// Android devices only. No frames flow in the stand-in; the type is only handed on.
package org.webrtc;

public class VideoFrame {
}
