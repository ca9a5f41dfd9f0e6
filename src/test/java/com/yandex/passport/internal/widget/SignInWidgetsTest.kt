/*
 * Drives two sign-in widgets on a Robolectric context and records what they expose. For the
 * confirmation-code input, it records every listener call as a (code, completed) pair. For the
 * validation indicator, it reads the visibility of its two children after each state change.
 */
package com.yandex.passport.internal.widget

import android.app.Application
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignInWidgetsTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun codeIsCompleteOnlyAtItsLengthAndNeverLonger() {
        val input = ConfirmationCodeInput(context)
        // The length is set before the listener and the text, so every completed flag below is
        // judged against 4.
        input.setCodeLength(4)
        val seen = mutableListOf<Pair<String, Boolean>>()
        input.setOnCodeEnteredListener { code, completed -> seen += code to completed }

        input.setText("12")
        input.setText("1234")
        // Six digits with a length of 4 must report "1234" completed again, so the input keeps
        // only its length rather than passing the longer text on.
        input.setText("123456")

        assertEquals(listOf("12" to false, "1234" to true, "1234" to true), seen)
    }

    @Test
    fun indicatorShowsSpinnerWhileCheckingAndMarkOnceValid() {
        val indicator = LoginValidationIndicator(context)
        // The children are read by index, taking 0 as the spinner and 1 as the mark, which ties
        // this test to the indicator's child order.
        val spinner = indicator.getChildAt(0)
        val mark = indicator.getChildAt(1)
        fun shown() = listOf(spinner.visibility, mark.visibility)

        assertEquals(listOf(View.GONE, View.GONE), shown())
        // Both updateState and changeState are called with the current state as the first
        // argument; each must leave the visibilities asserted on the next line.
        indicator.updateState(indicator.currentState, LoginValidationIndicator.State.PROGRESS)
        assertEquals(listOf(View.VISIBLE, View.GONE), shown())
        indicator.changeState(indicator.currentState, LoginValidationIndicator.State.VALID)
        assertEquals(listOf(View.GONE, View.VISIBLE), shown())
        // INDETERMINATE hides both children, the same as the initial look, and must also become
        // currentState.
        indicator.updateState(indicator.currentState, LoginValidationIndicator.State.INDETERMINATE)
        assertEquals(LoginValidationIndicator.State.INDETERMINATE, indicator.currentState)
        assertEquals(listOf(View.GONE, View.GONE), shown())
    }
}
