/*
 * Updates a user's avatar from a URI by running the avatar use case synchronously with the URI and
 * uid, and returns whatever the use case produces.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.internal.methods.RpcMethod
import com.yandex.passport.internal.usecase.UpdateAvatarUseCase
import kotlinx.coroutines.runBlocking

internal class UpdateAvatarPerformer(
    val updateAvatarUseCase: UpdateAvatarUseCase,
) : MethodPerformer<RpcMethod.UpdateAvatar> {
    /**
     * runBlocking keeps the calling thread waiting until the avatar update finishes.
     */
    override fun perform(method: RpcMethod.UpdateAvatar): Any = runBlocking {
        updateAvatarUseCase.execute(
            UpdateAvatarUseCase.UpdateAvatarParams(method.uriArgument.value, method.uidArgument.value),
        )
    }
}
