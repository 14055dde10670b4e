/*
 * Backs one chat screen with one partner: it loads that partner's profile, exposes this chat's
 * stored messages, and turns user actions into repository writes and socket messages. Most work
 * runs in coroutines on the main scope. The profile that initProfile loads is state shared by the
 * later calls, which skip their work or report an error while it is still null, so initProfile
 * should run first. Bound fields carry the header name and the text being typed, and
 * viewModelEvent tells the view to finish or show an error. Most failures are logged and not
 * rethrown.
 */
package com.nornetec.livevideocall.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.nornetec.livevideocall.external.RandomString
import com.nornetec.livevideocall.gateway.ApiService
import com.nornetec.livevideocall.gateway.AppSocketService
import com.nornetec.livevideocall.log.AppLog
import com.nornetec.livevideocall.model.Profile
import com.nornetec.livevideocall.model.socket.BlockUserMessage
import com.nornetec.livevideocall.model.socket.CallMessage
import com.nornetec.livevideocall.model.socket.TypingMessage
import com.nornetec.livevideocall.model.types.MessageType
import com.nornetec.livevideocall.repository.AppConfig
import com.nornetec.livevideocall.repository.Repository
import com.nornetec.livevideocall.repository.db.entity.Message
import com.nornetec.livevideocall.utils.extensions.getImageBodyPart
import com.nornetec.livevideocall.utils.extensions.getStringBodyPart
import com.nornetec.livevideocall.viewmodel.event.ErrorEvent
import com.nornetec.livevideocall.viewmodel.event.FinishEvent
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

/**
 * Delegating to MainScope makes launch start coroutines on the main dispatcher, so the LiveData
 * and field writes inside them happen on the main thread.
 */
class ChatViewModel(val partnerId: String) : ViewModel(),
	CoroutineScope
	by MainScope() {

	val config: AppConfig by inject()
	val repository: Repository by inject()
	val socket: AppSocketService by inject()
	val gateway: ApiService by inject()

	// The getter calls the repository on every read rather than caching one LiveData. The stored
	// messages of every chat come back, so only this partner's are kept.
	val messages: LiveData<List<Message>>
		get() = repository.getMessages().map { list -> list.filter { it.userId == partnerId || it.partnerId == partnerId } }

	val header = ObservableField<String>()
	val statusBar = ObservableField<String>()
	val messageView = ObservableField<String>()

	val viewModelEvent = MutableLiveData<ViewModelEvent>()

	// Null until initProfile's load succeeds, and stays null if that load throws or returns
	// nothing.
	private var profile: Profile? = null

	init {
		// Fills the injected delegates from the root scope
		KTP.openRootScope().inject(this)
	}

	fun initProfile() {
		launch {
			profile = try {
				repository.getProfile(partnerId)
			} catch (e: Exception) {
				AppLog.traceLog(message = " eError:", throwable = e)
				null
			}

			// A local copy lets the compiler smart-cast the mutable property to non-null.
			val profile = profile
			if (profile == null) {
				viewModelEvent.value = FinishEvent
				return@launch
			}
			header.set(profile.name)
			// The draft is read on the IO dispatcher and only replaces the field when one exists.
			val draft = getDraftMessage(profile.id)
			if (draft != null) {
				messageView.set(draft)
			}
		}
	}

	fun saveDraftMessage() {
		// Null text or no profile makes this a no-op, but an empty string is still written, which
		// replaces any earlier draft.
		val message = messageView.get() ?: return
		val profile = profile ?: return
		launch {
			repository.updateDraftMessage(config.userProfile, profile, message)
		}
	}

	fun sendMessage() {
		// Only null or empty text is rejected, so text made only of whitespace is still sent.
		if (messageView.get() == null || messageView.get()?.isEmpty() == true) {
			return
		}
		val profile = profile
		if (profile != null) {
			val message = Message(
				userId = config.userProfile.id,
				partnerId = profile.id,
				userName = config.userProfile.name,
				userAvatar = config.userProfile.userImage,
				message = messageView.get().toString()
			)
			launch {
				try {
					// Saved first, as created, so a send that throws leaves it for the resend.
					repository.saveMessage(message, profile)
					socket.send(message)
				} catch (e: Exception) {
					AppLog.traceLog(message = " eError:", throwable = e)
				}
			}
			// The field is cleared at once, before the coroutine runs, which is fine because the
			// Message above already holds the text.
			messageView.set("")
		} else {
			viewModelEvent.value = ErrorEvent(CHAT_ERROR)
		}
	}

	fun sendImage(imageStream: InputStream) {
		val profile = profile ?: return
		launch {
			// The upload runs on IO, and a failure yields null, which ends the coroutine without
			// sending anything.
			val image = withContext(Dispatchers.IO) {
				try {
					gateway.uploadChatImage(imageStream.readBytes().getImageBodyPart(),
						config.userCredentials.userId.getStringBodyPart()).await()
				} catch (e: Exception) {
					AppLog.traceLog(message = " eError:", throwable = e)
					null
				}
			} ?: return@launch
			val message = Message(
				userId = config.userProfile.id,
				partnerId = profile.id,
				userName = config.userProfile.name,
				userAvatar = config.userProfile.userImage,
				messageType = MessageType.Image.value,
				message = "${AppConfig.IMAGE_URL}${image.path}"
			)
			// Unlike sendMessage, this sends before saving and has no catch around these two
			// calls.
			socket.send(message)
			repository.saveMessage(message, profile)
		}
	}

	fun clearChat() {
		launch {
			try {
				profile?.let {
					repository.clearChat(config.userProfile, it)
				}
			} catch (e: Exception) {
				AppLog.e(message = "error: $e")
			}
		}
	}

	fun setBlockUserStatus(block: Boolean) {
		launch {
			try {
				val profile = profile ?: return@launch
				socket.send(BlockUserMessage(config.userProfile.id, profile.id, block))
			} catch (e: Exception) {
				AppLog.traceLog(message = " eError:", throwable = e)
			}
		}
	}

	// Returns null when there is no chat row, when the row has no draft, or when the lookup
	// throws.
	private suspend fun getDraftMessage(profileId: String): String? {
		var message: String? = null
		withContext(Dispatchers.IO) {
			try {
				message = repository.getChat(config.userProfile.id, profileId)?.draftMessage
			} catch (e: Exception) {
				AppLog.e(message = "error: $e")
			}
		}
		return message
	}

	fun userTyping(status: Boolean) {
		launch {
			try {
				val profile = this@ChatViewModel.profile ?: return@launch
				socket.send(TypingMessage(config.userProfile.id, profile.id, status = status))
			} catch (e: Exception) {
				AppLog.traceLog(message = " eError:", throwable = e)
			}
		}
	}

	// Runs synchronously and uses partnerId directly, so it does not need a loaded profile. The
	// call id is this user's id followed by the output of RandomString(10).nextString(), and the
	// same id is returned to the caller.
	fun makeCall(): String {
		val callUid =
			config.userProfile.id +
					RandomString(10).nextString()
		socket.send(CallMessage(config.userProfile.id, partnerId, callUid))
		return callUid
	}

	companion object {
		/**
		 * Passed with the ErrorEvent that sendMessage posts when no profile has been loaded.
		 */
		const val CHAT_ERROR = "Wrong chat ID"
	}
}
