/*
 * ViewModelEvent with a single Boolean result, used by copy and equality.
 */
package com.nornetec.livevideocall.viewmodel.event

data class UploadImageEvent(val result: Boolean) : ViewModelEvent()
