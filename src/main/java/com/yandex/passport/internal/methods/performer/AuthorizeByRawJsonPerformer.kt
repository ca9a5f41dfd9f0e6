package com.yandex.passport.internal.methods.performer

import com.yandex.passport.internal.account.LoginController

/** [LoginControllerPerformer] under the name the DI graph builds it by. */
internal class AuthorizeByRawJsonPerformer(
    loginController: LoginController
) : LoginControllerPerformer(loginController)
