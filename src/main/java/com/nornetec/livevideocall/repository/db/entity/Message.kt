package com.nornetec.livevideocall.repository.db.entity

import com.google.gson.annotations.SerializedName
import com.nornetec.livevideocall.model.types.MessageStatus
import com.nornetec.livevideocall.model.types.MessageType
import com.nornetec.livevideocall.model.types.SocketMessageType
import java.util.UUID

data class Message(
        var id: String = UUID.randomUUID().toString(),
        @Transient var chatId:String = "",
        @SerializedName("receiver_id") var partnerId:String="",
        @SerializedName("user_id") var userId:String="",
        @SerializedName("message_type") var messageType:String = MessageType.Text.toString(),
        @SerializedName("user_name") var userName:String = "",
        @SerializedName("user_image") var userAvatar:String = "",
        var message:String = "",
        var type: String = SocketMessageType.MessageSent.toString(),
        @Transient var status: String = MessageStatus.Created.value,
        @SerializedName("create_time") var created: Long = System.currentTimeMillis())
{
        /**
         * Unlike the generated equals, this leaves out userName and userAvatar, so two messages
         * that differ only in those still match.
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
