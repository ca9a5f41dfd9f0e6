package com.yandex.passport.internal.ui.router

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.yandex.passport.internal.di.DependencyContainer
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Reads the [RoadSign] of an intent sent to [GlobalRouterActivity] and hands the route on once.
 */
class GlobalRouterViewModel : ViewModel() {

    sealed interface RouteState

    /** The intent names no road sign, so there is nowhere to go. */
    object Cancelled : RouteState

    /** [bundle] becomes the extras of the target; [name] is the action of the incoming intent. */
    data class RouteData(val roadSign: RoadSign, val bundle: Bundle, val name: String?) : RouteState

    val component: PassportProcessGlobalComponent = DependencyContainer.getPassportProcessGlobalComponent()

    /** Each state is received once, so a recreated activity does not route again. */
    private val states = Channel<RouteState>(Channel.UNLIMITED)

    val routeStates: Flow<RouteState> = states.receiveAsFlow()

    suspend fun handleIntent(intent: Intent) {
        val extras = intent.extras
        val roadSign = extras?.getSerializable("ROAD_SIGN_EXTRA") as? RoadSign
        if (extras == null || roadSign == null) {
            states.send(Cancelled)
        } else {
            states.send(RouteData(roadSign, extras, intent.action))
        }
    }
}
