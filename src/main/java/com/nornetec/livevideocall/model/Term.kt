/*
 * Holds one help or terms entry read from JSON through Gson's snake_case keys, with every field
 * defaulting to an empty string when absent.
 */
package com.nornetec.livevideocall.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Term(
    @SerializedName("_id")
    val id: String = "",
    @SerializedName("created_at")
    val created: String = "",
    @SerializedName("help_title")
    val title: String = "",
    @SerializedName("help_descrip")
    val description: String = "",
    @SerializedName("updated_at")
    val updated: String = ""
) : Serializable
