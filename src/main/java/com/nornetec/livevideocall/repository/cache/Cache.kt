/*
 * Declares an in-memory store for profiles, the partner list and per-chat typing times, which are
 * recorded, polled for expiry and then cleared.
 */
package com.nornetec.livevideocall.repository.cache

import com.nornetec.livevideocall.model.Profile

interface Cache {

    fun getProfile(profileId: String): Profile?

    fun addProfile(profile: Profile)

    fun addProfiles(profiles: List<Profile>)

    fun updatePartnerList(partners: List<String>) : List<String>

    fun updateTypingStatus(chatId: String, time: Long)

    fun getExpiredTypingStatus(): List<String>

    fun clearTypingStatus()

}
