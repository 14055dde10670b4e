package com.nornetec.livevideocall.repository.db.entity

import java.util.UUID

/**
 * Only id has a default, a fresh random UUID per instance.
 */
data class Recent(
    val id: String = UUID.randomUUID().toString(),
    val partnerId: String,
    val userName: String,
    val userImage: String,
    val callDate: Long,
    val time: Int
)
