/*
 * Picks one call audio output from the host's output device list and keeps that choice current.
 * start saves the mode and speakerphone state, switches to communication mode, scans the outputs
 * once, and then registers a callback so that any added or removed device triggers a rescan. The
 * available set is built in priority order, so its first element is the selection. The listener
 * hears only of changes to that set. stop undoes start: it unregisters the callback, writes the
 * saved values back and drops the listener.
 */
package com.nornetec.livevideocall.apprtc

import android.content.Context
import android.media.AudioDeviceCallback
import android.media.AudioDeviceInfo
import android.media.AudioManager

/**
 * Call audio: communication mode while the call runs; a wired headset when one is plugged in,
 * else the speakerphone, else the earpiece. Reports the chosen device and the available ones at
 * start and whenever the host's output devices change; [stop] restores the earlier mode and
 * speakerphone setting.
 */
@Suppress("DEPRECATION")
class AppRTCAudioManager private constructor(context: Context) {

    /**
     * NONE is selected only when the scan finds no wired, speaker or earpiece output.
     */
    enum class AudioDevice { SPEAKER_PHONE, WIRED_HEADSET, EARPIECE, NONE }

    interface AudioManagerEvents {
        fun onAudioDeviceChanged(selectedAudioDevice: AudioDevice, availableAudioDevices: Set<AudioDevice>)
    }

    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private var events: AudioManagerEvents? = null
    /**
     * Holds the mode that start replaced, so that stop can restore it.
     */
    private var savedMode = AudioManager.MODE_INVALID
    private var savedSpeakerphoneOn = false
    /**
     * Null until the first scan, so the scan made by start always differs from it and reports,
     * even when it finds no device.
     */
    private var availableDevices: Set<AudioDevice>? = null

    /**
     * Neither callback looks at which devices changed; each one rescans the whole output list.
     */
    private val deviceCallback = object : AudioDeviceCallback() {
        override fun onAudioDevicesAdded(addedDevices: Array<out AudioDeviceInfo>?) = updateDevices()

        override fun onAudioDevicesRemoved(removedDevices: Array<out AudioDeviceInfo>?) = updateDevices()
    }

    fun start(audioManagerEvents: AudioManagerEvents) {
        events = audioManagerEvents
        savedMode = audioManager.mode
        savedSpeakerphoneOn = audioManager.isSpeakerphoneOn
        audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
        // The first report comes from this call, before the callback is registered. A later
        // callback that finds the same set returns at the equality check.
        updateDevices()
        audioManager.registerAudioDeviceCallback(deviceCallback, null)
    }

    fun stop() {
        // Unregistering comes first, so a device change cannot turn the speakerphone back on after
        // it has been restored.
        audioManager.unregisterAudioDeviceCallback(deviceCallback)
        audioManager.isSpeakerphoneOn = savedSpeakerphoneOn
        audioManager.mode = savedMode
        events = null
    }

    private fun updateDevices() {
        val types = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS).map { it.type }
        val devices = LinkedHashSet<AudioDevice>()
        // Headphones without a microphone also count as WIRED_HEADSET.
        if (AudioDeviceInfo.TYPE_WIRED_HEADSET in types || AudioDeviceInfo.TYPE_WIRED_HEADPHONES in types) {
            devices.add(AudioDevice.WIRED_HEADSET)
        }
        if (AudioDeviceInfo.TYPE_BUILTIN_SPEAKER in types) devices.add(AudioDevice.SPEAKER_PHONE)
        if (AudioDeviceInfo.TYPE_BUILTIN_EARPIECE in types) devices.add(AudioDevice.EARPIECE)
        // Set equality ignores order, but the insertion order is fixed, so the same content means
        // the same selection. Example: unplugging a headset turns {WIRED_HEADSET, SPEAKER_PHONE,
        // EARPIECE} into {SPEAKER_PHONE, EARPIECE}, the selection becomes SPEAKER_PHONE, and the
        // speakerphone goes on.
        if (devices == availableDevices) return
        availableDevices = devices
        val selected = devices.firstOrNull() ?: AudioDevice.NONE
        // The speakerphone is on only for SPEAKER_PHONE. The wired and earpiece routes need it
        // off.
        audioManager.isSpeakerphoneOn = selected == AudioDevice.SPEAKER_PHONE
        events?.onAudioDeviceChanged(selected, devices)
    }

    companion object {
        @JvmStatic
        fun create(context: Context) = AppRTCAudioManager(context)
    }
}
