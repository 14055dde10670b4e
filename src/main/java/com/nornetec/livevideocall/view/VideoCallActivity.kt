/*
 * Hosts a video call. It reads the call data from the launching intent, asks for camera,
 * microphone and related permissions, and builds a view model keyed by partner, room and call
 * type. The view model drives the screen through events, and a join-room event is what creates the
 * call fragment and places it in the layout. Accept and reject in the bound layout go to the view
 * model, while the fragment reports connection state and user actions back through a frame
 * listener. A CPU wake lock is held from onStart to onStop.
 */
package com.nornetec.livevideocall.view

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import android.os.PowerManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.nornetec.livevideocall.R
import com.nornetec.livevideocall.apprtc.UnhandledExceptionHandler
import com.nornetec.livevideocall.databinding.ActivityVideoCallBinding
import com.nornetec.livevideocall.log.AppLog
import com.nornetec.livevideocall.model.dto.VideoChatData
import com.nornetec.livevideocall.model.types.CallType
import com.nornetec.livevideocall.utils.UIUtils
import com.nornetec.livevideocall.view.dialog.ReportDialog
import com.nornetec.livevideocall.view.listener.VideoCallFrameListener
import com.nornetec.livevideocall.view.listener.VideoCallListener
import com.nornetec.livevideocall.viewmodel.VideoCallViewModel
import com.nornetec.livevideocall.viewmodel.event.ErrorEvent
import com.nornetec.livevideocall.viewmodel.event.FinishEvent
import com.nornetec.livevideocall.viewmodel.event.JoinRoomEvent
import com.nornetec.livevideocall.viewmodel.factory.VideoCallViewModelFactory

class VideoCallActivity : AppCompatActivity() {

  private var viewModel: VideoCallViewModel? = null
  /**
   * Set only when a join-room event arrives. Until then it is null, so mic toggling and disconnect
   * do nothing.
   */
  private var videoCallFrame: VideoCallFragment? = null
  /**
   * A new lock is created on every onStart and released in onStop if it is still held.
   */
  private var wakeLock: PowerManager.WakeLock? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    // No saved state is handed on: the call fragment, which takes its listener and room in its
    // constructor, is built again from the intent and the room event, never restored.
    super.onCreate(null)

    // Null when the extra is missing, for example when the activity is started other than through
    // getIntent. In that case the rest of the setup is skipped.
    val data = intent.getSerializableExtra(DATA) as VideoChatData?

    if (data == null) {
      UIUtils.makeToast(this@VideoCallActivity, getString(R.string.dialog_title_error))
      AppLog
        .i("Wrong bundle parameters: PARTNER_ID - $data,\n                    ROOM_ID - $data, CALL_TYPE - $data")
      onBackPressed()
    }

    if (data != null) {
      overridePendingTransition(0, 0)
      Thread.setDefaultUncaughtExceptionHandler(UnhandledExceptionHandler(this))
      // If any permission is missing, this asks for it. The answer arrives later in
      // onRequestPermissionsResult, and setup continues here without waiting.
      checkCameraPermission(VIDEO_CHAT_PERMISSIONS, VIDEO_CHAT_REQUEST_CODE)

      // The factory hands partner id, room id and the mapped call type to the view model, so these
      // stay fixed for that view model's lifetime.
      viewModel = ViewModelProvider(this, VideoCallViewModelFactory(data.partnerId,
        data.roomId,
        CallType.from(data.type)))[VideoCallViewModel::class.java]

      viewModel?.viewModelEvent?.observe(this@VideoCallActivity, { event ->
        if (event == null) {
          return@observe
        }
        when (event) {
          is FinishEvent -> onBackPressed()
          is JoinRoomEvent -> initVideoCallFrame(event.partnerId, event.roomId)
          is ErrorEvent -> UIUtils.makeToast(this@VideoCallActivity, event.message)
          else -> AppLog.e("unexpected event")
        }
      })

      // The layout gets both the view model and the accept/reject listener, so its buttons call
      // straight into the view model.
      DataBindingUtil.setContentView<ActivityVideoCallBinding>(this,
        R.layout.activity_video_call).also {
          it.viewModel = viewModel
          it.listener = getListener()
        }
    }
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    AppLog.e("onConfigurationChanged")
  }

  private fun initVideoCallFrame(partnerId: String, roomId: String) {
    // A new fragment replaces whatever is in the frame. The reference is kept so the frame
    // listener can toggle the mic and onBackPressed can disconnect.
    videoCallFrame = VideoCallFragment(getFrameListener(), roomId, partnerId).also {
      supportFragmentManager.beginTransaction().replace(R.id.video_call_frame, it).commit()
    }
  }

  private fun getListener() = object : VideoCallListener {
    override fun acceptCall() {
      viewModel?.acceptCall()
    }

    override fun rejectCall() {
      viewModel?.rejectCall()
    }
  }

  private fun getFrameListener() = object : VideoCallFrameListener {
    override fun onConnected() {
      AppLog.i("connected")
    }

    override fun onConnectionFail() {
      AppLog.e("connection error")
      // Ends the activity directly, not through onBackPressed.
      finish()
    }

    override fun muteAudio() {
      AppLog.i("toggleMic")
      videoCallFrame?.toggleMic()
    }

    override fun onBackButtonPressed() {
      onBackPressed()
    }

    override fun reportPartner() {
      ReportDialog(this).apply {
        isCancelable = false
        show(supportFragmentManager, null)
      }
    }
  }

  /**
   * A finish event, a permission refusal, a missing intent extra and the fragment's back button
   * all leave through here, so each of them calls disconnect first.
   */
  override fun onBackPressed() {
    videoCallFrame?.disconnect()
    super.onBackPressed()
  }

  override fun onStart() {
    super.onStart()
    acquireWakeLock()
  }

  override fun onStop() {
    super.onStop()
    releaseWakeLock()
  }

  @SuppressLint("WakelockTimeout")
  private fun acquireWakeLock() {
    val powerManager = getSystemService(POWER_SERVICE) as PowerManager?
    wakeLock =
      powerManager!!.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, CPU_WAKELOCK)
    // The timeout is in milliseconds: 600000 ms is ten minutes, after which the lock releases
    // itself even if onStop has not run.
    wakeLock?.acquire(600000)
  }

  private fun releaseWakeLock() {
    // The lock may already have timed out
    wakeLock?.takeIf { it.isHeld }?.release()
  }

  private fun requestPermission(permissions: Array<String>, requestCode: Int) {
    ActivityCompat.requestPermissions(
      this,
      permissions,
      requestCode
    )
  }

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<String>,
    grantResults: IntArray,
  ) {
    // The permissions are checked again instead of reading grantResults. NO_REQUEST makes this a
    // check only, with no second request. If any permission is still missing, a toast is shown and
    // the activity leaves.
    if (requestCode == VIDEO_CHAT_REQUEST_CODE) {
      if (!checkCameraPermission(
          VIDEO_CHAT_PERMISSIONS,
          NO_REQUEST
        )
      ) {
        UIUtils.makeToast(this@VideoCallActivity,
          getString(R.string.camera_microphone_permission_error))
        onBackPressed()
      }
    }
  }

  /**
   * Returns true only when every listed permission is granted. If any is missing, it requests all
   * of them unless requestCode is NO_REQUEST, and returns false in both cases.
   */
  private fun checkCameraPermission(permissions: Array<String>, requestCode: Int): Boolean {
    val permissionNotGranted = permissions.any {
      ActivityCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED
    }
    if (permissionNotGranted) {
      if (requestCode != NO_REQUEST) {
        requestPermission(permissions, requestCode)
      }
      return false
    }
    return true
  }

  companion object {
    /**
     * A request code that means check only and never request, so it must differ from
     * VIDEO_CHAT_REQUEST_CODE.
     */
    const val NO_REQUEST = 200
    private const val DATA = "data"
    const val VIDEO_CHAT_REQUEST_CODE = 202
    private const val CPU_WAKELOCK = "MyApp::MyWakelockTag"
    private val VIDEO_CHAT_PERMISSIONS = arrayOf(
      Manifest.permission.MODIFY_AUDIO_SETTINGS,
      Manifest.permission.RECORD_AUDIO,
      Manifest.permission.CAMERA,
      Manifest.permission.WAKE_LOCK
    )

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-activity context start this activity. The data is stored
     * under the same key that onCreate reads.
     */
    fun getIntent(context: Context, data: VideoChatData): Intent =
      Intent(context, VideoCallActivity::class.java)
        .apply {
          flags = Intent.FLAG_ACTIVITY_NEW_TASK
          putExtra(DATA, data)
        }
  }
}
