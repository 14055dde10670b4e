/*
 * Runs the settings screens and logout end to end under Robolectric, with a user signed up on the
 * server through the injected ApiService. Robolectric records started activities but does not
 * start them, so each Intent a click produces is read from the application shadow and passed to
 * the next launch by hand. AppConfig, built on the application, holds the credentials, profile,
 * filter, privacy flag and terms that the tests set before and check after. The server is started
 * once for the class, and Toothpick is reset after each test so every test gets freshly injected
 * services.
 */
package com.nornetec.livevideocall.view

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.nornetec.livevideocall.R
import com.nornetec.livevideocall.TestServer
import com.nornetec.livevideocall.awaitUntil
import com.nornetec.livevideocall.connection
import com.nornetec.livevideocall.gateway.ApiService
import com.nornetec.livevideocall.gateway.AppSocketService
import com.nornetec.livevideocall.model.Credentials
import com.nornetec.livevideocall.model.Profile
import com.nornetec.livevideocall.model.SearchFilter
import com.nornetec.livevideocall.model.Term
import com.nornetec.livevideocall.model.types.MessageStatus
import com.nornetec.livevideocall.repository.AppConfig
import com.nornetec.livevideocall.repository.Repository
import com.nornetec.livevideocall.repository.db.entity.Message
import com.nornetec.livevideocall.viewmodel.TermListViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import toothpick.Toothpick

/** J19: the settings screen, its sub-screens and logout, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun start() = TestServer.start()
    }

    private val app = RuntimeEnvironment.getApplication()
    private val config = AppConfig(app)

    /**
     * Dropping the root scope after each test means the next openRootScope builds a new repository
     * and socket service, so no state is left over from this test.
     */
    @After
    fun reset() = Toothpick.reset()

    private fun signUp() {
        // A real, synchronous sign-up call whose returned credentials are stored, so screens that
        // need a user find one; body()!! fails the test if the server sends no body.
        config.userCredentials = Toothpick.openRootScope().getInstance(ApiService::class.java)
            .callSignUp(Profile(name = "Ann")).execute().body()!!
    }

    /**
     * setup() takes the activity through create, start and resume, so it is showing when returned;
     * a null intent leaves Robolectric to supply a default one.
     */
    private fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().get()

    private fun Activity.click(id: Int): Intent? {
        // Idling the main looper after the click runs any work the handler posted; the next
        // started intent is then removed from the shadow, so each intent is read only once, and
        // the result is null if the click started nothing.
        findViewById<View>(id)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(app).nextStartedActivity
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    @Test
    fun settingsOpenGeneralPrivacyAndHelpWhoseTermOpens() {
        signUp()
        config.privacy = true
        val main = launch(MainActivity::class.java)
        main.click(R.id.navigation_profile)
        // The profile screen's Settings entry is found by content description, and single() fails
        // unless exactly one view carries it.
        ArrayList<View>().also { main.window.decorView.findViewsWithText(it, "Settings", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }
            .single().performClick()
        val settings = launch(SettingsActivity::class.java, shadowOf(app).nextStartedActivity)
        val general = launch(SettingsGeneralActivity::class.java, settings.click(R.id.txtGeneralSettings))
        // Back on the general screen only finishes that activity; the settings activity stays
        // usable for the next clicks.
        general.click(R.id.btnBack)
        assertTrue(general.isFinishing)
        val privacy = settings.click(R.id.txtPrivacy)!!
        assertEquals(SettingsTermActivity::class.java.name, privacy.component!!.className)
        // Privacy opens the term screen with no extras, unlike the Help list's rows.
        assertNull(privacy.extras)

        val help = launch(SettingsTermListActivity::class.java, settings.click(R.id.txtHelp))
        val list = help.findViewById<RecyclerView>(R.id.term_list)!!
        // childCount counts only laid-out rows, so reaching 3 means the server's terms arrived and
        // were bound; the progress flag must be false by then.
        awaitUntil("terms listed") { list.childCount == 3 }
        assertFalse(ViewModelProvider(help)[TermListViewModel::class.java].progress.get()!!)
        // Row index 1 is the terms of use, as the title and text checked below confirm.
        list.getChildAt(1).performClick()
        val term = launch(SettingsTermActivity::class.java, shadowOf(app).nextStartedActivity)
        assertEquals("Terms of use", term.text(R.id.txtTitle))
        assertEquals("Be kind to the people you meet. Block anyone who bothers you.", term.text(R.id.txtDescription))
    }

    @Test
    fun helpTellsWhenTheServerRefusesTheTerms() {
        // The server does not accept these credentials, so the term request fails.
        config.userCredentials = Credentials("someone", "unknown token")
        val help = launch(SettingsTermListActivity::class.java)
        val viewModel = ViewModelProvider(help)[TermListViewModel::class.java]
        // Waits for the progress flag to end as false, then checks the error toast and that no
        // rows were bound.
        awaitUntil("progress ended") { viewModel.progress.get() == false }
        assertEquals(TermListViewModel.TERM_LIST_ERROR, ShadowToast.getTextOfLatestToast())
        assertEquals(0, help.findViewById<RecyclerView>(R.id.term_list)!!.childCount)
    }

    @Test
    fun logoutClearsTheUserAndRoomKeepsTheTermsAndStartsAtLoginAgain() {
        signUp()
        // The user id is taken now because logout resets the credentials.
        val user = config.userCredentials.userId
        config.userProfile = Profile(name = "Ann")
        config.searchFilter = SearchFilter(location = "Norway")
        config.privacy = true
        // Terms are set so the test can show that logout keeps them while it clears everything
        // else.
        config.terms = listOf(Term(id = "kept"))
        val repository = Toothpick.openRootScope().getInstance(Repository::class.java)
        // A stored message gives logout a chat to delete; afterwards neither the chat nor any
        // Created message remains.
        runBlocking { repository.saveMessage(Message(partnerId = "bob", userId = user, message = "hi")) }
        val socket = Toothpick.openRootScope().getInstance(AppSocketService::class.java)
        // Opens the app socket and keeps its connection object, so the test can see logout close
        // that same connection.
        socket.startSocket()
        val client = socket.connection!!
        awaitUntil("socket open") { client.isOpen }

        val settings = launch(SettingsActivity::class.java)
        // Logout starts nothing at once: it first asks for confirmation in an AlertDialog.
        assertNull(settings.click(R.id.txtLogout))
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.resources.getFont(R.font.font_light), confirm.findViewById<TextView>(android.R.id.message)!!.typeface)
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling after the confirmation runs logout's posted work before the test checks that the
        // login screen was started.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        awaitUntil("socket closed") { client.isClosed }
        runBlocking {
            assertNull(repository.getChat(user, "bob"))
            assertTrue(repository.getMessagesByStatus(MessageStatus.Created).isEmpty())
        }
        // A single list comparison checks all four reset values: default credentials, profile and
        // filter, and privacy false.
        assertEquals(listOf(Credentials(), Profile(), SearchFilter(), false),
            listOf(config.userCredentials, config.userProfile, config.searchFilter, config.privacy))
        assertEquals("kept", config.terms.single().id)

        // A later start shows the splash's platform dialog, which is answered yes; with no user
        // stored, the app ends at login again.
        launch(SplashActivity::class.java)
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitUntil("Login again") { shadowOf(app).nextStartedActivity?.component?.className == LoginActivity::class.java.name }
    }
}
