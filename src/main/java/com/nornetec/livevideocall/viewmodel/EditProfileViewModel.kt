/*
 * Holds an editable copy of the current user's profile for a data-bound form and sends changes to
 * the server. The fields are filled from the stored profile at construction. saveProfile and
 * uploadImage run their network calls on the IO dispatcher inside a main-thread coroutine scope.
 * They store the server's result through repository.savePartner and report success or failure
 * through viewModelEvent.
 */
package com.nornetec.livevideocall.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.nornetec.livevideocall.gateway.ApiService
import com.nornetec.livevideocall.log.AppLog
import com.nornetec.livevideocall.model.Profile
import com.nornetec.livevideocall.model.types.Gender
import com.nornetec.livevideocall.repository.AppConfig
import com.nornetec.livevideocall.repository.Repository
import com.nornetec.livevideocall.utils.extensions.getImageBodyPart
import com.nornetec.livevideocall.utils.extensions.getStringBodyPart
import com.nornetec.livevideocall.viewmodel.event.UpdateEvent
import com.nornetec.livevideocall.viewmodel.event.UploadImageEvent
import com.nornetec.livevideocall.viewmodel.event.ViewModelEvent

import java.io.InputStream

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.await

import toothpick.ktp.KTP
import toothpick.ktp.delegate.inject

class EditProfileViewModel : ViewModel(), CoroutineScope by MainScope() {

    val config: AppConfig by inject()
    val repository: Repository by inject()
    val gateway: ApiService by inject()
    lateinit var profile: Profile

    val viewModelEvent = MutableLiveData<ViewModelEvent>()

    val userName = ObservableField<String>()
    val userLocation = ObservableField<String>()
    val userImage = ObservableField<String>()
    val userBirthday = ObservableField<String>()
    private val userGender = ObservableField<Gender>()
    /**
     * Falls back to Male when no gender is set, matching the fallback used when saving.
     */
    var gender: Gender
        get() = userGender.get() ?: Gender.Male
        set(value) {
            userGender.set(value)
        }

    init {
        // Injection has to come before the reads of config below, because the injected delegates
        // are filled only by this call.
        KTP.openRootScope().inject(this)
        profile = config.userProfile
        userName.set(profile.name)
        userLocation.set(profile.location)
        userImage.set(profile.userImage)
        userBirthday.set(profile.birthday)
        userGender.set(profile.gender)
    }

    fun saveProfile() {
        // Name and birthday are required, but location may be empty. A missing value posts the
        // failure event without any network call.
        if (userName.get().isNullOrEmpty() || userBirthday.get().isNullOrEmpty()) {
            viewModelEvent.value = UpdateEvent(false)
        } else {
            launch {
                // The profile returned by the server is what gets saved, and null means the
                // request failed and nothing is stored. This local val shadows the field, so the
                // profile field itself is not reassigned by a save.
                val profile = updateProfile(profile.copy(
                    name = userName.get().toString(),
                    gender = userGender.get() ?: Gender.Male,
                    location = userLocation.get().toString(),
                    birthday = userBirthday.get().toString()
                ))
                profile?.let { repository.savePartner(it) }
                viewModelEvent.value = UpdateEvent(profile != null)
            }
        }
    }

    fun uploadImage(imageStream: InputStream?) {
        if (imageStream == null) {
            viewModelEvent.value = UploadImageEvent(false)
        } else {
            launch {
                // Yields the upload result, or null if either call throws. A failed profile update
                // returns early, so the image is never sent.
                val url = withContext(Dispatchers.IO) {
                    // The profile is sent to the server before the image is uploaded
                    try {
                        gateway.updateProfile(profile).await()
                    } catch (e: Exception) {
                        AppLog.traceLog(message = " eError:", throwable = e)
                        return@withContext null
                    }
                    try {
                        // Reads the whole stream into memory and sends it, with the user id, as
                        // multipart parts.
                        gateway.uploadProfileImage(imageStream.readBytes().getImageBodyPart(),
                            config.userCredentials.userId.getStringBodyPart()).await()
                    } catch (e: Exception) {
                        AppLog.traceLog(message = " eError:", throwable = e)
                        null
                    }
                }
                url?.let {
                    // Reassigning the field means a later saveProfile copies the new image URL
                    // along with the form values.
                    profile = profile.copy(userImage = "${AppConfig.IMAGE_URL}${it.path}")
                    repository.savePartner(profile)
                }

                viewModelEvent.value = UploadImageEvent(url != null)
            }
        }
    }

    /**
     * Logs any exception and turns it into null, so callers only need a null check.
     */
    private suspend fun updateProfile(profile: Profile): Profile? {
        return withContext(Dispatchers.IO) {
            try {
                gateway.updateProfile(profile).await()
            } catch (e: Exception) {
                AppLog.e(message = "SignIn Error: $e")
                null
            }
        }
    }

    /**
     * Only updates the form field. Nothing reaches the server until saveProfile runs.
     */
    fun setBirthDate(birthday: String) {
        userBirthday.set(birthday)
    }
}
