package app.js.bridge

import com.yandex.go.platform.js_api.JsNativeApi
import kotlinx.serialization.serializer

// JS → goplatform.private.portalAuth.logout: выйти из аккаунта и вернуть в JS результат или ошибку
suspend fun JsNativeApi.logoutCoroutine(callbackId: String) {
    accountDelegate.unlink()
        .onSuccess {
            sendResult("goplatform.private.portalAuth.logout", callbackId, null, serializer<String>(), false)
        }.onFailure {
            sendError("goplatform.private.portalAuth.logout", callbackId, it.message ?: "Unexpected error during logout")
        }
}
