/*
 * ViewModelEvent holding a partner id and a room id as data.
 */
package com.nornetec.livevideocall.viewmodel.event

data class JoinRoomEvent(val partnerId: String, val roomId: String) : ViewModelEvent()
