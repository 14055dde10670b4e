package com.nornetec.livevideocall.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.nornetec.livevideocall.R
import com.nornetec.livevideocall.view.listener.VideoCallFrameListener
import com.nornetec.livevideocall.viewmodel.VideoCallFrameViewModel

/**
 * Asks before reporting the call's partner. A report leaves the call through the listener; cancel
 * only closes the dialog.
 */
class ReportDialog(private val listener: VideoCallFrameListener) : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_report, container, false)
        view.findViewById<View>(R.id.btn_report)?.setOnClickListener { report() }
        view.findViewById<View>(R.id.btn_cancel)?.setOnClickListener { dismiss() }
        return view
    }

    private fun report() {
        // The partner's profile is held by the view model of the call frame in video_call_frame.
        parentFragmentManager.findFragmentById(R.id.video_call_frame)?.let {
            ViewModelProvider(it).get(VideoCallFrameViewModel::class.java).reportProfile()
        }
        dismiss()
        listener.onBackButtonPressed()
    }
}
