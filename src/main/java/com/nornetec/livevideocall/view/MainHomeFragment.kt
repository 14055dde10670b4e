/*
 * Shows a live front-camera preview on the home screen and handles the screen's three actions:
 * recent history, a filter dialog, and starting a random video call. Both the preview and the call
 * path go through checkCameraPermission, which either reports that every listed permission is
 * granted or asks the system for them under a request code. onRequestPermissionsResult then checks
 * again with NO_REQUEST so it never prompts a second time, and either resumes the original action
 * or shows an error toast and opens the app's system settings page. The preview view is captured
 * in onCreateView and must exist before startCamera binds CameraX to this fragment's lifecycle.
 */
package com.nornetec.livevideocall.view

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.nornetec.livevideocall.NetworkMonitor
import com.nornetec.livevideocall.R
import com.nornetec.livevideocall.databinding.FragmentHomeBinding
import com.nornetec.livevideocall.log.AppLog
import com.nornetec.livevideocall.utils.UIUtils
import com.nornetec.livevideocall.view.dialog.FilterDialog
import com.nornetec.livevideocall.view.listener.HomeListener

class MainHomeFragment : Fragment() {
    companion object {
        const val LOCATION_DIALOG_RESULT = "location_dialog_result"
        const val LOCATION_DIALOG_REQUEST_CODE = 211
        const val LOCATION_DIALOG_RESULT_CODE = 212

        /**
         * Passed to checkCameraPermission to check without prompting; its value only has to differ
         * from the real request codes.
         */
        const val NO_REQUEST = 200
        const val CAMERA_REQUEST_CODE = 201
        const val VIDEO_CHAT_REQUEST_CODE = 202

        private val CAMERA_PERMISSIONS = arrayOf(
            Manifest.permission.CAMERA
        )

        /**
         * Checked as one set, so a single missing entry makes the call path request all five
         * again.
         */
        private val VIDEO_CHAT_PERMISSIONS = arrayOf(
            Manifest.permission.MODIFY_AUDIO_SETTINGS,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.INTERNET,
            Manifest.permission.CAMERA,
            Manifest.permission.WAKE_LOCK
        )
    }

    /**
     * Set in onCreateView; startCamera reads it and logs instead of binding when it is null.
     */
    private var cameraView: PreviewView? = null



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val binding = DataBindingUtil.inflate<FragmentHomeBinding>(
            inflater,
            R.layout.fragment_home, container, false
        )
        // Data binding routes layout clicks to the HomeListener from getListener, so the three
        // home actions arrive there.
        binding.setListener(getListener())

        cameraView = binding.root.findViewById(R.id.home_camera_view)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // On first display the preview starts only if the camera is already granted; otherwise the
        // request is made and startCamera waits for onRequestPermissionsResult.
        if (checkCameraPermission(CAMERA_PERMISSIONS, CAMERA_REQUEST_CODE)) {
            startCamera()
        }
    }

    private fun getListener(): HomeListener = object : HomeListener {
        override fun showRecent() {
            showRecentHistory()
        }

        override fun showFilter() {
            activity?.let { FilterDialog().show(
                it.supportFragmentManager, null) }
        }

        override fun searchPartner() {
            startSearchActivity()
        }
    }

    private fun showRecentHistory() {
        val intent = Intent(activity, RecentHistoryActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        startActivity(intent)
    }

    private fun startSearchActivity() {
        // Connectivity is checked before permissions, so with no network the user gets a toast and
        // no permission prompt.
        if (NetworkMonitor.isConnected()) {
            // When permissions are missing this asks for them and returns; after a grant,
            // onRequestPermissionsResult calls this method again, which repeats the network check.
            if (checkCameraPermission(VIDEO_CHAT_PERMISSIONS, VIDEO_CHAT_REQUEST_CODE)) {
                startActivity(Intent(activity, RandomCallActivity::class.java))
            }
        } else
            activity?.let {
                UIUtils.makeToast(
                    it,
                    it.getString(R.string.no_internet_connection)
                )
            }
    }

    private fun startCamera() {
        if (cameraView == null) {
            AppLog.e(AppLog.Tag.APP_CAMERA, "cameraView undefined")
            return
        }

        activity?.let { context ->
            val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
            // getInstance is asynchronous; the listener runs on the main executor once the
            // provider is ready, so get() here returns the finished provider.
            cameraProviderFuture.addListener(Runnable {
                val cameraProvider = cameraProviderFuture.get()
                val preview = Preview.Builder().build().also {
                    // cameraView must still be set when this runs, because its null check happens
                    // before the listener is registered.
                    it.setSurfaceProvider(cameraView!!.getSurfaceProvider())
                }
                val cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA

                try {
                    // Unbinding first clears use cases from any earlier call, so running
                    // startCamera again after a grant rebinds instead of adding a second preview.
                    cameraProvider.unbindAll()
                    // Binding to this fragment lets CameraX open and close the camera as the
                    // fragment starts and stops.
                    cameraProvider.bindToLifecycle(
                        this, cameraSelector, preview)
                } catch (e: Exception) {
                    AppLog.e(AppLog.Tag.APP_CAMERA, "Use case binding failed $e")
                }
            }, ContextCompat.getMainExecutor(context))
        }

        if (activity == null) AppLog.e(AppLog.Tag.APP_CAMERA, "Context undefined")
    }

    private fun openApplicationDetails() {
        // Targets the system details page for this package, where the user can grant denied
        // permissions by hand.
        val uri = "package:com.nornetec.livevideocall"
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.parse(uri))
        startActivity(intent)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Results for any other request code are ignored.
        when (requestCode) {
            CAMERA_REQUEST_CODE -> {
                // The grant array is not read; permissions are checked again with NO_REQUEST, so a
                // denial shows the error instead of prompting in a loop.
                if (checkCameraPermission(CAMERA_PERMISSIONS, NO_REQUEST))
                    startCamera()
                else {
                    UIUtils.makeToast(
                        requireContext(),
                        getString(R.string.camera_error))
                    openApplicationDetails()
                }
            }
            VIDEO_CHAT_REQUEST_CODE -> {
                if (checkCameraPermission(VIDEO_CHAT_PERMISSIONS, NO_REQUEST))
                    startSearchActivity()
                else {
                    UIUtils.makeToast(
                        requireContext(),
                        getString(R.string.camera_microphone_permission_error)
                    )
                    openApplicationDetails()
                }
            }
        }
    }

    /**
     * Returns true only when every listed permission is granted. On the first missing one it stops
     * scanning, requests the whole array under requestCode unless that is NO_REQUEST, and returns
     * false. With no context attached nothing is checked and the result is true.
     */
    private fun checkCameraPermission(permissions: Array<String>, requestCode: Int): Boolean {
        context?.let { context ->
            var needRequest = false

            for (permission in permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) !=
                    PackageManager.PERMISSION_GRANTED
                ) {
                    needRequest = true
                    break
                }
            }

            if (needRequest) {
                if (requestCode != NO_REQUEST)
                    requestPermissions(permissions, requestCode)
                return false
            }
        }

        return true
    }
}
