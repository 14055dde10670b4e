/*
 * Four no-argument settings actions plus the back callback inherited from ElementaryListener.
 */
package com.nornetec.livevideocall.view.listener

interface SettingsListener:ElementaryListener {
    fun logout()
    fun showGeneralSettings()
    fun showHelp()
    fun showPrivacy()
}
