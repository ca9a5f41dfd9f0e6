package com.yandex.passport.internal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import java.util.concurrent.Callable

/**
 * Gets the screen's view model from [ViewModelStoreOwner]'s store: the one kept there, or a new
 * one from [creator] the first time.
 */
object ViewModelUtils {

    private const val KEY = "com.yandex.passport.internal.ViewModelUtils.viewModel"

    @JvmStatic
    fun <V : ViewModel> obtainViewModel(owner: ViewModelStoreOwner, creator: Callable<V>): V {
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return creator.call() as T
            }
        }
        @Suppress("UNCHECKED_CAST")
        return ViewModelProvider(owner, factory).get(KEY, ViewModel::class.java) as V
    }

    /** [obtainViewModel] under the name some screens call it by, for a creator of any view model. */
    @JvmStatic
    fun from(owner: ViewModelStoreOwner, creator: Callable<*>): ViewModel =
        obtainViewModel(owner, Callable { creator.call() as ViewModel })
}
