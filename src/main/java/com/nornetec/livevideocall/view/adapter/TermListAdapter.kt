/*
 * Lists Term items as data-bound rows inflated from term_item, with an optional
 * AdapterClickListener that receives the tapped Term. updateTerms sets the backing list, and
 * onBindViewHolder then gives each row its term and a fresh listener object that forwards taps.
 */
package com.nornetec.livevideocall.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.nornetec.livevideocall.R
import com.nornetec.livevideocall.databinding.TermItemBinding
import com.nornetec.livevideocall.model.Term
import com.nornetec.livevideocall.view.listener.AdapterClickListener

internal class TermListAdapter(private val clickListener: AdapterClickListener? = null) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val VIEW_TYPE_ITEM = 0
    }

    private var termList = listOf<Term>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_ITEM -> {
                val dataBinding = DataBindingUtil.inflate<TermItemBinding>(LayoutInflater.from(parent.context), R.layout.term_item, parent, false)
                TermViewHolder(dataBinding)
            }
            else -> throw UnsupportedOperationException("View type $viewType is unsupported")
        }
    }

    /**
     * Holders of any other type are left unbound; onCreateViewHolder only ever makes
     * TermViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TermViewHolder -> {

                holder.dataBinding.term = termList[position]
                // A new listener is made on every bind and closes over this bind's position,
                // reading termList at tap time; the safe call ignores taps when no listener was
                // given.
                holder.dataBinding.listener = object : AdapterClickListener {
                    override fun onClick() {
                        clickListener?.onClick(termList[position])
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return termList.size
    }

    /**
     * Replaces the list and redraws every row.
     */
    fun updateTerms(list: List<Term>) {
        this.termList = list
        notifyDataSetChanged()
    }

    inner class TermViewHolder(val dataBinding: TermItemBinding) : RecyclerView.ViewHolder(dataBinding.root)

    /**
     * Every row reports VIEW_TYPE_ITEM, so onCreateViewHolder never reaches its exception branch.
     */
    override fun getItemViewType(position: Int): Int {
        return VIEW_TYPE_ITEM
    }
}
