/*
 * Checks two things a subclass gets from BaseDomikViewModel: its errors live data is the same one
 * BaseViewModel exposes, and cancellers it registers are cancelled when its ViewModelStore is
 * cleared.
 */
package com.yandex.passport.internal.ui.domik.base

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.yandex.passport.internal.ui.ErrorCode
import com.yandex.passport.internal.ui.base.BaseViewModel
import com.yandex.passport.legacy.async.Canceller
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BaseDomikViewModelTest {

    class ScreenViewModel : BaseDomikViewModel()

    @Test
    fun errorsOfASignInViewModelReachTheScreenItsBaseShows() {
        val viewModel = ScreenViewModel()
        /**
         * Reads errors through the BaseViewModel type, so the assertSame below fails if the
         * subclass's errors were a separate live data from the base one.
         */
        val shown = (viewModel as BaseViewModel).errors

        val error = ErrorCode("password.not_matched")
        viewModel.errors.setValue(error)
        assertSame(error, shown.value)

        viewModel.errors.value = ErrorCode("captcha.required")
        assertEquals("captcha.required", shown.value?.errorCode)
    }

    @Test
    fun tasksOfAViewModelAreCancelledWhenItIsCleared() {
        val store = ViewModelStore()
        // Created through a provider so that clearing the store runs the view model's onCleared,
        // which a directly constructed instance would not get.
        val viewModel = ViewModelProvider(store, ViewModelProvider.NewInstanceFactory())[ScreenViewModel::class.java]
        val task = object : Canceller {
            override var isCanceled = false
            override fun cancel() {
                isCanceled = true
            }
        }
        viewModel.addCanceller(task)

        store.clear()

        assertEquals(true, task.isCanceled)
    }
}
