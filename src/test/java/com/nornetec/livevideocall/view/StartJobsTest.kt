/*
 * Covers the app's start: splash consent and routing, sign-up through the login dialog, sign-in
 * with stored or refused credentials, the login video, the privacy text, and the main screen's
 * navigation and back handling. Activities are built with Robolectric, buttons are found by their
 * visible string, and started intents are read from the application shadow. Where the next screen
 * follows a server reply, nextStarted waits for the intent instead of reading it once. Offline
 * cases clear the active network on the shadow ConnectivityManager. The server starts once for the
 * class, and Toothpick is reset after each test so injected services do not carry over.
 */
package com.nornetec.livevideocall.view

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.net.ConnectivityManager
import android.os.Looper
import android.view.TextureView
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import com.nornetec.livevideocall.R
import com.nornetec.livevideocall.TestServer
import com.nornetec.livevideocall.awaitUntil
import com.nornetec.livevideocall.gateway.ApiService
import com.nornetec.livevideocall.model.Credentials
import com.nornetec.livevideocall.model.Profile
import com.nornetec.livevideocall.model.types.Gender
import com.nornetec.livevideocall.repository.AppConfig
import com.nornetec.livevideocall.viewmodel.LoginViewModel
import java.time.Duration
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
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import toothpick.Toothpick

/** J1-J5: start, sign-up, sign-in, privacy and the main screens, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun start() = TestServer.start()
    }

    private val app = RuntimeEnvironment.getApplication()
    private val config = AppConfig(app)

    /**
     * Resetting the root scope after each test gives the next test new injected instances.
     */
    @After
    fun reset() = Toothpick.reset()

    private fun signUp() {
        // A real, synchronous sign-up call whose credentials are stored, so the splash and login
        // screens find a stored user.
        config.userCredentials = Toothpick.openRootScope().getInstance(ApiService::class.java)
            .callSignUp(Profile(name = "Ann")).execute().body()!!
    }

    /**
     * With the active network info set to null, ConnectivityManager reports no active network.
     */
    private fun offline() = shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)

    private fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().get()

    /** The next activity the app starts, waiting while its network work runs. */
    private fun nextStarted(): Intent {
        var next: Intent? = null
        // Each poll removes one intent from the shadow, and the wait stops on the first non-null
        // one, which is kept in next; an intent removed here can't be read again later.
        awaitUntil("an activity started") { shadowOf(app).nextStartedActivity.also { next = it } != null }
        return next!!
    }

    /**
     * The check compares class names because the intent only records a component.
     */
    private fun assertStarted(type: Class<out Activity>) = assertEquals(type.name, nextStarted().component!!.className)

    /**
     * Finds the view by the text it shows, from a string resource id; single() fails if no view,
     * or more than one, shows that text.
     */
    private fun Activity.click(text: Int) = ArrayList<View>()
        .also { window.decorView.findViewsWithText(it, getString(text), View.FIND_VIEWS_WITH_TEXT) }
        .single().performClick()

    /** Login's sign-in button with no stored user: the sign-up dialog. */
    private fun signUpDialog(login: Activity): Dialog {
        // With no stored user, sign-in opens the sign-up dialog; the looper is idled so the dialog
        // is showing before getLatestDialog reads it.
        login.click(R.string.label_sign_in)
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowDialog.getLatestDialog()
    }

    private fun Dialog.fillIn() {
        // Fills every field: the name, female, the location at spinner index 3 (checked later as
        // Brazil), and a birth date taken from the date picker as it opens, then presses next.
        findViewById<EditText>(R.id.edtName)!!.setText("Ann")
        findViewById<View>(R.id.btnFemale)!!.performClick()
        findViewById<Spinner>(R.id.locationSpinner)!!.setSelection(3)
        // Confirming the picker at once keeps whatever date it opened with, so later checks test
        // only the date's format.
        findViewById<View>(R.id.edtDob)!!.performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        findViewById<View>(R.id.btnNext)!!.performClick()
    }

    /**
     * The consent dialog is a platform AlertDialog, and its positive button gives consent.
     */
    private fun answerConsent() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun firstStartAsksConsentOnceThenSignsInToMain() {
        signUp()
        launch(SplashActivity::class.java)
        answerConsent()
        assertStarted(MainActivity::class.java)
        // Clearing the last dialog lets the second splash start show that it asks nothing, so
        // consent is asked only once.
        ShadowDialog.reset()
        launch(SplashActivity::class.java)
        assertNull(ShadowDialog.getLatestDialog())
        assertStarted(MainActivity::class.java)
    }

    @Test
    fun splashSendsNoUserRefusedAndOfflineToLoginOnce() {
        launch(SplashActivity::class.java)
        answerConsent()
        assertStarted(LoginActivity::class.java)
        // Credentials the server refuses still lead the splash to login.
        config.userCredentials = Credentials("someone", "unknown token")
        launch(SplashActivity::class.java)
        assertStarted(LoginActivity::class.java)
        // Offline, the splash toasts and goes to login once.
        offline()
        launch(SplashActivity::class.java)
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast())
        assertStarted(LoginActivity::class.java)
        // Waiting half a second and then idling shows that no delayed second start of login
        // follows.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun signUpDialogReportsAMissingNameThenSignsUpToMain() {
        val dialog = signUpDialog(launch(LoginActivity::class.java))
        // Next with an empty name only toasts; the dialog stays open for the fill-in that follows.
        dialog.findViewById<View>(R.id.btnNext)!!.performClick()
        assertEquals("wrong name or not set", ShadowToast.getTextOfLatestToast())
        dialog.fillIn()
        assertStarted(MainActivity::class.java)
        assertFalse(dialog.isShowing)
        // Reads the profile back from the server to show the dialog's values were sent.
        val sent = Toothpick.openRootScope().getInstance(ApiService::class.java)
            .getProfile(config.userCredentials.userId).execute().body()!!
        assertEquals(listOf("Ann", Gender.Female, "Brazil"), listOf(sent.name, sent.gender, sent.location))
        assertTrue(sent.birthday.matches(Regex("""\d\d/\d\d/\d{4}""")))
    }

    @Test
    fun loginVideoPlaysOnItsSurfaceAndIsReleasedWithIt() {
        // An empty MediaInfo for every source lets the shadow player prepare whatever the screen
        // sets, and the create listener collects each player made.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        val players = mutableListOf<MediaPlayer>()
        ShadowMediaPlayer.setCreateListener { player, _ -> players += player }
        val video = launch(LoginActivity::class.java).findViewById<TextureView>(R.id.login_video_bg_view)!!
        val texture = SurfaceTexture(0)
        // The surface callback is called by hand because no real surface appears under
        // Robolectric.
        video.surfaceTextureListener!!.onSurfaceTextureAvailable(texture, 360, 640)
        shadowOf(Looper.getMainLooper()).idle()
        // single() also checks that exactly one player was created.
        assertTrue(shadowOf(players.single()).isReallyPlaying)
        // The destroy callback returns true, and the player has been released, its state END.
        assertTrue(video.surfaceTextureListener!!.onSurfaceTextureDestroyed(texture))
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.single()).state)
    }

    @Test
    fun signUpOfflineOnlyToasts() {
        val login = launch(LoginActivity::class.java)
        // The network goes away only after the login screen is built, so the dialog still opens
        // and the failure comes on submit.
        offline()
        signUpDialog(login).fillIn()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast())
        // Credentials still equal to the default means nothing was stored.
        assertEquals(Credentials(), config.userCredentials)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun storedUserSignsInToMain() {
        signUp()
        launch(LoginActivity::class.java).click(R.string.label_sign_in)
        assertStarted(MainActivity::class.java)
    }

    @Test
    fun refusedSignInStaysAtLoginWithTheProgressCleared() {
        config.userCredentials = Credentials("someone", "unknown token")
        val login = launch(LoginActivity::class.java)
        // Collects each value the progress flag takes; [true, false] shows it was shown once and
        // then cleared.
        val shown = mutableListOf<Boolean>()
        ViewModelProvider(login)[LoginViewModel::class.java].progress.addOnPropertyChangedCallback(
            object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable, id: Int) { shown += (sender as ObservableBoolean).get() }
            })
        login.click(R.string.label_sign_in)
        awaitUntil("progress cleared") { shown == listOf(true, false) }
        assertEquals(View.GONE, login.findViewById<View>(R.id.progressBar)!!.visibility)
        assertFalse(login.isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun privacyLinkShowsTheLoginTerms() {
        // The term screen's text comes from the server after launch, hence the wait on its
        // description.
        launch(LoginActivity::class.java).click(R.string.label_privacy)
        val term = launch(SettingsTermActivity::class.java, nextStarted())
        val description = term.findViewById<TextView>(R.id.txtDescription)!!
        awaitUntil("login terms") { description.text.startsWith("This test server keeps") }
        assertEquals("Privacy", term.findViewById<TextView>(R.id.txtTitle)!!.text.toString())
    }

    @Test
    fun mainShowsThePrivacyDialogOnlyOnItsFirstStart() {
        signUp()
        launch(MainActivity::class.java)
        // Idling lets the privacy dialog show on the first start, before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        // The shadow WebView records the last loadDataWithBaseURL call, so the loaded text can be
        // checked.
        val web = shadowOf(dialog.findViewById<WebView>(R.id.webView)!!)
        awaitUntil("privacy text") { web.lastLoadDataWithBaseURL?.data?.startsWith("This test server keeps") == true }
        dialog.findViewById<View>(R.id.btnOkay)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        // Clears the last dialog so the second start can show that none appears.
        ShadowDialog.reset()
        launch(MainActivity::class.java)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun bottomNavigationMovesBetweenScreensAndBackTwiceLeaves() {
        signUp()
        // With privacy already set, no privacy dialog covers the navigation.
        config.privacy = true
        val main = launch(MainActivity::class.java)
        val nav = main.findNavController(R.id.main_fragment_host)
        // Each tap must make that item's id the nav controller's current destination.
        for (item in listOf(R.id.navigation_chats, R.id.navigation_profile, R.id.navigation_home)) {
            main.findViewById<View>(item)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(item, nav.currentDestination!!.id)
        }
        // The first back only toasts. Pressed again after two seconds, back counts as a first
        // press once more, while a press right after it finishes the activity.
        main.onBackPressed()
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        main.onBackPressed()
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }
}
