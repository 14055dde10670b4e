/*
 * Shows country names in a list and marks the one equal to the selected value by showing its
 * checkbox image. Row views are recycled through a ViewHolder kept in each view's tag.
 */
package com.nornetec.livevideocall.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import com.nornetec.livevideocall.R

class CountriesAdapter(context: Context, private val itemResourceId: Int, private val items: List<String>) :
    ArrayAdapter<String>(context, itemResourceId, items) {

    private var selected: String = ""

    /**
     * Redraws every row so the checkbox moves to the new match.
     */
    fun setSelected(selected: String) {
        this.selected = selected
        this@CountriesAdapter.notifyDataSetChanged()
    }

    override fun getView(position: Int, itemView: View?, parent: ViewGroup): View {
        var vi = itemView
        val viewHolder: ViewHolder
        // A recycled row already carries its ViewHolder in tag, set when it was first inflated
        // below.
        if (vi != null) {
            viewHolder = vi.tag as ViewHolder
        } else {
            viewHolder = ViewHolder()
            vi = LayoutInflater.from(context).inflate(itemResourceId, null)

            viewHolder.country = vi?.findViewById(R.id.location)
            viewHolder.checkBox = vi?.findViewById(R.id.checkbox)

            vi?.tag = viewHolder
        }

        viewHolder.country?.text = items[position]

        // Matching is by exact string equality, so only rows with that exact text show the mark.
        viewHolder.checkBox?.visibility = if(items[position] == selected)
            View.VISIBLE
        else
            View.GONE

        return vi!!

    }

    inner class ViewHolder {

        var country: TextView? = null
        var checkBox: ImageView? = null
    }
}
