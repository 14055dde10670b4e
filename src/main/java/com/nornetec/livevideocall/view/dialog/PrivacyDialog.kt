/*
 * Dialog fragment that inflates the privacy binding and hands it a view model scoped to this
 * dialog and itself as listener. The listener's onBackButtonPressed closes the dialog.
 */
package com.nornetec.livevideocall.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.nornetec.livevideocall.databinding.DialogPrivacyBinding
import com.nornetec.livevideocall.view.listener.ElementaryListener
import com.nornetec.livevideocall.viewmodel.dialog.PrivacyDialogViewModel

/**
 * Shows the privacy text that the view model loads; its button closes the dialog.
 */
class PrivacyDialog : DialogFragment(), ElementaryListener {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogPrivacyBinding.inflate(inflater, container, false)
        // The view model is scoped to this fragment, so it lasts across configuration changes and
        // is cleared when the dialog is finally destroyed.
        binding.viewModel = ViewModelProvider(this).get(PrivacyDialogViewModel::class.java)
        binding.listener = this
        return binding.root
    }

    override fun onBackButtonPressed() {
        dismiss()
    }
}
