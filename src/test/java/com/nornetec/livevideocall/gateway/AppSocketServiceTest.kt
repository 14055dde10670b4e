package com.nornetec.livevideocall.gateway

import android.net.ConnectivityManager
import android.os.Looper.getMainLooper
import com.nornetec.livevideocall.PartnerSocket
import com.nornetec.livevideocall.TestServer
import com.nornetec.livevideocall.awaitUntil
import com.nornetec.livevideocall.connection
import com.nornetec.livevideocall.model.Profile
import com.nornetec.livevideocall.model.types.MessageStatus
import com.nornetec.livevideocall.repository.Repository
import com.nornetec.livevideocall.repository.db.entity.Message
import com.nornetec.livevideocall.server.StandInServer
import com.nornetec.livevideocall.signInApp
import com.nornetec.livevideocall.signUp
import com.nornetec.livevideocall.stopOpenedSocket
import java.net.URI
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowPausedMessageQueue
import toothpick.Toothpick

/** J21: the app's chat socket service against the stand-in server, Bob on a plain socket. */
@RunWith(RobolectricTestRunner::class)
class AppSocketServiceTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun start() = TestServer.start()
    }

    private val app = RuntimeEnvironment.getApplication()
    private val repository get() = Toothpick.openRootScope().getInstance(Repository::class.java)
    private val service get() = Toothpick.openRootScope().getInstance(AppSocketService::class.java)
    private lateinit var ann: Profile
    private lateinit var bob: PartnerSocket

    @After
    fun reset() {
        service.stopOpenedSocket()
        bob.closeBlocking()
        Toothpick.reset()
    }

    /** Ann signed in with a chat with Bob whose message is still created (written while offline). */
    private fun annWithAnUnsentMessage(): Message {
        ann = signInApp(app, "Ann")
        bob = PartnerSocket(signUp("Bob").userId)
        val unsent = Message(userId = ann.id, partnerId = bob.userId, userName = "Ann", message = "written offline")
        runBlocking { repository.saveMessage(unsent, Profile(id = bob.userId, name = "Bob")) }
        return unsent
    }

    private fun chatOnline() = runBlocking { repository.getChat(ann.id, bob.userId)!!.online }

    @Test
    fun connectsReportsOnlinePartnersResendsCreatedMessagesSkipsUntypedFramesAndStops() {
        val unsent = annWithAnUnsentMessage()
        service.startSocket()
        awaitUntil("connected") { bob.sees(ann.id) }
        // The ping, every 5 s, sends the online check and resends what is still created; one that
        // comes before the app's side of the handshake has ended sends nothing, and the next one does.
        val resent = (1..3).firstNotNullOf {
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5))
            bob.next("messageDispatched", 1)
        }
        assertEquals(unsent.id, resent["id"].asString)
        assertEquals("Ann", resent["user_name"].asString)
        // A check's answer can meet the registration's rewrite of the chat row; the next check mends it.
        awaitUntil("Bob online", clockStep = Duration.ofSeconds(5)) { chatOnline() }

        // Frames with no type, or empty, are logged and skipped.
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        val uncaught = mutableListOf<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught += e }
        listOf("{}", "").forEach { service.connection!!.onMessage(it) }
        shadowOf(getMainLooper()).idle()
        Thread.setDefaultUncaughtExceptionHandler(handler)
        assertEquals(listOf<Throwable>(), uncaught)

        service.stopSocket()
        // The server drops Ann once it has handled the close, which can come just after stopSocket returns.
        awaitUntil("Ann offline") { !bob.sees(ann.id) }
    }

    @Test
    fun closeAndErrorTogetherReconnectOnceAndNetworkLossMarksPartnersOffline() {
        val unsent = annWithAnUnsentMessage()
        service.startSocket()
        awaitUntil("connected") { bob.sees(ann.id) }
        awaitUntil("Bob online and the message sent", clockStep = Duration.ofSeconds(5)) {
            chatOnline() && runBlocking { repository.getMessagesByStatus(MessageStatus.Sent) }.any { it.id == unsent.id }
        }

        // Open and no reconnect scheduled: a connection that closed meanwhile is reopened first.
        awaitUntil("open", clockStep = Duration.ofSeconds(5)) { service.connection?.isOpen == true }
        val queue = Shadow.extract<ShadowPausedMessageQueue>(getMainLooper().queue)
        shadowOf(getMainLooper()).idle()
        val pending = queue.internalGetSize()
        service.stopSocket()
        // A connection that fails reports its error, then its close.
        ChatWebSocketClient(URI("ws://${StandInServer.host()}:1/${ann.id}"), service).connectBlocking()
        awaitUntil("reconnect scheduled") { queue.internalGetSize() > pending }
        shadowOf(getMainLooper()).idle()
        assertEquals(pending + 1, queue.internalGetSize())
        awaitUntil("Ann offline") { !bob.sees(ann.id) }

        // Given while the socket is closed, so that no online check is in flight to answer it.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).networkCallbacks.forEach { it.onLost(ShadowNetwork.newInstance(1)) }
        awaitUntil("Bob offline") { !chatOnline() }

        // Reconnected: the checks go out on the new connection and find Bob online again.
        awaitUntil("reconnected", clockStep = Duration.ofSeconds(5)) { chatOnline() }
    }
}
