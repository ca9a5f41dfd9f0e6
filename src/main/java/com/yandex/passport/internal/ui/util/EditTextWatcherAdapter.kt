package com.yandex.passport.internal.ui.util

import android.text.Editable
import android.text.TextWatcher
import com.yandex.passport.legacy.async.Consumer

/**
 * Hands the text to [consumer] after every change; the other two callbacks do nothing.
 */
class EditTextWatcherAdapter(private val consumer: Consumer<Editable>) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable) {
        consumer.accept(s)
    }
}
