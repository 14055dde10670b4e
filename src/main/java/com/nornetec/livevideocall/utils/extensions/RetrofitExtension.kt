/*
 * Wraps data as OkHttp multipart request pieces: image bytes become a named form-data file part
 * and strings become form-data bodies.
 */
package com.nornetec.livevideocall.utils.extensions

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

fun ByteArray.getImageBodyPart(name: String = "image", fileName: String = "mage.jpg"): MultipartBody.Part {
    val fileBody = this.toRequestBody("image/*".toMediaType())
    return MultipartBody.Part.createFormData(name, fileName, fileBody)
}

fun String.getStringBodyPart(): RequestBody {
    return this.toRequestBody("multipart/form-data".toMediaType())
}
