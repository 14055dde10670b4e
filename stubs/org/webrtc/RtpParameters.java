// Stand-in for org.webrtc.RtpParameters of io.github.webrtc-sdk:android, whose native code runs on
// Android devices only; it keeps the names and signatures this app calls.
package org.webrtc;

import java.util.List;

public class RtpParameters {
    public static class Encoding {
        public Integer maxBitrateBps;

        public Encoding(String rid, boolean active, Double scaleResolutionDownBy) {
        }
    }

    public final List<Encoding> encodings;

    RtpParameters(List<Encoding> encodings) {
        this.encodings = encodings;
    }
}
