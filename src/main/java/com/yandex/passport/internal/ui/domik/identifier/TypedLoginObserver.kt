package com.yandex.passport.internal.ui.domik.identifier

import androidx.lifecycle.Observer

/**
 * Puts the login the flow keeps as typed ([com.yandex.passport.internal.ui.domik.DomikViewModel.typedLogin])
 * into the login field of [fragment] when the field holds another text, e.g. once the screen is
 * made again; the cursor goes after its last character.
 */
internal fun TypedObserver(fragment: IdentifierFragment): Observer<String?> = Observer { login ->
    val editLogin = fragment.ui.editLogin
    if (login != null && login != editLogin.text.toString()) {
        editLogin.setText(login)
        editLogin.setSelection(editLogin.length())
    }
}
