package com.nornetec.livevideocall.repository

import android.app.Application
import com.nornetec.livevideocall.model.Credentials
import com.nornetec.livevideocall.model.Profile
import com.nornetec.livevideocall.model.SearchFilter
import com.nornetec.livevideocall.model.Term
import com.nornetec.livevideocall.model.types.Gender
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
    fun settingsRoundTripAndTheProfileTakesTheCredentialsId() {
        assertEquals(SearchFilter(), config.searchFilter)
        assertFalse(config.privacy)
        config.userCredentials = Credentials("u1", "token")
        config.userProfile = Profile(id = "old", name = "Ann", gender = Gender.Female)
        config.searchFilter = SearchFilter("Norway", Gender.Male, 20, 30)
        config.terms = listOf(Term(id = "t", title = "Privacy"))
        assertEquals(Profile(id = "u1", name = "Ann", gender = Gender.Female), config.userProfile)
        assertEquals(SearchFilter("Norway", Gender.Male, 20, 30), config.searchFilter)
        assertEquals("Privacy", config.terms.single().title)
    }

    @Test
    fun clearKeepsOnlyTheTerms() {
        config.userCredentials = Credentials("u1", "token")
        config.privacy = true
        config.terms = listOf(Term(id = "t"))
        config.clear()
        assertEquals(Credentials(), config.userCredentials)
        assertFalse(config.privacy)
        assertEquals("t", config.terms.single().id)
    }
}
