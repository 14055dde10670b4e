/*
 * Describes the partner-search request sent over the socket as JSON through Gson, carrying the
 * sender's profile, a gender, an age window and a location.
 */
package com.nornetec.livevideocall.model.socket

import com.google.gson.annotations.SerializedName
import com.nornetec.livevideocall.model.types.Gender
import com.nornetec.livevideocall.model.types.SocketMessageType

/**
 * Every field has a default, so Kotlin also emits a no-argument constructor; the age window
 * defaults to 18 and 99, and gender is sent as Gender's string value.
 */
data class FindPartnerMessage(
    @SerializedName("user_id")
    val userId: String = "",
    @SerializedName("user_name")
    val userName: String = "",
    @SerializedName("user_image")
    val userImage: String = "",
    @SerializedName("gender")
    val gender: String = Gender.Male.value,
    @SerializedName("min_age")
    val minAge: Int = 18,
    @SerializedName("max_age")
    val maxAge: Int = 99,
    @SerializedName("location")
    val location: String = "",
    val type: String = SocketMessageType.FindPartner.value
)
