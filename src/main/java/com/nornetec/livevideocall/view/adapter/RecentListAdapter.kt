/*
 * Shows recent-history entries as data-bound rows inflated from item_recent_history, replacing all
 * rows whenever updateRecent supplies a new list. Binding only sets each row's entry. Taps are
 * wired once per holder and forwarded to an ItemClickListener registered with setClickListener.
 * Registration can come before or after rows exist, because the holder reads the field at tap
 * time.
 */
package com.nornetec.livevideocall.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.nornetec.livevideocall.R
import com.nornetec.livevideocall.databinding.ItemRecentHistoryBinding
import com.nornetec.livevideocall.repository.db.entity.Recent

internal class RecentListAdapter : RecyclerView.Adapter<RecentListAdapter.RecentViewHolder>() {

    private var recentList = listOf<Recent>()
    /**
     * Stays null until setClickListener runs; taps before then are dropped by the safe call.
     */
    private var clickListener: ItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentViewHolder {
        val binding = DataBindingUtil.inflate<ItemRecentHistoryBinding>(LayoutInflater.from(parent.context), R.layout.item_recent_history, parent, false)
        return RecentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecentViewHolder, position: Int) {
        holder.dataBinding.recent = recentList[position]
    }

    override fun getItemCount(): Int {
        return recentList.size
    }

    /**
     * Swaps in the caller's list and rebinds every visible row.
     */
    fun updateRecent(list: List<Recent>) {
        this.recentList = list
        notifyDataSetChanged()
    }

    internal interface ItemClickListener {
        fun onItemClick(recent: Recent)
    }

    internal fun setClickListener(itemClickListener: ItemClickListener) {
        this.clickListener = itemClickListener
    }

    inner class RecentViewHolder(val dataBinding: ItemRecentHistoryBinding) : RecyclerView.ViewHolder(dataBinding.root) {

        init {
            // The listener is attached once per holder and reads adapterPosition at tap time, so a
            // recycled holder reports the row it shows now. A row awaiting its rebind has none.
            dataBinding.root.setOnClickListener {
                recentList.getOrNull(adapterPosition)?.let { clickListener?.onItemClick(it) }
            }
        }
    }
}
