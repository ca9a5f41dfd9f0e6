package app.passport

import app.providers.AppComponents

/**
 * The app-wide component, under the property name the application classes read it by.
 */
internal val PassportBaseApplication.component: AppComponents
    get() = getComponent()
