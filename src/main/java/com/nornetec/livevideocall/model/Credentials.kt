/*
 * Pairs a user id with an auth token under Gson's snake_case JSON keys.
 */
package com.nornetec.livevideocall.model

import com.google.gson.annotations.SerializedName

data class Credentials(
    @SerializedName("user_id") val userId: String = "",
    @SerializedName("auth_token") val userToken: String = ""
)
