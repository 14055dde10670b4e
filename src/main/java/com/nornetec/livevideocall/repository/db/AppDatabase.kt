/*
 * Room database holding the chat, message, partner and recent tables, exposing one DAO per table
 * for the repository layer to read and write them.
 */
package com.nornetec.livevideocall.repository.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.nornetec.livevideocall.repository.db.dao.ChatDao
import com.nornetec.livevideocall.repository.db.dao.MessageDao
import com.nornetec.livevideocall.repository.db.dao.PartnerDao
import com.nornetec.livevideocall.repository.db.dao.RecentDao
import com.nornetec.livevideocall.repository.db.entity.Chat
import com.nornetec.livevideocall.repository.db.entity.Message
import com.nornetec.livevideocall.repository.db.entity.Partner
import com.nornetec.livevideocall.repository.db.entity.Recent

/**
 * At schema version 1 with exportSchema off, Room writes no schema file; any entity change needs a
 * version bump and a migration, or opening an existing database fails.
 */
@Database(
    entities = [
        Chat::class,
        Message::class,
        Partner::class,
        Recent::class
    ],
    version = 1,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun getChatDao(): ChatDao

    abstract fun getMessageDao(): MessageDao

    abstract fun getPartnerDao(): PartnerDao

    abstract fun getRecentDao(): RecentDao

    companion object {
        const val DATABASE_NAME = "randou.db"
    }

}
