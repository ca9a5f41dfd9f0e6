/*
 * Runs the child-code use case for a child uid and a parent uid, blocking the caller until it
 * finishes, and maps its failures onto public API exceptions. Failures of any other type stay as
 * they are.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.api.exception.IoErrorException
import com.yandex.passport.api.exception.NetworkErrorException
import com.yandex.passport.internal.methods.RpcMethod
import com.yandex.passport.internal.network.exception.BackendErrorException
import com.yandex.passport.internal.usecase.GetChildCodeByUidParentUseCase
import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.json.JSONException

internal class GetChildCodeByUidParentPerformer(
    private val getChildCodeByUidParentUseCase: GetChildCodeByUidParentUseCase,
) : MethodPerformer<RpcMethod.GetChildCodeByUidParent> {
    override fun perform(method: RpcMethod.GetChildCodeByUidParent) = runBlocking {
        getChildCodeByUidParentUseCase.execute(
            GetChildCodeByUidParentUseCase.Params(
                childUid = method.childUidArgument.value,
                parentUid = method.parentUidArgument.value,
            )
        ).recoverCatching { t ->
            throw when (t) {
                is JSONException, is IOException -> IoErrorException(t)
                is BackendErrorException -> NetworkErrorException(t.localizedMessage ?: "")
                else -> t
            }
        }
    }
}
