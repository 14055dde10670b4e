// Stand-in for the ad SDK's in-process object carrier (the SDK is not served by any registry):
// hands an object to the ad screen through an Intent, as a binder within this process.
package com.cyratro.sdk.core.data

import android.os.Binder
import android.os.Parcel
import android.os.Parcelable

class ObjectParcelable(val value: Any) : Parcelable {

    private class Holder(val obj: Any) : Binder()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStrongBinder(Holder(value))
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ObjectParcelable> {
            override fun createFromParcel(source: Parcel): ObjectParcelable =
                    ObjectParcelable((source.readStrongBinder() as Holder).obj)

            override fun newArray(size: Int): Array<ObjectParcelable?> = arrayOfNulls(size)
        }
    }
}
