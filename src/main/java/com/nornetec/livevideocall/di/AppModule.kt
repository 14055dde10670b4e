/*
 * Toothpick module exposing the given Application both as Application and, under the
 * ApplicationContext name, as Context, so a Context request without that name does not match the
 * second binding.
 */
package com.nornetec.livevideocall.di

import android.app.Application
import android.content.Context
import com.nornetec.livevideocall.di.annotation.ApplicationContext
import toothpick.config.Module

class AppModule(private val application: Application) : Module() {

    init {
        bind(Application::class.java).toInstance(application)
        bind(Context::class.java)
                .withName(ApplicationContext::class.java)
                .toInstance(application)
    }
}
