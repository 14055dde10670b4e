/*
 * Keeps profiles, partner ids and typing timestamps in plain maps and sets held by the instance,
 * so nothing survives past its lifetime; typing entries count as expired once older than five
 * seconds.
 */
package com.nornetec.livevideocall.repository.cache

import com.nornetec.livevideocall.model.Profile

class RoomCache : Cache {

    companion object {
        private const val TYPING_EXPIRED_TIME: Long = 5 * 1000 // Five second.
    }

    private val profileMap: MutableMap<String, Profile> = mutableMapOf()
    private val partners: MutableSet<String> = mutableSetOf()
    private val onlinePartners: MutableSet<String> = mutableSetOf()

    private val typingStatus: MutableMap<String, Long> = mutableMapOf()

    override fun getProfile(profileId: String): Profile? {
        return profileMap[profileId]
    }

    override fun addProfile(profile: Profile) {
        profileMap[profile.id] = profile
    }

    override fun addProfiles(profiles: List<Profile>) {
        profileMap.putAll(profiles.map { it.id to it })
    }

    override fun updatePartnerList(partners: List<String>): List<String> {
        this.partners.clear()
        this.partners.addAll(partners)
        // Returns a new copy of the argument list, not of the stored set, so duplicates and input
        // order are kept.
        return partners.toList()
    }

    override fun updateTypingStatus(chatId: String, time: Long) {
        typingStatus[chatId] = time
    }

    override fun getExpiredTypingStatus(): List<String> {
        // Expired only when strictly more than five seconds old: stored at 1000 and checked at
        // 7000 it qualifies, checked at 6000 it does not; times must be epoch milliseconds.
        return typingStatus.filter { System.currentTimeMillis() - it.value > TYPING_EXPIRED_TIME }
            .map { it.key }
    }

    override fun clearTypingStatus() = typingStatus.clear()

}
