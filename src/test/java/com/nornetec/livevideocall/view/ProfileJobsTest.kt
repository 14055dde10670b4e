/*
 * Robolectric tests of the profile screens: recent calls, the own profile tab, profile editing, a
 * partner's profile and the follow lists. They run against a test server that is started once per
 * class. Each test signs the app in, builds an activity or tab, and then polls with awaitUntil
 * until the views match the server's or the repository's state. Server data is changed directly
 * over HTTP with the stored token (rename, follow), and serverProfile reads it back, so the tests
 * can tell whether the screens loaded or saved it. Started screens are read from the application's
 * shadow queue. Toothpick is reset after each test.
 */
package com.nornetec.livevideocall.view

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyratro.sdk.banner.InlineBanner
import com.cyratro.sdk.view.AdActivity
import com.google.gson.Gson
import com.nornetec.livevideocall.R
import com.nornetec.livevideocall.TestServer
import com.nornetec.livevideocall.awaitUntil
import com.nornetec.livevideocall.call
import com.nornetec.livevideocall.model.Credentials
import com.nornetec.livevideocall.model.Profile
import com.nornetec.livevideocall.model.types.FollowType
import com.nornetec.livevideocall.model.types.Gender
import com.nornetec.livevideocall.repository.AppConfig
import com.nornetec.livevideocall.repository.Repository
import com.nornetec.livevideocall.signInApp
import com.nornetec.livevideocall.signUp
import com.nornetec.livevideocall.tab
import com.nornetec.livevideocall.texts
import com.nornetec.livevideocall.viewmodel.PartnerProfileViewModel
import com.nornetec.livevideocall.views
import java.io.ByteArrayInputStream
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import toothpick.Toothpick

/** J12 recent calls, J15 own profile, J16 edit profile, J17 partner profile, J18 follow lists. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {

    /**
     * Starts the test server once, before any test in this class.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun start() = TestServer.start()
    }

    private val app = RuntimeEnvironment.getApplication()
    private val gson = Gson()
    /**
     * A getter, not a stored field: each access asks the current root scope, so after the reset in
     * reset() the next test gets the new scope's Repository.
     */
    private val repository get() = Toothpick.openRootScope().getInstance(Repository::class.java)

    @After
    fun reset() = Toothpick.reset()

    /**
     * Read from AppConfig on every call, so it follows whatever credentials are stored at that
     * moment, including the bogus token set in aFailedProfileLoadLeavesTheStoredProfile.
     */
    private fun token() = AppConfig(app).userCredentials.userToken

    /**
     * Fetches a profile by id from the server under the app's current token, so a test can check
     * what actually reached the server rather than what the app stored.
     */
    private fun serverProfile(id: String): Profile =
        gson.fromJson(call(Request.Builder().url(AppConfig.API_URL + "accounts/profile/$id"), token()), Profile::class.java)

    /**
     * A PUT carrying a Profile that sets only the name, under the given user's token; it changes
     * the server copy without the app knowing.
     */
    private fun rename(token: String, name: String) = call(Request.Builder().url(AppConfig.API_URL + "accounts/upprofile")
        .put(gson.toJson(Profile(name = name)).toRequestBody("application/json".toMediaType())), token)

    /**
     * The follower's token sends the followed user's id as a form field.
     */
    private fun follow(follower: Credentials, followed: String) = call(Request.Builder().url(AppConfig.API_URL + "activities/follow")
        .post(FormBody.Builder().add("following_id", followed).build()), follower.userToken)

    /**
     * Drains the whole started-activity queue into class names and returns an empty list when
     * nothing started. Calling it also clears earlier starts, which tests rely on before a series
     * of clicks.
     */
    private fun started() = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component!!.className }.toList()

    /** Waits for these screens to start, in any order (an interstitial starts once loaded). */
    private fun assertStarted(vararg screens: Class<*>) {
        // Kept across polls because started() drains the queue. Sorting ignores order but keeps
        // counts, so two AdActivity entries must both arrive.
        val seen = mutableListOf<String>()
        awaitUntil("screens started") { seen += started(); seen.sorted() == screens.map { it.name }.sorted() }
    }

    /**
     * Takes a string resource id, unlike the String overload, and matches the whole content
     * description exactly.
     */
    private fun View.described(text: Int) = views(View::class.java).first { it.contentDescription == context.getString(text) }

    /**
     * singleOrNull means a view showing more than one text never matches, even if one of its texts
     * is the label.
     */
    private fun View.labelled(text: Int) = views(View::class.java).first { v -> v.isClickable && v.texts().singleOrNull() == context.getString(text) }

    @Test
    fun recentCallsListNewestFirstClearOpenAProfileAndLeaveWithAnAd() {
        signInApp(app, "Ann")
        // Month 0 is January, so this is 10 Jan 2024 at 15:00 local time.
        val day = Calendar.getInstance().apply { set(2024, 0, 10, 15, 0, 0) }.timeInMillis
        runBlocking {
            // 125_000 ms is 2 min 5 s and is expected as "02:05". 3_725_000 ms is 1 h 2 min 5 s
            // and is expected as "01:02:05", so the hour shows only when it is non-zero.
            repository.saveRecent("r1", Profile(id = "p1", name = "Older"), day, 125_000)
            repository.saveRecent("r2", Profile(id = "p2", name = "Newer"), day + 3_600_000, 3_725_000)
        }
        val activity = Robolectric.buildActivity(RecentHistoryActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.profile_list_view)!!
        awaitUntil("two calls") {
            // The newer call comes first; its start one hour later gives "16:00", and dates read
            // day-month-year.
            list.texts() == listOf("Newer", "10-01-2024 16:00", "01:02:05", "Older", "10-01-2024 15:00", "02:05")
        }
        awaitUntil("inline banner") { activity.findViewById<InlineBanner>(R.id.inLineBanner)!!.texts() == listOf("Ad") }

        // Child 0 is the newest row (p2), so the tap must open PartnerProfileActivity for p2.
        val row = list.getChildAt(0)
        row.performClick()
        val profile = shadowOf(app).nextStartedActivity
        assertEquals(PartnerProfileActivity::class.java.name, profile.component?.className)
        assertEquals("p2", profile.getStringExtra(PartnerProfileActivity.PARTNER_ID))

        activity.window.decorView.described(R.string.label_delete_recent).performClick()
        // Polled because the clear only reaches the adapter asynchronously.
        awaitUntil("cleared") { list.adapter!!.itemCount == 0 }
        // A tap that reaches a row as the list clears opens nothing.
        row.performClick()
        assertNull(shadowOf(app).nextStartedActivity)
        activity.findViewById<View>(R.id.backButton)!!.performClick()
        // Leaving finishes at once, while the AdActivity is only awaited below.
        assertTrue(activity.isFinishing)
        assertStarted(AdActivity::class.java)
    }


    @Test
    fun profileTabShowsTheServersProfileOpensItsScreensAndShowsEdits() {
        val ann = signInApp(app, "Ann")
        // Renamed on the server first, so the tab's name can show whether it came from the server
        // or from the stored sign-in profile.
        rename(token(), "Ann on the server")
        val controller = tab(MainProfileFragment())
        val main = controller.get()
        // A lambda so that each poll reads the current text.
        val name = { main.findViewById<TextView>(R.id.txtName)!!.text.toString() }
        awaitUntil("the server's profile") { name() == "Ann on the server" }
        // The loaded profile is also written back into AppConfig.
        assertEquals("Ann on the server", AppConfig(app).userProfile.name)
        // Drains earlier starts so that assertStarted sees only the clicks below.
        started()

        main.findViewById<View>(R.id.followersLay)!!.performClick()
        // Taken off the queue here, so it does not count in assertStarted below.
        val list = shadowOf(app).nextStartedActivity
        assertEquals(ProfileListActivity::class.java.name, list.component?.className)
        assertEquals(FollowType.Follower.value, list.getStringExtra(ProfileListActivity.FOLLOW_TYPE))
        assertEquals(ann.id, list.getStringExtra(ProfileListActivity.PARTNER_ID))
        main.findViewById<View>(R.id.followingsLay)!!.performClick()
        main.findViewById<View>(R.id.btnEdit)!!.performClick()
        main.window.decorView.described(R.string.label_settings).performClick()
        // Five more starts in any order: the followings list, edit and settings, plus two ads.
        assertStarted(AdActivity::class.java, ProfileListActivity::class.java, AdActivity::class.java,
            EditProfileActivity::class.java, SettingsActivity::class.java)

        rename(token(), "Ann edited")
        // Pausing and resuming the tab must load the profile again and pick up the second rename.
        controller.pause().resume()
        awaitUntil("the edits") { name() == "Ann edited" }
    }

    @Test
    fun aFailedProfileLoadLeavesTheStoredProfile() {
        signInApp(app, "Ann")
        val config = AppConfig(app)
        // An unknown token makes the server load fail while the stored profile stays in place.
        config.userCredentials = config.userCredentials.copy(userToken = "unknown")
        val main = tab(MainProfileFragment()).get()
        awaitUntil("the stored profile") { main.findViewById<TextView>(R.id.txtName)!!.text.toString() == "Ann" }
        // The pause gives the failing request time to answer, and the idle runs its callbacks
        // before the checks.
        Thread.sleep(500)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("Ann", main.findViewById<TextView>(R.id.txtName)!!.text.toString())
        assertEquals("Ann", config.userProfile.name)
    }

    @Test
    fun editProfileSavesNameLocationBirthdayAndGender() {
        val ann = signInApp(app, "Ann")
        val activity = Robolectric.buildActivity(EditProfileActivity::class.java).setup().get()
        val name = activity.findViewById<EditText>(R.id.edtName)!!
        // Waits for the stored name to fill the field before editing it, so the later setText is
        // not overwritten.
        awaitUntil("the stored name") { name.text.toString() == "Ann" }
        awaitUntil("inline banner") { activity.findViewById<InlineBanner>(R.id.inLineBanner)!!.texts() == listOf("Ad") }
        name.setText("Ann Lee")
        activity.findViewById<View>(R.id.btnFemale)!!.performClick()
        // Choosing female unchecks male.
        assertFalse(activity.findViewById<RadioButton>(R.id.btnMale)!!.isChecked)
        val spinner = activity.window.decorView.views(AppCompatSpinner::class.java).single()
        spinner.setSelection(2)
        // The country at position 2 is captured so the expected location needs no fixed value.
        val country = spinner.getItemAtPosition(2).toString()
        activity.findViewById<View>(R.id.edtDob)!!.performClick()
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months are zero-based: (1991, 4, 20) is 20 May 1991, which the server must
        // get as "20/05/1991".
        dialog.updateDate(1991, 4, 20)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the date-set callback so the field is filled before Save reads it.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.btnSave)!!.performClick()
        awaitUntil("saved and closed") { activity.isFinishing }
        val saved = serverProfile(ann.id)
        assertEquals(listOf("Ann Lee", country, "20/05/1991", Gender.Female.value),
            listOf(saved.name, saved.location, saved.birthday, saved.gender.value))
    }

    @Test
    fun emptyNameIsNotSavedAndAPickedAvatarBecomesTheProfileImage() {
        val ann = signInApp(app, "Ann")
        val activity = Robolectric.buildActivity(EditProfileActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.edtName)!!.setText("")
        activity.findViewById<View>(R.id.btnSave)!!.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // An empty name only raises UPDATE_ERROR; the screen stays open and nothing is saved.
        assertEquals(EditProfileActivity.UPDATE_ERROR, ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)

        activity.findViewById<EditText>(R.id.edtName)!!.setText("Ann")
        activity.findViewById<View>(R.id.profileImage)!!.performClick()
        val asked = arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val request = shadowOf(activity).lastRequestedPermission
        // A tap on the image asks for camera and storage permission together, in this order.
        assertEquals(asked.toList(), request.requestedPermissions.toList())
        // Refused: the toast, and no asking again until the next tap.
        activity.onRequestPermissionsResult(EditProfileActivity.GET_PERMISSIONS_CODE, asked,
            IntArray(2) { PackageManager.PERMISSION_DENIED })
        assertEquals(EditProfileActivity.PERMISSION_IS_NOT_GRANTED, ShadowToast.getTextOfLatestToast())
        // The same request object means the denial triggered no new permission request.
        assertSame(request, shadowOf(activity).lastRequestedPermission)
        activity.findViewById<View>(R.id.profileImage)!!.performClick()
        shadowOf(app).grantPermissions(*asked)
        activity.onRequestPermissionsResult(EditProfileActivity.GET_PERMISSIONS_CODE, asked,
            IntArray(2) { PackageManager.PERMISSION_GRANTED })
        // Exactly one result request with code 234 must be queued; the other queued starts are
        // skipped.
        val pick = generateSequence { shadowOf(activity).nextStartedActivityForResult }.single { it.requestCode == 234 }
        val picked = Uri.parse("content://gallery/avatar.png")
        // Gives the picked URI readable bytes so the app can upload them.
        shadowOf(app.contentResolver).registerInputStream(picked, ByteArrayInputStream(byteArrayOf(7, 8, 9)))
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picked))
        // Waits for the local profile to get a non-empty image after the upload.
        awaitUntil("avatar stored") { runBlocking { repository.getProfile(ann.id) }?.userImage?.isNotEmpty() == true }
        val image = serverProfile(ann.id).userImage
        assertTrue(image.startsWith(AppConfig.IMAGE_URL))
        // The server's URL and the repository's copy must be the same string.
        assertEquals(image, runBlocking { repository.getProfile(ann.id) }!!.userImage)
    }

    /**
     * Built from the activity's own getIntent, so the id travels under whatever key it uses.
     */
    private fun partnerProfile(id: String) =
        Robolectric.buildActivity(PartnerProfileActivity::class.java, PartnerProfileActivity.getIntent(app, id)).setup().get()

    @Test
    fun partnerProfileFollowsUnfollowsAndOpensListsChatAndCall() {
        signInApp(app, "Ann")
        val bob = signUp("Bob")
        val activity = partnerProfile(bob.userId)
        val content = activity.window.decorView
        val followers = { activity.findViewById<TextView>(R.id.txtFollowersCount)!!.text.toString() }
        awaitUntil("Bob's profile") { activity.findViewById<TextView>(R.id.txtName)!!.text.toString() == "Bob" && followers() == "0" }
        // Takes the first two buttons in view-tree order as follow and unfollow.
        val (follow, unfollow) = content.views(Button::class.java)
        follow.performClick()
        // Following raises the count to 1 and swaps the buttons: unfollow is shown and follow is
        // gone.
        awaitUntil("followed") { followers() == "1" && unfollow.visibility == View.VISIBLE && follow.visibility == View.GONE }
        unfollow.performClick()
        awaitUntil("unfollowed") { followers() == "0" && follow.visibility == View.VISIBLE }

        // Clears earlier starts so the next assertStarted counts only these three taps.
        started()
        activity.findViewById<View>(R.id.followersLay)!!.performClick()
        content.labelled(R.string.label_start_chat).performClick()
        content.labelled(R.string.label_start_video_chat).performClick()
        // The followers tap yields ProfileListActivity, and one tap also shows an ad.
        assertStarted(ProfileListActivity::class.java, AdActivity::class.java, ChatActivity::class.java, VideoCallActivity::class.java)

        // A disconnected Wi-Fi network info makes the app see no connection.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED))
        content.labelled(R.string.label_start_video_chat).performClick()
        assertEquals(app.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast())
        // The offline video-call tap only shows the toast and starts no screen.
        assertEquals(emptyList<String>(), started())
    }

    @Test
    fun followReloadsOnlyOnTrueAndAFailedLoadOrEmptyIdCloses() {
        signInApp(app, "Ann")
        val bob = signUp("Bob")
        val activity = partnerProfile(bob.userId)
        val name = { activity.findViewById<TextView>(R.id.txtName)!!.text.toString() }
        awaitUntil("Bob's profile") { name() == "Bob" }
        rename(bob.userToken, "Robert")
        // ViewModelProvider on the activity returns the activity's own model, so calls here act on
        // the screen.
        val model = ViewModelProvider(activity)[PartnerProfileViewModel::class.java]
        // Not following yet: the server answers false, and nothing is reloaded.
        model.unFollow()
        // progress turns false once the server has answered the unfollow.
        awaitUntil("answered") { model.progress.get() == false }
        // The wait plus idle lets any reload land; the name must still be "Bob" although the
        // server now says "Robert".
        Thread.sleep(300)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("Bob", name())
        model.follow()
        // A true answer to follow reloads the profile, which shows the rename.
        awaitUntil("reloaded") { name() == "Robert" }

        // An empty id closes the screen during setup itself.
        assertTrue(partnerProfile("").isFinishing)
        val unknown = partnerProfile("nobody")
        // An unknown id closes only after the load fails, so it is polled.
        awaitUntil("closed") { unknown.isFinishing }
    }

    @Test
    fun followListShowsTheServersFollowersInTwoColumnsAndOpensOne() {
        signInApp(app, "Ann")
        val bob = signUp("Bob")
        val carl = signUp("Carl")
        follow(carl, bob.userId)
        follow(signUp("Dana"), bob.userId)
        val activity = Robolectric.buildActivity(ProfileListActivity::class.java,
            ProfileListActivity.getIntent(app, FollowType.Follower, bob.userId)).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.profile_list_view)!!
        val progress = activity.findViewById<View>(R.id.profileListProgressBar)!!
        // Texts of two characters or fewer are dropped, leaving the followers' names in server
        // order.
        awaitUntil("the followers") { progress.visibility == View.GONE && list.texts().filter { it.length > 2 } == listOf("Carl", "Dana") }
        assertEquals(2, (list.layoutManager as GridLayoutManager).spanCount)
        list.getChildAt(0).performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(PartnerProfileActivity::class.java.name, opened.component?.className)
        // The first cell is Carl, so his id is passed to PartnerProfileActivity.
        assertEquals(carl.userId, opened.getStringExtra(PartnerProfileActivity.PARTNER_ID))

        // An unknown profile's list fails to load: the progress still ends.
        val unknown = Robolectric.buildActivity(ProfileListActivity::class.java,
            ProfileListActivity.getIntent(app, FollowType.Follower, "nobody")).setup().get()
        // Even a failed load must hide the progress bar.
        awaitUntil("failed load") { unknown.findViewById<View>(R.id.profileListProgressBar)!!.visibility == View.GONE }
    }
}
