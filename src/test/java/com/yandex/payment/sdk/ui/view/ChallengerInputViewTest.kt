/*
 * Checks both input types of ChallengerInputView: under Dotted the three typed digits come out as
 * one code, 123, and under Token the field's text is delivered when the done action fires.
 */
package com.yandex.payment.sdk.ui.view

import android.app.Application
import android.view.inputmethod.EditorInfo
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
    fun aDottedAmountGoesOnAtThreeDigitsAndATokenWithTheDoneAction() {
        val view = ChallengerInputView(RuntimeEnvironment.getApplication(), null)
        val codes = mutableListOf<String>()
        // Each callback passed to e appends to codes, the second with a token prefix so the two
        // entries can be told apart.
        view.e(ChallengerInputView.InputType.Dotted) { codes += it }
        for (digit in "123") view.binding.input.append(digit.toString())
        view.g()

        view.e(ChallengerInputView.InputType.Token) { codes += "token $it" }
        view.binding.input.setText("qr-token")
        // onEditorAction with IME_ACTION_DONE plays the keyboard's done key on the field.
        view.binding.input.onEditorAction(EditorInfo.IME_ACTION_DONE)

        assertEquals(listOf("123", "token qr-token"), codes)
    }
}
