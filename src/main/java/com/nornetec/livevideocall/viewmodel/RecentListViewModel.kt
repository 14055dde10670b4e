/*
 * Injects the repository from the root scope, exposes the stored recent entries as LiveData and
 * clears them in a coroutine on the main scope.
 */
package com.nornetec.livevideocall.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.nornetec.livevideocall.repository.Repository
import com.nornetec.livevideocall.repository.db.entity.Recent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import toothpick.ktp.KTP
import toothpick.ktp.delegate.inject

class RecentListViewModel : ViewModel(), CoroutineScope by MainScope() {
	val repository by inject<Repository>()

	/**
	 * Each read calls repository.getRecent() again instead of reusing a cached LiveData.
	 */
	val recentList: LiveData<List<Recent>>
		get() = repository.getRecent()

	init {
		KTP.openRootScope().inject(this)
	}

	fun removeAllRecent() {
		launch {
			repository.removeAllRecent()
		}
	}
}
