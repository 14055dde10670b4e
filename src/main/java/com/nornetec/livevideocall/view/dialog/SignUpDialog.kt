package com.nornetec.livevideocall.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.nornetec.livevideocall.databinding.DialogSignupBinding
import com.nornetec.livevideocall.utils.UIUtils
import com.nornetec.livevideocall.view.listener.ProfileDialogListener
import com.nornetec.livevideocall.viewmodel.dialog.SignUpDialogViewModel

/**
 * Asks a new user for name, location, gender and birthday. The finished profile reaches
 * LoginActivity through the shared view model.
 */
class SignUpDialog : DialogFragment(), ProfileDialogListener {

    // Scoped to the activity, which observes the profile that checkProfile fills.
    private val viewModel: SignUpDialogViewModel by lazy {
        ViewModelProvider(requireActivity()).get(SignUpDialogViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogSignupBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.listener = this
        return binding.root
    }

    override fun getBirthday() {
        UIUtils.openDateDialog(context) { date: String ->
            viewModel.setDate(date)
        }
    }

    /**
     * Stays open with a toast while the name or birthday is missing.
     */
    override fun pressNext() {
        val message = viewModel.checkProfile()
        if (message.isEmpty()) dismiss()
        else UIUtils.makeToast(context, message)
    }
}
