package app.di.locator

/** The holder's [ServiceLocator], under the name the fragments read it by. */
fun LocatorHolder.locator(): ServiceLocator = getLocator()

/** The service of [serviceClass] that this locator gives. */
fun <T> ServiceLocator.component(serviceClass: Class<T>): T = locate(serviceClass)
