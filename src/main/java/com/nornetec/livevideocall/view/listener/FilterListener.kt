/*
 * One no-argument callback, with no default body, for choosing a location.
 */
package com.nornetec.livevideocall.view.listener

interface FilterListener {
    fun selectLocation()
}
