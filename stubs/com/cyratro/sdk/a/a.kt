// Stand-in for the ad SDK's request client (the SDK is not served by any registry): no network,
// every request is answered with one placeholder banner.
package com.cyratro.sdk.a

import com.cyratro.sdk.core.b.a as BannerRequest
import com.cyratro.sdk.core.b.b as BannerRequestCallback
import com.cyratro.sdk.core.b.c as InlineBannerRequest
import com.cyratro.sdk.core.data.BannerData
import com.cyratro.sdk.core.e.b as BannerType
import com.cyratro.sdk.core.e.e as PlacementType
import java.util.concurrent.Executor

class a private constructor() {

    fun a(executor: Executor, request: InlineBannerRequest, callback: BannerRequestCallback) {
        executor.execute { answer(request, callback) }
    }

    fun c(request: BannerRequest, callback: BannerRequestCallback) {
        answer(request, callback)
    }

    private fun answer(request: BannerRequest, callback: BannerRequestCallback) {
        val type = if (request.placement == PlacementType.ORIENTATION) {
            BannerType.ANDROID_VIDEO_FULLSCREEN
        } else {
            BannerType.ANDROID_STATIC
        }
        val banner = BannerData(
                type,
                listOf("placeholder://${request.placement}/click"),
                listOf("placeholder://${request.placement}/close"),
                listOf("placeholder://${request.placement}/impression")
        )
        callback.handler.post { callback.a(arrayOf(banner)) }
    }

    companion object {
        // Qualified: inside the companion a plain a() is the function below.
        private val instance = com.cyratro.sdk.a.a()

        fun a(): a = instance
    }
}
