/*
 * Gives DiffUtil the positional view of two chat lists. Content is compared only for pairs with
 * equal ids, so an edited chat is reported as a change in place rather than a move.
 */
package com.nornetec.livevideocall.view.adapter

import androidx.recyclerview.widget.DiffUtil
import com.nornetec.livevideocall.repository.db.entity.Chat

/**
 * Items are the same chat by id; their contents by Chat.equalTo.
 */
class ChatsListDiffCallback(
    private val oldList: List<Chat>,
    private val newList: List<Chat>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    /**
     * The positions index the lists passed to the constructor.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition].id == newList[newItemPosition].id

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition].equalTo(newList[newItemPosition])
}
