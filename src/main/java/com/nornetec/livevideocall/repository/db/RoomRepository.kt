/*
 * Stores and reads profiles, chats, messages and call history through the database's DAOs, with a
 * Cache in front of some of them. Profile reads check the cache first, and profile writes go to
 * both cache and database. Each chat row is keyed by an id built from two user ids with getChatId,
 * so either order of the pair finds the same chat. Saving a message also creates or updates its
 * chat row and adds the sender as a partner. Typing and online flags live on chat rows, and the
 * cache tracks when typing was last reported.
 */
package com.nornetec.livevideocall.repository.db

import androidx.lifecycle.LiveData
import com.nornetec.livevideocall.log.AppLog
import com.nornetec.livevideocall.model.Profile
import com.nornetec.livevideocall.model.types.MessageStatus
import com.nornetec.livevideocall.repository.Repository
import com.nornetec.livevideocall.repository.cache.Cache
import com.nornetec.livevideocall.repository.db.entity.Chat
import com.nornetec.livevideocall.repository.db.entity.Message
import com.nornetec.livevideocall.repository.db.entity.Partner
import com.nornetec.livevideocall.repository.db.entity.Recent
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RoomRepository @Inject constructor(
    private val cache: Cache,
    private val database: AppDatabase
) : Repository {

    /**
     * A cache hit returns at once; otherwise the stored partner row is converted to a Profile, and
     * the result is null when neither source has the id.
     */
    override suspend fun getProfile(profileId: String): Profile? = withContext(Dispatchers.IO) {
        cache.getProfile(profileId)?.let {
            return@withContext it
        }
        database.getPartnerDao().getById(profileId)?.toProfile()
    }

    override suspend fun savePartners(profiles: List<Profile>) {
        withContext(Dispatchers.IO) {
            cache.addProfiles(profiles)
            database.getPartnerDao().insertList(profiles.map { Partner.fromProfile(profile = it) })
        }
    }

    /**
     * The log call runs before the null check, so a null profile is logged but changes neither
     * cache nor database.
     */
    override suspend fun savePartner(profile: Profile?) {
        withContext(Dispatchers.IO) {
            AppLog.e(
                """savePartner : {
            id: ${profile?.id}, name: ${profile?.name}, image: ${profile?.userImage}}""".trimMargin()
            )
            if (profile == null) {
                return@withContext
            }
            cache.addProfile(profile = profile)
            database.getPartnerDao().insert(Partner.fromProfile(profile = profile))
        }
    }

    /**
     * Only logs; nothing is stored, and the call stays on the caller's dispatcher.
     */
    override suspend fun reportPartner(profile: Profile?) {
        AppLog.e(
            """reportPartner : {
            id: ${profile?.id}, name: ${profile?.name}, image: ${profile?.userImage}}""".trimMargin()
        )
    }

    override fun getChats(): LiveData<List<Chat>> = database.getChatDao().getAll()

    override suspend fun getPartnersChatList(id: String): List<String> {
        return withContext(Dispatchers.IO) {
            val chatList = database.getChatDao().getActiveChats()
            // Each active chat id is split on "_" and the part that differs from id is kept, so
            // chat "b_a" with id "a" gives "b". The cache receives that list, and whatever
            // updatePartnerList returns is the result.
            return@withContext cache.updatePartnerList(
                chatList.mapNotNull { chat ->
                    chat.id.split("_").find { it != id }
                }
            )
        }
    }

    override suspend fun getChat(id: String): Chat? = withContext(Dispatchers.IO) {
        database.getChatDao().getById(id)
    }

    /**
     * Argument order does not matter here, because getChatId orders the two ids itself.
     */
    override suspend fun getChat(userId: String, partnerId: String): Chat? =
        withContext(Dispatchers.IO) {
            database.getChatDao().getById(getChatId(userId, partnerId))
        }

    override suspend fun updateChatTyping(user_id: String, partner_id: String, typing: Boolean) {
        withContext(Dispatchers.IO) {
            val chatId = getChatId(partner_id, user_id)
            // The cache records when typing was last reported for this chat, and checkTypingStatus
            // relies on it to find flags that have gone stale.
            cache.updateTypingStatus(chatId, System.currentTimeMillis())
            database.getChatDao().updateTyping(chatId, typing)
        }
    }

    override suspend fun checkTypingStatus() {
        withContext(Dispatchers.IO) {
            // The cache decides which chat ids have expired, and only those rows have their typing
            // cleared.
            val typingStatus = cache.getExpiredTypingStatus()
            database.getChatDao().clearExpiredTypingStatus(typingStatus)
        }
    }

    override suspend fun resetAllTyping() {
        withContext(Dispatchers.IO) {
            cache.clearTypingStatus()
            database.getChatDao().resetAllTyping()
        }
    }

    override suspend fun updateChatOnline(user_id: String, partners: List<String>) {
        withContext(Dispatchers.IO) {
            val chats = database.getChatDao().getOnlineStatus()
            val userPartnerIds = chats.mapNotNull { chat ->
                chat.id.split("_").find { it != user_id }
            }
            // The chats returned by getOnlineStatus are treated as currently online. With b and c
            // there and partners [c, d], d's chat is switched on, b's is switched off, and c is
            // left unchanged.
            val toOnline = partners.subtract(userPartnerIds).map {
                getChatId(it, user_id)
            }
            val toOffline = userPartnerIds.subtract(partners).map {
                getChatId(it, user_id)
            }
            database.getChatDao().updateOnlineStatus(toOnline, true)
            database.getChatDao().updateOnlineStatus(toOffline, false)
        }
    }

    override suspend fun updateDraftMessage(user: Profile, partner: Profile, draftMessage: String) {
        withContext(Dispatchers.IO) {
            val chatId = getChatId(partner.id, user.id)
            val dao = database.getChatDao()
            // With no chat row yet, the draft is dropped without error, because drafts are stored
            // only on existing chats.
            val chat = dao.getById(chatId) ?: return@withContext
            dao.update(chat.copy(draftMessage = draftMessage))
        }
    }

    override suspend fun clearChat(user: Profile, profile: Profile) {
        withContext(Dispatchers.IO) {
            database.getMessageDao().deleteByChatId(getChatId(user.id, profile.id))
        }
    }

    override suspend fun getMessagesByStatus(status: MessageStatus): List<Message> =
        withContext(Dispatchers.IO) {
            database.getMessageDao().getByStatus(status.value)
        }

    /**
     * Runs on the caller's dispatcher. A status change is applied only when its ordinal is above
     * the stored one, so a status can only move forward.
     */
    override suspend fun updateStatus(id: String, status: MessageStatus) {
        val message = database.getMessageDao().getById(id)
        if (message != null && status.ordinal <= MessageStatus.from(message.status).ordinal) {
            return
        }
        database.getMessageDao().updateStatus(id, status.value)
    }

    override fun getMessages(): LiveData<List<Message>> {
        return database.getMessageDao().getAll()
    }

    override suspend fun saveMessage(message: Message, partner: Profile?) {
        withContext(Dispatchers.IO) {
            AppLog.e(
                """saveMessage -> message: {
            id: ${message.id}, chatId: ${message.chatId}, created: ${message.created},
            message: ${message.message}, messageType: ${message.messageType}, 
            partnerId: ${message.partnerId}, status: ${message.status},
            type: ${message.type}, userAvatar: ${message.userAvatar}, userId: ${message.userId},
            userName: ${message.userName},  
            }
        """.trimMargin()
            )
            // The chat id is rebuilt from the message's two user ids and replaces any chatId the
            // message carried. Equal ids make getChatId throw, so nothing is inserted.
            val chatId = getChatId(message.partnerId, message.userId)
            database.getMessageDao().insert(message.copy(chatId = chatId))
            val chat = database.getChatDao().getById(chatId)
            // An existing chat gets the new last message and loses its draft. A new chat takes its
            // name and image from the partner profile, falling back to the sender fields in the
            // message.
            if (chat != null) {
                database.getChatDao().update(chat.copy(lastMessage = message.message, draftMessage = ""))
            } else {
                val userImage = partner?.userImage ?: message.userAvatar
                val name = partner?.name ?: message.userName
                database.getChatDao().insert(
                    Chat(chatId, name, userImage, lastMessage = message.message)
                )
            }
            val partnerEntity = database.getPartnerDao().getById(message.userId)
            // The sender is added as a partner only when absent, so existing partner rows are
            // never overwritten here.
            if (partnerEntity == null) {
                database.getPartnerDao().insert(
                    Partner(message.userId, message.userName, message.userAvatar)
                )
            }
        }
    }

    override fun getRecent(): LiveData<List<Recent>> {
        return database.getRecentDao().getAll()
    }

    /**
     * Unlike clear, this runs on the caller's dispatcher.
     */
    override suspend fun removeAllRecent() {
        database.getRecentDao().deleteAll()
    }

    override suspend fun clear() {
        // Empties the four tables, but the cache is left as it is.
        withContext(Dispatchers.IO) {
            database.getChatDao().deleteAll()
            database.getMessageDao().deleteAll()
            database.getPartnerDao().deleteAll()
            database.getRecentDao().deleteAll()
        }
    }

    override suspend fun saveRecent(id: String, profile: Profile, date: Long, time: Int) {
        database.getRecentDao().insert(
            Recent(
                id = id,
                partnerId = profile.id,
                userName = profile.name,
                userImage = profile.userImage,
                callDate = date,
                time = time
            )
        )
    }

    /**
     * The larger id, compared as strings, comes first, so ("a", "b") and ("b", "a") both give
     * "b_a". Equal ids throw IllegalArgumentException because no chat can be formed with oneself.
     */
    private fun getChatId(senderId: String, receiverId: String): String {
        if (senderId == receiverId) {
            throw IllegalArgumentException("Chat ID can't be defined. Sender ID and Receiver ID are equal")
        }
        return if (senderId > receiverId) {
            "${senderId}_${receiverId}"
        } else {
            "${receiverId}_${senderId}"
        }
    }

}
