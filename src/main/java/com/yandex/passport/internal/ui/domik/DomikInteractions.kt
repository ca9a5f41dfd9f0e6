package com.yandex.passport.internal.ui.domik

import androidx.lifecycle.MutableLiveData
import com.yandex.passport.internal.interaction.BaseInteraction
import com.yandex.passport.internal.interaction.PhonishAuthInteraction
import com.yandex.passport.internal.interaction.SelectedUidAuthInteraction
import com.yandex.passport.legacy.async.AsyncTask

/** Posts [value] to the observers of this live data, as the sign-in view models call it. */
internal fun <T> MutableLiveData<T>.postMessage(value: T) = postValue(value)

/** An interaction's progress, under the name the sign-in screens set it by. */
internal val BaseInteraction.showProgressData: MutableLiveData<Boolean> get() = isLoading

/** Keeps [task] of the interaction, to be cancelled with it; the names the screens use. */
internal fun BaseInteraction.addCanceller(task: AsyncTask): AsyncTask = addCancellable(task)

internal fun BaseInteraction.addTask(task: AsyncTask): AsyncTask = addCancellable(task)

internal fun BaseInteraction.registerTask(task: AsyncTask): AsyncTask = addCancellable(task)

internal fun BaseInteraction.runTask(task: AsyncTask): AsyncTask = addCancellable(task)

internal fun BaseInteraction.start(task: AsyncTask): AsyncTask = addCancellable(task)

/** An interaction's progress, under the name the sign-in by SMS sets it by. */
internal val BaseInteraction.progress: MutableLiveData<Boolean> get() = isLoading

/** Signs in the account [selectedUid] chosen for [regTrack], as the registration steps call it. */
internal fun SelectedUidAuthInteraction.authorize(regTrack: RegTrack, selectedUid: String) =
    authenticateSelectedUid(regTrack, selectedUid)

/** Signs in the phonish account of [regTrack], as the registration steps call it. */
internal fun PhonishAuthInteraction.authorize(regTrack: RegTrack) = authenticatePhonish(regTrack)
