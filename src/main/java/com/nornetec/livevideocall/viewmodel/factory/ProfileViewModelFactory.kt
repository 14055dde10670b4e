/*
 * Creates ChatViewModel, PartnerProfileViewModel or VideoCallFrameViewModel, each built with the
 * factory's single id. Any other class falls back to NewInstanceFactory's no-argument
 * construction.
 */
package com.nornetec.livevideocall.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.nornetec.livevideocall.viewmodel.ChatViewModel
import com.nornetec.livevideocall.viewmodel.PartnerProfileViewModel
import com.nornetec.livevideocall.viewmodel.VideoCallFrameViewModel

class ProfileViewModelFactory(val id: String) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        // Classes match by exact equality, so subclasses fall through.
        if (modelClass == ChatViewModel::class.java) return ChatViewModel(id) as T
        if (modelClass == PartnerProfileViewModel::class.java) return PartnerProfileViewModel(id) as T
        if (modelClass == VideoCallFrameViewModel::class.java) return VideoCallFrameViewModel(id) as T

        // Other classes go to NewInstanceFactory, which needs a no-argument constructor.
        return super.create(modelClass)
    }
}
