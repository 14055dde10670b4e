/*
 * Qualifier annotation, kept at runtime, that tells apart otherwise identical injected bindings.
 */
package com.nornetec.livevideocall.di.annotation

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationContext
