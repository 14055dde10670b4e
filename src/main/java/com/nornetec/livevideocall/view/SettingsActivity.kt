/*
 * Acts as the settings menu, which the layout drives through a bound SettingsListener. Its entries
 * open the general settings screen, a single-term screen for privacy, and the term list for help,
 * or they confirm a logout. Each screen is opened with CLEAR_TOP and REORDER_TO_FRONT, so a screen
 * already in the task is reused rather than stacked again. The view model is used only when the
 * logout dialog is confirmed.
 */
package com.nornetec.livevideocall.view

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.nornetec.livevideocall.R
import com.nornetec.livevideocall.databinding.ActivitySettingsBinding
import com.nornetec.livevideocall.view.listener.SettingsListener
import com.nornetec.livevideocall.viewmodel.SettingsViewModel

class SettingsActivity : AppCompatActivity() {

    private var viewModel: SettingsViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(SettingsViewModel::class.java)
        val binding = DataBindingUtil.setContentView<ActivitySettingsBinding>(
            this,
            R.layout.activity_settings
        )
        binding.listener = object : SettingsListener {
            override fun onBackButtonPressed() {
                onBackPressed()
            }

            override fun showGeneralSettings() {
                // applicationContext is enough here because an explicit activity class is named
                // and no result is expected.
                val intent = Intent(applicationContext, SettingsGeneralActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                startActivity(intent)
            }

            override fun showPrivacy() {
                // No TERM extra is attached, so SettingsTermActivity receives null for its term.
                val intent = Intent(applicationContext, SettingsTermActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                startActivity(intent)
            }

            override fun showHelp() {
                val intent = Intent(applicationContext, SettingsTermListActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                startActivity(intent)
            }

            override fun logout() {
                openLogoutDialog()
            }
        }
    }

    /**
     * Builds a yes/no logout dialog and then restyles its message and buttons with the light font.
     */
    private fun openLogoutDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(getString(R.string.really_want_logout))
        builder.setPositiveButton(
            getString(R.string.okay)
        ) { dialog: DialogInterface, _: Int ->
            dialog.cancel()
            // Logs out through the view model and then opens LoginActivity. This activity is not
            // finished and stays in the task below the login screen.
            viewModel?.let {
                it.logoutUser()
                startActivity(Intent(this@SettingsActivity, LoginActivity::class.java))
            }
        }
        builder.setNegativeButton(
            getString(R.string.no)
        ) { dialog: DialogInterface, _: Int -> dialog.cancel() }
        val dialog = builder.create()
        // Styling happens after show() because the AlertDialog creates its message and button
        // views during show, and findViewById would return null before that.
        dialog.show()
        // On API 26 and above the font is loaded from Resources, and below that through
        // ResourcesCompat.
        val typeface: Typeface? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) resources.getFont(
                R.font.font_light
            ) else ResourcesCompat.getFont(this, R.font.font_light)
        val messageText = dialog.findViewById<TextView>(android.R.id.message)
        messageText?.typeface = typeface
        // button1 is the positive button and button2 is the negative one; each lookup is
        // null-checked in case the view is absent.
        val yesButton = dialog.findViewById<TextView>(android.R.id.button1)
        yesButton?.typeface = typeface
        val noButton = dialog.findViewById<TextView>(android.R.id.button2)
        noButton?.typeface = typeface
    }

}
