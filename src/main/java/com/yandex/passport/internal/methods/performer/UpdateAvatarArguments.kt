package com.yandex.passport.internal.methods.performer

import android.net.Uri
import com.yandex.passport.internal.methods.RpcMethod
import com.yandex.passport.internal.methods.UidValue
import com.yandex.passport.internal.methods.UriCall

/*
 * The names updateAvatarCoroutine reads the arguments of [RpcMethod.UpdateAvatar] under.
 */

/** The account whose avatar is updated. */
internal val RpcMethod.UpdateAvatar.request: UidValue get() = uidArgument

/** The picture to upload. */
internal val RpcMethod.UpdateAvatar.urlRequest: UriCall get() = uriArgument

internal val UriCall.url: Uri get() = value
