/*
 * Hosts the bottom navigation, wired to the nav host fragment, notifies MainViewModel through
 * created(), and shows a non-cancelable PrivacyDialog when a ShowPrivacyEvent arrives. Leaving
 * takes two back presses within BACK_PRESSED_DELAY: the first arms doubleBackToExit and shows a
 * hint toast, and a second press before the delayed reset performs the default back.
 */
package com.nornetec.livevideocall.view

import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.nornetec.livevideocall.R
import com.nornetec.livevideocall.log.AppLog
import com.nornetec.livevideocall.utils.UIUtils
import com.nornetec.livevideocall.view.dialog.PrivacyDialog
import com.nornetec.livevideocall.viewmodel.MainViewModel
import com.nornetec.livevideocall.viewmodel.event.ShowPrivacyEvent
import com.nornetec.livevideocall.viewmodel.event.ViewModelEvent

class MainActivity : AppCompatActivity() {

    companion object {
        private const val BACK_PRESSED_DELAY: Long = 2000
    }

    /**
     * Set by the first back press and cleared by a delayed post.
     */
    private var doubleBackToExit: Boolean = false
    private var viewModel: MainViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        val navView: BottomNavigationView = findViewById(R.id.main_bottom_navigation)!!

        navView.setupWithNavController(findNavController(R.id.main_fragment_host))

        viewModel = ViewModelProvider(this).get(MainViewModel::class.java)
        // created() runs before the observer is attached; an event it triggers still reaches the
        // observer once the activity is started, because LiveData delivers its latest value to a
        // new observer.
        viewModel?.created()

        viewModel?.viewModelEvent?.observe(this, Observer { event: ViewModelEvent? ->
            when (event) {
                null -> return@Observer
                is ShowPrivacyEvent -> {
                    val dialog = PrivacyDialog()
                    dialog.isCancelable = false
                    dialog.show(supportFragmentManager, null)
                }
                else -> AppLog.e(message = "unexpected event")
            }
        })
    }

    override fun onBackPressed() {

        // For example, a press at 0 s followed by one at 1.5 s exits; a second press at 2.5 s only
        // shows the toast again.
        if (doubleBackToExit) {
            super.onBackPressed()
            overridePendingTransition(0, 0)
            return
        }

        doubleBackToExit = true

        UIUtils.makeToast(this, getString(R.string.back_button_exit_description))


        // The reset runs 2000 ms after each arming press, ending the window for a second press.
        Handler().postDelayed({ doubleBackToExit = false }, BACK_PRESSED_DELAY)
    }
}
