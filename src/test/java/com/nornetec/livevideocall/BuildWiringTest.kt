package com.nornetec.livevideocall

import android.app.Application
import com.nornetec.livevideocall.repository.cache.RoomCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The build's wiring: the resource APK and R reach Robolectric, and the app's classes run. */
// App stays out of the build until its stand-ins arrive (README, "Left out of the build").
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BuildWiringTest {

    @Test
    fun appStringResolvesThroughR() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals("Live Video Call", context.getString(R.string.app_name))
    }

    @Test
    fun typingMarkExpiresOnlyAfterFiveSeconds() {
        val cache = RoomCache()
        val now = System.currentTimeMillis()
        cache.updateTypingStatus("recent", now - 4_000)
        cache.updateTypingStatus("stale", now - 6_000)
        assertEquals(listOf("stale"), cache.getExpiredTypingStatus())
        cache.clearTypingStatus()
        assertTrue(cache.getExpiredTypingStatus().isEmpty())
    }
}
