/*
 * Builds VideoCallViewModel from the stored profileId, roomId and call type. Every other requested
 * class is passed to NewInstanceFactory's default creation.
 */
package com.nornetec.livevideocall.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.nornetec.livevideocall.model.types.CallType
import com.nornetec.livevideocall.viewmodel.VideoCallViewModel

class VideoCallViewModelFactory(
    val profileId: String,
    val roomId: String,
    val type: CallType
) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        if (modelClass == VideoCallViewModel::class.java) return VideoCallViewModel(
            profileId,
            roomId,
            type
        ) as T

        // This fallback relies on a public no-argument constructor.
        return super.create(modelClass)
    }
}
