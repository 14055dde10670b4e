/*
 * Sets up the application process: it picks the Toothpick configuration by build type, opens the
 * root scope with the app and repository modules, initializes GDPR handling, and registers the app
 * as a process lifecycle observer. Before onCreate runs, attachBaseContext passes the base context
 * through LocaleManager and stops the finalizer watchdog. The locale is applied again on every
 * configuration change.
 */
package com.nornetec.livevideocall

import android.content.Context
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDexApplication
import com.nornetec.livevideocall.di.AppModule
import com.nornetec.livevideocall.di.RepositoryModule
import com.nornetec.livevideocall.utils.LocaleManager
import com.utils.internal.GDPR
import toothpick.configuration.Configuration
import toothpick.ktp.KTP

class App : MultiDexApplication(), LifecycleObserver {

    override fun onCreate() {
        super.onCreate()

        // Debug builds use the development configuration and other builds use production. It is
        // set before the root scope is opened so that scope uses it.
        if (BuildConfig.DEBUG) {
            KTP.setConfiguration(Configuration.forDevelopment())
        } else {
            KTP.setConfiguration(Configuration.forProduction())
        }

        KTP.openRootScope()
                .installModules(
                        AppModule(this),
                        RepositoryModule(this)
                )

        GDPR.getInstance().init(this)

        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun attachBaseContext(base: Context) {
        // The context handed to super is the one LocaleManager.setLocale returns, so the
        // application's resources come from that context.
        super.attachBaseContext(LocaleManager.setLocale(base))
        stopFinalizerWatchdog()
    }

    // Stops the finalizer watchdog daemon so long finalizers don't crash the process
    @Deprecated("")
    fun stopFinalizerWatchdog() {
        try {
            // Uses reflection to read the watchdog's static INSTANCE field and call the stop
            // method declared on its superclass. Any failure, such as a missing class, method or
            // field, is only printed and otherwise ignored.
            val clz = Class.forName("java.lang.Daemons\$FinalizerWatchdogDaemon")
            val m = clz.superclass!!.getDeclaredMethod("stop")
            m.isAccessible = true
            val f = clz.getDeclaredField("INSTANCE")
            f.isAccessible = true
            m.invoke(f.get(null))
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    override fun onConfigurationChanged(newConfig: android.content.res.Configuration) {
        super.onConfigurationChanged(newConfig)
        LocaleManager.setLocale(this)
    }
}
