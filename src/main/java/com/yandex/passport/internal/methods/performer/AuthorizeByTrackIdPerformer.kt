/*
 * Handles the AuthorizeByTrackId RPC method. It passes the track id argument's value to
 * AuthorizeByTrackIdUseCase and returns whatever runSuspendCatching yields for that call.
 */
package com.yandex.passport.internal.methods.performer

import app.bradenix.network.runSuspendCatching
import com.yandex.passport.internal.methods.RpcMethod
import com.yandex.passport.internal.usecase.authorize.AuthorizeByTrackIdUseCase

internal class AuthorizeByTrackIdPerformer(
    val authorizeByTrackIdUseCase: AuthorizeByTrackIdUseCase,
) : MethodPerformer<RpcMethod<*>> {

    override fun perform(method: RpcMethod<*>): Any? {
        // Any other method type fails here with ClassCastException, so the dispatcher must route
        // only this method here.
        method as RpcMethod.AuthorizeByTrackId
        return runSuspendCatching {
            authorizeByTrackIdUseCase.execute(AuthorizeByTrackIdUseCase.Params(method.trackIdArgument.value))
        }
    }

}
