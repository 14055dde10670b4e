/*
 * Models a user profile as Gson maps it, renaming snake_case JSON keys to camelCase properties;
 * every field has a default, so Profile() builds an empty placeholder.
 */
package com.nornetec.livevideocall.model

import com.google.gson.annotations.SerializedName
import com.nornetec.livevideocall.model.types.Gender

/**
 * Two keys change meaning in the rename: user_id becomes id and create_date becomes createdAt.
 * Gender defaults to Gender.Male and loginType to direct rather than empty; dates stay plain
 * strings.
 */
data class Profile(
    @SerializedName("user_id") val id: String = "",
    @SerializedName("login_id") val loginId: String = "",
    @SerializedName("login_type") val loginType: String = "direct",
    @SerializedName("name") val name: String = "",
    @SerializedName("birthday") val birthday: String = "",
    @SerializedName("gender") val gender: Gender = Gender.Male,
    @SerializedName("location") val location: String = "",
    @SerializedName("user_image") val userImage: String = "",
    @SerializedName("status") val status: String = "",
    @SerializedName("follow") val follow: Boolean = false,
    @SerializedName("followers") val followers: Int = 0,
    @SerializedName("followings") val followings: Int = 0,
    @SerializedName("create_date") val createdAt: String = "",
    @SerializedName("privacy_age") val privacyAge: String = "",
    @SerializedName("privacy_contact_me") val privacyContactMe: String = "",
)
