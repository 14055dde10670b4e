/*
 * ViewModelEvent subclass carrying a message text, which defaults to empty.
 */
package com.nornetec.livevideocall.viewmodel.event

data class ErrorEvent(val message: String = "") : ViewModelEvent()
