// Stand-in for the ad SDK's video presenter (the SDK is not served by any registry): the
// placeholder stands in for the video, full screen in AdActivity like the interstitial.
package com.cyratro.sdk.core.d

import android.content.Context
import com.cyratro.sdk.core.data.BannerData

class f(context: Context, banner: BannerData, broadcastId: String) : d(context, banner, broadcastId)
