// Stand-in for org.webrtc.RtpSender of io.github.webrtc-sdk:android, whose native code runs on
// Android devices only; it keeps the names and signatures this app calls.
package org.webrtc;

import java.util.Collections;

public class RtpSender {
    private RtpParameters parameters =
            new RtpParameters(Collections.singletonList(new RtpParameters.Encoding(null, true, null)));

    RtpSender() {
    }

    public RtpParameters getParameters() {
        return parameters;
    }

    public boolean setParameters(RtpParameters parameters) {
        this.parameters = parameters;
        return true;
    }
}
