package com.nornetec.livevideocall.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.nornetec.livevideocall.databinding.BottomSheetFilterBinding
import com.nornetec.livevideocall.view.listener.FilterListener
import com.nornetec.livevideocall.viewmodel.dialog.FilterDialogViewModel

/**
 * The partner search filter: gender, age range and location. Every change is saved at once by the
 * view model.
 */
class FilterDialog : BottomSheetDialogFragment(), FilterListener {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val viewModel = ViewModelProvider(this).get(FilterDialogViewModel::class.java)
        val binding = BottomSheetFilterBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.listener = this

        // The bounds and saved ages come first, so the listener starts from the saved range.
        viewModel.prepareSeekBar(binding.seekBar)
        binding.seekBar.setOnRangeSeekbarChangeListener { min, max ->
            viewModel.setRange(min.toInt(), max.toInt())
        }
        return binding.root
    }

    override fun selectLocation() {
        LocationDialog().show(parentFragmentManager, null)
    }
}
