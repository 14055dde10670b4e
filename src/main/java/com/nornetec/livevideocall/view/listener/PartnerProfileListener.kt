/*
 * Partner profile actions: both chat callbacks take a View, the follower-list callbacks take none,
 * and back comes from ElementaryListener.
 */
package com.nornetec.livevideocall.view.listener

import android.view.View

interface PartnerProfileListener: ElementaryListener{
    fun startChat(view:View)
    fun startVideoChat(view:View)
    fun showFollowersList()
    fun showFollowingsList()
}
