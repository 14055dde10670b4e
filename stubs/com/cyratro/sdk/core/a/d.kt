// Stand-in for the ad SDK's in-app broadcasts (the SDK is not served by any registry), over
// androidx LocalBroadcastManager.
package com.cyratro.sdk.core.a

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class d private constructor(private val manager: LocalBroadcastManager) {

    fun a(receiver: BroadcastReceiver, filter: IntentFilter) {
        manager.registerReceiver(receiver, filter)
    }

    fun a(receiver: BroadcastReceiver) {
        manager.unregisterReceiver(receiver)
    }

    /** Sends [event] to the receivers of [action], on the main thread. */
    fun send(action: String, event: c) {
        manager.sendBroadcast(Intent(action).putExtra("event", event.name))
    }

    companion object b {
        fun a(context: Context): d = d(LocalBroadcastManager.getInstance(context))
    }
}
