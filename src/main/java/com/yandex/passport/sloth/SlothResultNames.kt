package com.yandex.passport.sloth

/*
 * The names other parts of the SDK give the sloth session's results and events. Each name stands
 * for the class that [SlothEventHub] sends.
 */

typealias SlothResult = LoginResult

/** The page's sign-in could not be completed natively. */
typealias SlothResetResult = FailedToProcessCurrentAuth

typealias FatalErrorEvent = FailedToProcessCurrentAuth

typealias FatalError = FailedToProcessCurrentAuth

typealias CrashEvent = FailedToProcessCurrentAuth

typealias BackEvent = FailedToProcessCurrentAuth

typealias SlothEmptyResult = LoginSuccess

typealias SlothOpenUrlResult = FinishWithUrlResult

typealias SlothPurposeUrlResult = FinishWithUrlResult

typealias UrlEvent = FinishWithUrlResult

typealias SlothComponentImpl = com.yandex.passport.sloth.ui.SlothComponentImpl

typealias SlothComponentBuilder = com.yandex.passport.sloth.ui.SlothComponentBuilder
