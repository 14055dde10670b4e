/*
 * Shows a full-screen splash, runs the consent check, and asks the view model whether the user is
 * authorized only once the consent check reports back. The view model answers through its event
 * stream, which the activity turns into a single navigation: a login event opens the main screen,
 * and any other non-null event opens the login screen. The splash then finishes.
 */
package com.nornetec.livevideocall.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.nornetec.livevideocall.R
import com.nornetec.livevideocall.utils.UIUtils
import com.nornetec.livevideocall.viewmodel.SplashViewModel
import com.nornetec.livevideocall.viewmodel.event.ErrorEvent
import com.nornetec.livevideocall.viewmodel.event.LoginEvent
import com.utils.internal.GDPR
import com.utils.internal.GDPRConsentState
import com.utils.internal.GDPRDefinitions
import com.utils.internal.GDPRLocationCheck
import com.utils.internal.GDPRSetup
import com.utils.internal.helper.GDPRPreperationData

class SplashActivity : AppCompatActivity() {

  private lateinit var viewModel: SplashViewModel

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Full screen with the navigation bar hidden
    window.setFlags(
      WindowManager.LayoutParams.FLAG_FULLSCREEN,
      WindowManager.LayoutParams.FLAG_FULLSCREEN
    )
    window.decorView.systemUiVisibility =
      View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    // Splash has no animation
    overridePendingTransition(0, 0)
    setContentView(R.layout.activity_splash)

    viewModel = ViewModelProvider(this).get(SplashViewModel::class.java)
    // The observer leaves through exactly one startActivity and finish per non-null event, so each
    // event decides the next screen.
    viewModel.viewModelEvent.observe(
      this@SplashActivity,
      { event ->
        if (event == null) {
          return@observe
        }
        startActivity(when (event) {
          is LoginEvent -> Intent(this@SplashActivity, MainActivity::class.java)
          is ErrorEvent -> {
            // An ErrorEvent shows its message and then goes to login, the same screen that any
            // unrecognized event leads to.
            UIUtils.makeToast(this@SplashActivity, event.message)
            Intent(this@SplashActivity, LoginActivity::class.java)
          }
          else -> Intent(this@SplashActivity, LoginActivity::class.java)
        })
        // Taking the splash off the back stack means that pressing back on the next screen does
        // not return here.
        finish()
      })
    initGdpr()
  }

  private fun checkLogin() {
    viewModel.checksAuthorized()
  }

  private fun initGdpr() {
    // The same setup object is passed to both the need-check and the dialog, so both use the same
    // consent rules and location checks.
    val setup = GDPRSetup(GDPRDefinitions.STARTIO)
      .withAllowNoConsent(false)
      .withForceSelection(true)
      .withCheckRequestLocation(GDPRLocationCheck.INTERNET,
        GDPRLocationCheck.LOCALE,
        GDPRLocationCheck.TIMEZONE)

    GDPR.getInstance().checkIfNeedsToBeShown(this@SplashActivity,
      object : GDPR.IGDPRCallback {

        override fun onConsentNeedsToBeRequested(gdprPreperationData: GDPRPreperationData) {
          GDPR.getInstance()
            .showDialog(this@SplashActivity, setup, gdprPreperationData.location)
        }

        // Runs whether or not the state is new, so the login check always follows any consent info
        // update.
        override fun onConsentInfoUpdate(consentState: GDPRConsentState, isNewState: Boolean) {
          checkLogin()
        }
      },
      setup)
  }
}
