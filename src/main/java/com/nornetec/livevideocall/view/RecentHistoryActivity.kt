/*
 * Shows the user's recent call history from RecentListViewModel in a RecyclerView. Tapping an
 * entry opens that partner's profile, and the delete action clears the whole history. The list
 * observer is registered before the adapter exists. LiveData only delivers once the activity
 * reaches STARTED, and by then onCreate has created the adapter. Leaving through back also asks
 * the AdManager to load an interstitial.
 */
package com.nornetec.livevideocall.view

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nornetec.livevideocall.R
import com.nornetec.livevideocall.ad.AdManager
import com.nornetec.livevideocall.databinding.ActivityRecentHistoryBinding
import com.nornetec.livevideocall.repository.db.entity.Recent
import com.nornetec.livevideocall.view.adapter.RecentListAdapter
import com.nornetec.livevideocall.view.listener.RecentHistoryListener
import com.nornetec.livevideocall.viewmodel.RecentListViewModel

class RecentHistoryActivity : AppCompatActivity() {

    private var viewModel: RecentListViewModel? = null
    private var adapter: RecentListAdapter? = null

    /**
     * Opens PartnerProfileActivity for the partnerId of the tapped Recent entry.
     */
    private val listener: RecentListAdapter.ItemClickListener =
        object : RecentListAdapter.ItemClickListener {
            override fun onItemClick(recent: Recent) {
                startActivity(
                    PartnerProfileActivity.getIntent(
                        this@RecentHistoryActivity,
                        recent.partnerId
                    )
                )
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(RecentListViewModel::class.java)
        // Each emitted list replaces the adapter's contents, so a removal shows up as soon as the
        // view model publishes the new list.
        viewModel?.recentList?.observe(
            this, { viewModelList: List<Recent> -> adapter?.updateRecent(viewModelList) }
        )
        val binding = DataBindingUtil.setContentView<ActivityRecentHistoryBinding>(
            this,
            R.layout.activity_recent_history
        )
        binding.viewModel = viewModel
        binding.listener = object : RecentHistoryListener {
            override fun onBackButtonPressed() {
                onBackPressed()
            }

            override fun deleteRecent(view: View) {
                // The view argument is ignored, and every recent entry is removed, not just one.
                viewModel?.removeAllRecent()
            }
        }
        adapter = RecentListAdapter()
        adapter?.setClickListener(listener)

        // findViewById returns null if the layout has no profile_list_view, and the null checks
        // below then skip the list setup.
        val recyclerView = findViewById<RecyclerView>(R.id.profile_list_view)
        profileListView = recyclerView
        if (recyclerView != null) {
            profileListView!!.layoutManager = LinearLayoutManager(this)
        }
        profileListView?.adapter = adapter
    }

    /**
     * Set only in onCreate.
     */
    private var profileListView: RecyclerView? = null

    override fun onBackPressed() {
        // super finishes the activity first, and then a new AdManager is asked to load an
        // interstitial with this activity as context.
        super.onBackPressed()
        val adManager = AdManager()
        adManager.loadInterstitial(this)
    }
}
