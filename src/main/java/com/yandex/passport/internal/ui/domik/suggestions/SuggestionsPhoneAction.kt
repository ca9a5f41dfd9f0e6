/*
 * Each call signs in the uid from authMethods with the stored regTrack through loginInteraction,
 * so success or an SMS phone confirmation follows from that interaction's callbacks.
 */
package com.yandex.passport.internal.ui.domik.suggestions

import com.yandex.passport.internal.network.response.AuthResponse
import com.yandex.passport.internal.ui.domik.RegTrack

internal class SuggestionsPhoneAction(
    private val viewModel: AccountSuggestionsViewModel,
    private val regTrack: RegTrack,
    private val authMethods: AuthResponse.AuthMethods
) : () -> Unit {
    override fun invoke() {
        viewModel.loginInteraction.authenticateSelectedUid(
            regTrack,
            authMethods.uid
        )
    }
}
