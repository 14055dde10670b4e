// Stand-in for the ad SDK's inline banner request (the SDK is not served by any registry).
package com.cyratro.sdk.core.b

import android.content.Context
import com.cyratro.sdk.core.e.e

class c(context: Context, placement: e) : a(context, placement)
