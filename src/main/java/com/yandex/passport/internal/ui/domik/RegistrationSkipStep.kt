/*
 * Steps after sign-in that DomikArguments can list in skipFinishRegistrationActivities so they are
 * skipped.
 */
package com.yandex.passport.internal.ui.domik

enum class RegistrationSkipStep {
    BIND_PHONE,
    SOCIAL_REGISTRATION,
    LITE_REGISTRATION,
}
