/*
 * Describes a device record for Gson, keyed by snake_case JSON names.
 */
package com.nornetec.livevideocall.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so any subset of them may be set.
 */
data class Device(
    @SerializedName("user_id") val userId: String? = null,
    @SerializedName("device_token") val deviceToken: String? = null,
    @SerializedName("device_type") val deviceType: String? = null,
    @SerializedName("device_id") val deviceId: String? = null,
    @SerializedName("device_model") val deviceModel: String? = null
)
