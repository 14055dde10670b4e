/*
 * Sealed base for the event classes, so a when over its subclasses can be exhaustive without else.
 */
package com.nornetec.livevideocall.viewmodel.event

sealed class ViewModelEvent
