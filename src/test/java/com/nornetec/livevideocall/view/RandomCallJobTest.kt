/*
 * Tests of the random partner search started from RandomCallActivity. Some tests pair the app with
 * a second user's socket (Phone) on the test server, so the server matches the two into a room.
 * Others hand the app's AppSocketService a Recorder, which scripts replies and reads what the app
 * sends. The retry and timeout tests move the main looper's clock with idleFor, so the 3-second
 * re-ask and the 15-second limit can be hit to the millisecond. The service's private socketStatus
 * and the view model's private partner are read by reflection.
 */
package com.nornetec.livevideocall.view

import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.nornetec.livevideocall.R
import com.nornetec.livevideocall.TestServer
import com.nornetec.livevideocall.awaitUntil
import com.nornetec.livevideocall.gateway.AppSocketService
import com.nornetec.livevideocall.model.Profile
import com.nornetec.livevideocall.model.SearchFilter
import com.nornetec.livevideocall.model.dto.VideoChatData
import com.nornetec.livevideocall.model.socket.AcceptJoinRoomMessage
import com.nornetec.livevideocall.model.socket.FindPartnerMessage
import com.nornetec.livevideocall.model.types.Gender
import com.nornetec.livevideocall.model.types.SocketStatus
import com.nornetec.livevideocall.repository.AppConfig
import com.nornetec.livevideocall.repository.Repository
import com.nornetec.livevideocall.viewmodel.RandomCallViewModel
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** J8: the random partner search from RandomCallActivity. */
@RunWith(RobolectricTestRunner::class)
class RandomCallJobTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun start() = TestServer.start()
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The main looper's shadow; idleFor on it moves the looper's clock, not wall time.
     */
    private val main = shadowOf(Looper.getMainLooper())

    @After
    fun reset() = Toothpick.reset()

    /**
     * A getter, so after Toothpick.reset each test gets the service from the new root scope.
     */
    private val socket get() = Toothpick.openRootScope().getInstance(AppSocketService::class.java)

    private fun search() = Robolectric.buildActivity(RandomCallActivity::class.java).setup().get()

    private fun RandomCallActivity.viewModel() = ViewModelProvider(this)[RandomCallViewModel::class.java]

    /** Bob already searching on his phone, then Ann's search on the app: his phone and her search screen. */
    private fun searchWithBobWaiting(ann: Profile, bob: Profile): Pair<Phone, RandomCallActivity> {
        val phone = Phone(bob.id)
        socket.startSocket()
        // The app's socket must be known to the server as online before Bob searches, or the
        // server could not offer him to Ann.
        phone.awaitOnline(ann.id)
        phone.send(FindPartnerMessage(bob.id, bob.name, gender = "", location = ""))
        // Bob's search has been answered (searchAnother) before Ann's screen starts searching.
        phone.received.next("searchAnother")
        return phone to search()
    }

    @Test
    fun matchingUsersMeetInOneRoomAndTheCallOpens() {
        val ann = signInApp(Profile(name = "Ann", gender = Gender.Female, birthday = "01/01/1990", location = "Chile"))
        AppConfig(app).searchFilter = SearchFilter(location = "Global")
        val bob = signUp(Profile(name = "Bob", birthday = "01/01/1995", location = "Brazil"))
        val (phone, search) = searchWithBobWaiting(ann, bob)
        // "Global" goes out as any location, or Bob in Brazil would not fit.
        val intent = phone.received.next("joinRoomIntent")
        assertEquals(ann.id, intent["partner_id"].asString)
        // Bob accepts by echoing Ann's id and the offer's intent_time.
        phone.send(AcceptJoinRoomMessage(bob.id, partnerId = ann.id, intentTime = intent["intent_time"].asLong))
        val room = phone.received.next("joinRoom")["room_id"].asString

        var call: android.content.Intent? = null
        // Polls the start queue and keeps the first start it finds.
        awaitUntil("the call") { shadowOf(app).nextStartedActivity.also { call = it } != null }
        assertTrue(search.isFinishing)
        assertEquals(VideoCallActivity::class.java.name, call!!.component!!.className)
        // The screen opens the call with "startCall", Bob's id, the server's room id and
        // "simultaneous".
        assertEquals(VideoChatData("startCall", bob.id, room, "simultaneous"), call!!.getSerializableExtra("data"))
        val repository = Toothpick.openRootScope().getInstance(Repository::class.java)
        // The partner's profile is also saved to the repository.
        awaitUntil("the partner saved") { runBlocking { repository.getProfile(bob.id) }?.name == "Bob" }
        phone.closeBlocking()
    }

    @Test
    fun searchAnotherAsksAgainAfterThreeSecondsAndTheSixteenthReplyGivesUp() {
        // From here the app's socket talks to the Recorder instead of the test server.
        val recorder = Recorder(socket)
        val search = search()
        val viewModel = search.viewModel()
        // Opening the screen sends findPartner.
        recorder.received.next("findPartner")
        recorder.send(mapOf("type" to "searchAnother"))
        awaitUntil("the reply") { viewModel.searchCount == 1 }
        // At 2,999 ms there is still no new findPartner, even after a real 300 ms pause for the
        // socket; 1 ms more sends it, so the re-ask fires at exactly 3,000 ms.
        main.idleFor(Duration.ofMillis(2_999))
        Thread.sleep(300)
        assertTrue(recorder.received.none { it["type"].asString == "findPartner" })
        main.idleFor(Duration.ofMillis(1))
        recorder.received.next("findPartner")

        // With the first reply this makes 15, and the screen still stays open; the 16th reply
        // closes it with the filter error toast.
        repeat(14) { recorder.send(mapOf("type" to "searchAnother")) }
        awaitUntil("15 replies") { viewModel.searchCount == 15 }
        assertFalse(search.isFinishing)
        recorder.send(mapOf("type" to "searchAnother"))
        awaitUntil("giving up") { search.isFinishing }
        assertEquals(app.getString(R.string.filter_error_message), ShadowToast.getTextOfLatestToast())
        recorder.stop()
    }

    /**
     * Reads the service's private socketStatus field by reflection.
     */
    private fun status() = AppSocketService::class.java.getDeclaredField("socketStatus")
        .apply { isAccessible = true }.get(socket)

    @Test
    fun fifteenSecondsWithoutARoomEndTheSearchAndGoBackOnline() {
        val search = search()
        // The activity's start moves the looper's clock on by a frame or so.
        main.idleFor(Duration.ofMillis(14_900))
        // At 14,900 ms of looper time the search is still on; 100 ms later the socket is back to
        // Online and the screen has finished.
        assertEquals(SocketStatus.InSearch to false, status() to search.isFinishing)
        main.idleFor(Duration.ofMillis(100))
        assertEquals(SocketStatus.Online to true, status() to search.isFinishing)
    }

    @Test
    fun backAsksAndOnOkayBreaksUpWithTheOfferedPartner() {
        val recorder = Recorder(socket)
        val search = search()
        // Offers Bob with intent_time 7; the app must accept by echoing both, with 7 read back as
        // a Long.
        recorder.send(mapOf("type" to "joinRoomIntent", "partner_id" to "bob", "intent_time" to 7))
        val accept = recorder.received.next("acceptJoinRoom")
        assertEquals("bob" to 7L, accept["partner_id"].asString to accept["intent_time"].asLong)

        search.onBackPressed()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        main.idle()
        // Cancelling the back dialog keeps the search running.
        assertFalse(search.isFinishing)
        search.onBackPressed()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming sends breakupPartner for the offered partner and closes the screen.
        assertEquals("bob", recorder.received.next("breakupPartner")["partner_id"].asString)
        assertTrue(search.isFinishing)
        recorder.stop()
    }

    @Test
    fun leavingAfterTheOfferDropsItSoThePartnersLateAcceptMakesNoRoom() {
        val ann = signInApp(Profile(name = "Ann", birthday = "01/01/1990"))
        val bob = signUp(Profile(name = "Bob", birthday = "01/01/1995"))
        val (phone, search) = searchWithBobWaiting(ann, bob)
        val intent = phone.received.next("joinRoomIntent")
        val offered = RandomCallViewModel::class.java.getDeclaredField("partner").apply { isAccessible = true }
        // Reads the view model's private partner until the offer has been taken up, so the back
        // press happens after Ann has accepted.
        awaitUntil("Ann's accept") { offered.get(search.viewModel()) != null }

        search.onBackPressed()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        main.idle()
        Thread.sleep(500)
        phone.send(AcceptJoinRoomMessage(bob.id, partnerId = ann.id, intentTime = intent["intent_time"].asLong))
        Thread.sleep(1000)
        // A second of real time, yet the server sent Bob no joinRoom for his late accept.
        assertTrue(phone.received.none { it["type"].asString == "joinRoom" })
        phone.closeBlocking()
    }
}
