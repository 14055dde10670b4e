/*
 * Five chat actions with no default bodies; the menu and gallery callbacks receive a View.
 */
package com.nornetec.livevideocall.view.listener

import android.view.View

interface ChatListener {
    fun sendMessage()
    fun launchVideoCall()
    fun showMenu(view: View)
    fun pressBack()
    fun showGallery(view: View)
}
