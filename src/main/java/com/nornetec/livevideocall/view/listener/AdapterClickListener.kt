/*
 * Click callbacks taking a Term, a Profile or nothing; all have empty default bodies, so
 * implementers override only the ones they need.
 */
package com.nornetec.livevideocall.view.listener

import com.nornetec.livevideocall.model.Profile
import com.nornetec.livevideocall.model.Term

interface AdapterClickListener {
    fun onClick(term: Term) {

    }
    fun onClick() {

    }
    fun onClick(profile: Profile){}
}
