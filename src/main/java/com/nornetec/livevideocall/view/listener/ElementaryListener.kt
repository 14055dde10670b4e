/*
 * A single back-button callback that several other listener interfaces in this package inherit.
 */
package com.nornetec.livevideocall.view.listener

interface ElementaryListener {
    fun onBackButtonPressed()
}
