// Stand-in for the ad SDK's banner request (the SDK is not served by any registry).
package com.cyratro.sdk.core.b

import android.content.Context
import com.cyratro.sdk.core.e.e

open class a(val context: Context, val placement: e)
