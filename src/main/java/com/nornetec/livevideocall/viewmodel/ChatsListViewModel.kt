/*
 * Exposes the stored chat list and derives a chat partner's id from a chat id, with its
 * dependencies injected from the Toothpick root scope at construction.
 */
package com.nornetec.livevideocall.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.nornetec.livevideocall.repository.AppConfig
import com.nornetec.livevideocall.repository.Repository
import com.nornetec.livevideocall.repository.db.entity.Chat

import toothpick.ktp.KTP
import toothpick.ktp.delegate.inject

class ChatsListViewModel : ViewModel() {

    val config: AppConfig by inject()
    val repository: Repository by inject()

    init {
        KTP.openRootScope().inject(this)
    }

    fun getChatsList(): LiveData<List<Chat>> {
        return repository.getChats()
    }

    /**
     * Splits the chat id on underscores and returns the first part that differs from the current
     * user's id, e.g. "a_b" for user "a" gives "b", or null if none differs.
     */
    fun getPartnerId(id: String): String? {
        return id.split("_").firstOrNull { it != config.userProfile.id }
    }
}
