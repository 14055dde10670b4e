// Stand-in for the ad SDK's banner request callback (the SDK is not served by any registry).
package com.cyratro.sdk.core.b

import android.content.Context
import android.os.Handler
import com.cyratro.sdk.core.data.BannerData

/** Its answers arrive on the main thread of [context]. */
abstract class b(context: Context) {

    val handler = Handler(context.mainLooper)

    /** The banners served, maybe none. */
    abstract fun a(banners: Array<BannerData>)

    /** The request failed. */
    abstract fun a()
}
