/*
 * Wraps a single path string, read and written under the JSON key path.
 */
package com.nornetec.livevideocall.model

import com.google.gson.annotations.SerializedName

data class Image(
    @SerializedName("path") val path: String = ""
)
