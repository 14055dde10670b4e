package com.nornetec.livevideocall.external

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImagePickerTest {

    @Test
    fun picksAnImageAndReadsTheChosenContent() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        ImagePicker.pickImage(activity)
        // Takes the activity that pickImage started for result, together with its request code.
        val started = shadowOf(activity).nextStartedActivityForResult
        val picked = started.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf(234, Intent.ACTION_CHOOSER), listOf(started.requestCode, started.intent.action))
        assertEquals(listOf(Intent.ACTION_GET_CONTENT, "image/*"), listOf(picked.action, picked.type))

        val uri = Uri.parse("content://images/1")
        // Registers the content, so the activity's resolver opens "jpeg" for this uri.
        shadowOf(activity.contentResolver).registerInputStream(uri, "jpeg".byteInputStream())
        val result = Intent().setData(uri)
        assertNull(ImagePicker.getInputStreamFromResult(activity, 235, Activity.RESULT_OK, result))
        assertNull(ImagePicker.getInputStreamFromResult(activity, 234, Activity.RESULT_CANCELED, result))
        val stream = ImagePicker.getInputStreamFromResult(activity, 234, Activity.RESULT_OK, result)!!
        assertEquals("jpeg", stream.reader().readText())
    }
}
