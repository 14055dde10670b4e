/*
 * Maps a user between the Room partner table and the Profile model; the name property is stored in
 * the column title.
 */
package com.nornetec.livevideocall.repository.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.nornetec.livevideocall.model.Profile

@Entity(tableName = "partner")
data class Partner(
    @PrimaryKey val id: String = "",
    @ColumnInfo(name = "title") val name: String = "",
    val image: String = "",
    val birthday: String = "",
    val location: String = "",
    val follow: Boolean = false,
    val follower: Int = 0,
    val following: Int = 0,
    val blocked: Boolean = false,
) {
    /**
     * Copies seven fields into Profile; birthday and blocked are not passed, so they do not carry
     * over.
     */
    fun toProfile(): Profile {
        return Profile(
            id = id,
            name = name,
            location = location,
            userImage = image,
            follow = follow,
            followers = follower,
            followings = following
        )
    }

    companion object {
        /**
         * Leaves blocked at its default false, so a blocked Partner turned into a Profile and back
         * comes out unblocked.
         */
        fun fromProfile(profile: Profile): Partner {
            return Partner(
                id = profile.id,
                name = profile.name,
                image = profile.userImage,
                birthday = profile.birthday,
                location = profile.location,
                follow = profile.follow,
                follower = profile.followers,
                following = profile.followings,
            )
        }
    }
}
