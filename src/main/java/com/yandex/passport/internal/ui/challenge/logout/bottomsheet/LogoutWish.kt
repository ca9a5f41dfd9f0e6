/*
 * Lists the choices that LogoutBottomsheetViewModel.handleWish maps to actions.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

enum class LogoutWish {
    COLLAPSE, CANCEL, LOGOUT_THIS_APP, LOGOUT_ALL_APPS, DELETE_ACCOUNT
}
