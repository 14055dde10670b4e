/*
 * Shows another user's profile, whose id arrives in the PARTNER_ID extra and is handed to
 * PartnerProfileViewModel through ProfileViewModelFactory. The activity observes the view model's
 * event stream and closes on a FinishEvent. Its listener opens the partner's follower or following
 * list (loading an interstitial ad each time), a text chat, or a direct video call. The call
 * starts only when NetworkMonitor reports a connection and makeCall returns a non-null value.
 */
package com.nornetec.livevideocall.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.nornetec.livevideocall.NetworkMonitor
import com.nornetec.livevideocall.R
import com.nornetec.livevideocall.ad.AdManager
import com.nornetec.livevideocall.databinding.ActivityProfileBinding
import com.nornetec.livevideocall.log.AppLog
import com.nornetec.livevideocall.model.dto.VideoChatData
import com.nornetec.livevideocall.model.types.CallType
import com.nornetec.livevideocall.model.types.FollowType
import com.nornetec.livevideocall.model.types.VideoChatAction
import com.nornetec.livevideocall.utils.UIUtils
import com.nornetec.livevideocall.view.listener.PartnerProfileListener
import com.nornetec.livevideocall.viewmodel.PartnerProfileViewModel
import com.nornetec.livevideocall.viewmodel.event.FinishEvent
import com.nornetec.livevideocall.viewmodel.factory.ProfileViewModelFactory

class PartnerProfileActivity : AppCompatActivity() {
    companion object {
        const val PARTNER_ID = "partner_id"

        /**
         * Puts the partner id under PARTNER_ID, the key onCreate reads back.
         */
        fun getIntent(context: Context, partnerId: String): Intent {
            val intent = Intent(context, PartnerProfileActivity::class.java)
            intent.putExtra(PARTNER_ID, partnerId)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            return intent
        }
    }

    private var viewModel: PartnerProfileViewModel? = null
    /**
     * Kept as a field so the listener can pass the same id to the list and chat screens; empty
     * when the extra is missing.
     */
    private var partnerId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        partnerId = intent.getStringExtra(PARTNER_ID) ?: ""
        // An empty id leaves no partner to show, so the activity is asked to finish.
        if (partnerId.isEmpty())
            finish()

        // The factory is needed to pass the id into the view model's constructor; the provider
        // returns the same instance across configuration changes.
        viewModel = ViewModelProvider(this,
            ProfileViewModelFactory(partnerId))
            .get(PartnerProfileViewModel::class.java)
        viewModel?.let { model ->
            model.viewModelEvent.let {
                it.observe(this) { event ->
                    if (event == null)
                        // Null events are skipped.
                        return@observe

                    if (event is FinishEvent)
                        finish()
                    else
                        AppLog.e(message = "unexpected event")
                }
            }
        }

        val binding = DataBindingUtil
            .setContentView<ActivityProfileBinding>(this, R.layout.activity_profile)
        // Binding the view model and listener lets the layout show the partner's data and send its
        // clicks to getListener.
        binding.viewModel = viewModel
        binding.listener = getListener()
    }

    private fun getListener(): PartnerProfileListener =
        object : PartnerProfileListener {
            override fun showFollowersList() {
                startActivity(
                    ProfileListActivity.getIntent(
                        this@PartnerProfileActivity, FollowType.Follower, partnerId
                    )
                )
                AdManager().loadInterstitial(this@PartnerProfileActivity)
            }

            override fun showFollowingsList() {
                startActivity(
                    ProfileListActivity.getIntent(
                        this@PartnerProfileActivity, FollowType.Following, partnerId
                    )
                )
                AdManager().loadInterstitial(this@PartnerProfileActivity)
            }

            override fun startChat(view: View) {
                startActivity(ChatActivity.getIntent(this@PartnerProfileActivity, partnerId))
            }

            override fun startVideoChat(view: View) {
                if (NetworkMonitor.isConnected()) {
                    // makeCall's result becomes the third VideoChatData argument along with the
                    // view model's own partnerId; a null result starts no call.
                    viewModel?.let { model -> model.makeCall()?.let {
                            startActivity(VideoCallActivity.getIntent(
                                this@PartnerProfileActivity, VideoChatData(
                                    VideoChatAction.StartCall.value,
                                    model.partnerId, it, CallType.DirectCall.value))) }
                    }
                }
                else UIUtils.makeToast(this@PartnerProfileActivity,
                    getString(R.string.no_internet_connection))
            }

            override fun onBackButtonPressed() {
                // The layout's back button runs the same path as the system back key.
                onBackPressed()
            }
        }
}
