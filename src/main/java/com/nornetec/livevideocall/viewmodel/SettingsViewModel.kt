/*
 * Gives the settings screen a logout action: the injected services come from the root Toothpick
 * scope at construction, and logoutUser clears the stored config and repository before stopping
 * the socket.
 */
package com.nornetec.livevideocall.viewmodel

import androidx.lifecycle.ViewModel
import com.nornetec.livevideocall.gateway.AppSocketService
import com.nornetec.livevideocall.repository.AppConfig
import com.nornetec.livevideocall.repository.Repository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import toothpick.ktp.KTP
import toothpick.ktp.delegate.inject

class SettingsViewModel: ViewModel(), CoroutineScope by MainScope() {

  val config by inject<AppConfig>()
  val repository by inject<Repository>()
  val socket by inject<AppSocketService>()

  init {
    // Fills the delegated properties from the root scope, so they can be read once construction
    // ends.
    KTP.openRootScope().inject(this)
  }

  fun logoutUser() {
    // The three steps run in order in one main-scope coroutine, so the socket stops last.
    this.launch {
      config.clear()
      repository.clear()
      socket.stopSocket()
    }
  }
}
