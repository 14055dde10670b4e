/*
 * Tests the home fragment and the filter dialogs it opens, hosting MainHomeFragment alone in a
 * bare AppCompatActivity. The fragment asks for the camera when it is shown, and answer replies to
 * the latest request by checking the permissions asked, granting them in the shadow application
 * when allowed and handing the result back to the activity. Buttons are found by their label text
 * and clicked through the label's parent view. The filter test reads the chosen gender and age
 * range off the dialog's binding and checks what AppConfig stores.
 */
package com.nornetec.livevideocall.view

import android.Manifest.permission.CAMERA
import android.Manifest.permission.INTERNET
import android.Manifest.permission.MODIFY_AUDIO_SETTINGS
import android.Manifest.permission.RECORD_AUDIO
import android.Manifest.permission.WAKE_LOCK
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.net.ConnectivityManager
import android.os.Looper
import android.provider.Settings
import android.util.Range
import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.nornetec.livevideocall.R
import com.nornetec.livevideocall.awaitUntil
import com.nornetec.livevideocall.databinding.BottomSheetFilterBinding
import com.nornetec.livevideocall.model.SearchFilter
import com.nornetec.livevideocall.model.types.Gender
import com.nornetec.livevideocall.repository.AppConfig
import com.nornetec.livevideocall.view.dialog.FilterDialog
import com.nornetec.livevideocall.view.dialog.LocationDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.StreamConfigurationMapBuilder
import toothpick.Toothpick

/** J6 home and J7 search filter, with the home fragment hosted alone (MainActivity's start is J5's). */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {

    /**
     * The permissions the search button asks for before opening the call screen; answer compares
     * them in this order.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val callPermissions = arrayOf(MODIFY_AUDIO_SETTINGS, RECORD_AUDIO, INTERNET, CAMERA, WAKE_LOCK)

    /**
     * Toothpick.reset after each test, so the next test gets new instances from the scope.
     */
    @After
    fun reset() = Toothpick.reset()

    /**
     * Set by home and used by answer and openFilter, so home must run first in every test.
     */
    private lateinit var activity: AppCompatActivity

    private fun home(): View {
        // setup takes the bare activity through create, start and resume before the fragment is
        // added.
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, MainHomeFragment()).commitNow()
        // commitNow adds the fragment at once, and idling the main looper runs anything it posted
        // before the view is returned.
        shadowOf(Looper.getMainLooper()).idle()
        return activity.findViewById<View>(android.R.id.content)!!
    }

    /** Answers the last permission request as the system would, granting or denying all. */
    private fun answer(vararg expected: String, granted: Boolean) {
        // Works only on the latest recorded request, so each call answers the request made just
        // before it.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(expected.toList(), request.requestedPermissions.toList())
        if (granted) shadowOf(app).grantPermissions(*expected)
        val result = if (granted) PERMISSION_GRANTED else PERMISSION_DENIED
        // The result is handed to the activity directly with the recorded request code, every
        // entry granted or every entry denied.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(expected.size) { result })
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Finds the single view showing the label's text and clicks its parent; it fails if no view or
     * several views show that text.
     */
    private fun View.click(label: Int) =
        (ArrayList<View>().also { findViewsWithText(it, app.getString(label), View.FIND_VIEWS_WITH_TEXT) }.single().parent as View).performClick()

    /** A front camera with what CameraX reads to offer a preview. */
    private fun addFrontCamera() {
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).apply {
            set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT)
            set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL)
            set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES, intArrayOf(0))
            set(CameraCharacteristics.SENSOR_ORIENTATION, 270)
            set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, Rect(0, 0, 640, 480))
            set(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES, arrayOf(Range(15, 30)))
            set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder().apply {
                // BLOB, IMPLEMENTATION_DEFINED, YUV_420_888; the screen's size caps the preview's.
                for (format in 0x21..0x23) for (size in listOf(Size(640, 480), Size(320, 240))) addOutputSize(format, size)
            }.build())
        }
        // Registered under id "1" with the shadow camera manager, so a camera lookup finds this
        // front camera.
        shadowOf(app.getSystemService(CameraManager::class.java)).addCamera("1", characteristics)
    }

    @Test
    fun grantedCameraPreviewsTheFrontCameraAndTheButtonsOpenTheirScreens() {
        addFrontCamera()
        val home = home()
        answer(CAMERA, granted = true)
        val preview = home.findViewById<ViewGroup>(R.id.home_camera_view)!!
        // The preview gains a child view once the granted front camera is bound, so the test waits
        // for it.
        awaitUntil("the preview's surface") { preview.childCount > 0 }

        home.click(R.string.label_recent)
        assertEquals(RecentHistoryActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // The call permissions are granted first, so the search button opens RandomCallActivity at
        // once with no request.
        shadowOf(app).grantPermissions(*callPermissions)
        home.click(R.string.label_search_partner)
        assertEquals(RandomCallActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun deniedCameraToastsAndOpensTheAppSettings() {
        home()
        answer(CAMERA, granted = false)
        assertEquals(app.getString(R.string.camera_error), ShadowToast.getTextOfLatestToast())
        val settings = shadowOf(app).nextStartedActivity
        // A denial toasts camera_error and opens this app's details page in the system settings,
        // checked as its action and package uri together.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS to "package:${app.packageName}", settings.action to settings.dataString)
    }

    @Test
    fun searchOfflineToastsAndAMissingCallPermissionIsAskedThenTheSearchGoesOn() {
        val home = home()
        val manager = app.getSystemService(ConnectivityManager::class.java)!!
        val connectivity = shadowOf(manager)
        val network = manager.activeNetworkInfo
        // Clearing the active network makes the device look offline; earlier started activities
        // are dropped so any activity the click starts would be read next.
        connectivity.setActiveNetworkInfo(null)
        shadowOf(app).clearNextStartedActivities()
        home.click(R.string.label_search_partner)
        assertEquals(app.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast())
        // Offline, the click only toasts and starts nothing.
        assertNull(shadowOf(app).nextStartedActivity?.component)

        connectivity.setActiveNetworkInfo(network)
        home.click(R.string.label_search_partner)
        // Online but without call permissions, the click asks for them instead of starting
        // anything; granting them lets the search go on to RandomCallActivity.
        assertNull(shadowOf(app).nextStartedActivity?.component)
        answer(*callPermissions, granted = true)
        assertEquals(RandomCallActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    /**
     * Clicks the filter label, idles so the dialog is added, and returns its view's data binding;
     * fails unless exactly one FilterDialog is present.
     */
    private fun openFilter(home: View): BottomSheetFilterBinding {
        home.click(R.string.label_filter_image)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<FilterDialog>().single()
        return DataBindingUtil.getBinding(dialog.requireView())!!
    }

    /** The chosen gender (its background shows around its icon) and the age range. */
    private fun BottomSheetFilterBinding.shown() = listOf(imageMale, imageFemale, imageBoth)
        .single { shadowOf(it.background).createdFromResId == R.drawable.circle_primary_bg && it.drawable.bounds.width() < it.width } to
            ArrayList<View>().also { root.findViewsWithText(it, " - ", View.FIND_VIEWS_WITH_TEXT) }.single().let { (it as TextView).text.toString() }

    @Test
    fun filterFromHomeShowsChangesAndKeepsGenderAgesAndLocation() {
        val config = AppConfig(app)
        // A stored filter of Brazil, male, 20 to 30, which the dialog must show on opening.
        config.searchFilter = SearchFilter("Brazil", Gender.Male, 20, 30)
        val home = home()
        var filter = openFilter(home)
        assertEquals(filter.imageMale to "20 - 30", filter.shown())

        filter.imageFemale.performClick()
        // The range bar is moved to 25 to 40 and applied.
        filter.seekBar.setMinStartValue(25f).setMaxStartValue(40f).apply()
        filter.imageLocation.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val location = activity.supportFragmentManager.fragments.filterIsInstance<LocationDialog>().single()
        val countries = location.requireView() as ListView
        // The stored location is marked with a visible checkbox; exactly one row may have it, and
        // it must be Brazil.
        val checked = (0 until countries.count).single {
            countries.adapter.getView(it, null, countries).findViewById<View>(R.id.checkbox)?.visibility == View.VISIBLE
        }
        assertEquals("Brazil", countries.adapter.getItem(checked))
        // The first entry takes any location again.
        countries.performItemClick(null, 0, 0)
        shadowOf(Looper.getMainLooper()).idle()
        // Picking the first row stores Global together with the gender and ages chosen before it
        // in the dialog: female, 25 to 40.
        assertEquals(SearchFilter("Global", Gender.Female, 25, 40), config.searchFilter)

        // Dismissing and reopening the dialog shows the stored filter again, so the changes were
        // kept.
        activity.supportFragmentManager.fragments.filterIsInstance<FilterDialog>().single().dismissNow()
        filter = openFilter(home)
        assertEquals(filter.imageFemale to "25 - 40", filter.shown())
    }
}
