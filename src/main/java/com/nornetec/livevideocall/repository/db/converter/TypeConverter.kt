/*
 * Maps stored integer codes back to UserStatus for Room, falling back to Offline for any code
 * other than 0, 1 or 2.
 */
package com.nornetec.livevideocall.repository.db.converter

import com.nornetec.livevideocall.model.types.UserStatus

class TypeConverter {

    @androidx.room.TypeConverter
    fun toUserStatus(value: Int) = when (value) {
        0 -> UserStatus.Offline
        1 -> UserStatus.Online
        2 -> UserStatus.Typing
        else -> UserStatus.Offline
    }

}
