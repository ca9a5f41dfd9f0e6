/*
 * Gives every Context one Preferences DataStore stored under the name yandex-datastore, with its
 * disk work on an IO coroutine scope.
 */
@file:JvmName("DataStoreModule")

package com.yandex.passport.internal.di.module

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * SupervisorJob keeps one failed child job from cancelling the rest of this scope.
 */
internal val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
    name = "yandex-datastore",
    scope = CoroutineScope(
        Dispatchers.IO + SupervisorJob()
    )
)
