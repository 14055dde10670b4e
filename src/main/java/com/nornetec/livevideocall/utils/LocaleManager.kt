package com.nornetec.livevideocall.utils

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

object LocaleManager {

    /**
     * Applies the default locale to the context's configuration. The context's own resources are
     * updated, so a call whose result is dropped (a configuration change) still takes effect;
     * the returned context carries the same configuration, for attachBaseContext.
     */
    fun setLocale(context: Context): Context {
        val locale = Locale.getDefault()
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        @Suppress("DEPRECATION")
        context.resources.updateConfiguration(config, context.resources.displayMetrics)
        return context.createConfigurationContext(config)
    }
}
