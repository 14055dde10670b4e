/*
 * Collects sign-up input through observable fields. Once the input is validated, it builds a
 * Profile and posts it to the profile LiveData.
 */
package com.nornetec.livevideocall.viewmodel.dialog

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.nornetec.livevideocall.model.Profile
import com.nornetec.livevideocall.model.types.Gender

import java.util.UUID

class SignUpDialogViewModel : ViewModel() {
  companion object {
    private const val WellDone = ""
    private const val WrongName = "wrong name or not set"
    private const val WrongDate = "wrong birthday or not set"
  }

  val profile = MutableLiveData<Profile>()
  val userName: ObservableField<String> = ObservableField()
  val userLocation: ObservableField<String> = ObservableField()
  val userBirthday: ObservableField<String> = ObservableField()
  /**
   * Stays Male unless setGender is called.
   */
  private var userGender = Gender.Male

  fun setDate(birthday: String) {
    userBirthday.set(birthday)
  }

  fun setGender(gender: Gender) {
    userGender = gender
  }

  /**
   * Checks the name before the birthday and returns the first failing message. For example, name
   * "Ann" with no birthday yields WrongDate and posts nothing.
   */
  fun checkProfile(): String {
    return when {
      userName.get().isNullOrEmpty() -> WrongName
      userBirthday.get().isNullOrEmpty() -> WrongDate
      else -> {
        // Each successful check posts a new Profile with a fresh random id, and a missing location
        // becomes empty rather than failing.
        profile.value =
            Profile(
                id = UUID.randomUUID().toString(),
                name = userName.get().toString(),
                birthday = userBirthday.get().toString(),
                gender = userGender,
                location = userLocation.get().orEmpty())
        WellDone
      }
    }
  }
}
