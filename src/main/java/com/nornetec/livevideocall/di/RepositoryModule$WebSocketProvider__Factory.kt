/*
 * Toothpick factory that builds a new RepositoryModule.WebSocketProvider on each call, taking its
 * four dependencies from the scope it is given. Every annotation flag reports false, so Toothpick
 * treats the provider as unscoped and uncached. Whether the AppSocketService is shared is decided
 * by the binding in RepositoryModule.
 */
package com.nornetec.livevideocall.di

import com.google.gson.Gson
import com.nornetec.livevideocall.NetworkMonitor
import com.nornetec.livevideocall.di.RepositoryModule.WebSocketProvider
import com.nornetec.livevideocall.repository.AppConfig
import com.nornetec.livevideocall.repository.Repository
import toothpick.Factory
import toothpick.Scope

// Toothpick finds this factory by the binary name of RepositoryModule.WebSocketProvider
class `RepositoryModule$WebSocketProvider__Factory` : Factory<WebSocketProvider> {

  override fun createInstance(scope: Scope): WebSocketProvider {
    // With no scope annotation the requesting scope resolves the dependencies, so each must be
    // bound there or in a parent scope, as RepositoryModule does.
    val targetScope: Scope = getTargetScope(scope)
    val gson: Gson = targetScope.getInstance(Gson::class.java)
    val repository: Repository = targetScope.getInstance(Repository::class.java)
    val appConfig: AppConfig = targetScope.getInstance(AppConfig::class.java)
    val networkMonitor: NetworkMonitor = targetScope.getInstance(NetworkMonitor::class.java)
    return WebSocketProvider(gson, repository, appConfig, networkMonitor)
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }
}
