package com.nornetec.livevideocall.apprtc

import android.app.Activity
import android.util.Log
import com.nornetec.livevideocall.log.AppLog

/**
 * Logs an uncaught exception of any thread with the app's logger, then hands it on to the handler
 * that was the default before this one.
 */
class UnhandledExceptionHandler(private val activity: Activity) : Thread.UncaughtExceptionHandler {
    internal val previous: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        AppLog.e(AppLog.Tag.APP_RTC,
            "Uncaught in ${thread.name} (${activity.localClassName}): ${Log.getStackTraceString(throwable)}")
        previous?.uncaughtException(thread, throwable)
    }
}
