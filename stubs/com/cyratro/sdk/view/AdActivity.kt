// Stand-in for the ad SDK's full-screen ad screen (the SDK is not served by any registry): shows
// the presenter handed over in the intent; back closes the ad.
package com.cyratro.sdk.view

import android.app.Activity
import android.os.Bundle
import com.cyratro.sdk.core.d.d as FullScreenPresenter
import com.cyratro.sdk.core.data.ObjectParcelable

class AdActivity : Activity() {

    private var presenter: FullScreenPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = intent.getBundleExtra("bundle_object")
        bundle?.classLoader = ObjectParcelable::class.java.classLoader
        @Suppress("DEPRECATION")
        presenter = bundle?.getParcelable<ObjectParcelable>("binder_object")?.value as? FullScreenPresenter
        presenter?.show(this) ?: finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        presenter?.onClosed()
        super.onBackPressed()
    }
}
