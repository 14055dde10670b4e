/*
 * Stateless singleton ViewModelEvent with no fields, compared by identity.
 */
package com.nornetec.livevideocall.viewmodel.event

object LoginEvent : ViewModelEvent()
