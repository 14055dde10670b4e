/*
 * Runs the screen shown while RandomCallViewModel searches for a random partner, and reacts to the
 * events that view model emits. A JoinRoomEvent hands the partner and room to VideoCallActivity
 * and closes this screen. A FinishEvent closes it, and an ErrorEvent shows a toast. Both the
 * hardware back key and the layout's back button open a confirmation dialog, and only its positive
 * button ends the search. A partial wake lock is taken in onStart and released in onStop, so the
 * CPU keeps running while the screen is visible.
 */
package com.nornetec.livevideocall.view

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.PowerManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.nornetec.livevideocall.R
import com.nornetec.livevideocall.databinding.ActivityRandomCallBinding
import com.nornetec.livevideocall.log.AppLog
import com.nornetec.livevideocall.model.dto.VideoChatData
import com.nornetec.livevideocall.model.types.CallType
import com.nornetec.livevideocall.model.types.VideoChatAction
import com.nornetec.livevideocall.utils.UIUtils
import com.nornetec.livevideocall.view.listener.ElementaryListener
import com.nornetec.livevideocall.viewmodel.RandomCallViewModel
import com.nornetec.livevideocall.viewmodel.event.ErrorEvent
import com.nornetec.livevideocall.viewmodel.event.FinishEvent
import com.nornetec.livevideocall.viewmodel.event.JoinRoomEvent
import com.nornetec.livevideocall.viewmodel.event.ViewModelEvent

class RandomCallActivity : AppCompatActivity() {

    companion object {
        private const val CPU_WAKELOCK = "VideoCall::ScreenWakeLock"
        var partnerId = ""
    }

    private lateinit var viewModel: RandomCallViewModel

    private var wakeLock: PowerManager.WakeLock? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing 0 for both animations turns off the transition into this activity.
        overridePendingTransition(0, 0)
        // The provider is scoped to this activity, so the same view model instance survives
        // configuration changes.
        viewModel = ViewModelProvider(this).get(RandomCallViewModel::class.java)

        // observe viewmodel events.
        viewModel.viewModelEvent.observe(this, { event: ViewModelEvent? ->
            if (event == null) return@observe
            // Closes the screen without starting a call.
            if (event is FinishEvent) {
                finish()
            } else if (event is JoinRoomEvent) {
                // Builds a start-call request with the Simultaneous call type, taking the partner
                // and room IDs from the event.
                val data = VideoChatData(
                    VideoChatAction.StartCall.value,
                    event.partnerId,
                    event.roomId,
                    CallType.Simultaneous.value
                )
                startActivity(VideoCallActivity.getIntent(this, data))
                // Finishes after launching the call, so backing out of the call does not land on
                // the search screen again.
                finish()
            } else if (event is ErrorEvent) {
                UIUtils.makeToast(this, event.message)
            } else {
                // Any other ViewModelEvent subtype is logged and otherwise ignored.
                AppLog.e(message = "unexpected event")
            }
        })
        val binding = DataBindingUtil.setContentView<ActivityRandomCallBinding>(
            this,
            R.layout.activity_random_call
        )
        binding.viewModel = viewModel
        // Routes the layout's back button through onBackPressed, so it shows the same confirmation
        // dialog as the hardware key.
        binding.listener = object : ElementaryListener {
            override fun onBackButtonPressed() {
                onBackPressed()
            }
        }
    }

    /**
     * super is not called, so back never closes the activity directly; only the dialog's positive
     * button does.
     */
    override fun onBackPressed() {
        val message: String = getString(R.string.stop_finding_partner)
        closeConfirmDialog(message)
    }

    public override fun onStart() {
        super.onStart()
        acquireWakeLock()
    }

    public override fun onStop() {
        super.onStop()
        releaseWakeLock()
    }

    /**
     * Each call creates a new lock and replaces the field, and acquire has no timeout, so the lock
     * stays held until releaseWakeLock runs.
     */
    private fun acquireWakeLock() {
        val powerManager =
            this.getSystemService(Context.POWER_SERVICE) as PowerManager?
        wakeLock = powerManager!!.newWakeLock(
            PowerManager.PARTIAL_WAKE_LOCK,
            CPU_WAKELOCK
        )
        wakeLock?.acquire()
    }

    private fun releaseWakeLock() {
        // A reference-counted wake lock throws if it is released when not held, so release happens
        // only when isHeld is true.
        if (wakeLock?.isHeld == true) {
            wakeLock?.release()
        }
    }

    private fun closeConfirmDialog(message: String) {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(message)
        builder.setPositiveButton(
            getString(R.string.okay)
        ) { dialog: DialogInterface, _: Int ->
            dialog.cancel()
            // Tells the view model to end the partner search before the activity finishes.
            viewModel.breakPartner()
            finish()
        }
        builder.setNegativeButton(
            getString(R.string.no)
        ) { dialog: DialogInterface, _: Int -> dialog.cancel() }
        builder.create().show()
    }
}
