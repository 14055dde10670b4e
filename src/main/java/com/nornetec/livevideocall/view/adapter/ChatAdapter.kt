/*
 * Shows one conversation in a RecyclerView as text and image bubbles plus day separator rows. A
 * bubble counts as sent when its message's user id equals the signed-in user's id, and as received
 * otherwise. updateMessages builds the displayed list: it adds one synthetic Date message per day
 * of non-Created messages and sorts them by creation time. It then appends the Created messages
 * and diffs against the previous list, so RecyclerView updates only the changed rows.
 * getItemViewType picks a type constant, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder hands that position's message to the binding.
 */
package com.nornetec.livevideocall.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.nornetec.livevideocall.R
import com.nornetec.livevideocall.databinding.ChatDateBinding
import com.nornetec.livevideocall.databinding.ChatImageReceiveBinding
import com.nornetec.livevideocall.databinding.ChatImageSentBinding
import com.nornetec.livevideocall.databinding.ChatTextReceiveBinding
import com.nornetec.livevideocall.databinding.ChatTextSentBinding
import com.nornetec.livevideocall.log.AppLog
import com.nornetec.livevideocall.model.types.MessageStatus
import com.nornetec.livevideocall.model.types.MessageType
import com.nornetec.livevideocall.repository.AppConfig
import com.nornetec.livevideocall.repository.db.entity.Message
import com.nornetec.livevideocall.utils.extensions.floorToMidnight
import toothpick.ktp.KTP
import toothpick.ktp.delegate.inject

class ChatAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder; any value
     * not handled there throws.
     */
    companion object {
        const val SENT_TYPE = 0
        const val RECEIVE_TYPE = 1
        const val SENT_IMAGE_TYPE = 2
        const val RECEIVE_IMAGE_TYPE = 3
        const val DATE_TYPE = 4
        const val FOOTER_TYPE = 5
    }

    /**
     * Filled by the root-scope injection in init, which must run before this is read.
     */
    val config: AppConfig by inject()

    inner class DateHolder(val dataBinding: ChatDateBinding) :
        RecyclerView.ViewHolder(dataBinding.root)

    inner class SentMessageHolder(val dataBinding: ChatTextSentBinding) :
        RecyclerView.ViewHolder(dataBinding.root)

    inner class ReceiveMessageHolder(val dataBinding: ChatTextReceiveBinding) :
        RecyclerView.ViewHolder(dataBinding.root)

    inner class SentImageHolder(val dataBinding: ChatImageSentBinding) :
        RecyclerView.ViewHolder(dataBinding.root)

    inner class ReceiveImageHolder(val dataBinding: ChatImageReceiveBinding) :
        RecyclerView.ViewHolder(dataBinding.root)

    private var messageList = listOf<Message>()
    /**
     * Captured once at construction; rows whose message userId equals it are drawn as sent.
     */
    var userId: String?

    init {
        // Must come before the next line, which reads the injected config.
        KTP.openRootScope().inject(this)
        userId = config.userCredentials.userId
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            SENT_TYPE -> SentMessageHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.chat_text_sent,
                    parent,
                    false
                )
            )
            RECEIVE_TYPE -> ReceiveMessageHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.chat_text_receive,
                    parent,
                    false
                )
            )
            SENT_IMAGE_TYPE -> SentImageHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.chat_image_sent,
                    parent,
                    false
                )
            )
            RECEIVE_IMAGE_TYPE -> ReceiveImageHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.chat_image_receive,
                    parent,
                    false
                )
            )
            DATE_TYPE -> DateHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.chat_date,
                    parent,
                    false
                )
            )
            else -> {
                throw UnsupportedOperationException("View type $viewType is unsupported")
            }
        }
    }

    /**
     * Each holder type receives the whole Message at this position through its binding's message
     * variable.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SentMessageHolder -> holder.dataBinding.message = messageList[position]
            is ReceiveMessageHolder -> holder.dataBinding.message = messageList[position]
            is SentImageHolder -> holder.dataBinding.message = messageList[position]
            is ReceiveImageHolder -> holder.dataBinding.message = messageList[position]
            is DateHolder -> holder.dataBinding.message = messageList[position]
        }
    }

    /**
     * A Text message whose userId equals userId gives SENT_TYPE and one from anyone else gives
     * RECEIVE_TYPE; Image messages split the same way, and Date messages ignore userId.
     */
    override fun getItemViewType(position: Int): Int {
        val message = messageList[position]
        return when (MessageType.from(message.messageType)) {
            MessageType.Date -> DATE_TYPE
            MessageType.Text -> when (message.userId) {
                userId -> SENT_TYPE
                else -> RECEIVE_TYPE
            }
            MessageType.Image -> when (message.userId) {
                userId -> SENT_IMAGE_TYPE
                else -> RECEIVE_IMAGE_TYPE
            }
        }
    }

    override fun getItemCount(): Int {
        return messageList.size
    }

    /**
     * Returns the index of the last row, or -1 when the new list is empty.
     */
    fun updateMessages(list: List<Message>): Int {

        // Only messages whose status is not Created get date separators and take part in the date
        // sort.
        val datedMessages = list.filter { it.status != MessageStatus.Created.value }

        // one date separator per day, sorted in with the delivered messages
        var dateList = datedMessages.map {
            Message(
                messageType = MessageType.Date.value,
                created = floorToMidnight(it.created)
            )
        }
        // Keeps the first separator per floored created value. For example, messages at 10:00 and
        // 15:00 on one day and 09:00 the next give two separators, and the sort below yields
        // separator, 10:00, 15:00, separator, 09:00.
        dateList = dateList.distinctBy { it.created }

        // Created messages are kept apart, sorted by time, and placed after every dated message
        // with no separators.
        var createdMessageList = list.filter { it.status == MessageStatus.Created.value }
        createdMessageList = createdMessageList.sortedBy { it.created }

        // union returns a set, so an element equal to one already added appears once; toList keeps
        // the insertion order.
        var result = datedMessages.union(dateList)
            .sortedBy { it.created }
            .union(createdMessageList)
            .toList()

        val diffCallback =
            ChatDiffCallback(
                messageList,
                result
            )
        // Logs the list as it was before this update.
        AppLog.e(message = "messageList: " + messageList.toTypedArray().contentToString())
        // The diff is computed while messageList still holds the old list. messageList is swapped
        // before dispatch so that RecyclerView sees the new size when the updates arrive.
        val diff = DiffUtil.calculateDiff(diffCallback)
        messageList = result
        diff.dispatchUpdatesTo(this)
        return messageList.size - 1
    }
}
