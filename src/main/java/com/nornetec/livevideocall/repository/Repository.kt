/*
 * Declares the data contract for profiles, chats, messages and recent entries. Three getters
 * return LiveData for observing whole lists, and the remaining calls are suspend functions, so
 * they must run inside a coroutine.
 */
package com.nornetec.livevideocall.repository

import androidx.lifecycle.LiveData
import com.nornetec.livevideocall.model.Profile
import com.nornetec.livevideocall.model.types.MessageStatus
import com.nornetec.livevideocall.repository.db.entity.Chat
import com.nornetec.livevideocall.repository.db.entity.Message
import com.nornetec.livevideocall.repository.db.entity.Recent

interface Repository {
    suspend fun getProfile(profileId: String): Profile?
    fun getChats(): LiveData<List<Chat>>
    fun getMessages(): LiveData<List<Message>>
    fun getRecent(): LiveData<List<Recent>>
    suspend fun getPartnersChatList(id: String): List<String>

    /**
     * This overload finds a chat by its own id, while the next one finds it by the user and
     * partner pair. Both may return null.
     */
    suspend fun getChat(id: String): Chat?
    suspend fun getChat(userId: String, partnerId: String): Chat?
    suspend fun savePartner(profile: Profile?)
    suspend fun savePartners(profiles: List<Profile>)
    suspend fun saveRecent(
        id: String,
        profile: Profile,
        date: Long,
        time: Int
    )

    suspend fun removeAllRecent()

    suspend fun clearChat(user: Profile, profile: Profile)

    suspend fun clear()
    suspend fun updateChatTyping(user_id: String, partner_id: String, typing: Boolean)
    suspend fun checkTypingStatus()
    suspend fun resetAllTyping()
    suspend fun updateDraftMessage(
        user: Profile,
        partner: Profile,
        draftMessage: String
    )
    /**
     * partner defaults to null, so callers can pass only the message.
     */
    suspend fun saveMessage(message: Message, partner: Profile? = null)
    suspend fun reportPartner(profile: Profile?)
    suspend fun updateStatus(id: String, status: MessageStatus)
    suspend fun getMessagesByStatus(status: MessageStatus): List<Message>
    suspend fun updateChatOnline(user_id: String, partners: List<String>)
}
