// Stand-in for org.webrtc.VideoTrack of io.github.webrtc-sdk:android, whose native code runs on
// Android devices only; it keeps the names and signatures this app calls. It keeps its sinks;
// no frames reach them in the stand-in.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class VideoTrack extends MediaStreamTrack {
    final List<VideoSink> sinks = new ArrayList<>();

    VideoTrack() {
        super(VIDEO_TRACK_KIND);
    }

    public void addSink(VideoSink sink) {
        sinks.add(sink);
    }
}
