/*
 * Room entity for one chat row, holding display data, online, typing and blocked flags and the
 * last and draft message text; every column has a default, so a Chat can be built with no
 * arguments.
 */
package com.nornetec.livevideocall.repository.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The id column is already the primary key; this extra index covers the same column.
 */
@Entity(
    tableName = "chat",
    indices = [
        Index(value = ["id"]),
    ]
)
data class Chat(

    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: String = "",

    @ColumnInfo(name = "title")
    val title: String = "",

    @ColumnInfo(name = "image")
    val image: String = "",

    @ColumnInfo(name = "online")
    val online: Boolean = false,

    @ColumnInfo(name = "typing")
    val typing: Boolean = false,

    @ColumnInfo(name = "blocked")
    val blocked: Boolean = false,

    @ColumnInfo(name = "last_message")
    val lastMessage: String = "",

    @ColumnInfo(name = "draft_message")
    val draftMessage: String = ""

) {

    /**
     * Compares all eight columns one by one; two chats differing only in draftMessage, say empty
     * versus a saved draft, return false.
     */
    fun equalTo(another: Chat): Boolean {
        return id == another.id &&
                title == another.title &&
                image == another.image &&
                online == another.online &&
                typing == another.typing &&
                blocked == another.blocked &&
                lastMessage == another.lastMessage &&
                draftMessage == another.draftMessage
    }

}
