/*
 * ViewModelEvent with one Boolean result, which data class equality compares.
 */
package com.nornetec.livevideocall.viewmodel.event

data class UpdateEvent(val result: Boolean) : ViewModelEvent()
