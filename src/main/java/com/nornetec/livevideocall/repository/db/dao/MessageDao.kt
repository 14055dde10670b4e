/*
 * Room access to the message table: inserts replace on id clash, reads come as a send-time ordered
 * LiveData stream or by id or status, and status can be changed in place.
 */
package com.nornetec.livevideocall.repository.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.nornetec.livevideocall.repository.db.entity.Message

@Dao
interface MessageDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(message: Message)

    @Update
    suspend fun update(message: Message)

    @Delete
    suspend fun delete(message: Message)

    @Query("DELETE FROM message")
    suspend fun deleteAll()

    /**
     * Removes every message of one chat while leaving the chat row untouched.
     */
    @Query("DELETE FROM message WHERE chat_id = :chatId")
    suspend fun deleteByChatId(chatId: String)

    /**
     * Newest first; the LiveData re-queries whenever the message table changes.
     */
    @Query("SELECT * FROM message ORDER BY send_time DESC")
    fun getAll(): LiveData<List<Message>>

    @Query("SELECT * FROM message WHERE id = :id")
    suspend fun getById(id: String): Message?

    @Query("SELECT * FROM message WHERE message_status = :status")
    suspend fun getByStatus(status: String): List<Message>

    /**
     * Does nothing if no message has that id.
     */
    @Query("UPDATE message SET message_status = :status WHERE id = :id")
    suspend fun updateStatus(id: String, status: String)

}
