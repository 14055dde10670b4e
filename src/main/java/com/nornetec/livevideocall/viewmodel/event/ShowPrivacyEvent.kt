/*
 * Stateless singleton ViewModelEvent; all references point to one shared instance.
 */
package com.nornetec.livevideocall.viewmodel.event

object ShowPrivacyEvent : ViewModelEvent()
