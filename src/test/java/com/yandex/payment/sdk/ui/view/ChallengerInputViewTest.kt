package com.yandex.payment.sdk.ui.view

import android.app.Application
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChallengerInputViewTest {

    @Test
    fun enteredCodesGoToTheCurrentHandlerAndAWrongOneIsCleared() {
        val view = ChallengerInputView(RuntimeEnvironment.getApplication(), null)
        val codes = mutableListOf<String>()
        view.e(ChallengerInputView.InputType.Default) { codes += it }

        view.binding.input.setText("1234")
        view.g()

        assertEquals(listOf("1234"), codes)
        assertEquals("", view.binding.input.text.toString())
    }
}
