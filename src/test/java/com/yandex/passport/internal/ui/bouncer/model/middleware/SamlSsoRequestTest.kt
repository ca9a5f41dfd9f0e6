/*
 * Passes the SAML request event through ProcessEventMiddleware with a state whose login properties
 * name the production environment. The single action out must be a new UI state. Its fallback must
 * carry those same properties, together with a SamlSso request holding the page address as a
 * string.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.common.url.CommonUrl
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.entities.AccountFilter
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import com.yandex.passport.internal.ui.bouncer.model.BouncerEvent
import com.yandex.passport.internal.ui.bouncer.model.BouncerState
import com.yandex.passport.internal.ui.domik.DomikAuthAction
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * A SAML sign-in the web page asks for leaves the bouncer for the classic screens, which get the
 * page of the organisation to open.
 */
class SamlSsoRequestTest {

    private val request = BouncerAction.Event(BouncerEvent.SamlSsoRequest(CommonUrl("https://sso.example.org/saml")))

    @Test
    fun theSamlRequestOpensTheClassicScreensOnItsPage() = runBlocking {
        val properties = LoginProperties(filter = AccountFilter.Builder().setPrimaryEnvironment(Environment.PRODUCTION).build())

        val out = ProcessEventMiddleware().combine(flowOf(request), flowOf(BouncerState(loginProperties = properties))).toList()

        // single() fails the test when the middleware emits no action or more than one, and the
        // cast fails on any other action type.
        val fallback = (out.single() as BouncerAction.NewUiState).fallback
        assertEquals(properties, fallback.properties)
        assertEquals(DomikAuthAction.SamlSso("https://sso.example.org/saml"), fallback.externalAuthRequest)
    }
}
