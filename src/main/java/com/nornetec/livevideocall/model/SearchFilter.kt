/*
 * Holds search criteria, defaulting to Gender.Unspecified and ages 18 to 99.
 */
package com.nornetec.livevideocall.model

import com.google.gson.annotations.SerializedName
import com.nornetec.livevideocall.model.types.Gender

/**
 * Only the age bounds are renamed for JSON; location and gender keep their property names.
 */
data class SearchFilter(
    val location: String = "",
    val gender: Gender = Gender.Unspecified,
    @SerializedName("min_age") val minAge: Int = 18,
    @SerializedName("max_age") val maxAge: Int = 99
)
