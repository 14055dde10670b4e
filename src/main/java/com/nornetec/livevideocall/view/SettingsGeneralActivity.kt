/*
 * Shows the static general-settings layout, whose back button is wired to the normal back
 * behaviour.
 */
package com.nornetec.livevideocall.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.nornetec.livevideocall.R
import com.nornetec.livevideocall.databinding.ActivityGeneralSettingsBinding
import com.nornetec.livevideocall.view.listener.ElementaryListener

class SettingsGeneralActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityGeneralSettingsBinding>(
            this,
            R.layout.activity_general_settings
        )
        // The back button calls the default onBackPressed, which simply finishes this screen.
        binding.listener = object : ElementaryListener {
            override fun onBackButtonPressed() {
                onBackPressed()
            }
        }
    }
}
