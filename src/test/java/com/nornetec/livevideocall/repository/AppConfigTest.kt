/*
 * Checks that AppConfig's clear resets the stored credentials and the privacy flag to their
 * defaults while the stored terms survive it.
 */
package com.nornetec.livevideocall.repository

import android.app.Application
import com.nornetec.livevideocall.model.Credentials
import com.nornetec.livevideocall.model.Term
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppConfigTest {

    private val config = AppConfig(RuntimeEnvironment.getApplication())

    @Test
    fun clearKeepsOnlyTheTerms() {
        config.userCredentials = Credentials("u1", "token")
        config.privacy = true
        config.terms = listOf(Term(id = "t"))
        config.clear()
        assertEquals(Credentials(), config.userCredentials)
        assertFalse(config.privacy)
        // single() fails if clear left no term or more than one, so the terms come through exactly
        // as they were set.
        assertEquals("t", config.terms.single().id)
    }
}
