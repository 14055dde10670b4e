/*
 * Checks RoomRepository through its public calls against an in-memory AppDatabase, reading some
 * rows back through the message DAO directly. Each test saves messages to create chats, then
 * checks one rule: chat ids and titles, forward-only status, online flags, drafts, or the recent
 * list. Queries and transactions run on the calling thread, so the suspend calls inside
 * runBlocking finish before the asserts. Only the recent list's LiveData needs the main looper
 * idled.
 */
package com.nornetec.livevideocall.repository

import android.app.Application
import android.os.Looper
import androidx.room.Room
import com.nornetec.livevideocall.model.Profile
import com.nornetec.livevideocall.model.types.MessageStatus
import com.nornetec.livevideocall.repository.cache.RoomCache
import com.nornetec.livevideocall.repository.db.AppDatabase
import com.nornetec.livevideocall.repository.db.RoomRepository
import com.nornetec.livevideocall.repository.db.entity.Message
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The rules of RoomRepository against a real (in-memory) Room database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoomRepositoryTest {

    /**
     * allowMainThreadQueries and executors that run each task at once keep every query on the test
     * thread, so each write is done before the next line reads it.
     */
    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
        .allowMainThreadQueries().setQueryExecutor { it.run() }.setTransactionExecutor { it.run() }.build()
    /**
     * JUnit builds a new test instance for each test, so each test gets its own database and
     * RoomCache.
     */
    private val repository = RoomRepository(RoomCache(), database)
    private val user = Profile(id = "a", name = "Ann")
    private val partner = Profile(id = "b", name = "Bob", userImage = "bob.png")

    @After
    fun close() = database.close()

    private fun message(from: Profile, to: Profile, text: String) =
        Message(userId = from.id, partnerId = to.id, userName = from.name, message = text)

    @Test
    fun chatIdPutsTheLargerIdFirstAndRefusesEqualIds() = runBlocking {
        // Only the first save, from Ann to Bob, passes Bob's profile; the chat's title "Bob" comes
        // from it, since the reply passes none.
        repository.saveMessage(message(user, partner, "hi"), partner)
        repository.saveMessage(message(partner, user, "hello"))
        val chat = repository.getChat("a", "b")!!
        // With ids "a" and "b" the larger, "b", goes first, so either sender's message lands in
        // chat "b_a", whose last message is the later save.
        assertEquals("b_a", chat.id)
        assertEquals("hello", chat.lastMessage)
        assertEquals("Bob", chat.title)
        // Both messages are still in the created status because nothing sent them, so the DAO
        // returns both, each carrying the chat id.
        assertEquals(listOf("b_a", "b_a"), database.getMessageDao().getByStatus("created").map { it.chatId })
        // A chat between a user and themself is refused with IllegalArgumentException rather than
        // answered with null.
        assertTrue(runCatching { repository.getChat("a", "a") }.exceptionOrNull() is IllegalArgumentException)
    }

    @Test
    fun statusOnlyMovesForward() = runBlocking {
        val sent = message(user, partner, "hi")
        repository.saveMessage(sent, partner)
        // Delivered then Sent: the later, lower status is ignored, so the row stays delivered.
        repository.updateStatus(sent.id, MessageStatus.Delivered)
        repository.updateStatus(sent.id, MessageStatus.Sent)
        assertEquals("delivered", database.getMessageDao().getById(sent.id)!!.status)
        // Once the message has moved on, it no longer counts as created.
        assertEquals(emptyList<Message>(), repository.getMessagesByStatus(MessageStatus.Created))
        // MessageStatus.Precessed is stored as "processed" and ranks above Delivered, so the
        // Delivered that follows leaves it.
        repository.updateStatus(sent.id, MessageStatus.Precessed)
        repository.updateStatus(sent.id, MessageStatus.Delivered)
        assertEquals("processed", database.getMessageDao().getById(sent.id)!!.status)
    }

    @Test
    fun onlineStatusWritesOnlyTheDifference() = runBlocking {
        val carl = Profile(id = "c", name = "Carl")
        repository.saveMessage(message(partner, user, "1"))
        repository.saveMessage(message(carl, user, "2"))
        // The first call marks b and c online; the second names c and d, so b is turned offline, c
        // stays online, and d, which has no chat, gets no row.
        repository.updateChatOnline("a", listOf("b", "c"))
        repository.updateChatOnline("a", listOf("c", "d"))
        assertFalse(repository.getChat("a", "b")!!.online)
        assertTrue(repository.getChat("a", "c")!!.online)
        assertNull(repository.getChat("a", "d"))
        // The partner list comes from the chats, so it holds b and c and never d.
        assertEquals(listOf("b", "c"), repository.getPartnersChatList("a").sorted())
    }

    @Test
    fun draftIsKeptUntilTheNextMessage() = runBlocking {
        repository.saveMessage(message(partner, user, "hi"))
        repository.updateDraftMessage(user, partner, "half")
        // A draft is stored on the existing chat.
        assertEquals("half", repository.getChat("a", "b")!!.draftMessage)
        repository.saveMessage(message(user, partner, "whole"), partner)
        // Ann's next message to Bob empties the draft.
        assertEquals("", repository.getChat("a", "b")!!.draftMessage)
        // A draft for a partner with no chat is dropped rather than creating a chat.
        repository.updateDraftMessage(user, Profile(id = "z"), "lost")
        assertNull(repository.getChat("a", "z"))
    }

    @Test
    fun recentIsSavedNewestFirstAndCleared() = runBlocking {
        repository.saveRecent("r1", partner, 1_000L, 30)
        repository.saveRecent("r2", user, 2_000L, 5)
        val recent = repository.getRecent()
        // observeForever gives the LiveData an active observer, and idling the main looper lets
        // its value arrive.
        recent.observeForever { }
        shadowOf(Looper.getMainLooper()).idle()
        // Newest first: r2, saved at 2000 with Ann as partner, comes before r1 at 1000 with Bob.
        assertEquals(listOf("a", "b"), recent.value!!.map { it.partnerId })
        // The last argument becomes the row's time, 30 for Bob's row, and the partner's name is
        // kept with it.
        assertEquals(30, recent.value!![1].time)
        assertEquals("Bob", recent.value!![1].userName)
        // The same LiveData is updated by the removal, so the list shows empty after idling.
        repository.removeAllRecent()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(recent.value!!.isEmpty())
    }
}
