/*
 * Starts identifier sign-in by phone. The new AuthTrack takes its properties from the RegTrack
 * given to invoke, and its login and country from authMethods. The login of the stored regTrack is
 * passed as the second argument.
 */
package com.yandex.passport.internal.ui.domik.suggestions

import com.yandex.passport.internal.network.response.AuthResponse
import com.yandex.passport.internal.ui.domik.AuthTrack
import com.yandex.passport.internal.ui.domik.RegTrack

internal class PhoneSuggestionAction(
    private val viewModel: AccountSuggestionsViewModel,
    private val authMethods: AuthResponse.AuthMethods,
    private val regTrack: RegTrack
) : (RegTrack) -> Unit {
    override fun invoke(track: RegTrack) {
        viewModel.identifierViewModel.startAuthorization(
            AuthTrack.create(track.properties, null)
                .withLogin(authMethods.phone, false)
                .withCountry(authMethods.country),
            regTrack.login
        )
    }
}
