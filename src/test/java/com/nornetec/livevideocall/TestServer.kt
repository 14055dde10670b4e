package com.nornetec.livevideocall

import com.nornetec.livevideocall.server.StandInServer

/**
 * The stand-in backend for the tests: started once for the whole test JVM (its ports are fixed, and
 * Robolectric's sandbox loads this class apart from plain tests, hence the JVM-wide mark), at the
 * address that surefire's livevideocall.server setting points the app at.
 */
object TestServer {
    fun start() {
        if (System.getProperties().putIfAbsent("livevideocall.test.server", "started") == null) {
            StandInServer(StandInServer.host()).start()
        }
    }
}
