package com.nornetec.livevideocall.view.dialog

import android.app.Application
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.ListView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.FragmentActivity
import com.nornetec.livevideocall.R
import com.nornetec.livevideocall.databinding.BottomSheetFilterBindingImpl
import com.nornetec.livevideocall.databinding.DialogSignupBindingImpl
import com.nornetec.livevideocall.model.SearchFilter
import com.nornetec.livevideocall.model.types.Gender
import com.nornetec.livevideocall.repository.AppConfig
import com.nornetec.livevideocall.view.listener.FilterListener
import com.nornetec.livevideocall.view.listener.ProfileDialogListener
import com.nornetec.livevideocall.viewmodel.dialog.FilterDialogViewModel
import com.nornetec.livevideocall.viewmodel.dialog.SignUpDialogViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import toothpick.Toothpick
import toothpick.config.Module
import toothpick.ktp.KTP

/**
 * The dialogs' view models and bindings. The bound dialogs themselves inflate through the
 * data-binding mapper, which is still out of the build; LocationDialog has no binding and is shown.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DialogsTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val config = AppConfig(app)

    // RepositoryModule, which binds AppConfig in the app, is still out of the build.
    @Before
    fun bindConfig() {
        KTP.openRootScope().installModules(object : Module() {
            init {
                bind(AppConfig::class.java).toInstance(config)
            }
        })
    }

    @After
    fun reset() = Toothpick.reset()

    private fun inflate(layout: Int): View =
        LayoutInflater.from(ContextThemeWrapper(app, R.style.AppTheme)).inflate(layout, null, false)

    @Test
    fun checkProfileNamesTheNameBeforeTheBirthdayThenFillsTheProfile() {
        val viewModel = SignUpDialogViewModel()
        assertEquals("wrong name or not set", viewModel.checkProfile())
        viewModel.setDate("01/02/1990")
        assertEquals("wrong name or not set", viewModel.checkProfile())
        viewModel.userName.set("Ann")
        viewModel.setDate("")
        assertEquals("wrong birthday or not set", viewModel.checkProfile())
        assertNull(viewModel.profile.value)
        viewModel.setDate("01/02/1990")
        assertEquals("", viewModel.checkProfile())
        val profile = viewModel.profile.value!!
        assertEquals(listOf("Ann", "01/02/1990", Gender.Male), listOf(profile.name, profile.birthday, profile.gender))
    }

    @Test
    fun signUpFormReachesTheViewModelAndTheListener() {
        val viewModel = SignUpDialogViewModel()
        val calls = mutableListOf<String>()
        val binding = DialogSignupBindingImpl(null, inflate(R.layout.dialog_signup))
        binding.viewModel = viewModel
        binding.listener = object : ProfileDialogListener {
            override fun pressNext() { calls += "next" }
            override fun getBirthday() { calls += "birthday" }
        }
        binding.executePendingBindings()
        binding.edtName.setText("Ann")
        binding.btnFemale.performClick()
        binding.edtDob.performClick()
        binding.btnNext.performClick()
        viewModel.setDate("01/02/1990")
        binding.executePendingBindings()

        assertEquals(listOf("birthday", "next"), calls)
        assertEquals("01/02/1990", binding.edtDob.text.toString())
        assertEquals("", viewModel.checkProfile())
        assertEquals("Ann" to Gender.Female, viewModel.profile.value!!.run { name to gender })
    }

    @Test
    fun filterGenderAndRangeAreKeptInTheSearchFilter() {
        var locations = 0
        val binding = BottomSheetFilterBindingImpl(null, inflate(R.layout.bottom_sheet_filter))
        binding.viewModel = FilterDialogViewModel()
        binding.listener = object : FilterListener {
            override fun selectLocation() { locations++ }
        }
        binding.executePendingBindings()
        binding.imageFemale.performClick()
        binding.viewModel!!.setRange(20, 35)
        binding.imageLocation.performClick()

        assertEquals(1, locations)
        assertEquals(SearchFilter(gender = Gender.Female, minAge = 20, maxAge = 35), config.searchFilter)
        val reopened = FilterDialogViewModel()
        assertEquals(Gender.Female, reopened.userGender.get())
        assertEquals("20 - 35", reopened.ageRange.get())
    }

    @Test
    fun locationDialogChecksTheSavedCountryAndSavesATap() {
        config.searchFilter = SearchFilter(location = "Brazil")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = LocationDialog()
        dialog.show(activity.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()

        val list = dialog.requireView() as ListView
        val checked = (0 until list.count).filter {
            list.adapter.getView(it, null, list).findViewById<View>(R.id.checkbox)?.visibility == View.VISIBLE
        }
        assertEquals(listOf(2), checked)
        list.performItemClick(null, 1, 1)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Australia", config.searchFilter.location)
        assertFalse(dialog.isAdded)
    }
}
