/*
 * Feeds a RecyclerView with one data-bound row per Profile from a list supplied through
 * updateProfiles. Each row is inflated from follow_item and gets its profile and a per-row click
 * listener through data binding. A tap on that row hands the profile to the optional
 * AdapterClickListener given at construction.
 */
package com.nornetec.livevideocall.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.nornetec.livevideocall.R
import com.nornetec.livevideocall.databinding.FollowItemBinding
import com.nornetec.livevideocall.model.Profile
import com.nornetec.livevideocall.view.listener.AdapterClickListener

internal class ProfileListAdapter(private val clickListener: AdapterClickListener? = null) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val VIEW_TYPE_ITEM = 0
    }

    /**
     * Starts empty, so the list shows no rows until updateProfiles is called.
     */
    private var profileList = listOf<Profile>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_ITEM -> {
                val dataBinding = DataBindingUtil.inflate<FollowItemBinding>(LayoutInflater.from(parent.context), R.layout.follow_item, parent, false)
                FollowViewHolder(dataBinding)
            }
            else -> throw UnsupportedOperationException("View type $viewType is unsupported")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is FollowViewHolder -> {
                holder.dataBinding.profile = profileList[position]
                // The position is captured when the row is bound, so a tap looks up that index in
                // whatever profileList holds at tap time; with no constructor listener the tap
                // does nothing.
                holder.dataBinding.listener = object : AdapterClickListener {
                    override fun onClick() {
                        clickListener?.onClick(profileList[position])
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return profileList.size
    }

    fun updateProfiles(list: List<Profile>) {
        this.profileList = list
        notifyDataSetChanged()
    }

    inner class FollowViewHolder(val dataBinding: FollowItemBinding) : RecyclerView.ViewHolder(dataBinding.root)

    override fun getItemViewType(position: Int): Int {
        return VIEW_TYPE_ITEM
    }
}
