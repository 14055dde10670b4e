/*
 * Lists chats in a RecyclerView, binding each Chat to an item_chat row. When showLoading is set,
 * the last position is drawn as an item_loading footer row instead. updateChatsList replaces the
 * list through a DiffUtil diff, and each row click reports its Chat to the listener passed to
 * setClickListener.
 */
package com.nornetec.livevideocall.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.nornetec.livevideocall.R
import com.nornetec.livevideocall.databinding.ItemChatBinding
import com.nornetec.livevideocall.databinding.ItemLoadingBinding
import com.nornetec.livevideocall.repository.db.entity.Chat

class ChatsListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val VIEW_TYPE_FOOTER = 0
        private const val VIEW_TYPE_USER = 1
    }

    private var clickListener: ItemClickListener? = null
    private var chatsList = listOf<Chat>()
    /**
     * When true, getItemViewType treats the last position as the footer.
     */
    private var showLoading = false

    inner class UserViewHolder(val dataBinding: ItemChatBinding) :
        RecyclerView.ViewHolder(dataBinding.root) {
        init {
            dataBinding.root.setOnClickListener {
                // The position is read at click time, not bind time, so the chat still matches
                // after the diff has moved rows. A row being removed or rebound has none.
                chatsList.getOrNull(adapterPosition)?.let { clickListener?.onItemClick(it) }
            }
        }
    }

    /**
     * Not inner, so it cannot reach the adapter's list; its binding is filled in onBindViewHolder.
     */
    class FooterViewHolder(val dataBinding: ItemLoadingBinding) :
        RecyclerView.ViewHolder(dataBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_FOOTER -> FooterViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_loading,
                    parent,
                    false
                )
            )
            VIEW_TYPE_USER -> UserViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_chat,
                    parent,
                    false
                )
            )
            else -> {
                throw UnsupportedOperationException("View type $viewType is unsupported")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is UserViewHolder -> holder.dataBinding.chat = chatsList[position]
            is FooterViewHolder -> {
                // The footer occupies a list slot, so it is bound to the chat at that position
                // just like a normal row.
                holder.dataBinding.chat = chatsList[position]
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // With 5 chats and showLoading true, position 4 is the footer and positions 0 to 3 are
            // chat rows.
            position == itemCount - 1 && showLoading -> VIEW_TYPE_FOOTER
            else -> VIEW_TYPE_USER
        }
    }

    /**
     * No extra row is added for the footer; the count is exactly the chat count.
     */
    override fun getItemCount(): Int {
        return chatsList.size
    }

    fun updateChatsList(list: List<Chat>) {
        val diffCallback =
            ChatsListDiffCallback(
                chatsList,
                list
            )
        // Diffed against the old list before the swap, so the dispatched moves and changes match
        // what the RecyclerView currently shows.
        val diff = DiffUtil.calculateDiff(diffCallback)
        chatsList = list
        diff.dispatchUpdatesTo(this)
    }

    internal fun setClickListener(itemClickListener: ItemClickListener) {
        this.clickListener = itemClickListener
    }

    /**
     * Receives the Chat bound to the clicked row; clicks made before a listener is set are
     * dropped.
     */
    interface ItemClickListener {

        fun onItemClick(chat: Chat)
    }
}
