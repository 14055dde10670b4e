/*
 * Profile-editing actions that each take a View, plus the back callback inherited from
 * ElementaryListener.
 */
package com.nornetec.livevideocall.view.listener

import android.view.View

interface EditProfileListener:ElementaryListener {
    fun loadImage(view: View)
    fun selectBirthday(view:View)
    fun saveProfile(view: View)
}
