// Stand-in for KTP, the Kotlin layer of Toothpick (not served by any registry): a small layer over
// the served toothpick-runtime 3.1.0.
package toothpick.ktp

import toothpick.Toothpick
import toothpick.configuration.Configuration

object KTP {

    fun setConfiguration(configuration: Configuration) {
        Toothpick.setConfiguration(configuration)
    }

    fun openRootScope(): KTPScope = KTPScope(Toothpick.openRootScope())
}
