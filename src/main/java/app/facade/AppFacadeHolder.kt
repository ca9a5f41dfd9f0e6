/*
 * Gives access to the AppFacade that carries the app's environment and settings.
 */
package app.facade

interface AppFacadeHolder {
    fun getAppFacade(): AppFacade
}
