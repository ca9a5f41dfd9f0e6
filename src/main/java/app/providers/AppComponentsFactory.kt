package app.providers

/**
 * Implemented by the application object (PassportBaseApplication), which builds the one
 * [AppComponents]; it is also [AppComponent.Holder] for the callers that ask under that name.
 */
interface AppComponentsFactory : AppComponents.AppComponentsFactory
