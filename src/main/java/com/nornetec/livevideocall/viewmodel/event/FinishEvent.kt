/*
 * Stateless singleton ViewModelEvent; every reference shares one instance.
 */
package com.nornetec.livevideocall.viewmodel.event

object FinishEvent : ViewModelEvent()
