/*
 * Adds a View-taking delete callback to the back callback inherited from ElementaryListener.
 */
package com.nornetec.livevideocall.view.listener

import android.view.View

interface RecentHistoryListener:ElementaryListener {
    fun deleteRecent(view: View)
}
