/*
 * Room queries for the chat table, mixing whole-row writes with single-column updates for last
 * message, online and typing flags; getAll is observable while the rest run as suspend calls.
 */
package com.nornetec.livevideocall.repository.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.nornetec.livevideocall.repository.db.entity.Chat

@Dao
interface ChatDao {

    /**
     * REPLACE deletes any row with the same id and inserts the new one, returning its SQLite
     * rowid.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(chat: Chat): Long

    @Update
    suspend fun update(chat: Chat)

    @Delete
    suspend fun delete(chat: Chat)

    @Query("DELETE FROM chat")
    suspend fun deleteAll()

    /**
     * The LiveData re-queries whenever the chat table changes.
     */
    @Query("SELECT * FROM chat")
    fun getAll(): LiveData<List<Chat>>

    @Query("SELECT * FROM chat WHERE id = :id")
    suspend fun getById(id: String): Chat?

    @Query("SELECT * FROM chat WHERE online = :online")
    suspend fun getOnlineStatus(online: Boolean = true): List<Chat>

    /**
     * Chats whose last_message is still the default empty string count as inactive and are left
     * out.
     */
    @Query("SELECT * FROM chat WHERE last_message != ''")
    suspend fun getActiveChats(): List<Chat>

    @Query("UPDATE chat SET last_message = :message WHERE id = :id")
    suspend fun updateLastMessage(message: String, id: String)

    @Query("UPDATE chat SET online = :online WHERE id IN (:ids)")
    suspend fun updateOnlineStatus(ids: List<String>, online: Boolean)

    @Query("UPDATE chat SET typing = :typing WHERE id = :id")
    suspend fun updateTyping(id: String, typing: Boolean)

    /**
     * Booleans are stored as integers, so 0 means false.
     */
    @Query("UPDATE chat SET typing = 0")
    suspend fun resetAllTyping()

    /**
     * Resets typing only for the listed ids, such as those from Cache.getExpiredTypingStatus; an
     * empty list matches no rows.
     */
    @Query("UPDATE chat SET typing = 0 WHERE id IN (:ids)")
    suspend fun clearExpiredTypingStatus(ids: List<String>)

}
