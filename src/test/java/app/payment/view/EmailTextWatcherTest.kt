/*
 * Checks that EmailView re-validates its text on every edit of its inner input. A valid address is
 * exposed through getEmail and an invalid one gives null. No error is shown on the layout, and the
 * finish callback fires once per edit.
 */
package app.payment.view

import android.app.Application
import android.view.ContextThemeWrapper
import app.payment.flow2.FieldValidator
import app.payment.flow2.StringValue2
import app.payment.flow2.ValidationResult
import com.google.android.material.textfield.TextInputLayout
import com.yandex.payment.sdk.ui.view.EmailView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EmailTextWatcherTest {

    @Test
    fun eachEditRechecksTheEmailWithoutShowingAnError() {
        // EmailView builds Material components, which need a Material theme, so the application
        // context is wrapped in one.
        val context = ContextThemeWrapper(
            RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light
        )
        val view = EmailView(context, null)
        // The validator accepts any text containing @; returning null means valid.
        view.setValidator(object : FieldValidator<StringValue2>() {
            override fun validate(field: StringValue2): ValidationResult? =
                if (field.value.contains("@")) null else ValidationResult("bad email")
        })
        var finished = 0
        view.setCallback { finished++ }
        // The view's first child is its TextInputLayout, and typing into that layout's EditText is
        // how an edit reaches the view.
        val layout = view.getChildAt(0) as TextInputLayout
        val input = layout.editText!!

        input.setText("user@example.org")
        assertEquals("user@example.org", view.getEmail())
        assertTrue(view.hasEmail())

        input.setText("user")
        assertNull(view.getEmail())
        assertFalse(view.hasEmail())
        // Invalid text still leaves no error on the layout.
        assertNull(layout.error)
        // Two setText calls produce two callbacks, whatever the result of each check.
        assertEquals(2, finished)
    }
}
