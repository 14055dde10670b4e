/*
 * Lets the user edit a profile by binding the layout to EditProfileViewModel and to a listener
 * object whose callbacks hide the keyboard and then save, go back, pick a birthday or start image
 * selection. Image selection depends on camera and storage permissions. checkPermission either
 * returns true so getImage calls ImagePicker.pickImage at once, or requests both permissions and
 * returns false, leaving onRequestPermissionsResult to continue. The chosen image comes back in
 * onActivityResult as a stream for viewModel.uploadImage. Save outcomes return as events: a true
 * UpdateEvent closes the screen, while a false one or a null event shows UPDATE_ERROR.
 */
package com.nornetec.livevideocall.view

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.nornetec.livevideocall.R
import com.nornetec.livevideocall.databinding.ActivityEditProfileBinding
import com.nornetec.livevideocall.external.ImagePicker
import com.nornetec.livevideocall.log.AppLog
import com.nornetec.livevideocall.utils.UIUtils
import com.nornetec.livevideocall.view.listener.EditProfileListener
import com.nornetec.livevideocall.viewmodel.EditProfileViewModel
import com.nornetec.livevideocall.viewmodel.event.UpdateEvent
import com.nornetec.livevideocall.viewmodel.event.ViewModelEvent
import java.io.InputStream

class EditProfileActivity : AppCompatActivity() {

    companion object {

        /**
         * Request code given to requestPermissions and matched in onRequestPermissionsResult;
         * results with any other code are ignored there.
         */
        const val GET_PERMISSIONS_CODE = 111
        const val UPDATE_ERROR = "Profile was not updated"
        const val GET_IMAGE_ERROR = "An error occurred while getting image"
        const val PERMISSION_IS_NOT_GRANTED =
            "Missing Permissions to update avatar"

        /**
         * Lives in the companion so the anonymous listener can pass the activity in; it hides the
         * keyboard using the window's decor view token rather than a focused view's token.
         */
        fun hideKeyboard(activity: Activity) {
            val imm: InputMethodManager =
                activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
        }
    }

    /**
     * ViewModelProvider(this) scopes the model to this activity, so it survives configuration
     * changes; it is first touched in onCreate, after super.onCreate.
     */
    private val viewModel: EditProfileViewModel by lazy {
        ViewModelProvider(this).get(EditProfileViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        // A null event is treated as a failed update and shows the same toast as a false
        // UpdateEvent.
        viewModel.viewModelEvent.observe(this, Observer { event: ViewModelEvent? ->
            when (event) {
                null -> UIUtils.makeToast(this,
                    UPDATE_ERROR
                )
                is UpdateEvent -> {
                    val result: Boolean = event.result
                    // The two branches cover both values: true closes the screen, false keeps it
                    // open for another try.
                    when {
                        result -> finish()
                        ! result -> UIUtils.makeToast(this,
                            UPDATE_ERROR
                        )
                    }
                }
                else -> {
                    // Any other event type is logged and the screen is closed rather than left
                    // waiting.
                    AppLog.e(message = "unexpected event")
                    finish()
                }
            }
        })


        // The `!!` below assumes activity_edit_profile is a data-binding layout; otherwise the
        // binding would be null and onCreate would throw.
        val binding: ActivityEditProfileBinding? = DataBindingUtil.setContentView(this, R.layout.activity_edit_profile)

        binding!!.viewModel = this.viewModel
        binding.listener = getListener()
    }

    private fun getListener(): EditProfileListener {
        return object : EditProfileListener {
            override fun saveProfile(view: View) {
                hideKeyboard(this@EditProfileActivity)

                viewModel.saveProfile()
            }

            override fun onBackButtonPressed() {
                hideKeyboard(this@EditProfileActivity)

                onBackPressed()
            }

            override fun loadImage(view: View) {
                UIUtils.preventMultipleClick(view)

                getImage()
            }

            /**
             * The date string produced by the dialog is handed unchanged to the view model.
             */
            override fun selectBirthday(view: View) {
                UIUtils.openDateDialog(this@EditProfileActivity) { date: String ->
                    viewModel.setBirthDate(date)
                }
            }
        }
    }

    /**
     * There is nothing to do on false, because checkPermission has already sent the request and
     * onRequestPermissionsResult opens the picker later.
     */
    fun getImage() {
        when {
            checkPermission() -> {
                ImagePicker.pickImage(this)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and other request codes reach only the super call.
        if (resultCode == Activity.RESULT_OK && requestCode == ImagePicker.PICK_IMAGE_ID) {
            // A failure while reading the result or uploading is logged and reported with a toast;
            // a null stream is passed on to uploadImage as it is.
            try {
                val inputStream: InputStream? = ImagePicker.getInputStreamFromResult(this, requestCode, resultCode, data)

                viewModel.uploadImage(inputStream)
            } catch (e: Exception) {
                AppLog.e(AppLog.Tag.APP, e.stackTraceToString())
                UIUtils.makeToast(this,
                    GET_IMAGE_ERROR
                )
            }
        }
    }

    /**
     * The picker opens when every requested permission was granted; otherwise the toast is shown.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when {
            requestCode == GET_PERMISSIONS_CODE -> {
                when {
                    // The isNotEmpty check matters because all() on an empty array is true; an
                    // empty result, as when the request is interrupted, therefore shows the toast.
                    grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED } -> {
                        ImagePicker.pickImage(this)
                    }
                    else -> UIUtils.makeToast(this, PERMISSION_IS_NOT_GRANTED)
                }
            }
        }
    }

    private fun checkPermission(): Boolean {
        return when {
            // Both CAMERA and WRITE_EXTERNAL_STORAGE must be granted; if only one is, both are
            // requested again.
            ActivityCompat.checkSelfPermission(applicationContext, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(applicationContext, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED -> true
            else -> {
                // The answer arrives asynchronously in onRequestPermissionsResult, so false is
                // returned now and the caller does not open the picker.
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    GET_PERMISSIONS_CODE
                )
                false
            }
        }
    }
}
