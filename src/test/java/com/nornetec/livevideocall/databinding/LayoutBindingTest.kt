package com.nornetec.livevideocall.databinding

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.ViewDataBinding
import com.nornetec.livevideocall.R
import com.nornetec.livevideocall.view.listener.SettingsListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Every layout inflates, carries its binding tag, and its views fit the binding that reads them. */
// App stays out of the build until its stand-ins arrive (README, "Left out of the build").
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LayoutBindingTest {

    private val inflater
        get() = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    private fun inflate(layout: Int): View = inflater.inflate(layout, null, false)

    // Left out until their classes exist: activity_edit_profile and activity_recent_history
    // (com.cyratro.sdk.banner.InlineBanner), fragment_video_call (org.webrtc.SurfaceViewRenderer),
    // activity_main (its nav host fragment wants a FragmentActivity, its destinations view.*).
    private val tagged = mapOf(
        "activity_chat" to R.layout.activity_chat,
        "activity_follower_list" to R.layout.activity_follower_list,
        "activity_general_settings" to R.layout.activity_general_settings,
        "activity_login" to R.layout.activity_login,
        "activity_profile" to R.layout.activity_profile,
        "activity_random_call" to R.layout.activity_random_call,
        "activity_settings" to R.layout.activity_settings,
        "activity_term" to R.layout.activity_term,
        "activity_terms" to R.layout.activity_terms,
        "activity_video_call" to R.layout.activity_video_call,
        "bottom_sheet_filter" to R.layout.bottom_sheet_filter,
        "chat_call" to R.layout.chat_call,
        "chat_date" to R.layout.chat_date,
        "chat_image_receive" to R.layout.chat_image_receive,
        "chat_image_sent" to R.layout.chat_image_sent,
        "chat_text_receive" to R.layout.chat_text_receive,
        "chat_text_sent" to R.layout.chat_text_sent,
        "dialog_privacy" to R.layout.dialog_privacy,
        "dialog_profile" to R.layout.dialog_profile,
        "dialog_signup" to R.layout.dialog_signup,
        "follow_item" to R.layout.follow_item,
        "fragment_chat" to R.layout.fragment_chat,
        "fragment_home" to R.layout.fragment_home,
        "fragment_profile" to R.layout.fragment_profile,
        "item_admin_message" to R.layout.item_admin_message,
        "item_chat" to R.layout.item_chat,
        "item_loading" to R.layout.item_loading,
        "item_recent_history" to R.layout.item_recent_history,
        "term_item" to R.layout.term_item,
    )

    @Test
    fun everyLayoutInflatesWithItsBindingTag() {
        tagged.forEach { (name, layout) -> assertEquals(name, "layout/${name}_0", inflate(layout).tag) }
        assertNotNull(inflate(R.layout.activity_splash))
        val row = inflate(R.layout.item_country)
        assertNotNull(row.findViewById(R.id.location))
        assertNotNull(row.findViewById(R.id.checkbox))
    }

    // The data-binding mapper joins the build with the view models; until then the bindings that
    // compile are built straight from their inflated views (a slot of the wrong type or missing
    // throws), and they bind once.
    @Test
    fun compiledBindingsBindTheirViews() {
        val bindings = mapOf<Int, (View) -> ViewDataBinding>(
            R.layout.activity_general_settings to { ActivityGeneralSettingsBindingImpl(null, it) },
            R.layout.activity_settings to { ActivitySettingsBindingImpl(null, it) },
            R.layout.activity_terms to { ActivityTermsBindingImpl(null, it) },
            R.layout.chat_call to { ChatCallBindingImpl(null, it) },
            R.layout.chat_image_receive to { ChatImageReceiveBindingImpl(null, it) },
            R.layout.chat_image_sent to { ChatImageSentBindingImpl(null, it) },
            R.layout.fragment_chat to { FragmentChatBindingImpl(null, it) },
            R.layout.fragment_home to { FragmentHomeBindingImpl(null, it) },
            R.layout.item_admin_message to { ItemAdminMessageBindingImpl(null, it) },
            R.layout.item_loading to { ItemLoadingBindingImpl(null, it) },
            R.layout.term_item to { TermItemBindingImpl(null, it) },
        )
        bindings.forEach { (layout, bind) ->
            val root = inflate(layout)
            val binding = bind(root)
            binding.executePendingBindings()
            assertSame(root, binding.root)
        }
        val terms = ActivityTermsBindingImpl(null, inflate(R.layout.activity_terms))
        assertEquals(R.id.term_list, terms.termList.id)
    }

    @Test
    fun clicksReachTheListener() {
        val clicked = mutableListOf<String>()
        val binding = ActivitySettingsBindingImpl(null, inflate(R.layout.activity_settings))
        binding.listener = object : SettingsListener {
            override fun onBackButtonPressed() { clicked += "back" }
            override fun logout() { clicked += "logout" }
            override fun showGeneralSettings() { clicked += "general" }
            override fun showHelp() { clicked += "help" }
            override fun showPrivacy() { clicked += "privacy" }
        }
        binding.executePendingBindings()
        binding.btnBack.performClick()
        binding.txtLogout.performClick()
        assertEquals(listOf("back", "logout"), clicked)
    }
}
