/*
 * Gives DiffUtil the positional view of two message lists. DiffUtil calls areContentsTheSame only
 * for pairs that areItemsTheSame matched, so a message that keeps its id but changes content is
 * dispatched as a change, not as a removal and an insertion.
 */
package com.nornetec.livevideocall.view.adapter

import androidx.recyclerview.widget.DiffUtil
import com.nornetec.livevideocall.repository.db.entity.Message

/**
 * Items are the same message by id; their contents by Message.equalTo.
 */
class ChatDiffCallback(
    private val oldList: List<Message>,
    private val newList: List<Message>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    /**
     * The positions index the lists given to the constructor.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition].id == newList[newItemPosition].id

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition].equalTo(newList[newItemPosition])
}
