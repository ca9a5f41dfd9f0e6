/*
 * Exposes a ServiceLocator to callers through a single getter.
 */
package app.di.locator;

public interface LocatorHolder {

    ServiceLocator getLocator();
}
