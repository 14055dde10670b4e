/*
 * Builds ProfileListViewModel with the profile id and follow type held by the factory, because the
 * default NewInstanceFactory can only call a no-argument constructor. Every other requested class
 * falls through to that default.
 */
package com.nornetec.livevideocall.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.nornetec.livevideocall.model.types.FollowType
import com.nornetec.livevideocall.viewmodel.ProfileListViewModel

class ProfileListViewModelFactory(val id: String, val type: FollowType) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        if (modelClass == ProfileListViewModel::class.java) return ProfileListViewModel(id, type) as T

        return super.create(modelClass)
    }
}
