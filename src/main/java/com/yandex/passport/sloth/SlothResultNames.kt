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

/** The session component under the name the screens build it by. */
typealias SlothComponentImpl = DaggerSlothComponent

/** The session component's builder under the name the screens use. */
typealias SlothComponentBuilder = DaggerSlothComponent.Builder

/** The session's command requests under the name the bouncer reads them by. */
typealias SlothActivityEvent = SlothAuthEvent

/** The account of a deleted-account sign-in, under the name the bouncer reads it by. */
val SlothAuthEvent.DeleteAccountAuth.passUid: com.yandex.passport.common.account.AccountType
    get() = uid

/** The session under the names the screens hold it by. */
typealias Screen = SlothSession

typealias Session = SlothSession
