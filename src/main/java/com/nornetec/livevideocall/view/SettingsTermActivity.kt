/*
 * Displays a single Term passed in through the TERM intent extra by handing it to TermViewModel.
 * Error events show a toast, and any other event is logged.
 */
package com.nornetec.livevideocall.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.nornetec.livevideocall.R
import com.nornetec.livevideocall.databinding.ActivityTermBinding
import com.nornetec.livevideocall.log.AppLog
import com.nornetec.livevideocall.model.Term
import com.nornetec.livevideocall.utils.UIUtils
import com.nornetec.livevideocall.view.listener.ElementaryListener
import com.nornetec.livevideocall.viewmodel.TermViewModel
import com.nornetec.livevideocall.viewmodel.event.ErrorEvent
import com.nornetec.livevideocall.viewmodel.event.ViewModelEvent

class SettingsTermActivity : AppCompatActivity() {

    private lateinit var viewModel: TermViewModel

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(TermViewModel::class.java)
        // There is no null check here, so a null event falls to the else branch and is logged.
        viewModel.viewModelEvent.observe(this, { event: ViewModelEvent? ->
            if (event is ErrorEvent) {
                UIUtils.makeToast(this, event.message)
            } else {
                AppLog.e(message = "unexpected event")
            }
        })
        val binding = DataBindingUtil.setContentView<ActivityTermBinding>(
            this,
            R.layout.activity_term
        )
        binding.viewModel = viewModel
        binding.listener = object : ElementaryListener {
            override fun onBackButtonPressed() {
                onBackPressed()
            }
        }

        // getSerializableExtra returns null when the extra is missing, as when SettingsActivity
        // opens privacy. The cast accepts that null but throws ClassCastException for a value of
        // another type.
        viewModel.showTerm(intent.getSerializableExtra(TERM) as Term?)
    }

    companion object {
        /**
         * SettingsTermListActivity stores the tapped Term under this key.
         */
        const val TERM = "term"
    }
}
