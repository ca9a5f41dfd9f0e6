/*
 * Bundles twenty-two collaborators into one object that the provider's method performers receive;
 * all of them are given to the constructor and never replaced. Most of the extra properties below
 * are second names that return one of those same objects, so two names can lead to one instance.
 * For example, pushService and pushMessages both return pushHelper, and helper returns this object
 * itself. The four functions at the end forward to personProfileHelper or accountRemover and add
 * nothing beyond fixed arguments.
 */
package com.yandex.passport.internal.provider

import android.net.Uri
import com.yandex.passport.internal.account.LoginController
import com.yandex.passport.internal.entities.PersonProfile
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.properties.AuthorizationUrlProperties
import com.yandex.passport.internal.report.reporters.RevokePlace
import com.yandex.passport.internal.analytics.EventReporter2
import com.yandex.passport.internal.autologin.AutoLoginController
import com.yandex.passport.internal.core.accounts.AccountRemover
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.core.accounts.AccountsUpdater
import com.yandex.passport.internal.core.linkage.LinkageCandidateFinder
import com.yandex.passport.internal.core.linkage.LinkagePerformer
import com.yandex.passport.internal.core.linkage.LinkageRefresher
import com.yandex.passport.internal.core.tokens.TokenProvider
import com.yandex.passport.internal.core.tokens.TokensDropper
import com.yandex.passport.internal.flags.experiments.ExperimentsOverrides
import com.yandex.passport.internal.helper.AuthorizationInTrackHelper
import com.yandex.passport.internal.helper.DeviceAuthorizationHelper
import com.yandex.passport.internal.helper.PersonProfileHelper
import com.yandex.passport.internal.network.client.ApiEnvironmentRegistry
import com.yandex.passport.internal.properties.PassportProperties
import com.yandex.passport.internal.push.NotificationHelper
import com.yandex.passport.internal.push.PushHelper
import com.yandex.passport.internal.push.PushSubscriptionScheduler
import com.yandex.passport.internal.storage.PreferenceStorage
import com.yandex.passport.internal.util.DebugInfoUtil

/**
 * Everything the account provider ([InternalProvider]) hands to the performers of its methods.
 */
internal class InternalProviderHelper(
    val preferenceStorage: PreferenceStorage,
    val accountsRetriever: AccountsRetriever,
    val accountsUpdater: AccountsUpdater,
    val clientChooser: ApiEnvironmentRegistry,
    val properties: PassportProperties,
    val loginController: LoginController,
    val autoLoginController: AutoLoginController,
    val eventReporter: EventReporter2,
    val tokenProvider: TokenProvider,
    val tokensDropper: TokensDropper,
    val notificationHelper: NotificationHelper,
    val pushSubscriptionScheduler: PushSubscriptionScheduler,
    val linkageCandidateFinder: LinkageCandidateFinder,
    val linkagePerformer: LinkagePerformer,
    val debugInfoUtil: DebugInfoUtil,
    val accountRemover: AccountRemover,
    val personProfileHelper: PersonProfileHelper,
    val linkageRefresher: LinkageRefresher,
    val deviceAuthorizationHelper: DeviceAuthorizationHelper,
    val authorizationInTrackHelper: AuthorizationInTrackHelper,
    val experimentsOverrides: ExperimentsOverrides,
    val pushHelper: PushHelper,
) {

    /**
     * The names the method performers read these under.
     */
    val storage: PreferenceStorage
        get() = preferenceStorage

    /**
     * accountsCache returns the AccountsUpdater; within this class the AccountsRetriever is
     * reachable only as accountsRetriever.
     */
    val accountsCache: AccountsUpdater
        get() = accountsUpdater

    val analytics: EventReporter2
        get() = eventReporter

    /**
     * networkClient and clientChooser return the same ApiEnvironmentRegistry.
     */
    val networkClient: ApiEnvironmentRegistry
        get() = clientChooser

    /**
     * tokensStorage is the TokenProvider; the TokensDropper is reached as tokensDropper or as
     * tokensCache below.
     */
    val tokensStorage: TokenProvider
        get() = tokenProvider

    /** The legacy performers' helper calls are this object's own members, below. */
    val helper: InternalProviderHelper
        get() = this

    /**
     * helperCore returns the AuthorizationInTrackHelper; deviceAuthorizationHelper has no second
     * name here.
     */
    val helperCore: AuthorizationInTrackHelper
        get() = authorizationInTrackHelper

    val utils: DebugInfoUtil
        get() = debugInfoUtil

    /**
     * linkageStorage, linkageHelper and linkageRepository return, in that order, the candidate
     * finder, the performer and the refresher.
     */
    val linkageStorage: LinkageCandidateFinder
        get() = linkageCandidateFinder

    val linkageHelper: LinkagePerformer
        get() = linkagePerformer

    val linkageRepository: LinkageRefresher
        get() = linkageRefresher

    val accountsRemover: AccountRemover
        get() = accountRemover

    val experiments: ExperimentsOverrides
        get() = experimentsOverrides

    val autoLogin: AutoLoginController
        get() = autoLoginController

    val tokensCache: TokensDropper
        get() = tokensDropper

    val pushService: PushHelper
        get() = pushHelper

    /**
     * Returns the same object as pushService, so code using either name works on one PushHelper
     * instance.
     */
    val pushMessages: PushHelper
        get() = pushHelper

    /**
     * pushToken returns the PushSubscriptionScheduler, not a token value.
     */
    val pushToken: PushSubscriptionScheduler
        get() = pushSubscriptionScheduler

    /**
     * Passes all three flags unchanged to fetchPersonProfile and returns its result as is.
     */
    fun getPersonProfile(uid: Uid, needDisplayNameVariants: Boolean, forceRefresh: Boolean): PersonProfile =
        personProfileHelper.fetchPersonProfile(uid, needDisplayNameVariants, forceRefresh)

    /**
     * The properties parameter shadows the class's PassportProperties; only the
     * AuthorizationUrlProperties argument reaches buildAuthUri.
     */
    fun getAuthorizationUrl(properties: AuthorizationUrlProperties): Uri =
        personProfileHelper.buildAuthUri(properties)

    /**
     * Returns whatever getProfileUrl gives for the given uid.
     */
    fun getAccountManagementUrl(uid: Uid): Uri = personProfileHelper.getProfileUrl(uid)

    /**
     * Always passes true and RevokePlace.REMOVE_ACCOUNT_API, so callers of this method cannot
     * choose those two arguments; it returns whatever removeAccount returns.
     */
    fun removeAccount(uid: Uid) = accountRemover.removeAccount(uid, true, RevokePlace.REMOVE_ACCOUNT_API)
}
