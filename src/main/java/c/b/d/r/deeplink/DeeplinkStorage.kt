package c.b.d.r.deeplink

import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Класс-хранилище для входящих Intent.
 * @property pendingDeeplink Отложенный диплинк, который отправляется во фронт при получении следующего Intent
 */
internal class DeeplinkStorage {
    val intentChannel = MutableSharedFlow<Intent>(extraBufferCapacity = 8)
    val intentFlow = intentChannel.asSharedFlow()
    var pendingDeeplink: Uri? = null
}
