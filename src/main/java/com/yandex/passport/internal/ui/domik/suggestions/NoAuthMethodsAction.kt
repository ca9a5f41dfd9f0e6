/*
 * Each call posts ErrorCode("no auth methods") to the view model's errorCodeEvent, which postValue
 * allows from any thread.
 */
package com.yandex.passport.internal.ui.domik.suggestions

import com.yandex.passport.internal.ui.ErrorCode

internal class NoAuthMethodsAction(
    private val viewModel: AccountSuggestionsViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.errorCodeEvent.postValue(ErrorCode("no auth methods"))
    }
}
