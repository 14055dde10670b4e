/*
 * Shows the user's own profile through ProfileViewModel and turns the layout's click callbacks
 * into navigation to settings, the follower and following lists, and profile editing. The view
 * model is fetched in onCreateView before binding and refreshed in every onResume, so changes made
 * on other screens appear on return.
 */
package com.nornetec.livevideocall.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.nornetec.livevideocall.R
import com.nornetec.livevideocall.ad.AdManager
import com.nornetec.livevideocall.databinding.FragmentProfileBinding
import com.nornetec.livevideocall.model.types.FollowType
import com.nornetec.livevideocall.utils.UIUtils
import com.nornetec.livevideocall.view.listener.ProfileListener
import com.nornetec.livevideocall.viewmodel.ProfileViewModel

class MainProfileFragment : Fragment() {
    private lateinit var viewModel: ProfileViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to this fragment, so the same view model instance is returned when the view is
        // recreated.
        viewModel = ViewModelProvider(this).get(ProfileViewModel::class.java)
        // Clears whatever the container already holds; the inflated layout is not attached here
        // (false) and is added by the fragment manager.
        container?.removeAllViews()
        val binding = DataBindingUtil.inflate<FragmentProfileBinding>(
            inflater,
            R.layout.fragment_profile, container, false
        )

        // Binding the view model and listener lets the layout read profile fields and send its
        // clicks to getListener.
        binding.viewModel = viewModel
        binding.listener = getListener()

        return binding.root
    }

    private fun getListener(): ProfileListener =
        object : ProfileListener {
            override fun showSettings() {
                val intent = Intent(activity, SettingsActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                startActivity(intent)
            }

            override fun showFollowersList() {
                activity?.let {
                    startActivity(
                        ProfileListActivity.getIntent(
                            it, FollowType.Follower, viewModel.getUserId()
                        )
                    )
                    // A new AdManager loads an interstitial on every tap, after the list screen
                    // has been started.
                    AdManager().loadInterstitial(it)
                }
            }

            override fun showFollowingsList() {
                activity?.let {
                    startActivity(
                        ProfileListActivity.getIntent(
                            it, FollowType.Following, viewModel.getUserId()
                        )
                    )
                    AdManager().loadInterstitial(it)
                }
            }

            override fun editProfile(view: View) {
                // Blocks a rapid second tap on the button before the edit screen opens.
                UIUtils.preventMultipleClick(view)
                startActivity(Intent(activity, EditProfileActivity::class.java))
            }

            override fun loadProfileImage(view: View) {
                // Only applies the multiple-click guard; no image is loaded here.
                UIUtils.preventMultipleClick(view)
            }

        }

    override fun onResume() {
        super.onResume()
        // Reloads profile data on every return to this fragment, such as after editing.
        viewModel.updateView()
    }
}
