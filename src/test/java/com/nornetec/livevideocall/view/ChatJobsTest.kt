/*
 * Drives the chat screens end to end under Robolectric: Ann signs in to the app, Bob talks through
 * a PartnerSocket to the test server started once for the class, and the tests watch the
 * RecyclerViews, the repository and the frames Bob receives. Most tests start from annAndBob,
 * start the socket service, and wait for Bob's first message to come back as delivered before
 * opening a screen. Every socket a test opens is closed after it, along with the app's socket and
 * the Toothpick scopes, so each test gets new instances from the scope. Timing rests on awaitUntil
 * and on moving the main looper's clock in 5 s steps for the periodic ping. The last two tests
 * check ChatAdapter's rows and BindingAdapters' formatting without any socket.
 */
package com.nornetec.livevideocall.view

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nornetec.livevideocall.PartnerSocket
import com.nornetec.livevideocall.R
import com.nornetec.livevideocall.TestServer
import com.nornetec.livevideocall.awaitUntil
import com.nornetec.livevideocall.gateway.AppSocketService
import com.nornetec.livevideocall.model.Profile
import com.nornetec.livevideocall.model.types.MessageStatus
import com.nornetec.livevideocall.repository.AppConfig
import com.nornetec.livevideocall.repository.Repository
import com.nornetec.livevideocall.repository.db.entity.Message
import com.nornetec.livevideocall.signInApp
import com.nornetec.livevideocall.signUp
import com.nornetec.livevideocall.stopOpenedSocket
import com.nornetec.livevideocall.tab
import com.nornetec.livevideocall.texts
import com.nornetec.livevideocall.view.adapter.ChatAdapter
import com.nornetec.livevideocall.view.binding.BindingAdapters
import com.nornetec.livevideocall.views
import com.cyratro.sdk.view.AdActivity
import java.io.ByteArrayInputStream
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertArrayEquals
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
import org.robolectric.shadows.ShadowToast
import toothpick.Toothpick

/** J13 chats list, J14 chat, and the rules the chat screens rest on. */
@RunWith(RobolectricTestRunner::class)
class ChatJobsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun start() = TestServer.start()
    }

    /**
     * repository and service are getters, so each read goes through the current root scope; after
     * Toothpick.reset the next test gets the new scope's instances, not ones kept in a field.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val sockets = mutableListOf<PartnerSocket>()
    private val repository get() = Toothpick.openRootScope().getInstance(Repository::class.java)
    private val service get() = Toothpick.openRootScope().getInstance(AppSocketService::class.java)

    @After
    fun reset() {
        // The app's socket is stopped while the service can still be fetched from the scope,
        // before Toothpick.reset drops it.
        service.stopOpenedSocket()
        sockets.forEach { it.closeBlocking() }
        Toothpick.reset()
    }

    /** Ann signed in, Bob's socket connected, and Bob's first message reaching Ann as the chat socket brings it. */
    private fun annAndBob(): Pair<Profile, PartnerSocket> {
        val ann = signInApp(app, "Ann")
        // Privacy is set to true in the stored config before any screen opens.
        AppConfig(app).privacy = true
        val bob = PartnerSocket(signUp("Bob").userId).also { sockets += it }
        // Ann's socket is not started yet when Bob speaks; Bob then gets a messageRegistered frame
        // that carries the text back.
        bob.say(ann.id, "hi Ann")
        assertEquals("hi Ann", bob.next("messageRegistered")!!["message"].asString)
        return ann to bob
    }

    /**
     * setup takes ChatActivity through create, start and resume, with the partner id placed in the
     * intent by getIntent.
     */
    private fun chat(partnerId: String) =
        Robolectric.buildActivity(ChatActivity::class.java, ChatActivity.getIntent(app, partnerId)).setup()

    @Test
    fun chatsListShowsTheChatsAsTheyChangeAndOpensOne() {
        val (ann, bob) = annAndBob()
        // Offline messages arrive once the socket connects (MainViewModel starts it), and are acknowledged.
        service.startSocket()
        // Bob gets messageDelivered only after Ann's app has the queued message, so this also
        // waits for the connection.
        assertEquals("hi Ann", bob.next("messageDelivered")!!["message"].asString)
        val main = tab(MainChatsListFragment()).get()
        val list = main.findViewById<RecyclerView>(R.id.chat_list_view)!!
        awaitUntil("Bob's chat") { list.texts().containsAll(listOf("Bob", "hi Ann")) }
        // Waiting for the interstitial takes that started activity off the queue, so the activity
        // the row click starts is the next one read.
        awaitUntil("interstitial") { shadowOf(app).nextStartedActivity?.component?.className == AdActivity::class.java.name }

        // The status ping tells Bob is online; Bob's typing shows, and expires after 5 s.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5))
        // single fails if the list shows more than one iconOnline, so this also checks that the
        // chat with Bob is the only row.
        awaitUntil("Bob online") { list.views(View::class.java).single { it.id == R.id.iconOnline }.visibility == View.VISIBLE }
        // A raw typing frame with Bob as sender and Ann as receiver.
        bob.send("""{"type":"typing","user_id":"${bob.userId}","receiver_id":"${ann.id}","status":true}""")
        awaitUntil("typing") { "typing..." in list.texts() }
        // Both the real clock (a sleep of 5.1 s) and the looper's clock (idled 5 s) are moved past
        // the 5 s expiry before the last message must show again in place of typing.
        Thread.sleep(5_100)
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5))
        awaitUntil("typing expired") { "hi Ann" in list.texts() }

        // The row is kept in a variable so it can be clicked again after its chat is gone.
        val row = list.views(View::class.java).first { it.id == R.id.itemLay }
        row.performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, opened.component?.className)
        assertEquals(bob.userId, opened.getStringExtra(ChatActivity.PARTNER_ID))

        // A tap that reaches the row as it leaves the list opens nothing.
        runBlocking { repository.clear() }
        // Clearing the repository empties the adapter while the test still holds the old row view.
        awaitUntil("chat gone") { list.adapter!!.itemCount == 0 }
        row.performClick()
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun chatSendsReceivesTypesAndKeepsTheDraft() {
        val (ann, bob) = annAndBob()
        service.startSocket()
        assertEquals("hi Ann", bob.next("messageDelivered")!!["message"].asString)

        val controller = chat(bob.userId)
        val activity = controller.get()
        val list = activity.findViewById<RecyclerView>(R.id.chats_list)!!
        awaitUntil("Bob's message") {
            activity.findViewById<TextView>(R.id.txtTitle)!!.text.toString() == "Bob" && "hi Ann" in list.texts()
        }
        // The message time is shown in 12-hour form with an AM or PM suffix, for example "03:04
        // PM".
        assertTrue(list.texts().any { Regex("\\d\\d:\\d\\d [AP]M").matches(it) })

        val edit = activity.findViewById<EditText>(R.id.edit_message)!!
        val send = activity.findViewById<View>(R.id.btnSend)!!
        edit.setText("hello Bob")
        // Typing alone, before any send, sends Bob a userTyping frame with status true.
        assertTrue(bob.next("userTyping")!!["status"].asBoolean)
        // Sent while the connection is down: listed at once as sending; once reconnected, a ping resends it.
        service.stopSocket()
        send.performClick()
        awaitUntil("sending") { list.texts().containsAll(listOf("hello Bob", app.getString(R.string.chat_message_sending))) }
        // The input is emptied as soon as the message is listed, even with no connection.
        assertEquals("", edit.text.toString())
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5))
        awaitUntil("reconnected") { bob.sees(ann.id) }
        // That ping may have come before the connection opened; then the next one resends.
        val dispatched = bob.next("messageDispatched", 1)
            ?: bob.also { shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5)) }.next("messageDispatched")!!
        assertEquals("hello Bob", dispatched["message"].asString)
        awaitUntil("sent") { status(dispatched["id"].asString) == MessageStatus.Sent.value }
        // The input was emptied by the earlier send, so this click has nothing to send.
        send.performClick()
        edit.setText("and more")
        send.performClick()
        // Nothing went out for the empty input (a ping may resend "hello Bob" until it is registered).
        assertEquals("and more", generateSequence { bob.next("messageDispatched") }.first { it["message"].asString != "hello Bob" }["message"].asString)
        // Bob sends the dispatched frame back with its type changed to messageReceived, which
        // moves the message to delivered.
        bob.send(dispatched.apply { addProperty("type", "messageReceived") }.toString())
        awaitUntil("delivered") { status(dispatched["id"].asString) == MessageStatus.Delivered.value }
        awaitUntil("both sent") { list.texts().containsAll(listOf("hi Ann", "hello Bob", "and more")) }

        // The draft is kept on pause and shown again.
        edit.setText("half a thought")
        // The draft has been written by the time pause and stop have run.
        controller.pause().stop()
        // getChat is called with Bob's id first; the chat id puts the larger id first whatever the
        // order, so this finds the same chat as the screen uses.
        awaitUntil("draft saved") { runBlocking { repository.getChat(bob.userId, AppConfig(app).userProfile.id) }?.draftMessage == "half a thought" }
        // A new ChatActivity for Bob reads the saved draft into its input.
        val again = chat(bob.userId).get()
        awaitUntil("draft shown") { again.findViewById<EditText>(R.id.edit_message)!!.text.toString() == "half a thought" }
    }

    /**
     * Looks the id up under each status in turn and returns the stored status string of the first
     * match, or null if no status holds it.
     */
    private fun status(id: String) = runBlocking { MessageStatus.values().firstNotNullOfOrNull { s ->
        repository.getMessagesByStatus(s).find { it.id == id }?.status } }

    @Test
    fun chatListsOnlyItsPartnersMessages() {
        val ann = signInApp(app, "Ann")
        AppConfig(app).privacy = true
        runBlocking {
            // Both messages are saved straight to the repository, one from "bob" and one from
            // "carl", each with Ann as partner.
            repository.saveMessage(Message(userId = "bob", partnerId = ann.id, userName = "Bob", message = "from Bob"))
            repository.saveMessage(Message(userId = "carl", partnerId = ann.id, userName = "Carl", message = "from Carl"))
        }
        // The chat is opened for "bob", so its list must hold Bob's message and not Carl's.
        val list = chat("bob").get().findViewById<RecyclerView>(R.id.chats_list)!!
        awaitUntil("Bob's message") { "from Bob" in list.texts() }
        assertFalse("from Carl" in list.texts())
    }

    @Test
    fun menuClearsTheChatAndBlocksThenUnblocks() {
        val (_, bob) = annAndBob()
        service.startSocket()
        assertEquals("hi Ann", bob.next("messageDelivered")!!["message"].asString)
        val activity = chat(bob.userId).get()
        val list = activity.findViewById<RecyclerView>(R.id.chats_list)!!
        awaitUntil("Bob's message") { "hi Ann" in list.texts() }

        fun choose(title: String) {
            activity.findViewById<View>(R.id.btnMenu)!!.performClick()
            // latestPopupWindow is the menu the click opened; its only ListView holds the menu
            // items.
            val menu = shadowOf(app).latestPopupWindow.contentView.views(ListView::class.java).single()
            // The item is found by its text, failing if no item or more than one has that title.
            val position = (0 until menu.adapter.count).single { menu.adapter.getItem(it).toString() == title }
            menu.performItemClick(null, position, 0)
            shadowOf(getMainLooper()).idle()
        }
        choose("Clear chat")
        awaitUntil("cleared") { list.texts().isEmpty() }

        choose("Block")
        // Real time passes after choosing Block and again after Unblock before Bob speaks; the
        // message sent while blocked must never show, while the later one must.
        Thread.sleep(300)
        bob.say(AppConfig(app).userProfile.id, "blocked words")
        choose("Unblock")
        Thread.sleep(300)
        bob.say(AppConfig(app).userProfile.id, "back again")
        awaitUntil("unblocked message") { "back again" in list.texts() }
        assertFalse("blocked words" in list.texts())
    }

    @Test
    fun galleryAsksForStorageAndCameraThenSendsThePickedImage() {
        val (_, bob) = annAndBob()
        service.startSocket()
        assertEquals("hi Ann", bob.next("messageDelivered")!!["message"].asString)
        val activity = chat(bob.userId).get()
        awaitUntil("Bob's chat") { activity.findViewById<TextView>(R.id.txtTitle)!!.text.toString() == "Bob" }
        val gallery = activity.findViewById<View>(R.id.btnAdd)!!
        gallery.performClick()
        val asked = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        // The first tap only asks for storage and camera together and starts nothing.
        assertArrayEquals(asked, shadowOf(activity).lastRequestedPermission.requestedPermissions)
        shadowOf(app).grantPermissions(*asked)
        // With both granted, the second tap starts an activity for result; the one with request
        // code 234 is taken from the started activities.
        gallery.performClick()
        val pick = generateSequence { shadowOf(activity).nextStartedActivityForResult }.single { it.requestCode == 234 }

        val picked = Uri.parse("content://gallery/picked.png")
        val bytes = byteArrayOf(1, 2, 3, 4, 5)
        // The shadow content resolver serves these five bytes for the picked uri.
        shadowOf(app.contentResolver).registerInputStream(picked, ByteArrayInputStream(bytes))
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picked))
        val image = bob.next("messageDispatched", 10)!!
        assertEquals("image", image["message_type"].asString)
        val url = image["message"].asString
        assertTrue(url.startsWith(AppConfig.IMAGE_URL))
        // The url is rewritten to port 3000 on the base url's host before fetching, and the body
        // fetched must equal the picked bytes.
        val served = OkHttpClient().newCall(Request.Builder().url(url.replace(AppConfig.BASE_URL + "/", AppConfig.BASE_URL + ":3000/")).build()).execute()
        assertArrayEquals(bytes, served.body!!.bytes())
        val list = activity.findViewById<RecyclerView>(R.id.chats_list)!!
        // At least one row in the list must be of the sent-image type.
        awaitUntil("image row") { (0 until list.adapter!!.itemCount).any { list.adapter!!.getItemViewType(it) == ChatAdapter.SENT_IMAGE_TYPE } }
    }

    @Test
    fun chatWithoutAKnownPartnerClosesWithChatNotFound() {
        signInApp(app, "Ann")
        // With no extra the activity finishes during setup and toasts GET_CHAT_ERROR; with an
        // unknown id it finishes only after the lookup, hence the wait below.
        val noExtra = Robolectric.buildActivity(ChatActivity::class.java).setup().get()
        assertTrue(noExtra.isFinishing)
        assertEquals(ChatActivity.GET_CHAT_ERROR, ShadowToast.getTextOfLatestToast())
        // Clearing the toasts makes sure the second check reads a toast from the unknown id, not
        // the earlier one.
        ShadowToast.reset()
        val unknown = chat("nobody").get()
        awaitUntil("closed") { unknown.isFinishing }
        assertEquals(ChatActivity.GET_CHAT_ERROR, ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun chatAdapterDatesEachDayAndPutsCreatedMessagesLast() {
        val ann = signInApp(app, "Ann")
        val day = Calendar.getInstance().apply { set(2024, 0, 10, 12, 0, 0) }.timeInMillis
        val hour = 3_600_000L
        // Created messages belong to Ann and render as sent rows; all others belong to "bob" and
        // render as received rows.
        fun message(text: String, created: Long, status: MessageStatus) =
            Message(userId = if (status == MessageStatus.Created) ann.id else "bob", message = text, created = created, status = status.value)
        val adapter = ChatAdapter()
        // updateMessages returns the last row position. By time, noon and evening share one day
        // and one date row and next day gets its own, while the created message, though the
        // oldest, goes last with no date row: six rows, 0 to 5.
        val last = adapter.updateMessages(listOf(
            message("unsent", day - 50 * hour, MessageStatus.Created),
            message("next day", day + 24 * hour, MessageStatus.Delivered),
            message("noon", day, MessageStatus.Sent),
            message("evening", day + 6 * hour, MessageStatus.Delivered)
        ))
        val rows = (0..last).map { adapter.getItemViewType(it) }
        assertEquals(listOf(ChatAdapter.DATE_TYPE, ChatAdapter.RECEIVE_TYPE, ChatAdapter.RECEIVE_TYPE,
            ChatAdapter.DATE_TYPE, ChatAdapter.RECEIVE_TYPE, ChatAdapter.SENT_TYPE), rows)
    }

    @Test
    fun bindingAdaptersFormatAgesTimesAndTheChatStatus() {
        val view = TextView(app)
        fun shown(bind: (TextView) -> Unit) = view.also(bind).text.toString()
        val day = Calendar.getInstance().apply { set(2024, 0, 10, 15, 4, 0) }.timeInMillis
        // Thirty years and one day back makes the person just past their 30th birthday, so the age
        // is 30.
        val birthday = Calendar.getInstance().apply { add(Calendar.YEAR, -30); add(Calendar.DATE, -1) }
        assertEquals("30", shown { BindingAdapters.convertBirthdayToAge(it, SimpleDateFormat("dd/MM/yyyy").format(birthday.time)) })
        // Text that does not parse as a date shows nothing.
        assertEquals("", shown { BindingAdapters.convertBirthdayToAge(it, "not a date") })
        assertEquals("10/01/2024", shown { BindingAdapters.formatFromMilliToDay(it, day) })
        assertEquals("10-01-2024 15:04", shown { BindingAdapters.formatFromMilliToDateAndTime(it, day) })
        // 125000 ms is 2 min 5 s, shown as 02:05; 3725000 ms is 1 h 2 min 5 s and gains an hour
        // field.
        assertEquals("02:05", shown { BindingAdapters.formatFromMilliToTime(it, 125_000) })
        assertEquals("01:02:05", shown { BindingAdapters.formatFromMilliToTime(it, 3_725_000) })
        // 15:04 in 12-hour form is 03:04 PM; a created message shows the sending text instead of a
        // time.
        assertEquals("03:04 PM", shown { BindingAdapters.convertDateToTime(it, day, MessageStatus.Sent.value) })
        assertEquals(app.getString(R.string.chat_message_sending), shown { BindingAdapters.convertDateToTime(it, day, MessageStatus.Created.value) })
        // The typing flag wins over draft and last message, a non-empty draft shows with the
        // [DRAFT] prefix, and only an empty draft lets the last message show.
        assertEquals("typing...", shown { BindingAdapters.formatChatStatus(it, "last", "draft", true) })
        assertEquals("[DRAFT] draft", shown { BindingAdapters.formatChatStatus(it, "last", "draft", false) })
        assertEquals("last", shown { BindingAdapters.formatChatStatus(it, "last", "", false) })
    }
}
