package com.yandex.passport.internal.ui.challenge.delete

import com.yandex.passport.common.ui.lang.UiLanguageProvider
import com.yandex.passport.common.url.CommonUrl
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.network.BaseUrlDispatcher
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.usecase.AuthUseCases

/** The delete-forever model calls the maker of its web case by this name. */
internal typealias DeleteForeverWebCaseFactory = DeleteForeverPresenter

/**
 * Makes the web case of deleting an account for good: the account's deletion page, opened signed
 * in as the account; it returns to the close url with its status.
 */
internal class DeleteForeverPresenter(
    private val authUseCases: AuthUseCases,
    private val baseUrlDispatcher: BaseUrlDispatcher,
    private val commonBackendQuery: CommonBackendQuery,
    private val uiLanguageProvider: UiLanguageProvider,
) {

    /** The web case for [uid], or null when the signed-in page can't be had (relogin then). */
    suspend fun createDeleteForeverWebCase(uid: Uid): DeleteForeverWebCase? {
        val language = uiLanguageProvider.getUiLanguage()
        val closeUrl = baseUrlDispatcher.getCloseWebViewUrl(uid.environment)
        val deleteUrl = CommonUrl.from(
            android.net.Uri.parse(baseUrlDispatcher.getFrontendUrl(uid.environment)).buildUpon()
                .appendEncodedPath(DELETE_PATH)
                .appendQueryParameter("retpath", closeUrl)
                .build()
        )
        val startUrl = authUseCases.execute(AuthUseCases.AuthorizationParams(uid, language, deleteUrl))
            .getOrNull() ?: return null
        return DeleteForeverWebCase(startUrl.urlString, closeUrl)
    }

    private companion object {
        const val DELETE_PATH = "profile/delete"
    }
}
