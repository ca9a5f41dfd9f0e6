/*
 * Reports a backend error as a network exception whose message is that error's string form.
 */
package com.yandex.passport.internal.network.exception

import com.yandex.passport.common.network.BackendError

class BackendErrorException(backendError: BackendError) : NetworkException(backendError.toString())
