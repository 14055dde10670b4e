/*
 * Two no-argument callbacks; getBirthday returns Unit, so it hands no value back to its caller.
 */
package com.nornetec.livevideocall.view.listener

interface ProfileDialogListener {
    fun pressNext()
    fun getBirthday()
}
