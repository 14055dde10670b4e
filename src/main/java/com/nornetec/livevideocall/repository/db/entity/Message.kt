/*
 * Defines the Room row for the message table, and its SerializedName keys let the same class
 * travel as a Gson payload. Every property has a default, so Message() builds a text message with
 * a random UUID id and the current epoch-millisecond time. Gson skips transient fields by default,
 * so chatId and status are not read from or written to JSON. equalTo compares fewer fields than
 * the data-class equals.
 */
package com.nornetec.livevideocall.repository.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.nornetec.livevideocall.model.types.MessageStatus
import com.nornetec.livevideocall.model.types.MessageType
import com.nornetec.livevideocall.model.types.SocketMessageType
import java.util.UUID

@Entity(tableName = "message")
data class Message(
        @PrimaryKey var id: String = UUID.randomUUID().toString(),
        @ColumnInfo(name = "chat_id") @Transient var chatId:String = "",
        @SerializedName("receiver_id") var partnerId:String="",
        @SerializedName("user_id") var userId:String="",
        @SerializedName("message_type") var messageType:String = MessageType.Text.toString(),
        @SerializedName("user_name") var userName:String = "",
        @SerializedName("user_image") var userAvatar:String = "",
        var message:String = "",
        var type: String = SocketMessageType.MessageSent.toString(),
        @ColumnInfo(name = "message_status") @Transient var status: String = MessageStatus.Created.value,
        @ColumnInfo(name = "send_time") @SerializedName("create_time") var created: Long = System.currentTimeMillis())
{
        /**
         * Compares nine of the eleven properties and leaves out userName and userAvatar. So two
         * copies that differ only in avatar URL return true here, while data-class equals returns
         * false for them.
         */
        fun equalTo(another: Message): Boolean {
                val sameType = type == another.type
                val sameId = id == another.id
                val sameChatId = chatId == another.chatId
                val samePartnerId = partnerId == another.partnerId
                val sameMsgType = messageType == another.messageType
                val sameMsgUserId = userId == another.userId
                val sameMessage = message == another.message
                val sameStatus = status == another.status
                val sameCreated = created == another.created
                return sameType && sameId && sameChatId && samePartnerId && sameMsgType && sameMsgUserId && sameMessage && sameStatus && sameCreated
        }

}
