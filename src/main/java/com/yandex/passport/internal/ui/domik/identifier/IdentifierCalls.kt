package com.yandex.passport.internal.ui.domik.identifier

import android.os.Bundle
import android.view.View
import app.logging.Assertions
import app.viewutils.launchInViewScope
import com.yandex.passport.internal.ui.base.BaseViewModel
import com.yandex.passport.internal.network.exception.ServerErrorException
import com.yandex.passport.internal.ui.base.BackStackRecord
import com.yandex.passport.internal.ui.domik.AuthTrack
import java.util.concurrent.Callable

/**
 * A screen record in the form the identifier step builds it: the screen's factory, its tag,
 * whether it is a root screen and its flags.
 */
internal fun BackStackRecord(
    fragmentCallable: Callable<*>,
    tag: String,
    isContentFragment: Boolean,
    extraContainerRootRecordType: Int,
): BackStackRecord = com.yandex.passport.internal.ui.base.BackStackRecord(
    fragmentCallable, tag, isContentFragment, extraContainerRootRecordType
)

/** The record that going back from this one returns to; it can be set once. */
internal var BackStackRecord.parentStack: BackStackRecord?
    get() = parent
    set(value) {
        setParent(value)
    }

/** Logs a failed assertion with its cause through the assertions' logger. */
internal fun Assertions.fail(message: String, throwable: Throwable?) = logger.log(message, throwable)

/** The captcha the backend asks to be solved, which this error's details name. */
internal val ServerErrorException.captchaUrl: String get() = details

/** Signs in with the password on [authTrack], in the form the identifier step calls it. */
internal suspend fun AuthorizeByPasswordCoroutine(viewModel: IdentifierViewModel, authTrack: AuthTrack) =
    viewModel.authorizeByPassword(authTrack)

/** Sets the record that going back from this one returns to, as the sign-in steps name it. */
internal fun BackStackRecord.setExtra(parent: BackStackRecord): BackStackRecord = setParent(parent)

/** The smart lock's answer to the identifier screen: the login (and password) it offers. */
internal typealias SmartlockResult = IdentifierParams

/** Keeps the view model's state across the screen's recreation. */
internal fun BaseViewModel.onSaveInstanceState(outState: Bundle) = onSaveState(outState)

internal fun BaseViewModel.onRestoreInstanceState(savedInstanceState: Bundle?) = onCreate(savedInstanceState)

/** Runs [action] in the view's scope on each click of [view]. */
internal fun setOnClickAction(view: View?, action: suspend () -> Unit) = view?.launchInViewScope { action() }
