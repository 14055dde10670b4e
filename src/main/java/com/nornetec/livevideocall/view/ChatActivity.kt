/*
 * Shows a one-to-one chat with the partner whose id comes in the intent, backed by a ChatViewModel
 * built by ProfileViewModelFactory. onCreate sends the view model's messages to a RecyclerView
 * adapter and its events to toasts or finishing, then binds a ChatListener that starts video
 * calls, opens the clear/block menu, picks images and sends text. Typing in the message field is
 * reported to the view model at most once every five seconds. The profile is loaded on each start
 * and the draft is saved on each pause. Storage and camera permissions are checked before image
 * picking, and a denial opens the app's settings page.
 */
package com.nornetec.livevideocall.view

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nornetec.livevideocall.NetworkMonitor
import com.nornetec.livevideocall.R
import com.nornetec.livevideocall.databinding.ActivityChatBinding
import com.nornetec.livevideocall.external.ImagePicker
import com.nornetec.livevideocall.log.AppLog
import com.nornetec.livevideocall.model.dto.VideoChatData
import com.nornetec.livevideocall.model.types.CallType
import com.nornetec.livevideocall.model.types.VideoChatAction
import com.nornetec.livevideocall.utils.UIUtils
import com.nornetec.livevideocall.view.adapter.ChatAdapter
import com.nornetec.livevideocall.view.listener.ChatListener
import com.nornetec.livevideocall.viewmodel.ChatViewModel
import com.nornetec.livevideocall.viewmodel.event.ErrorEvent
import com.nornetec.livevideocall.viewmodel.event.FinishEvent
import com.nornetec.livevideocall.viewmodel.factory.ProfileViewModelFactory

class ChatActivity : AppCompatActivity() {

    /**
     * Stays null if onCreate exits early on a missing partner id, so every use goes through ?. and
     * does nothing in that case.
     */
    private var viewModel: ChatViewModel? = null
    private var chatView: RecyclerView? = null
    private var adapter: ChatAdapter ? = null
    private var popupMenu: PopupMenu ? = null
    /**
     * Local record of whether the partner is blocked, used only to choose the menu title. It
     * starts false on each creation and changes only when a block or unblock item is tapped.
     */
    private var blockStatus = false

    companion object {
        /**
         * Passed to checkCameraPermission to test permissions without requesting them; the two
         * codes below tell onRequestPermissionsResult which request finished.
         */
        const val NO_REQUEST = 100
        const val EXTERNAL_CODE_REQUEST = 101
        const val EXTERNAL_CAMERA_CODE_REQUEST = 102
        const val CHAT_ID = "chat_id"
        const val PARTNER_ID = "partner_id"
        private val EXTERNAL_PERMISSIONS = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        private val EXTERNAL_AND_CAMERA_PERMISSIONS = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)

        const val GET_CHAT_ERROR = "Chat not found"

        /**
         * onCreate finishes with a toast if the partner id put here is null or empty.
         */
        fun getIntent(context: Context, partnerId: String): Intent {
            val intent = Intent(context, ChatActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            intent.putExtra(PARTNER_ID, partnerId)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // orEmpty turns a missing extra into an empty string, so a missing id and an empty id take
        // the same early exit.
        val partnerId = intent.getStringExtra(PARTNER_ID).orEmpty()
        if (partnerId.isEmpty()) {
            showToast(GET_CHAT_ERROR)
            finish()
            return
        }
        // The factory receives partnerId, so the view model's partner is fixed for this screen.
        viewModel = ViewModelProvider(this, ProfileViewModelFactory(partnerId)).get(ChatViewModel::class.java)
        // These observers are added before the adapter exists, but LiveData delivers values only
        // once the activity is started, by which point adapter and chatView are set.
        viewModel?.messages?.observe(this) {
            adapter?.updateMessages(it)
            chatView?.smoothScrollToPosition(adapter?.itemCount ?: it.size)
        }
        viewModel?.viewModelEvent?.observe(this) {
            when (it) {
                // A null event is skipped and the screen stays open.
                null -> return@observe
                is FinishEvent -> {
                    showToast(GET_CHAT_ERROR)
                    finish()
                }
                is ErrorEvent -> showToast(it.message)
                else -> {
                    AppLog.e("unexpected event")
                    finish()
                }
            }
        }
        val binding: ActivityChatBinding = DataBindingUtil.setContentView(this, R.layout.activity_chat)
        binding.viewModel = viewModel
        binding.listener = getChatListener()

        adapter = ChatAdapter()
        chatView = findViewById(R.id.chats_list)
        chatView?.layoutManager = LinearLayoutManager(this)
        chatView?.adapter = adapter

        val editText = findViewById<EditText>(R.id.edit_message)!!
        editText.addTextChangedListener(object : TextWatcher {

            private var lastCall = 0L
            private val TIMEOUT = 5000L

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Reports typing at most once per TIMEOUT
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // lastCall starts at 0, so the first keystroke always reports. With keystrokes at
                // t, t+3000 and t+6000, userTyping(true) is sent at t and at t+6000 only. Only
                // true is sent from here.
                if (System.currentTimeMillis() - lastCall > TIMEOUT) {
                    lastCall = System.currentTimeMillis()
                    viewModel?.userTyping(true)
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        // Asks for storage permission when the screen is created, and a denial is handled in
        // onRequestPermissionsResult with the storage error.
        checkCameraPermission(EXTERNAL_PERMISSIONS, EXTERNAL_CODE_REQUEST)
    }

    override fun onPause() {
        super.onPause()
        // Runs each time the screen leaves the foreground, including when the video call or image
        // picker opens.
        viewModel?.saveDraftMessage()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including returns from the video call or image picker.
        viewModel?.initProfile()
    }

    private fun getChatListener(): ChatListener {
        return object : ChatListener {
            override fun pressBack() {
                onBackPressed()
            }

            override fun launchVideoCall() {
                // Connectivity is checked before makeCall, so no call id is created while offline.
                if (NetworkMonitor.isConnected()) {
                    viewModel?.let {
                        // The call id from makeCall is packed with the partner id, the StartCall
                        // action and the DirectCall type for VideoCallActivity.
                        val callId = it.makeCall()
                        val videoChatData = VideoChatData(VideoChatAction.StartCall.value, it.partnerId, callId, CallType.DirectCall.value)
                        startActivity(VideoCallActivity.getIntent(this@ChatActivity, videoChatData))
                    }
                } else {
                    showToast(getString(R.string.no_internet_connection))
                }
            }

            override fun showMenu(view: View) = openMenu(view)

            override fun showGallery(view: View) {
                // If a permission is missing, this requests it and returns false. The picker then
                // opens only on a later tap, because the permission result does not open it.
                if (checkCameraPermission(EXTERNAL_AND_CAMERA_PERMISSIONS, EXTERNAL_CAMERA_CODE_REQUEST)) {
                    UIUtils.preventMultipleClick(view)
                    ImagePicker.pickImage(this@ChatActivity)
                }
            }

            override fun sendMessage() {
                viewModel?.sendMessage()
                // Scrolls to the current item count, and the messages observer scrolls again when
                // the list changes.
                chatView?.smoothScrollToPosition(adapter?.itemCount ?: 0)
            }
        }
    }

    private fun sendEmail() {
        try {
            val message = """
                DEVICE OS VERSION CODE: ${android.os.Build.VERSION.SDK_INT}
                DEVICE VERSION CODE NAME: ${android.os.Build.VERSION.CODENAME}
                DEVICE NAME: ${android.os.Build.MANUFACTURER} ${android.os.Build.MODEL}
                VERSION CODE: 1808071
                VERSION NAME: 2023-09-06
                PACKAGE NAME: com.nornetec.livevideocall
                BUILD TYPE: release
                """.trimIndent()

            val adminEmail = "AdminData.contactEmail"
            val emailIntent = Intent(Intent.ACTION_SENDTO)
            emailIntent.data = Uri.parse("mailto:")
            emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(adminEmail))
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback")
            emailIntent.putExtra(Intent.EXTRA_TEXT, message)
            try {
                startActivity(Intent.createChooser(emailIntent, "Email"))
            } catch (exception: Exception) {
                UIUtils.makeToast(this, exception.message)
            }

        } catch (e: Exception) {
            AppLog.e(AppLog.Tag.CHAT_VIEW, "sendEmail: " + e.message)
        }
    }

    private fun openMenu(view: View) {
        // A new PopupMenu is built on every open, so the block title always reflects the current
        // blockStatus.
        val popup = PopupMenu(this, view, R.style.PopupMenuBackground)
        popupMenu = popup
        popup.menuInflater.inflate(R.menu.chat_menu, popup.menu)
        popup.gravity = Gravity.START
        val titleId = if (blockStatus) R.string.unblock else R.string.block
        popup.menu.findItem(R.id.block).title = getString(titleId)
        popup.setOnMenuItemClickListener { item ->
            when (item.title.toString()) {
                getString(R.string.clear_chat) -> viewModel?.clearChat()
                getString(R.string.block) -> {
                    blockStatus = true
                    viewModel?.setBlockUserStatus(true)
                }
                getString(R.string.unblock) -> {
                    blockStatus = false
                    viewModel?.setBlockUserStatus(false)
                }
            }
            // Returning true marks every click as handled, including titles that match no branch.
            return@setOnMenuItemClickListener true
        }
        popup.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The picked image is uploaded and sent as an image message.
        ImagePicker.getInputStreamFromResult(this, requestCode, resultCode, data)?.let {
            viewModel?.sendImage(it)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Rechecks the returned permissions with NO_REQUEST so nothing is asked again, and
        // grantResults is not read. If the request was interrupted and permissions is empty, the
        // check passes and no error shows.
        if (!checkCameraPermission(permissions, NO_REQUEST)) {
            // Code 102 selects the camera and storage message, and any other code selects the
            // storage-only message.
            val errorMsg = if (requestCode == EXTERNAL_CAMERA_CODE_REQUEST)
                R.string.camera_storage_error
            else
                R.string.storage_error

            UIUtils.makeToast(this, getString(errorMsg))

            // Opens this app's details page in system settings, where the user can grant the
            // permission by hand.
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:com.nornetec.livevideocall"))
            startActivity(intent)
        }
    }

    /**
     * Returns true only when every permission in the array is granted, and an empty array counts
     * as granted. Otherwise it returns false and requests the whole array, unless requestCode is
     * NO_REQUEST.
     */
    private fun checkCameraPermission(permissions: Array<out String>, requestCode: Int): Boolean {
        val shouldRequest = permissions.any {
            ActivityCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED
        }
        return if (shouldRequest) {
            if (requestCode != NO_REQUEST) ActivityCompat.requestPermissions(this, permissions, requestCode)
            false
        } else {
            true
        }
    }

    private fun showToast(message: String) {
        // Toasts are shown only while the activity has a window.
        if (window != null) {
            UIUtils.makeToast(this, message)
        }
    }
}
