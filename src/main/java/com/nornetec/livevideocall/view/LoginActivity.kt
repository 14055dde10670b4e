/*
 * Runs the login screen: a muted, looping asset video plays behind the form through TextureView
 * surface callbacks, and the sign-in button routes the user. If loginViewModel.isSignedUp() it
 * logs in directly; otherwise it shows a SignUpDialog. A profile published on
 * SignUpDialogViewModel.profile is passed to loginViewModel.signUp, but only while NetworkMonitor
 * reports a connection. A SignInEvent opens MainActivity and finishes this screen, and an
 * ErrorEvent shows its message. The mediaPlayer field is created when the surface becomes
 * available and released when it is destroyed.
 */
package com.nornetec.livevideocall.view

import android.content.Intent
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.os.Bundle
import android.view.Surface
import android.view.TextureView
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.nornetec.livevideocall.NetworkMonitor
import com.nornetec.livevideocall.R
import com.nornetec.livevideocall.databinding.ActivityLoginBinding
import com.nornetec.livevideocall.log.AppLog
import com.nornetec.livevideocall.model.Profile
import com.nornetec.livevideocall.utils.UIUtils
import com.nornetec.livevideocall.view.dialog.SignUpDialog
import com.nornetec.livevideocall.view.listener.LoginListener
import com.nornetec.livevideocall.viewmodel.LoginViewModel
import com.nornetec.livevideocall.viewmodel.dialog.SignUpDialogViewModel
import com.nornetec.livevideocall.viewmodel.event.ErrorEvent
import com.nornetec.livevideocall.viewmodel.event.SignInEvent
import com.nornetec.livevideocall.viewmodel.event.ViewModelEvent
import java.io.IOException

class LoginActivity : AppCompatActivity(), TextureView.SurfaceTextureListener {

    private val loginViewModel: LoginViewModel by lazy {
        ViewModelProvider(this).get(LoginViewModel::class.java)
    }
    /**
     * ViewModelProvider(this) scopes this model to the activity, so anything that asks the
     * activity's provider for this class gets the same instance whose profile is observed here.
     */
    private val signUpDialogViewModel: SignUpDialogViewModel by lazy {
        ViewModelProvider(this).get(SignUpDialogViewModel::class.java)
    }
    /**
     * Stays null until a surface exists and is reset to null once it is released.
     */
    private var mediaPlayer: MediaPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Passing 0, 0 turns off the enter and exit transition animations.
        overridePendingTransition(0, 0)

        loginViewModel.viewModelEvent.observe(this, Observer { event: ViewModelEvent? ->
            when (event) {
                // A null event is ignored here, unlike the edit-profile screen, which treats null
                // as a failure.
                null -> return@Observer
                is SignInEvent -> {
                    val intent = Intent(applicationContext, MainActivity::class.java)
                    startActivity(intent)
                    // Finishing removes login from the back stack, so back from MainActivity does
                    // not return here.
                    finish()
                }
                is ErrorEvent -> UIUtils.makeToast(this, event.message)
                else -> AppLog.e(message = "unexpected event")
            }
        })

        signUpDialogViewModel.profile.observe(this, Observer { profile: Profile? ->
            val connected = NetworkMonitor.isConnected()
            if (connected) {
                loginViewModel.signUp(profile!!)
            } else {
                UIUtils.makeToast(
                    this,
                    getString(R.string.no_internet_connection)
                )
            }
        })


        val binding: ActivityLoginBinding? = DataBindingUtil.setContentView(this, R.layout.activity_login)

        // Set the view model
        binding!!.viewModel = this.loginViewModel
        binding.listener = getLoginListener()

        val videoBgView: TextureView = findViewById(R.id.login_video_bg_view)!!
        // Playback cannot start in onCreate; it waits for onSurfaceTextureAvailable.
        videoBgView.surfaceTextureListener = this
    }


    private fun getLoginListener(): LoginListener {
        return object : LoginListener {

            override fun signIn(view: View) {
                UIUtils.preventMultipleClick(view)

                when {
                    loginViewModel.isSignedUp() -> loginViewModel.login()
                    else -> {
                        val dialog = SignUpDialog()
                        // With isCancelable false, neither back nor a touch outside dismisses the
                        // dialog.
                        dialog.isCancelable = false
                        dialog.show(supportFragmentManager, null)
                    }
                }
            }

            override fun showPrivacyDetails(view: View) {
                UIUtils.preventMultipleClick(view)

                val intent = Intent(applicationContext, SettingsTermActivity::class.java)
                startActivity(intent)
            }

        }
    }

    override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        val surface = Surface(surfaceTexture)
        try {
            // AssetManager.openFd works only for assets stored uncompressed; otherwise it throws
            // an IOException, which lands in the catch below.
            val afd = assets.openFd("loginvideo.mp4")
            // The field is set before configuration, so if a later step throws,
            // onSurfaceTextureDestroyed can still release the player.
            val mediaPlayer = MediaPlayer().also { this.mediaPlayer = it }
            mediaPlayer.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
            // MediaPlayer lets the caller close the descriptor as soon as setDataSource returns.
            afd.close()
            mediaPlayer.setSurface(surface)
            mediaPlayer.isLooping = true
            // prepareAsync returns immediately, and start runs only in the prepared listener; zero
            // volume on both channels keeps the background video silent.
            mediaPlayer.prepareAsync()
            mediaPlayer.setVolume(0f, 0f)
            mediaPlayer.setOnPreparedListener { player: MediaPlayer -> player.start() }
        } catch (e: IOException) {
            // On failure the error is only logged and the screen stays without video.
            AppLog.d(AppLog.Tag.UI, e.message)
        }
    }

    override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture, width: Int, height: Int) {}

    /**
     * The player goes with its surface; returning true lets the TextureView release the
     * SurfaceTexture.
     */
    override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
        mediaPlayer?.release()
        mediaPlayer = null
        return true
    }

    override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {}
}
