/*
 * Inflates each listed layout through DataBindingUtil under the app theme and checks that the
 * generated binding class has the expected name. It inflates activity_splash and item_country with
 * a plain inflater instead. Finally it binds a listener to the settings layout and checks that
 * clicks reach it.
 */
package com.nornetec.livevideocall.databinding

import android.app.Application
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.nornetec.livevideocall.R
import com.nornetec.livevideocall.view.listener.SettingsListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Every layout inflates through DataBindingUtil and gets its binding class. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LayoutBindingTest {

    /**
     * A getter, so every access builds a new inflater over the app theme; the theme supplies the
     * attributes the layouts refer to.
     */
    private val inflater
        get() = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    /**
     * Inflates without a parent, so the root is never attached.
     */
    private fun <T : ViewDataBinding> bind(layout: Int): T = DataBindingUtil.inflate(inflater, layout, null, false)

    // activity_main is left out: its nav host fragment wants a FragmentActivity (the main
    // screens' tests inflate it in MainActivity).
    private val layouts = listOf(
        "activity_chat", "activity_edit_profile", "activity_follower_list", "activity_general_settings",
        "activity_login", "activity_profile", "activity_random_call", "activity_recent_history",
        "activity_settings", "activity_term", "activity_terms", "activity_video_call",
        "bottom_sheet_filter", "chat_call", "chat_date", "chat_image_receive", "chat_image_sent",
        "chat_text_receive", "chat_text_sent", "dialog_privacy", "dialog_profile", "dialog_signup",
        "follow_item", "fragment_chat", "fragment_home", "fragment_profile", "fragment_video_call",
        "item_admin_message", "item_chat", "item_loading", "item_recent_history", "term_item",
    )

    @Test
    fun everyLayoutInflatesThroughItsBinding() {
        layouts.forEach { name ->
            val layout = R.layout::class.java.getField(name).getInt(null)
            // Derives the class name from the layout name: "chat_text_sent" gives "Chat" + "Text"
            // + "Sent" + "Binding", that is ChatTextSentBinding.
            val type = name.split("_").joinToString("") { it.replaceFirstChar(Char::uppercase) } + "Binding"
            // DataBindingUtil returns a subclass of the binding, so the superclass name is the one
            // checked; the layout name is the failure message.
            assertEquals(name, "com.nornetec.livevideocall.databinding.$type", bind<ViewDataBinding>(layout).javaClass.superclass.name)
        }
        assertNotNull(inflater.inflate(R.layout.activity_splash, null, false))
        // item_country is inflated without data binding and is checked only for its two views.
        val row = inflater.inflate(R.layout.item_country, null, false)
        assertNotNull(row.findViewById(R.id.location))
        assertNotNull(row.findViewById(R.id.checkbox))
    }

    @Test
    fun clicksReachTheListener() {
        val clicked = mutableListOf<String>()
        val binding = bind<ActivitySettingsBinding>(R.layout.activity_settings)
        binding.listener = object : SettingsListener {
            override fun onBackButtonPressed() { clicked += "back" }
            override fun logout() { clicked += "logout" }
            override fun showGeneralSettings() { clicked += "general" }
            override fun showHelp() { clicked += "help" }
            override fun showPrivacy() { clicked += "privacy" }
        }
        // Applies the pending listener variable to the views before any click.
        binding.executePendingBindings()
        binding.btnBack.performClick()
        binding.txtLogout.performClick()
        // Only back and logout are clicked, so the other three callbacks must not appear.
        assertEquals(listOf("back", "logout"), clicked)
    }
}
