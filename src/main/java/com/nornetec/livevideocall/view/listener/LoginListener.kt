/*
 * Sign-in and privacy-details callbacks; each takes a View and has no default body.
 */
package com.nornetec.livevideocall.view.listener

import android.view.View

interface LoginListener {
    fun signIn(view: View)
    fun showPrivacyDetails(view: View)
}
