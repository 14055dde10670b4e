/*
 * Runs a random partner search over a socket. On creation it registers a listener, sends a
 * find-partner request, marks the socket as searching and arms a 15-second timeout. Incoming
 * messages are parsed as JSON and handled on the main scope: a join intent is accepted and a retry
 * is scheduled, a join-room message ends the search and emits a JoinRoomEvent, and a
 * search-another reply retries after 3 seconds until the retry cap is passed. One Handler holds
 * both the timeout and the delayed retry, and stopRandom cancels both and detaches the listener.
 */
package com.nornetec.livevideocall.viewmodel

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.nornetec.livevideocall.R
import com.nornetec.livevideocall.di.annotation.ApplicationContext
import com.nornetec.livevideocall.gateway.AppSocketService
import com.nornetec.livevideocall.gateway.SocketEvent
import com.nornetec.livevideocall.log.AppLog
import com.nornetec.livevideocall.model.Profile
import com.nornetec.livevideocall.model.socket.AcceptJoinRoomMessage
import com.nornetec.livevideocall.model.socket.BreakPartnerMessage
import com.nornetec.livevideocall.model.socket.FindPartnerMessage
import com.nornetec.livevideocall.model.socket.JoinRoomIntentMessage
import com.nornetec.livevideocall.model.socket.JoinRoomMessage
import com.nornetec.livevideocall.model.types.BackSocketMessageType
import com.nornetec.livevideocall.model.types.SocketStatus
import com.nornetec.livevideocall.repository.AppConfig
import com.nornetec.livevideocall.repository.Repository
import com.nornetec.livevideocall.viewmodel.event.ErrorEvent
import com.nornetec.livevideocall.viewmodel.event.FinishEvent
import com.nornetec.livevideocall.viewmodel.event.JoinRoomEvent
import com.nornetec.livevideocall.viewmodel.event.ViewModelEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import toothpick.ktp.KTP
import toothpick.ktp.delegate.inject

class RandomCallViewModel : ViewModel(), CoroutineScope by MainScope() {
	companion object {

		/**
		 * Number of SearchAnother replies allowed before giving up: replies 1 to 15 each schedule
		 * a retry, and the 16th posts an error and a FinishEvent instead.
		 */
		private const val MAX_RETRY = 15

		private const val TYPE = "type"

		private const val PARTNER_ID = "partner_id"

	}

	val config by inject<AppConfig>()
	val gson by inject<Gson>()
	val context by inject<Context>(ApplicationContext::class)
	val repository by inject<Repository>()
	val socket by inject<AppSocketService>()

	private var partnerId: String? = null
	private var partner: Profile? = null

	val progress = ObservableBoolean(false)
	val viewModelEvent = MutableLiveData<ViewModelEvent>()
	internal var inCall = false
	internal var searchCount = 0
	internal var liveEnabled = false

	/**
	 * Bound to the looper of the thread that builds the view model; myLooper() is null on a thread
	 * without a looper, so construction there throws.
	 */
	private var handler = Handler(Looper.myLooper()!!)
	private val timeout = Runnable {
		dropRandom()
	}
	private val findUser = Runnable {
		findPartner()
	}

	private val webSocketListener = object : SocketEvent {
		override fun onWebSocketConnected() {
			AppLog.i(AppLog.Tag.VIDEO_CHAT_SOCKET, "onWebSocketConnected")
		}

		override fun onWebSocketMessage(message: String) {
			try {
				AppLog.i(AppLog.Tag.VIDEO_CHAT_SOCKET, "onWebSocketMessage: $message")
				// The try only covers this first parse; the typed parses inside the launched block
				// run later, outside it.
				val jsonObject = gson.fromJson(message, JsonObject::class.java)
				launch {
					when (BackSocketMessageType.from(jsonObject.get(TYPE).asString)) {
						BackSocketMessageType.JoinRoomIntent -> {
							AppLog.i(AppLog.Tag.VIDEO_CHAT_SOCKET, "JoinRoomIntent")
							val joinRoomIntentMessage =
								gson.fromJson(message, JoinRoomIntentMessage::class.java)

							// After JoinRoom sets inCall, further intents are ignored.
							if (!inCall) {
								partner = Profile(joinRoomIntentMessage.partnerId)
								// Re-arms the 3-second find retry, so searching goes on until a
								// JoinRoom arrives and stopRandom cancels it.
								postFindPartner()
								socket.send(
									AcceptJoinRoomMessage(
										config.userProfile.id,
										config.userProfile.name,
										config.userProfile.userImage,
										joinRoomIntentMessage.partnerId,
										joinRoomIntentMessage.partnerName,
										joinRoomIntentMessage.partnerImage,
										joinRoomIntentMessage.intentTime
									)
								)
							}
						}
						BackSocketMessageType.JoinRoom -> {
							AppLog.i(AppLog.Tag.VIDEO_CHAT_SOCKET, "JoinRoom")
							val joinRoomMessage =
								gson.fromJson(message, JoinRoomMessage::class.java)
							if (!inCall) {
								// Set before stopRandom so that later intents, SearchAnother
								// replies and any pending findPartner all see the call as started
								// and do nothing.
								inCall = true
								// stopRandom posts a FinishEvent, so observers receive it before
								// the JoinRoomEvent set below.
								stopRandom()
								val partnerId = joinRoomMessage.partnerId
								val partnerName = joinRoomMessage.partnerName
								val partnerImageUrl = joinRoomMessage.partnerImage
								val partner = Profile(
									id = partnerId,
									name = partnerName,
									userImage = partnerImageUrl
								)
								this@RandomCallViewModel.partner = partner
								repository.savePartner(partner)
								viewModelEvent.value = JoinRoomEvent(partnerId, joinRoomMessage.roomId)
							}
						}
						BackSocketMessageType.SearchAnother -> {
							// searchCount only grows while live mode is off and no call has
							// started.
							if (!liveEnabled && !inCall) {
								searchCount++
								if (searchCount > MAX_RETRY) {
									viewModelEvent.value =
										ErrorEvent(context.getString(R.string.filter_error_message))
									viewModelEvent.value = FinishEvent
								} else {
									postFindPartner()
								}
							}
						}
						else -> AppLog.e(AppLog.Tag.CHAT_SOCKET, "Wrong video socket message type")
					}
				}
			} catch (e: JsonSyntaxException) {
				AppLog.traceLog(AppLog.Tag.VIDEO_CHAT_SOCKET, "onWebSocketMessage: ", e)
			}
		}

		override fun onWebSocketClose() {
			AppLog.i(AppLog.Tag.VIDEO_CHAT_SOCKET, "onWebSocketClose")
		}

		override fun onWebSocketError(description: String) {
			AppLog.i(AppLog.Tag.VIDEO_CHAT_SOCKET, "onWebSocketError: $description")
		}
	}

	init {
		KTP.openRootScope().inject(this)
		socket.setListener(webSocketListener)
		findPartner()
		socket.setStatus(SocketStatus.InSearch)
		// If no JoinRoom arrives within 15 seconds, dropRandom ends the search and sets the socket
		// status back to Online.
		handler.postDelayed(timeout, 15000)
	}

	private fun findPartner() {
		if (!inCall) {
			// The "Global" filter is sent as an empty location, so it adds no location constraint
			// to the request.
			val location = if (config.searchFilter.location == "Global") {
				""
			} else {
				config.searchFilter.location
			}
			socket.send(
				FindPartnerMessage(
					config.userProfile.id,
					config.userProfile.name,
					config.userProfile.userImage,
					gender = config.searchFilter.gender.value,
					location = location,
					minAge = config.searchFilter.minAge,
					maxAge = config.searchFilter.maxAge
				)
			)
		}
	}

	fun breakPartner() {
		// Sends only once a partner has been recorded by a join intent or a join-room message.
		if (partner != null) {
			socket.send(
				BreakPartnerMessage(config.userProfile.id, partner!!.id)
			)

		}
	}

	private fun dropRandom() {
		stopRandom()
		socket.setStatus(SocketStatus.Online)
	}

	/**
	 * Clearing the listener stops further socket messages from reaching this view model. Removing
	 * both callbacks keeps a pending timeout or retry from firing afterwards.
	 */
	internal fun stopRandom() {
		socket.setListener(null)
		viewModelEvent.value = FinishEvent
		handler.removeCallbacks(timeout)
		handler.removeCallbacks(findUser)
	}

	internal fun postFindPartner() {
		// Removing the callback first leaves only one pending retry, due 3 seconds after the
		// latest call.
		handler.removeCallbacks(findUser)
		handler.postDelayed(findUser, 3000)
	}
}
