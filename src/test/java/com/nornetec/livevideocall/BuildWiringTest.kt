package com.nornetec.livevideocall

import com.nornetec.livevideocall.repository.cache.RoomCache
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import toothpick.Toothpick

/** The build's wiring: the resource APK and R reach Robolectric, and the app's classes run. */
@RunWith(RobolectricTestRunner::class)
class BuildWiringTest {

    // App installs its modules on KTP's root scope, which outlives the test's application.
    @After
    fun reset() = Toothpick.reset()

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
