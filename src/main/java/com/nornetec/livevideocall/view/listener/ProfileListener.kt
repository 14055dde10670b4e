package com.nornetec.livevideocall.view.listener

import android.view.View

/**
 * Own-profile actions: image loading and editing take a View, while settings and the two follower
 * lists take none.
 */
interface ProfileListener {
    fun loadProfileImage(view: View)
    fun editProfile(view:View)
    fun showSettings()
    fun showFollowingsList()
    fun showFollowersList()
}
