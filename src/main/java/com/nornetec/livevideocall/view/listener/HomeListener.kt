/*
 * Three no-argument callbacks with no defaults: show the filter, search for a partner, show recent
 * items.
 */
package com.nornetec.livevideocall.view.listener

interface HomeListener {
    fun showFilter()
    fun searchPartner()
    fun showRecent()
}
