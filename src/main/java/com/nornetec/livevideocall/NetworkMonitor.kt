/*
 * Watches cellular and Wi-Fi networks by registering itself with ConnectivityManager when
 * constructed, and passes each available or lost event to every registered listener. Events are
 * relayed through coroutines on MainScope, so listeners run on the main thread. The manager is
 * stored in a companion field that isConnected reads and all instances share. An instance must be
 * constructed before isConnected is called, or the lateinit access throws.
 */
package com.nornetec.livevideocall

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.nornetec.livevideocall.log.AppLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class NetworkMonitor(context: Context) : ConnectivityManager.NetworkCallback(), CoroutineScope by MainScope() {

    private var networkRequest: NetworkRequest
    private val listeners = mutableSetOf<NetworkMonitorListener>()

    init {
        networkRequest = NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .build()

        connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager.registerNetworkCallback(networkRequest, this)
    }

    override fun onAvailable(network: Network) {
        AppLog.i("network available")
        // The system calls this callback off the main thread, so launch moves the listener loop
        // onto MainScope.
        launch {
            listeners.forEach {
                it.onAvailable()
            }
        }
    }

    override fun onLost(network: Network) {
        AppLog.i("network lost")
        launch {
            listeners.forEach {
                it.onLost()
            }
        }
    }

    fun addListener(listener: NetworkMonitorListener) = listeners.add(listener)

    fun removeListener(listener: NetworkMonitorListener) = listeners.remove(listener)

    fun removeAllListener(listener: NetworkMonitorListener) {
        listeners.clear()
    }

    interface NetworkMonitorListener {
        fun onAvailable()
        fun onLost()
    }

    companion object {
        private lateinit var connectivityManager: ConnectivityManager

        fun isConnected(): Boolean {
            // Returns false when there is no active network.
            return connectivityManager.activeNetworkInfo?.isConnected ?: false
        }
    }
}
