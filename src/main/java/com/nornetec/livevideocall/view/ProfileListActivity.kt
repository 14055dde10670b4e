/*
 * Lists the followers or followings of one user in a two-column grid. The intent carries the user
 * id and the FollowType value as strings, and both go to ProfileListViewModel through
 * ProfileListViewModelFactory. The view model's profileList LiveData feeds ProfileListAdapter, and
 * tapping a profile opens PartnerProfileActivity for that profile's id.
 */
package com.nornetec.livevideocall.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nornetec.livevideocall.R
import com.nornetec.livevideocall.databinding.ActivityFollowerListBinding
import com.nornetec.livevideocall.model.Profile
import com.nornetec.livevideocall.model.types.FollowType
import com.nornetec.livevideocall.view.adapter.ProfileListAdapter
import com.nornetec.livevideocall.view.listener.AdapterClickListener
import com.nornetec.livevideocall.view.listener.ElementaryListener
import com.nornetec.livevideocall.viewmodel.ProfileListViewModel
import com.nornetec.livevideocall.viewmodel.factory.ProfileListViewModelFactory

class ProfileListActivity: AppCompatActivity() {
    companion object {
        const val PARTNER_ID = "partner_id"
        const val FOLLOW_TYPE = "follow_type"

        /**
         * The type is stored as its value string and turned back into a FollowType with
         * FollowType.from in onCreate.
         */
        fun getIntent(context: Context, type: FollowType, partnerId: String): Intent {
            return Intent(context, ProfileListActivity::class.java).apply {
                putExtra(FOLLOW_TYPE, type.value)
                putExtra(PARTNER_ID, partnerId)
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            }
        }
    }

    private lateinit var viewModel: ProfileListViewModel
    private var adapter: ProfileListAdapter? = null
    private var profileListView: RecyclerView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val partnerId = intent.getStringExtra(PARTNER_ID) ?: ""
        // A missing extra is passed as an empty string, so the result comes from
        // FollowType.from("").
        val type = FollowType.from(intent.getStringExtra(FOLLOW_TYPE) ?: "")

        viewModel = ViewModelProvider(this,
            ProfileListViewModelFactory(partnerId, type))
            .get(ProfileListViewModel::class.java)

        // Registered before the adapter exists, but LiveData delivers values only once the
        // activity is started, and by then onCreate has set the adapter.
        viewModel.profileList.observe(this) { list ->
            adapter?.updateProfiles(list)
        }

        val binding = DataBindingUtil.setContentView<ActivityFollowerListBinding>(
            this, R.layout.activity_follower_list)
        binding.viewModel = viewModel
        binding.listener = getListener()

        adapter = ProfileListAdapter(
            object : AdapterClickListener {
                override fun onClick(profile: Profile) {
                    val intent =
                        Intent(this@ProfileListActivity, PartnerProfileActivity::class.java)
                    // Built by hand instead of through PartnerProfileActivity.getIntent, but it
                    // uses the same extra key and flags.
                    intent.putExtra(PartnerProfileActivity.PARTNER_ID, profile.id)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    startActivity(intent)
                }
        })

        profileListView = findViewById(R.id.profile_list_view)
        // Two columns per row.
        profileListView?.layoutManager = GridLayoutManager(this, 2)
        profileListView?.adapter = adapter
    }

    private fun getListener() =
        object: ElementaryListener {
            // The layout's back button runs the same path as the system back key.
            override fun onBackButtonPressed() = onBackPressed()
        }
}
