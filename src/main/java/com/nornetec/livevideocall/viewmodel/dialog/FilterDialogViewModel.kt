/*
 * Keeps the search filter's gender and age range in the injected AppConfig and mirrors them into
 * observable fields for data binding. Each setter replaces config.searchFilter with a copy and
 * updates the matching field. prepareSeekBar loads the stored range into a range seek bar bounded
 * by the age limits.
 */
package com.nornetec.livevideocall.viewmodel.dialog

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

import com.nornetec.livevideocall.external.CrystalRangeSeekbar
import com.nornetec.livevideocall.model.types.Gender
import com.nornetec.livevideocall.repository.AppConfig

import toothpick.ktp.KTP
import toothpick.ktp.delegate.EagerDelegateProvider

class FilterDialogViewModel : ViewModel() {
  companion object {
    private const val MIN_AGE = 18f
    private const val MAX_AGE = 99f
  }

  val config: AppConfig by EagerDelegateProvider(AppConfig::class.java)
  val userGender: ObservableField<Gender> = ObservableField()
  val ageRange: ObservableField<String> = ObservableField()

  init {
    // Injection fills the config delegate, so it has to run before the reads below.
    KTP.openRootScope().inject(this)
    userGender.set(config.searchFilter.gender)
    // Stored ages 20 and 35 show as "20 - 35".
    ageRange.set("${config.searchFilter.minAge} - ${config.searchFilter.maxAge}")
  }

  fun setGender(gender: Gender) {
    config.searchFilter = config.searchFilter.copy(gender = gender)
    userGender.set(gender)
  }

  fun setRange(min: Int, max: Int) {
    ageRange.set("$min - $max")
    config.searchFilter = config.searchFilter.copy(minAge = min, maxAge = max)
  }

  fun prepareSeekBar(seekBar: CrystalRangeSeekbar) {
    seekBar.setMinValue(MIN_AGE)
    seekBar.setMaxValue(MAX_AGE)
    seekBar.setMinStartValue(config.searchFilter.minAge.toFloat())
    seekBar.setMaxStartValue(config.searchFilter.maxAge.toFloat())
    seekBar.apply()
  }
}
