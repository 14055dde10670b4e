/*
 * Inflates a layout resource through this Context's LayoutInflater, by default without attaching
 * to root.
 */
package com.nornetec.livevideocall.utils.extensions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

fun Context.inflate(resource: Int, root: ViewGroup, attachToRoot: Boolean = false): View {
    return LayoutInflater.from(this).inflate(resource, root, attachToRoot)
}
