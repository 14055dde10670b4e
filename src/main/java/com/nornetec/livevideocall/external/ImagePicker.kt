package com.nornetec.livevideocall.external

import android.app.Activity
import android.content.Context
import android.content.Intent
import java.io.InputStream

/**
 * Picks one image through the system chooser; the result comes back to the activity under
 * PICK_IMAGE_ID.
 */
object ImagePicker {
    const val PICK_IMAGE_ID = 234

    fun pickImage(activity: Activity) {
        val intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        activity.startActivityForResult(Intent.createChooser(intent, null), PICK_IMAGE_ID)
    }

    /**
     * Returns null for another request, a cancelled pick or a result without content.
     */
    fun getInputStreamFromResult(context: Context, requestCode: Int, resultCode: Int, data: Intent?): InputStream? {
        if (requestCode != PICK_IMAGE_ID || resultCode != Activity.RESULT_OK) return null
        return data?.data?.let { context.contentResolver.openInputStream(it) }
    }
}
