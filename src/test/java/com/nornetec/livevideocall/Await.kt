package com.nornetec.livevideocall

import android.os.Looper
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper, as the app's host would, until the condition holds: the app's network and
 * database work runs on other threads and posts back to the main thread.
 */
fun awaitUntil(what: String, timeoutMillis: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
        Thread.sleep(20)
    }
}
