/*
 * Reads and writes the location held in the shared AppConfig search filter.
 */
package com.nornetec.livevideocall.viewmodel.dialog

import androidx.lifecycle.ViewModel

import com.nornetec.livevideocall.repository.AppConfig

import toothpick.ktp.KTP
import toothpick.ktp.delegate.EagerDelegateProvider

class LocationDialogViewModel : ViewModel() {

  val config: AppConfig by EagerDelegateProvider(AppConfig::class.java)

  init {
    KTP.openRootScope().inject(this)
  }

  fun getLocation(): String = config.searchFilter.location

  fun setLocation(location: String) {
    // Assigns a copied filter back, so the gender and age fields are kept.
    config.searchFilter = config.searchFilter.copy(location = location)
  }
}
