package com.yandex.passport.internal.ui.authsdk

import com.yandex.passport.internal.network.response.PermissionsResult

/** The scopes the consent screen lists: those the app asks for now. */
internal val PermissionsResult.items: List<PermissionsResult.ScopeItem> get() = requestedScopes
